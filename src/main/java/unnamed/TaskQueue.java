/*
 * Named queue; logTaskEvent puts its name first in the log message.
 */
package unnamed;

public class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
