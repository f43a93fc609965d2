/*
 * Process-wide resource flags read by BaseResourceContextWrapper.
 */
package unnamed;

public final class ResourceFlags {
    public static int level;
}
