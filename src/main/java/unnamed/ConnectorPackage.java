/*
 * The connector package: its packet formats and its connection and acceptor factories by transport.
 */
package unnamed;

import java.util.Map;

public class ConnectorPackage implements PackageBase {
    public FormatMap formats;
    public Map<String, RfcommConnectionFactory> connectionFactories;
    public Map<String, RfcommAcceptorFactory> acceptorFactories;
}
