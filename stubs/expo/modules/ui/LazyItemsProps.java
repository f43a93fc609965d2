/*
 * Stand-in for Expo UI's LazyItemsProps: the item keys, revision and estimated item size of a lazy list.
 */
package expo.modules.ui;

import java.util.List;

import unnamed.JsValue;

public class LazyItemsProps {
    public JsValue<List<String>> itemKeys;
    public JsValue<Integer> revision;
    public JsValue<Double> estimatedItemSize;

    public JsValue<List<String>> getItemKeys() {
        return itemKeys;
    }

    public JsValue<Integer> getRevision() {
        return revision;
    }

    public JsValue<Double> getEstimatedItemSize() {
        return estimatedItemSize;
    }
}
