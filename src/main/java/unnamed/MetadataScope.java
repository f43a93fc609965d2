/*
 * Where class metadata applies.
 */
package unnamed;

public enum MetadataScope {
    DEFAULT
}
