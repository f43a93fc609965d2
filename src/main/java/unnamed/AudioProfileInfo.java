/*
 * The app's copy of one encoder audio profile.
 */
package unnamed;

/**
 * Immutable holder of one audio profile, set once by the constructor and read through public final
 * fields, with no range checks.
 */
public final class AudioProfileInfo {
    public final int codec;
    public final int bitrate;
    public final int sampleRate;
    public final int channels;
    public final int profile;
    public final String mediaType;

    /**
     * Five ints in a row: pass codec, bitrate, sample rate, channels, profile in exactly this
     * order.
     */
    public AudioProfileInfo(int codec, int bitrate, int sampleRate, int channels, int profile, String mediaType) {
        this.codec = codec;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.profile = profile;
        this.mediaType = mediaType;
    }
}
