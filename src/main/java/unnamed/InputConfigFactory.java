/*
 * Turns a list of reprocess input descriptions into a camera2 InputConfiguration. An empty list
 * logs a message and yields null, and a single entry uses the width, height and format
 * constructor. Several entries become one stream info each, all sharing one format. Subclasses
 * supply reportWarning, and accepts admits every filter unless overridden.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class InputConfigFactory {

    public static final InputConfiguration createInputConfiguration(String streamDestination, List<InputConfigData> reprocessConfigs) {
        reprocessConfigs.getClass();
        // Both arguments are null-checked up front, so a null destination fails even in the
        // single-entry case, where it is never used.
        streamDestination.getClass();

        if (reprocessConfigs.isEmpty()) {
            CameraLog.log("Call to create InputConfiguration but list of InputConfigData is empty.");
            return null;
        }

        if (reprocessConfigs.size() == 1) {
            InputConfigData configData = CollectionUtils.first(reprocessConfigs);
            return new InputConfiguration(
                    configData.width,
                    configData.height,
                    configData.format
            );
        }

        ArrayList<MultiResolutionStreamInfo> streamInfos = new ArrayList<>(ArrayUtils.collectionSizeOrDefault(reprocessConfigs, 10));

        Iterator<InputConfigData> it = reprocessConfigs.iterator();
        while (it.hasNext()) {
            InputConfigData configData = it.next();

            // InputConfigBuilder.checkApi runs before each stream info is created, once per entry.
            InputConfigBuilder.checkApi();

            streamInfos.add(InputConfigBuilder.newStreamInfo(
                    configData.width,
                    configData.height,
                    streamDestination
            ));
        }

        InputConfigData firstConfigData = CollectionUtils.first(reprocessConfigs);

        // Formats of entries after the first are ignored. E.g. entries 640x480 and 1280x720 give
        // two stream infos for streamDestination, both under the first entry's format.
        return InputConfigBuilder.newInputConfiguration(
                firstConfigData.format,
                streamInfos
        );
    }

    public abstract void reportWarning(String message);

    public boolean accepts(InputFilter filterSpec) {
        return true;
    }
}
