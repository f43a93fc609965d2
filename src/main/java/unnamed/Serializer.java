/*
 * An Acceptor that encodes what it accepts: encode and accept are one operation under two names,
 * and an implementation overrides either.
 */
package unnamed;

public interface Serializer extends Acceptor {
    default void encode(Object value, Object context) {
        accept(value, context);
    }

    @Override
    default void accept(Object value, Object context) {
        encode(value, context);
    }
}
