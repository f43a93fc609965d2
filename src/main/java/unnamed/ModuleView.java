/*
 * A module as its users see it, with the resolver that turns keys into what they name there.
 */
package unnamed;

public interface ModuleView {
    Resolver getResolver();

    interface Resolver {
        Object resolve(Object key);
    }
}
