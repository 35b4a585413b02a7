/*
 * Empty marker interface for a failure callback passed to createClient.
 */
package unnamed;

public interface FailedCallback {
}
