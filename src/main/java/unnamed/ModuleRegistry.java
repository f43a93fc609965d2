/*
 * The modules and services of an AppContext, keyed by their class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ModuleRegistry {
    public final Map<Class<?>, Object> services = new HashMap<>();

    public Object get(Class<?> type) {
        return services.get(type);
    }
}
