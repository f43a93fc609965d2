/*
 * A type: its class, whether it is nullable, and its type arguments.
 */
package unnamed;

import java.util.List;

public record TypeArgument(Class<?> classifier, boolean nullable, List<TypeArgument> arguments) {
}
