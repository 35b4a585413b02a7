/*
 * Observer that, once its LifecycleTracker reaches STARTED or later, removes itself from the
 * tracker's observers and sets the StateRegistry to run on the next recreation.
 */
package unnamed;

public class LifecycleCallback {
    private final LifecycleTracker lifecycle;
    private final int kind;
    private final StateRegistry registry;

    public LifecycleCallback(LifecycleTracker lifecycle, int kind, StateRegistry registry) {
        this.lifecycle = lifecycle;
        this.kind = kind;
        this.registry = registry;
    }

    public void onStateChanged(LifecycleState state) {
        // compareTo follows enum declaration order, so STARTED and RESUMED match while CREATED
        // does not; the removal is allowed because moveTo loops over a copy.
        if (state.compareTo(LifecycleState.STARTED) >= 0) {
            lifecycle.observers.remove(this);
            registry.runOnNextRecreation();
        }
    }
}
