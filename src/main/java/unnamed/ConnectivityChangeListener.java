/*
 * Tells the listeners in a connectivity holder's set when connectivity changes.
 */
package unnamed;

import java.util.Set;
import java.util.function.Consumer;

public final class ConnectivityChangeListener {
    private final VariantHolder holder;

    public ConnectivityChangeListener(VariantHolder holder) {
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    public void onConnectivityChanged(boolean connected) {
        for (Object listener : ((Set<Object>) holder.secondary).toArray()) {
            ((Consumer<Boolean>) listener).accept(connected);
        }
    }
}
