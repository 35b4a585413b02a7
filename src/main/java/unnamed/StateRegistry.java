/*
 * Flag that runOnNextRecreation sets; LifecycleCallback sets it once STARTED is reached.
 */
package unnamed;

public class StateRegistry {
    public boolean runsOnNextRecreation;

    public void runOnNextRecreation() {
        runsOnNextRecreation = true;
    }
}
