/*
 * Performs one of three USB printer actions chosen by kind: opening and storing a connection,
 * closing one, or requesting USB permission for a device. All three share the UsbPrinterState,
 * whose connections map holds open connections keyed by printer name and whose findDevice looks
 * devices up by that name. Opening throws NO_PERMISSION unless permission is already granted, so
 * the permission request has to succeed before a first open. Every failure surfaces as a
 * CodedException with a short code.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.Build;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.exception.CodedException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UsbPrinterAction implements Function2 {

    public final UsbPrinterState state;
    /**
     * Selects the action: 0 opens a connection, 1 closes one, and any other value requests
     * permission.
     */
    public final int kind;

    public UsbPrinterAction(UsbPrinterState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object rawArgs, Object rawPromise) {
        try {
            Object[] args = (Object[]) rawArgs;
            ResultPromise promise = rawPromise instanceof ResultPromise ? (ResultPromise) rawPromise : null;
            switch (kind) {
                default: {
                    // Requests USB permission; the outcome is sent through the promise.
                    String deviceName = (String) args[0];
                    ReactApplicationContext context = state.getAppContext().b.f();
                    if (context == null) {
                        throw new CodedException("NO_CONTEXT", "Aplikasi belum siap.", null);
                    }
                    UsbDevice device = UsbPrinterState.findDevice(state, deviceName);
                    if (device == null) {
                        // A missing device resolves the promise with false rather than rejecting
                        // it.
                        promise.resolve(false);
                    } else if (state.usbManager().hasPermission(device)) {
                        promise.resolve(true);
                    } else {
                        // The broadcast action is built from the package name, so a package foo
                        // gives foo.USB_PRINTER_PERMISSION; the filter and the intent must use
                        // this same string for the receiver to see the reply.
                        final String action = Strings.concat(context.getPackageName(), ".USB_PRINTER_PERMISSION");
                        // The promise is handed to the receiver, so this branch never settles it
                        // itself. The receiver is registered before requestPermission so that the
                        // reply broadcast cannot arrive before anything is listening.
                        UsbPermissionReceiver receiver = new UsbPermissionReceiver(context, promise);
                        IntentFilter filter = new IntentFilter(action);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ReceiverCompat.register(context, receiver, filter);
                        } else {
                            context.registerReceiver(receiver, filter);
                        }
                        // API 31 and later pass FLAG_MUTABLE; older releases pass 0.
                        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
                        // setPackage limits delivery of the broadcast to this app's own package.
                        Intent intent = new Intent(action).setPackage(context.getPackageName());
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
                        state.usbManager().requestPermission(device, pendingIntent);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Closes the printer connection.
                    String deviceName = (String) rawPromise;
                    UsbPrinterState.closeConnection(state, deviceName);
                    return Unit.INSTANCE;
                }
                case 0: {
                    String deviceName = (String) rawPromise;
                    // An existing entry means the printer is already open, so the call returns
                    // without reopening or replacing that connection.
                    if (state.connections.get(deviceName) != null) {
                        return Unit.INSTANCE;
                    }
                    UsbDevice device = UsbPrinterState.findDevice(state, deviceName);
                    if (device == null) {
                        throw new CodedException("NOT_FOUND", "Printer USB tidak terpasang. Colokkan kabelnya.", null);
                    }
                    if (!state.usbManager().hasPermission(device)) {
                        throw new CodedException("NO_PERMISSION", "Izin USB belum diberikan. Pilih ulang printer di Lainnya → Printer.", null);
                    }
                    // The pair holds the interface first and the output endpoint second.
                    Pair<UsbInterface, UsbEndpoint> printInterface = UsbPrinterState.findPrinterInterface(state, device);
                    if (printInterface == null) {
                        throw new CodedException("NOT_PRINTER", "Perangkat USB ini tidak bisa menerima cetakan.", null);
                    }
                    UsbInterface usbInterface = printInterface.getFirst();
                    UsbEndpoint outEndpoint = printInterface.getSecond();
                    UsbDeviceConnection connection = state.usbManager().openDevice(device);
                    if (connection == null) {
                        throw new CodedException("OPEN_FAILED", "Printer USB tidak bisa dibuka.", null);
                    }
                    // The true argument forces the claim, detaching a kernel driver if one holds
                    // the interface. On failure the newly opened connection is closed so it is not
                    // left open.
                    if (!connection.claimInterface(usbInterface, true)) {
                        connection.close();
                        throw new CodedException("CLAIM_FAILED", "Printer USB sedang dipakai aplikasi lain.", null);
                    }
                    // The entry is stored only after every check has passed, so the map never
                    // holds a half-opened connection.
                    state.connections.put(deviceName, new UsbPrinterConnection(device, connection, usbInterface, outEndpoint));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including CodedException, leaves invoke unchanged; sneakyThrow always
            // throws, so the outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as CodedException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
