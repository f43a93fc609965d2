/*
 * A job's states before completion, NEW (lazy, not started) and ACTIVE. A completed value that is
 * one of them is boxed.
 */
package unnamed;

public final class JobStates {
    static final Object NEW = new Object();
    static final Object ACTIVE = new Object();

    private static final class Box {
        final Object value;

        Box(Object value) {
            this.value = value;
        }
    }

    static Object box(Object value) {
        return value == NEW || value == ACTIVE ? new Box(value) : value;
    }

    public static Object unbox(Object state) {
        return state instanceof Box ? ((Box) state).value : state;
    }
}
