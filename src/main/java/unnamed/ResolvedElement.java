/*
 * A resolved toolbar menu element: its id and final config.
 */
package unnamed;

public final class ResolvedElement {
    public final String id;
    public final ElementConfig config;

    public ResolvedElement(String id, ElementConfig config) {
        this.id = id;
        this.config = config;
    }
}
