/*
 * The example: the app runs, and this plays the JS side of its USB printer module.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Base64;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.runtime.ReactHostImpl;

import java.util.List;

import online.antri.admin.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppExample {
    /**
     * The context wraps the Robolectric application, so getApplicationContext on the next lines
     * returns that application; the cast only works because Robolectric creates the app's own
     * MainApplication class.
     */
    final ReactApplicationContext react = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    @Test
    public void printOnAUsbPrinter() throws Exception {
        MainApplication app = (MainApplication) react.getApplicationContext();
        ReactHostImpl host = app.getReactHost();
        System.out.println("app: " + app.getClass().getName() + ", React host: " + host.delegate.packages.size()
                + " packages, bundle " + host.delegate.bundleAssetName);
        // The host's part: each modules package gives its native modules for the React context.
        UsbPrinterState usb = null;
        // Only ModulesPackage entries give native modules here; if several give a UsbPrinterState
        // the last one wins, and if none does, usb stays null and the first call below throws
        // NullPointerException.
        for (PackageBase p : host.delegate.packages) {
            for (Object module : p instanceof ModulesPackage ? ((ModulesPackage) p).createNativeModules(react) : List.of()) {
                if (module instanceof UsbPrinterState) {
                    usb = (UsbPrinterState) module;
                }
            }
        }
        // The device path is the key for every later call and for the module's connections map.
        String name = "/dev/bus/usb/001/002";
        UsbDevice printer = UsbPrinterModuleTest.device(name, 7, "Acme", "Receipt 80");
        // The false argument registers the printer without granting USB permission, so permission
        // has to be requested and answered before open.
        shadowOf(react.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(printer, false);

        System.out.println("list: " + usb.call("list"));
        usb.call("requestPermission", name, (ResultPromise) v -> System.out.println("permission: " + v));
        // Runs after requestPermission and before open, so the answer to the request is in place
        // when the device is opened.
        UsbPrinterModuleTest.answer(printer, true);
        System.out.println("open: " + usb.call("open", name));
        // NO_WRAP keeps the Base64 text on one line; the module is given Base64 text, while the
        // device receives the decoded bytes.
        String text = Base64.encodeToString("Hello printer".getBytes(), Base64.NO_WRAP);
        usb.call("print", name, text);
        // Reads exactly 13 bytes, the length of "Hello printer" (5 + 1 + 7), from what the shadow
        // connection sent out.
        byte[] got = shadowOf(usb.connections.get(name).connection).getOutgoingDataStream().readNBytes(13);
        System.out.println("printed " + text + ", device received: " + new String(got));
        usb.call("close", name);
        // After close the same name is used again, and the helper's result for that print is
        // printed.
        System.out.println("print after close: " + UsbPrinterModuleTest.code(usb, "print", name, text));
    }
}
