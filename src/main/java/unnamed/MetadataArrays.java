/*
 * Shared metadata arrays: DEFAULT is the empty one.
 */
package unnamed;

public final class MetadataArrays {
    public static final ClassMetadata[] DEFAULT = new ClassMetadata[0];
}
