/*
 * Runs a suspending block in a scope of its own within the caller's context, as coroutineScope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopeRunner {
    public static Object runScoped(Function2 block, ResumeHandle continuation) {
        return CoroutineBuildersKt.withContext(EmptyExecutionContext.INSTANCE, block, ContinuationLike.of(continuation));
    }
}
