/*
 * Where a classifier lookup comes from.
 */
package unnamed;

public enum LookupLocation {
    FROM_BUILTINS
}
