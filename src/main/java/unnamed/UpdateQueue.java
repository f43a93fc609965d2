/*
 * Queue of toolbar menu element batches; the head is the batch in progress.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.List;

public final class UpdateQueue extends ArrayDeque<List<PendingElement>> {
    public List<PendingElement> firstOrNull() {
        return peekFirst();
    }
}
