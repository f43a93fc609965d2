/*
 * A scope that coroutines are launched in: its context is the base of theirs.
 */
package unnamed;

public interface LaunchScope {
    ExecutionContext getCoroutineContext();
}
