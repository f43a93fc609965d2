/*
 * A handle that resumes a suspended caller: a Kotlin continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResumeHandle extends Continuation<Object> {
}
