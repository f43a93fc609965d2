/*
 * A composable slot: invoked with the composer and its change flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ActionFactory extends Function2<Object, Object, Object> {
}
