/*
 * The back callback a back handler is registered with; events are collected only while enabled.
 */
package unnamed;

public class BackHandlerState {
    public volatile boolean enabled = true;
}
