/*
 * Keeps one host's fragments in a FragmentStore and sets each fragment as the tag of its view, so
 * findFragment can start from any view and walk up through its parents to the nearest view tagged
 * with a fragment. setTag replaces whatever tag that view held before.
 */
package unnamed;

import android.view.View;

public class FragmentRegistry {
    public final FragmentStore store = new FragmentStore();

    /**
     * Adds the fragment to this registry and tags its view with it, so that findFragment finds it
     * from any view inside.
     */
    public void add(HostedFragment fragment, View view) {
        store.getFragments().add(fragment);
        view.setTag(fragment);
    }

    public static HostedFragment findFragment(View view) {
        Object current = view;
        // The walk ends when getParent returns something that is not a View, such as the view root
        // or null; no tagged view was found by then, so it throws.
        while (current instanceof View) {
            Object tag = ((View) current).getTag();
            if (tag instanceof HostedFragment) {
                return (HostedFragment) tag;
            }
            current = ((View) current).getParent();
        }
        throw new IllegalStateException("View " + view + " does not have a fragment set");
    }
}
