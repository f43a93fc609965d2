/*
 * The built-ins: the key of their module and the module holding the built-in classes.
 */
package unnamed;

public final class BuiltIns {
    private final Object moduleKey;
    private final BuiltInsModule builtInsModule;

    public BuiltIns(Object moduleKey, BuiltInsModule builtInsModule) {
        this.moduleKey = moduleKey;
        this.builtInsModule = builtInsModule;
    }

    public Object getModuleKey() {
        return moduleKey;
    }

    public BuiltInsModule getBuiltInsModule() {
        return builtInsModule;
    }

    /** Reports a null where a non-null value was required, naming the case. */
    public static void reportNull(int id) {
        throw new IllegalStateException("Built-ins value " + id + " must not be null");
    }
}
