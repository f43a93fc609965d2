/*
 * Packet formats by name.
 */
package unnamed;

import java.util.LinkedHashMap;

public class FormatMap extends LinkedHashMap<String, PacketFormat> {
}
