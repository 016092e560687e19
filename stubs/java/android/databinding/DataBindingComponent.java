// Stand-in for the Android Data Binding runtime (not served here): the component type the generated
// bindings pass around. No layout of the app binds adapters, so it declares nothing.
package android.databinding;

public interface DataBindingComponent {
}
