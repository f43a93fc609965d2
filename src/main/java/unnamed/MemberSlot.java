/*
 * A member slot of a class descriptor, reserved and empty.
 */
package unnamed;

public final class MemberSlot {
}
