/*
 * Holds the default dispatcher.
 */
package unnamed;

public final class DispatcherHolder {
    /**
     * At least two workers, even when only one processor is reported.
     */
    public static final DefaultDispatcherImpl DEFAULT =
            new DefaultDispatcherImpl(Math.max(2, Runtime.getRuntime().availableProcessors()));
}
