/*
 * Makes the connector's outgoing RFCOMM connections.
 */
package unnamed;

public class RfcommConnectionFactory {
}
