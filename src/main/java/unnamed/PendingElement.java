/*
 * A toolbar menu element waiting to be resolved: its id, icon source (or null) and config.
 */
package unnamed;

public final class PendingElement {
    public final String id;
    public final ElementSource source;
    public final ElementConfig config;

    public PendingElement(String id, ElementSource source, ElementConfig config) {
        this.id = id;
        this.source = source;
        this.config = config;
    }
}
