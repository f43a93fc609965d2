/*
 * A node of the type tree: a type with its qualifiers, and the node it is an argument of.
 */
package unnamed;

public final class TypeAndQualifiers {
    public final TypeMarker type;
    public final TypeQualifiers qualifiers;
    public final TypeAndQualifiers parent;

    public TypeAndQualifiers(TypeMarker type, TypeQualifiers qualifiers, TypeAndQualifiers parent) {
        this.type = type;
        this.qualifiers = qualifiers;
        this.parent = parent;
    }
}
