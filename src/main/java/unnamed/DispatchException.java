/*
 * Wraps what an interceptor threw while dispatching.
 */
package unnamed;

public final class DispatchException extends RuntimeException {
    public final Throwable wrapped;

    public DispatchException(Throwable wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }
}
