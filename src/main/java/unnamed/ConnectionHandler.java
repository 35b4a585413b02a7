/*
 * Empty interface typing the connected and failed handlers that buildClient receives.
 */
package unnamed;

public interface ConnectionHandler {
}
