/*
 * Checks that attachHandleIfNeeded finds the controller stored in a view model's closeables and
 * either flags the registry at once or waits for the lifecycle to reach STARTED. Each test builds
 * a view model with viewModelWith, moves the tracker to a state and then inspects three things:
 * the controller's attached flag, the registry's runsOnNextRecreation flag and the observers the
 * tracker still holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SavedStateHandleTest {
    /**
     * viewModelWith stores the controller under this key, and the tests expect
     * attachHandleIfNeeded to look it up there.
     */
    private static final String KEY = "androidx.lifecycle.savedstate.vm.tag";

    /**
     * JUnit makes a new instance for each test method, so these fields start fresh in every test.
     */
    private final HandleController controller = new HandleController();
    private final StateRegistry registry = new StateRegistry();
    private final LifecycleTracker lifecycle = new LifecycleTracker();

    /**
     * Puts the controller into the impl's closeables under KEY, which is the lookup the method
     * under test depends on.
     */
    private static ViewModelBase viewModelWith(HandleController controller) {
        ViewModelBase viewModel = new ViewModelBase(new ViewModelImpl());
        viewModel.impl.closeables.put(KEY, controller);
        return viewModel;
    }

    @Test
    public void attachesAndRunsNowWhenInitializedOrStarted() {
        // INITIALIZED and STARTED both count as ready: the registry is flagged at once and no
        // observer is left behind. Each pass builds new objects so one state's result cannot carry
        // into the next.
        for (LifecycleState state : new LifecycleState[]{LifecycleState.INITIALIZED, LifecycleState.STARTED}) {
            HandleController fresh = new HandleController();
            StateRegistry freshRegistry = new StateRegistry();
            LifecycleTracker tracker = new LifecycleTracker();
            tracker.moveTo(state);
            AndroidUtils.attachHandleIfNeeded(viewModelWith(fresh), freshRegistry, tracker);
            assertTrue(fresh.attached);
            assertTrue(freshRegistry.runsOnNextRecreation);
            assertTrue(tracker.observers.isEmpty());
        }
    }

    @Test
    public void createdWaitsUntilStarted() {
        // In CREATED the controller is attached right away but the registry is not flagged yet,
        // and exactly one observer is registered to finish the work later.
        lifecycle.moveTo(LifecycleState.CREATED);
        AndroidUtils.attachHandleIfNeeded(viewModelWith(controller), registry, lifecycle);
        assertTrue(controller.attached);
        assertFalse(registry.runsOnNextRecreation);
        assertEquals(1, lifecycle.observers.size());

        // Reaching STARTED fires that observer, which flags the registry and removes itself, so
        // the observer list ends empty.
        lifecycle.moveTo(LifecycleState.STARTED);
        assertTrue(registry.runsOnNextRecreation);
        assertTrue(lifecycle.observers.isEmpty());
    }

    @Test
    public void nothingHappensWhenAttachedOrMissing() {
        // Three no-op cases: a controller that is already attached, a view model with nothing
        // under KEY, and a view model with a null impl. None of them may flag the registry or add
        // an observer.
        controller.attached = true;
        AndroidUtils.attachHandleIfNeeded(viewModelWith(controller), registry, lifecycle);
        AndroidUtils.attachHandleIfNeeded(new ViewModelBase(new ViewModelImpl()), registry, lifecycle);
        AndroidUtils.attachHandleIfNeeded(new ViewModelBase(null), registry, lifecycle);
        assertFalse(registry.runsOnNextRecreation);
        assertTrue(lifecycle.observers.isEmpty());
    }
}
