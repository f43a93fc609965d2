/*
 * Stand-in for Expo's JavaScriptTypedArray: a JS object's properties by name.
 */
package expo.modules.kotlin.jni;

import java.util.HashMap;
import java.util.Map;

public class JavaScriptTypedArray {
    public final Map<String, Object> properties = new HashMap<>();

    public JavaScriptValue getProperty(String name) {
        return new JavaScriptValue(properties.get(name));
    }
}
