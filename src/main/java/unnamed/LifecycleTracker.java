package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current lifecycle state, starting at INITIALIZED, and a list of observers. moveTo
 * records the new state first and then notifies each observer in the order they were added.
 */
public class LifecycleTracker {
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    public final List<LifecycleCallback> observers = new ArrayList<>();

    public void addObserver(LifecycleCallback observer) {
        observers.add(observer);
    }

    /**
     * Moves to the state and tells every observer, each of which may remove itself.
     */
    public void moveTo(LifecycleState state) {
        currentState = state;
        // Looping over a copy lets an observer remove itself, as LifecycleCallback does, without a
        // ConcurrentModificationException.
        for (LifecycleCallback observer : new ArrayList<>(observers)) {
            observer.onStateChanged(state);
        }
    }
}
