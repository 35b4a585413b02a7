/*
 * Checked exception that carries only a message.
 */
package unnamed;

public class IntentResolveException extends Exception {
    public IntentResolveException(String message) {
        super(message);
    }
}
