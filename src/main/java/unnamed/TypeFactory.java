/*
 * Creates types, and holds the element types of the lazy items props: String keys, Integer
 * revision and Double item size.
 */
package unnamed;

import java.util.List;

public final class TypeFactory {
    public static final TypeArgument KEY_TYPE = createType(String.class, false, List.of());
    public static final TypeArgument REVISION_TYPE = createType(Integer.class, false, List.of());
    public static final TypeArgument SIZE_TYPE = createType(Double.class, false, List.of());

    public static TypeArgument createType(Class<?> type, boolean nullable, List<TypeArgument> arguments) {
        return new TypeArgument(type, nullable, arguments);
    }
}
