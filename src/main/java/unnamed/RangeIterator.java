/*
 * Walks an IntRange upwards; hasNext turns false once last has been returned.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * Iterates first through last inclusive, tracking exhaustion with a flag rather than comparing
 * with last plus one, so a range ending at Integer.MAX_VALUE stops cleanly.
 */
public final class RangeIterator extends IntIterator {
    public boolean hasNext;
    private final int last;
    private int next;

    public RangeIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasNext = first <= last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        // E.g. for 3..4, 3 is returned and then 4, and the flag drops as 4 is returned.
        hasNext = next != last;
        return next++;
    }
}
