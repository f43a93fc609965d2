/*
 * Recorder profiles: default duration, recommended file format, and the audio and video profiles.
 */
package unnamed;

import java.util.List;

/**
 * Holds recorder profile data in final fields and is built only through create, which passes its
 * arguments straight to the private constructor; the lists are stored as given.
 */
public final class RecorderProfiles {
    public final int defaultDurationSeconds;
    public final int recommendedFileFormat;
    public final List<AudioProfileInfo> audioProfiles;
    public final List<VideoProfileInfo> videoProfiles;

    private RecorderProfiles(int duration, int fileFormat, List<AudioProfileInfo> audio, List<VideoProfileInfo> video) {
        this.defaultDurationSeconds = duration;
        this.recommendedFileFormat = fileFormat;
        this.audioProfiles = audio;
        this.videoProfiles = video;
    }

    /**
     * The arguments follow the field order: duration, file format, audio profiles, then video
     * profiles.
     */
    public static RecorderProfiles create(int duration, int fileFormat, List<AudioProfileInfo> audio, List<VideoProfileInfo> video) {
        return new RecorderProfiles(duration, fileFormat, audio, video);
    }
}
