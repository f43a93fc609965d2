/*
 * Takes a loaded icon for slot i of a batch and resolves the element with its config, the icon
 * set when one was loaded.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class ElementResolvedCallback {
    private final int i;
    private final PendingElement pending;
    private final ResolvedElement[] elements;
    private final ElementResolver resolver;
    private final List list;
    private final IntCounter remaining;
    private final BooleanFlag dispatching;

    public ElementResolvedCallback(int i, PendingElement pending, ResolvedElement[] elements, ElementResolver resolver,
            List list, IntCounter remaining, BooleanFlag dispatching) {
        this.i = i;
        this.pending = pending;
        this.elements = elements;
        this.resolver = resolver;
        this.list = list;
        this.remaining = remaining;
        this.dispatching = dispatching;
    }

    public void invoke(Drawable icon) {
        ElementConfig config = pending.config;
        if (icon != null) {
            config = new ElementConfig(config.title, icon, config.hidden);
        }
        ElementResolver.resolveElement(elements, resolver, list, remaining, dispatching, i, config);
    }
}
