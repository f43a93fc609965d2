/*
 * A service a module needs from its registry.
 */
package unnamed;

public interface RequiredService {
}
