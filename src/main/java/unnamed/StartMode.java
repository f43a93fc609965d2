/*
 * How a coroutine starts: dispatched, when started later, or at once in the caller.
 */
package unnamed;

public enum StartMode {
    DEFAULT,
    LAZY,
    UNDISPATCHED
}
