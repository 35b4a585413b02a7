/*
 * Shared logger named after this class; logTaskEvent writes FINE records to it.
 */
package unnamed;

import java.util.logging.Logger;

public class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
}
