/*
 * The context a serializer writes into.
 */
package unnamed;

public interface SerializerContext {
}
