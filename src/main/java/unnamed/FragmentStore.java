/*
 * Holds the fragment list; getFragments returns the list itself, not a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FragmentStore {
    private final List<HostedFragment> fragments = new ArrayList<>();

    public List<HostedFragment> getFragments() {
        return fragments;
    }
}
