/*
 * Holds a lock object and a map of AutoCloseables keyed by string.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ViewModelImpl {
    public final Object lock = new Object();
    public final Map<String, AutoCloseable> closeables = new HashMap<>();
}
