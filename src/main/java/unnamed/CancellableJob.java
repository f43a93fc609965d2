/*
 * A job that can be cancelled with a cause (null for the default one).
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob {
    void cancel(CancellationException cause);
}
