/*
 * A declaration that owns type parameters; a copy keeps the original it was made from.
 */
package unnamed;

public class DeclarationContext {
    public final DeclarationContext original;

    public DeclarationContext(DeclarationContext copyOf) {
        original = copyOf == null ? this : copyOf.original;
    }
}
