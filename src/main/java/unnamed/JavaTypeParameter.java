/*
 * A type parameter declared in Java, whose bounds may lack definite nullability.
 */
package unnamed;

public final class JavaTypeParameter extends AbstractTypeParameter implements TypeParameterMarker {
    public JavaTypeParameter(TypeMarker... upperBounds) {
        super(upperBounds);
    }
}
