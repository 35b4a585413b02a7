/*
 * Fragment owning its own FragmentRegistry for child fragments, fixed at construction.
 */
package unnamed;

public class HostedFragment {
    private final FragmentRegistry childRegistry = new FragmentRegistry();

    public FragmentRegistry getChildRegistry() {
        return childRegistry;
    }
}
