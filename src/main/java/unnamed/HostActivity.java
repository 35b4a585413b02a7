/*
 * Activity that creates one FragmentRegistry with itself; getFragmentRegistry always returns that
 * same instance.
 */
package unnamed;

import android.app.Activity;

/**
 * The activity that the app's activity extends.
 */
public class HostActivity extends Activity {
    private final FragmentRegistry fragmentRegistry = new FragmentRegistry();

    public FragmentRegistry getFragmentRegistry() {
        return fragmentRegistry;
    }
}
