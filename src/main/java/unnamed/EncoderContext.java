/*
 * The context an encoder writes into.
 */
package unnamed;

public interface EncoderContext extends SerializerContext {
}
