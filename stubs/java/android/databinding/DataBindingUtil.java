// Stand-in for the Android Data Binding runtime (not served here): the default component of the
// generated bindings. The app never sets one, so it is null.
package android.databinding;

public class DataBindingUtil {

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }
}
