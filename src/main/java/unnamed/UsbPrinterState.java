/*
 * The USB printer module: its functions under the names the JS side calls, the open printers
 * keyed by device name, and the lookups that the handlers and actions share.
 */
package unnamed;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UsbPrinterState extends ContextModule {
    public final LinkedHashMap<String, UsbPrinterConnection> connections = new LinkedHashMap<>();
    public final Map<String, Object> functions = MapsKt.mapOf(
            new Pair<>("list", new UsbPrinterHandler(this, 3)),
            new Pair<>("requestPermission", new UsbPrinterAction(this, 2)),
            new Pair<>("open", new UsbPrinterHandler(this, 0)),
            new Pair<>("print", new UsbPrinterHandler(this, 1)),
            new Pair<>("close", new UsbPrinterHandler(this, 2)),
            new Pair<>("openAsync", new UsbPrinterAction(this, 0)),
            new Pair<>("closeAsync", new UsbPrinterAction(this, 1)));

    public UsbPrinterState(AppContext appContext) {
        super(appContext);
    }

    /**
     * Calls a function as the JS bridge does: the arguments go in one array, and a two-argument
     * function also gets the last argument on its own (the promise, or the printer name).
     */
    public Object call(String function, Object... args) {
        Object body = functions.get(function);
        if (body instanceof Function1) {
            return ((Function1) body).invoke(args);
        }
        return ((Function2) body).invoke(args, args[args.length - 1]);
    }

    public UsbManager getUsbManager() {
        return (UsbManager) getAppContext().b.f().getSystemService(Context.USB_SERVICE);
    }

    public UsbManager usbManager() {
        return getUsbManager();
    }

    public static UsbDevice findDevice(UsbPrinterState state, String name) {
        return state.getUsbManager().getDeviceList().get(name);
    }

    /**
     * The first printer-class interface with a bulk OUT endpoint, else the first interface with
     * one, and that endpoint; null when no interface has one.
     */
    public static Pair<UsbInterface, UsbEndpoint> findPrinterInterface(UsbPrinterState state, UsbDevice device) {
        Pair<UsbInterface, UsbEndpoint> first = null;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface iface = device.getInterface(i);
            for (int e = 0; e < iface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = iface.getEndpoint(e);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    if (iface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                        return new Pair<>(iface, endpoint);
                    }
                    if (first == null) {
                        first = new Pair<>(iface, endpoint);
                    }
                }
            }
        }
        return first;
    }

    /** Releases, closes and forgets the printer open under the name, if any. */
    public static void closeConnection(UsbPrinterState state, String name) {
        UsbPrinterConnection open = state.connections.remove(name);
        if (open != null) {
            open.connection.releaseInterface(open.usbInterface);
            open.connection.close();
        }
    }

    public static String deviceId(UsbDevice device) {
        return device.getDeviceName();
    }
}
