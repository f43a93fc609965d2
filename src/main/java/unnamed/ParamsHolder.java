/*
 * A deferred action that takes no arguments and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ParamsHolder extends Function0<Object> {
}
