/*
 * Owns the holder of a values store.
 */
package unnamed;

public class ValuesStoreOwner {
    public final Holder holder = new Holder();

    public static class Holder {
        public ManagedValuesStore store = new ManagedValuesStore();
    }
}
