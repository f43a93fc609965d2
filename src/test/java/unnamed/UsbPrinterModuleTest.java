/*
 * Runs the app's USB printer module under Robolectric against a ShadowUsbManager holding fake
 * devices. The module is taken from the React host's packages. device builds single-interface
 * devices, answer plays the system's permission broadcast, and code turns a call's failure into
 * its error code. The tests cover listing, permission requests, sync and async open and close,
 * chunked printing and the error codes.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.usb.*;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Base64;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.exception.CodedException;

import java.io.InputStream;
import java.util.*;
import java.util.concurrent.*;

import online.antri.admin.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsbManager;

@RunWith(RobolectricTestRunner.class)
public class UsbPrinterModuleTest {
    static final String PRINTER = "/dev/bus/usb/001/002";
    /**
     * Fields initialise in order, so the React context exists before the USB shadow and the module
     * are taken from it.
     */
    final ReactApplicationContext react = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    final ShadowUsbManager usb = shadowOf(react.getSystemService(UsbManager.class));
    final UsbPrinterState module = usbModule(react);

    /** The USB printer module, as the app's host gets it from its modules packages. */
    static UsbPrinterState usbModule(ReactApplicationContext react) {
        // Only ModulesPackage entries are asked for native modules. The first UsbPrinterState
        // found is returned, and null means the host has none.
        for (PackageBase p : ((MainApplication) react.getApplicationContext()).getReactHost().delegate.packages) {
            for (Object m : p instanceof ModulesPackage ? ((ModulesPackage) p).createNativeModules(react) : List.of()) {
                if (m instanceof UsbPrinterState) {
                    return (UsbPrinterState) m;
                }
            }
        }
        return null;
    }

    /**
     * A device with one interface of the class: a printer (7) or vendor (255) one with a bulk OUT
     * endpoint, a HID (3) one with an interrupt IN endpoint only.
     */
    static UsbDevice device(String name, int interfaceClass, String maker, String product) {
        var iface = new UsbInterface(0, 0, null, interfaceClass, 1, 2);
        iface.setEndpoints(new Parcelable[]{interfaceClass == 3
                ? new UsbEndpoint(0x81, 3, 8, 10) : new UsbEndpoint(0x01, 2, 64, 0)});
        var config = new UsbConfiguration(1, null, 0x80, 50);
        config.setInterfaces(new Parcelable[]{iface});
        return new UsbDevice.Builder(name, 1, 2, 0, 0, 0, maker, product, "1.0",
                new UsbConfiguration[]{config}, null, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    public String getSerial(String pkg) {
                        return "1";
                    }
                });
    }

    /** The user's answer, as the system sends it through the app's PendingIntent. */
    static void answer(UsbDevice device, boolean granted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, granted);
        String pkg = app.getPackageName();
        // FLAG_NO_CREATE returns the PendingIntent the module already registered, or null if there
        // is none. FLAG_MUTABLE lets the send's fill-in intent add the grant extra.
        PendingIntent.getBroadcast(app, 0, new Intent(pkg + ".USB_PRINTER_PERMISSION").setPackage(pkg),
                        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE)
                .send(app, 0, new Intent().putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
        // Idling the main looper delivers the broadcast before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String code(UsbPrinterState module, String function, Object... args) {
        try {
            // Returns null on success. Any exception is cast to CodedException, so a failure
            // without a code surfaces as ClassCastException.
            module.call(function, args);
            return null;
        } catch (Exception e) {
            return ((CodedException) e).getCode();
        }
    }

    UsbDevice attach(String name, int interfaceClass, boolean permitted) {
        UsbDevice device = device(name, interfaceClass, "EPSON", "TM-T82");
        usb.addOrUpdateUsbDevice(device, permitted);
        return device;
    }

    InputStream deviceInput() {
        // Exposes the bytes the module has written to PRINTER's open connection.
        return shadowOf(module.connections.get(PRINTER).connection).getOutgoingDataStream();
    }

    @Test
    public void listShowsPrintersNamedAndPermitted() {
        attach(PRINTER, 7, true);
        attach("/dev/3", 3, true);
        usb.addOrUpdateUsbDevice(device("/dev/4", 7, null, " "), false);
        attach("/dev/5", 255, true);
        // Printer (7) and vendor (255) interfaces are listed, but the HID one is not. printer is
        // true only for class 7, and names join maker and product; a null maker with a blank
        // product falls back to "Printer USB " plus the id.
        assertEquals(Set.of(
                Map.of("id", PRINTER, "name", "EPSON TM-T82", "printer", true, "permitted", true),
                Map.of("id", "/dev/4", "name", "Printer USB /dev/4", "printer", true, "permitted", false),
                Map.of("id", "/dev/5", "name", "EPSON TM-T82", "printer", false, "permitted", true)),
                new HashSet<>((List<?>) module.call("list")));
    }

    @Test
    public void permissionIsSettledByTheBroadcast() throws Exception {
        List<Object> answers = new ArrayList<>();
        ResultPromise promise = answers::add;
        // An unknown id is answered false at once, and after that each broadcast answers the
        // waiting request. The second true broadcast adds nothing since no request waits, and a
        // request for an already permitted device answers true directly, giving four answers.
        module.call("requestPermission", "/dev/none", promise);
        var device = attach(PRINTER, 7, false);
        module.call("requestPermission", PRINTER, promise);
        answer(device, false);
        module.call("requestPermission", PRINTER, promise);
        answer(device, true);
        answer(device, true);
        module.call("requestPermission", PRINTER, promise);
        assertEquals(List.of(false, false, true, true), answers);
    }

    @Test
    public void openClaimsThePrinterOnceUnderItsName() {
        attach(PRINTER, 7, true);
        assertEquals(Boolean.TRUE, module.call("open", PRINTER));
        var open = module.connections.get(PRINTER);
        // A second open, sync or async, keeps the connection already held. Only after close does
        // openAsync make a new one.
        assertEquals(Boolean.TRUE, module.call("open", PRINTER));
        module.call("openAsync", PRINTER);
        assertSame(open, module.connections.get(PRINTER));
        module.call("close", PRINTER);
        module.call("openAsync", PRINTER);
        assertNotSame(open, module.connections.get(PRINTER));
    }

    @Test
    public void printSendsTheDecodedBytesInChunks() throws Exception {
        attach(PRINTER, 255, true);
        module.call("open", PRINTER);
        byte[] text = new byte[10000];
        new Random(1).nextBytes(text);
        var device = deviceInput();
        // The device end is read on its own thread, with a nine-second limit, while print writes
        // all 10000 bytes.
        var received = new FutureTask<byte[]>(() -> device.readNBytes(text.length));
        new Thread(received).start();
        module.call("print", PRINTER, Base64.encodeToString(text, Base64.DEFAULT));
        assertArrayEquals(text, received.get(9, TimeUnit.SECONDS));
    }

    @Test
    public void closeReleasesAndForgetsThePrinter() {
        attach(PRINTER, 7, true);
        for (String close : new String[]{"close", "closeAsync"}) {
            module.call("open", PRINTER);
            var open = module.connections.get(PRINTER);
            module.call(close, PRINTER);
            assertTrue(module.connections.isEmpty());
            // The old connection now refuses transfers with -1, so close released it as well as
            // removing it from the map.
            assertEquals(-1, open.connection.bulkTransfer(open.endpoint, new byte[1], 1, 0));
        }
    }

    @Test
    public void failuresCarryTheirCodes() throws Exception {
        var printer = attach(PRINTER, 7, false);
        attach("/dev/3", 3, true);
        for (String open : new String[]{"open", "openAsync"}) {
            assertEquals("NOT_FOUND", code(module, open, "/dev/none"));
            assertEquals("NO_PERMISSION", code(module, open, PRINTER));
            assertEquals("NOT_PRINTER", code(module, open, "/dev/3"));
        }
        assertEquals("NOT_OPEN", code(module, "print", PRINTER, "AAE="));

        // The device reads one print and is gone: the next transfer fails.
        usb.addOrUpdateUsbDevice(printer, true);
        module.call("open", PRINTER);
        var device = deviceInput();
        module.call("print", PRINTER, "AAE=");
        Thread gone = new Thread(new FutureTask<>(() -> device.readNBytes(2)));
        gone.start();
        gone.join();
        // A failed write reports WRITE_FAILED and drops the connection from the map.
        assertEquals("WRITE_FAILED", code(module, "print", PRINTER, "AAE="));
        assertTrue(module.connections.isEmpty());

        // With the module's React context reference cleared, requestPermission fails with
        // NO_CONTEXT.
        module.getAppContext().reactContext.clear();
        assertEquals("NO_CONTEXT", code(module, "requestPermission", PRINTER, (ResultPromise) v -> { }));
    }
}
