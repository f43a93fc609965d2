/*
 * Turns a list of reprocess input descriptions into a camera2 InputConfiguration. An empty list
 * logs a message and yields null, and a single entry uses the width, height and format
 * constructor. Several entries become one stream info each, all sharing one format. Subclasses
 * supply reportWarning, and accepts admits every filter unless overridden.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class InputConfigFactory {

    public static final InputConfiguration createInputConfiguration(String streamDestination, List<InputConfigData> reprocessConfigs) {
        // 1. Validasi Parameter
        reprocessConfigs.getClass();
        // Both arguments are null-checked up front, so a null destination fails even in the
        // single-entry case, where it is never used.
        streamDestination.getClass();

        // 2. Validasi List: Jika kosong, kembalikan null
        if (reprocessConfigs.isEmpty()) {
            CameraLog.log("Call to create InputConfiguration but list of InputConfigData is empty.");
            return null;
        }

        // 3. Kasus Spesial: Jika hanya ada 1 elemen dalam list
        if (reprocessConfigs.size() == 1) {
            InputConfigData configData = (InputConfigData) CollectionUtils.first(reprocessConfigs);
            return new InputConfiguration(
                    configData.width,
                    configData.height,
                    configData.format
            );
        }

        // 4. General Case: Jika ada LEBIH dari 1 elemen
        // Iterasi list untuk membangun arrayList
        ArrayList arrayList = new ArrayList(ArrayUtils.collectionSizeOrDefault((Iterable) reprocessConfigs, 10));

        Iterator it = reprocessConfigs.iterator();
        while (it.hasNext()) {
            InputConfigData configData = (InputConfigData) it.next();

            // InputConfigBuilder.checkApi runs before each stream info is created, once per entry.
            InputConfigBuilder.checkApi();

            arrayList.add(InputConfigBuilder.newStreamInfo(
                    configData.width,
                    configData.height,
                    streamDestination
            ));
        }

        // Ambil format dari elemen pertama list (CollectionUtils.first)
        InputConfigData firstConfigData = (InputConfigData) CollectionUtils.first(reprocessConfigs);

        // Formats of entries after the first are ignored. E.g. entries 640x480 and 1280x720 give
        // two stream infos for streamDestination, both under the first entry's format.
        return InputConfigBuilder.newInputConfiguration(
                firstConfigData.format,
                arrayList
        );
    }

    public abstract void reportWarning(String message);

    public boolean accepts(InputFilter filterSpec) {
        return true;
    }
}
