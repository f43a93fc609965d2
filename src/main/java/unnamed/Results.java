/*
 * Converts between Kotlin's result encoding (a value or a failure) and job states (a value or a
 * CompletedFailure).
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class Results {
    public static Object failure(Throwable cause) {
        return ResultKt.createFailure(cause);
    }

    public static Object toState(Object result) {
        return result instanceof Result.Failure ? new CompletedFailure(((Result.Failure) result).exception) : result;
    }

    public static Object fromState(Object state) {
        return state instanceof CompletedFailure ? failure(((CompletedFailure) state).cause) : JobStates.unbox(state);
    }

    // The value of a final state, or its cause thrown.
    public static Object valueOf(Object state) {
        if (state instanceof CompletedFailure) {
            throw Results.<RuntimeException>sneaky(((CompletedFailure) state).cause);
        }
        return JobStates.unbox(state);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
