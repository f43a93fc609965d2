/*
 * Performs one of three USB printer actions chosen by kind: opening and storing a connection,
 * closing one, or requesting USB permission for a device. All three share the UsbPrinterState,
 * whose connections map holds open connections keyed by printer name and whose findDevice looks
 * devices up by that name. Opening throws NO_PERMISSION unless permission is already granted, so
 * the permission request has to succeed before a first open. Every failure surfaces as a
 * CodedException with a short code.
 */
package unnamed;

/**
 * Aksi printer USB: buka koneksi, tutup koneksi, dan minta izin USB.
 */
public final class UsbPrinterAction implements kotlin.jvm.functions.Function2 {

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
    public final java.lang.Object invoke(java.lang.Object rawArgs, java.lang.Object rawPromise) {
        try {
            java.lang.Object[] args = (java.lang.Object[]) rawArgs;
            ResultPromise promise = rawPromise instanceof ResultPromise ? (ResultPromise) rawPromise : null;
            switch (kind) {
                default: {
                    // Minta izin USB; hasilnya dikirim lewat promise.
                    java.lang.String nama = (java.lang.String) args[0];
                    com.facebook.react.bridge.ReactApplicationContext ctx = state.getAppContext().b.f();
                    if (ctx == null) {
                        throw new expo.modules.kotlin.exception.CodedException("NO_CONTEXT", "Aplikasi belum siap.", null);
                    }
                    android.hardware.usb.UsbDevice dev = UsbPrinterState.findDevice(state, nama);
                    if (dev == null) {
                        // A missing device resolves the promise with false rather than rejecting
                        // it.
                        promise.resolve(false);
                    } else if (state.usbManager().hasPermission(dev)) {
                        promise.resolve(true);
                    } else {
                        // The broadcast action is built from the package name, so a package foo
                        // gives foo.USB_PRINTER_PERMISSION; the filter and the intent must use
                        // this same string for the receiver to see the reply.
                        final java.lang.String aksi = Strings.concat(ctx.getPackageName(), ".USB_PRINTER_PERMISSION");
                        com.facebook.react.bridge.ReactApplicationContext ctxLocal = ctx;
                        // The promise is handed to the receiver, so this branch never settles it
                        // itself. The receiver is registered before requestPermission so that the
                        // reply broadcast cannot arrive before anything is listening.
                        UsbPermissionReceiver receiver = new UsbPermissionReceiver(ctxLocal, promise);
                        android.content.IntentFilter filter = new android.content.IntentFilter(aksi);
                        if (android.os.Build.VERSION.SDK_INT >= 33) {
                            ReceiverCompat.register(ctxLocal, receiver, filter);
                        } else {
                            ctxLocal.registerReceiver(receiver, filter);
                        }
                        // API 31 and later pass a non-zero PendingIntent flag; older releases pass
                        // 0.
                        int flags = android.os.Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
                        // setPackage limits delivery of the broadcast to this app's own package.
                        android.content.Intent i = new android.content.Intent(aksi).setPackage(ctxLocal.getPackageName());
                        android.app.PendingIntent pi = android.app.PendingIntent.getBroadcast(ctxLocal, 0, i, flags);
                        state.usbManager().requestPermission(dev, pi);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 1: {
                    // Tutup koneksi printer.
                    java.lang.String nama = (java.lang.String) rawPromise;
                    UsbPrinterState.closeConnection(state, nama);
                    return kotlin.Unit.INSTANCE;
                }
                case 0: {
                    // ADOPSI: kalau line-nya sudah terbuka, abaikan.
                    java.lang.String nama = (java.lang.String) rawPromise;
                    // An existing entry means the printer is already open, so the call returns
                    // without reopening or replacing that connection.
                    if (state.connections.get(nama) != null) {
                        return kotlin.Unit.INSTANCE;
                    }
                    android.hardware.usb.UsbDevice dev = UsbPrinterState.findDevice(state, nama);
                    if (dev == null) {
                        throw new expo.modules.kotlin.exception.CodedException("NOT_FOUND", "Printer USB tidak terpasang. Colokkan kabelnya.", null);
                    }
                    if (!state.usbManager().hasPermission(dev)) {
                        throw new expo.modules.kotlin.exception.CodedException("NO_PERMISSION", "Izin USB belum diberikan. Pilih ulang printer di Lainnya → Printer.", null);
                    }
                    // The pair holds the interface first and the output endpoint second.
                    kotlin.Pair cetak = UsbPrinterState.findPrinterInterface(state, dev);
                    if (cetak == null) {
                        throw new expo.modules.kotlin.exception.CodedException("NOT_PRINTER", "Perangkat USB ini tidak bisa menerima cetakan.", null);
                    }
                    android.hardware.usb.UsbInterface iface = (android.hardware.usb.UsbInterface) cetak.getFirst();
                    android.hardware.usb.UsbEndpoint out = (android.hardware.usb.UsbEndpoint) cetak.getSecond();
                    android.hardware.usb.UsbDeviceConnection koneksi = state.usbManager().openDevice(dev);
                    if (koneksi == null) {
                        throw new expo.modules.kotlin.exception.CodedException("OPEN_FAILED", "Printer USB tidak bisa dibuka.", null);
                    }
                    // The true argument forces the claim, detaching a kernel driver if one holds
                    // the interface. On failure the newly opened connection is closed so it is not
                    // left open.
                    if (!koneksi.claimInterface(iface, true)) {
                        koneksi.close();
                        throw new expo.modules.kotlin.exception.CodedException("CLAIM_FAILED", "Printer USB sedang dipakai aplikasi lain.", null);
                    }
                    // The entry is stored only after every check has passed, so the map never
                    // holds a half-opened connection.
                    state.connections.put(nama, new UsbPrinterConnection(dev, koneksi, iface, out));
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (java.lang.Throwable thrown) {
            // Every failure, including CodedException, leaves invoke unchanged; sneakyThrow always
            // throws, so the outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Lempar ulang exception checked (mis. CodedException) tanpa deklarasi throws.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
