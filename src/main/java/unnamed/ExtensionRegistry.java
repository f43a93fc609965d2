/*
 * Extensions known to a parse. The message kinds declare none, so extension fields are kept
 * with the unknown fields.
 */
package unnamed;

public final class ExtensionRegistry {
}
