/*
 * Base of message builders: keeps the unknown fields merged so far.
 */
package unnamed;

public abstract class AbstractBuilder {
    public ExtraBytes unknownFields = ExtraBytes.EMPTY;

    public abstract BuiltMessage build();

    public abstract Object clone();

    public abstract AbstractBuilder mergeFromInput(ParserInput input, ExtensionRegistry registry)
            throws ParseException;

    public abstract AbstractBuilder mergeFromMessage(MessageLite message);
}
