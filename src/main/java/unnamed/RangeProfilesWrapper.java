/*
 * Holds a camera's dynamic range profiles.
 */
package unnamed;

public final class RangeProfilesWrapper {
    public final RangeProfiles profiles;

    public RangeProfilesWrapper(RangeProfiles profiles) {
        this.profiles = profiles;
    }
}
