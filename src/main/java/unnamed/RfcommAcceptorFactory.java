/*
 * Makes the connector's RFCOMM acceptors for incoming connections.
 */
package unnamed;

public class RfcommAcceptorFactory {
}
