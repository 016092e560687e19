package Fragments;

import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Base class of the app's fragments.
 */
public class Fragment_Base_Fragment extends Fragment {

    public void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
