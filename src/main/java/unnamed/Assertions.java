/*
 * Throws IllegalStateException with the fixed text Check failed. when the condition is false.
 */
package unnamed;

public class Assertions {
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException("Check failed.");
        }
    }
}
