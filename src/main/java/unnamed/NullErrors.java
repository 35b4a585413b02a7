/*
 * Always throws NullPointerException with the given message; raise never returns normally.
 */
package unnamed;

public class NullErrors {
    public static void raise(String message) {
        throw new NullPointerException(message);
    }
}
