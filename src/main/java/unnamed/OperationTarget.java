/*
 * What queued operations run against.
 */
package unnamed;

public interface OperationTarget {
}
