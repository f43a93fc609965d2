/*
 * Where a menu element's icon comes from: a uri, or an asset name loaded asynchronously.
 */
package unnamed;

public final class ElementSource {
    public final String uri;
    public final String assetName;

    public ElementSource(String uri, String assetName) {
        this.uri = uri;
        this.assetName = assetName;
    }
}
