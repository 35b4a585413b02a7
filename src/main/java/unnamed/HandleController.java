package unnamed;

/**
 * AutoCloseable handle whose attached flag attachToLifecycle sets to true.
 */
public class HandleController implements AutoCloseable {
    public boolean attached;

    public void attachToLifecycle(StateRegistry registry, LifecycleTracker lifecycle) {
        attached = true;
    }

    @Override
    public void close() {
    }
}
