/*
 * Receives the answer to one USB permission request, settles its promise with it and unregisters.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

public final class UsbPermissionReceiver extends BroadcastReceiver {
    private final Context context;
    private final ResultPromise promise;

    public UsbPermissionReceiver(Context context, ResultPromise promise) {
        this.context = context;
        this.promise = promise;
    }

    @Override
    public void onReceive(Context received, Intent intent) {
        context.unregisterReceiver(this);
        promise.resolve(intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
    }
}
