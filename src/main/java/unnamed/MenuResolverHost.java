/*
 * Host of menu resolution: the screen, with its header holder and resource loader.
 */
package unnamed;

public final class MenuResolverHost {
    public final Screen screen;

    public MenuResolverHost(Screen screen) {
        this.screen = screen;
    }

    public static final class Screen {
        public final HeaderHandle headerHolder;
        public final ResourceLoader loader;

        public Screen(HeaderHandle headerHolder, ResourceLoader loader) {
            this.headerHolder = headerHolder;
            this.loader = loader;
        }
    }
}
