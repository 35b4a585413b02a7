/*
 * Empty marker interface; the tests' Callback implements it with FailedCallback and
 * ConnectionHandler.
 */
package unnamed;

public interface ConnectedCallback {
}
