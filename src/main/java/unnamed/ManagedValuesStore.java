/*
 * A store of values kept across compositions; installed into one composition at most.
 */
package unnamed;

public class ManagedValuesStore {
    public boolean released;
    public boolean enteredComposition;
    public boolean installed;

    public void install() {
        installed = true;
    }
}
