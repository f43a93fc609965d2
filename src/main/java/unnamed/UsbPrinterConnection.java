/*
 * An open USB printer: the device, its connection, the claimed printer interface and the bulk OUT
 * endpoint that prints go to.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

public final class UsbPrinterConnection {
    public final UsbDevice device;
    public final UsbDeviceConnection connection;
    public final UsbInterface usbInterface;
    public final UsbEndpoint endpoint;

    public UsbPrinterConnection(UsbDevice device, UsbDeviceConnection connection,
            UsbInterface usbInterface, UsbEndpoint endpoint) {
        this.device = device;
        this.connection = connection;
        this.usbInterface = usbInterface;
        this.endpoint = endpoint;
    }
}
