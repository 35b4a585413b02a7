/*
 * Named task; logTaskEvent writes its name at the end of the log message.
 */
package unnamed;

public class ScheduledTask {
    public final String name;

    public ScheduledTask(String name) {
        this.name = name;
    }
}
