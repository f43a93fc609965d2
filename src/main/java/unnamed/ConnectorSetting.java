/*
 * Settings of the connector package.
 */
package unnamed;

public enum ConnectorSetting {
    CONNECTOR_TYPE
}
