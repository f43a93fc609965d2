/*
 * Builds the contexts of new coroutines: the scope's context plus the given one, on the default
 * dispatcher when neither names an interceptor.
 */
package unnamed;

public final class ContextMerging {
    // Elements are shared, not copied, so new coroutines and withContext merge alike.
    public static ExecutionContext foldContexts(ExecutionContext original, ExecutionContext appended, boolean isNewCoroutine) {
        return original.plus(appended);
    }

    public static ExecutionContext newContext(LaunchScope scope, ExecutionContext context) {
        ExecutionContext merged = foldContexts(scope.getCoroutineContext(), context, true);
        return merged.get(InterceptorKey.INSTANCE) == null ? merged.plus(DispatcherHolder.DEFAULT) : merged;
    }
}
