/*
 * Helpers that always throw IllegalStateException and never return normally.
 */
package unnamed;

public class StateErrors {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void raiseUnexpected(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The parameters come suffix then prefix, but the message is prefix, value, suffix; for
     * example, "n=" + 3 + "!" gives n=3!.
     */
    public static void raiseFor(Object value, String suffix, String prefix) {
        throw new IllegalStateException(prefix + value + suffix);
    }
}
