/*
 * Gives the HostedFragment associated with the implementing object.
 */
package unnamed;

public interface FragmentProvider {
    HostedFragment getAssociatedFragment();
}
