/*
 * Implements the USB printer operations as one callback whose mode picks the action. Mode 0 opens
 * and claims a printer, 1 writes Base64-decoded bytes to it, 2 closes it, and any other mode lists
 * attached devices that have a printer interface. Open connections live in manager.connections
 * keyed by device name, so write and close must use the name given to open. Writing before opening
 * fails with NOT_OPEN. Failures surface as CodedException codes with user-facing messages, and
 * every throwable is rethrown unchecked.
 */
package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Base64;

import expo.modules.kotlin.exception.CodedException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class UsbPrinterHandler implements Function1 {
    /**
     * Fixed per instance; invoke switches on it to choose the operation.
     */
    public final int mode;
    public final UsbPrinterState manager;

    public UsbPrinterHandler(UsbPrinterState manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object rawArgs) {
        try {
            switch (this.mode) {
                case 0: {
                    Object[] args = (Object[]) rawArgs;
                    args.getClass();

                    final String deviceName = (String) args[0];
                    // Opening a name that is already connected returns true at once, without
                    // checking that the device is still attached or permitted.
                    LinkedHashMap<String, UsbPrinterConnection> connectedDevices = manager.connections;
                    UsbPrinterConnection existingConnection = connectedDevices.get(deviceName);
                    if (existingConnection != null) {
                        return Boolean.TRUE;
                    }

                    // Checks run in order: found, permitted, printer-capable, openable, claimable.
                    // Each failure throws before anything is stored, so a failed open leaves the
                    // map unchanged.
                    UsbDevice device = UsbPrinterState.findDevice(manager, deviceName);
                    if (device == null) {
                        throw new CodedException("NOT_FOUND", "Printer USB tidak terpasang. Colokkan kabelnya.", null);
                    }
                    boolean hasPermission = manager.getUsbManager().hasPermission(device);
                    if (!hasPermission) {
                        throw new CodedException("NO_PERMISSION", "Izin USB belum diberikan. Pilih ulang printer di Lainnya \u2192 Printer.", null);
                    }

                    Pair<UsbInterface, UsbEndpoint> printInterface = UsbPrinterState.findPrinterInterface(manager, device);
                    if (printInterface == null) {
                        throw new CodedException("NOT_PRINTER", "Perangkat USB ini tidak bisa menerima cetakan.", null);
                    }

                    UsbInterface usbInterface = printInterface.getFirst();
                    UsbEndpoint outEndpoint = printInterface.getSecond();

                    UsbDeviceConnection conn = manager.getUsbManager().openDevice(device);
                    if (conn == null) {
                        throw new CodedException("OPEN_FAILED", "Printer USB tidak bisa dibuka.", null);
                    }

                    // Passing true asks Android to detach any kernel driver holding the interface.
                    // If the claim still fails, the opened connection is closed before throwing so
                    // the handle does not leak.
                    boolean claimed = conn.claimInterface(usbInterface, true);
                    if (!claimed) {
                        conn.close();
                        throw new CodedException("CLAIM_FAILED", "Printer USB sedang dipakai aplikasi lain.", null);
                    }

                    // Only a fully claimed connection is stored, pairing the device and connection
                    // with the interface and endpoint chosen by findPrinterInterface.
                    UsbPrinterConnection connection = new UsbPrinterConnection(device, conn, usbInterface, outEndpoint);
                    connectedDevices.put(deviceName, connection);
                    return Boolean.TRUE;
                }

                case 1: {
                    Object[] args = (Object[]) rawArgs;
                    args.getClass();

                    String deviceName = (String) args[0];
                    String base64String = (String) args[1];

                    // Arguments are a device name and a Base64 string; the name must match one
                    // that was opened before.
                    UsbPrinterConnection connection = manager.connections.get(deviceName);
                    if (connection == null) {
                        throw new CodedException("NOT_OPEN", "Printer USB belum tersambung.", null);
                    }

                    // Android's Base64.decode throws IllegalArgumentException on malformed input,
                    // which escapes as that exception rather than as a CodedException.
                    byte[] rawData = Base64.decode(base64String, Base64.DEFAULT);

                    final int totalLength = rawData.length;
                    // An empty payload skips the loop and sends nothing.
                    int offset = 0;

                    // Send the data in chunks of at most 4096 bytes
                    while (offset < totalLength) {
                        // Each pass copies from offset, and offset advances by the bytes actually
                        // transferred, so a short write resends the remainder. E.g. 10000 bytes
                        // that are fully accepted go out as 4096, 4096 and 1808.
                        int chunkLength = Math.min(4096, totalLength - offset);
                        IndexChecks.checkRangeEnd(offset + chunkLength, rawData.length);

                        byte[] chunk = Arrays.copyOfRange(rawData, offset, offset + chunkLength);
                        chunk.getClass();

                        // bulkTransfer blocks up to 5000 ms per chunk and returns the byte count,
                        // or a negative value on failure.
                        int transferred = connection.connection.bulkTransfer(
                                connection.endpoint,
                                chunk,
                                chunkLength,
                                5000
                        );

                        // A failed transfer closes and forgets the connection, so the caller must
                        // open again before retrying.
                        if (transferred < 0) {
                            UsbPrinterState.closeConnection(manager, deviceName);
                            throw new CodedException("WRITE_FAILED", "Printer USB tidak merespons. Cek kabel dan kertasnya.", null);
                        }
                        offset += transferred;
                    }
                    return null;
                }

                case 2: {
                    Object[] args = (Object[]) rawArgs;
                    args.getClass();

                    // Close delegates to closeConnection, the same routine the failed-write path
                    // uses.
                    String deviceName = (String) args[0];
                    UsbPrinterState.closeConnection(manager, deviceName);
                    return null;
                }

                default: {
                    ((Object[]) rawArgs).getClass();

                    // Listing reads nothing from the argument array. It scans every attached
                    // device, not only the opened ones.
                    Collection<UsbDevice> devices = manager.getUsbManager().getDeviceList().values();
                    devices.getClass();

                    ArrayList<UsbDevice> filteredDevices = new ArrayList<>();

                    // First pass keeps only devices for which findPrinterInterface returns a pair,
                    // the same test that open applies.
                    for (UsbDevice device : devices) {
                        device.getClass();

                        Pair printInterface = UsbPrinterState.findPrinterInterface(manager, device);
                        if (printInterface != null) {
                            filteredDevices.add(device);
                        }
                    }

                    int size = ArrayUtils.collectionSizeOrDefault(filteredDevices, 10);
                    ArrayList resultList = new ArrayList<>(size);

                    for (final UsbDevice device : filteredDevices) {
                        // Name lookups are guarded so an exception from one device leaves that
                        // part null instead of aborting the whole listing.
                        String productName = null;
                        try {
                            productName = device.getProductName();
                        } catch (Exception ignored) {
                        }

                        String manufacturerName = null;
                        try {
                            manufacturerName = device.getManufacturerName();
                        } catch (Exception ignored) {
                        }

                        device.getClass();
                        String deviceId = UsbPrinterState.deviceId(device);

                        // Non-null parts are joined with a space, manufacturer first. E.g. a
                        // product "X" alone gives "X", and both missing gives an empty string,
                        // which triggers the fallback below.
                        String name = CollectionUtils.joinToString(
                                ListUtils.filterNotNull(new String[]{manufacturerName, productName}),
                                " ",
                                null,
                                null,
                                null,
                                62
                        );

                        if (StringUtils.isBlank(name)) {
                            // The fallback name uses the same deviceId that is reported under the
                            // id key.
                            name = "Printer USB ".concat(UsbPrinterState.deviceId(device));
                        }

                        // The USB printer class may be given on the device or on any interface
                        boolean isPrinter = false;
                        if (device.getDeviceClass() == UsbConstants.USB_CLASS_PRINTER) {
                            isPrinter = true;
                        } else {
                            // Interfaces from 0 up to getInterfaceCount(), exclusive, are scanned,
                            // stopping at the first printer-class one. A device with no interfaces
                            // yields false.
                            IntRange range = Ranges.until(0, device.getInterfaceCount());
                            boolean found = false;

                            if (range instanceof Collection && ((Collection) range).isEmpty()) {
                                found = false;
                            } else {
                                Iterator iter = range.iterator();
                                while (true) {
                                    RangeIterator intIter = (RangeIterator) iter;
                                    if (!intIter.hasNext) {
                                        break;
                                    }
                                    if (device.getInterface(intIter.nextInt()).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            isPrinter = found;
                        }

                        // Each entry maps id, name, printer and permitted. permitted is read at
                        // listing time, so it reflects the current permission for that device.
                        Pair<String, String> idPair = new Pair("id", deviceId);
                        Pair<String, String> namePair = new Pair("name", name);
                        Pair<String, Boolean> printerPair = new Pair("printer", isPrinter);
                        Pair<String, Boolean> permitPair = new Pair("permitted", manager.getUsbManager().hasPermission(device));

                        Pair[] pairs = new Pair[]{idPair, namePair, printerPair, permitPair};
                        resultList.add(MapUtils.mapOf(pairs));
                    }
                    return resultList;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as CodedException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
