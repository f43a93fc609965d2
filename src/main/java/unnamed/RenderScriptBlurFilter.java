/*
 * A bitmap filter that blurs its resolved input with RenderScript's intrinsic blur and returns a
 * new bitmap the size of that input. A non-positive radius skips all work and returns the input
 * itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.facebook.react.bridge.ReactContext;

import java.util.HashMap;

public final class RenderScriptBlurFilter extends BitmapFilterView {
    public float radiusX;
    public float radiusY;
    public String sourceKey;

    public RenderScriptBlurFilter(ReactContext reactContext) {
        super(reactContext);
    }

    @Override
    public final Bitmap process(HashMap map, Bitmap bitmap) {
        Bitmap input = BitmapFilterView.resolveInput(map, bitmap, this.sourceKey);
        // The effective radius is twice the larger of the two radii; for example, radiusX 5 and
        // radiusY 8 give 16.
        float radius = 2.0f * Math.max(this.radiusX, this.radiusY);
        // Zero or negative radii return the resolved input unchanged, without creating any
        // RenderScript objects.
        if (radius <= 0.0f) {
            return input;
        }
        // ScriptIntrinsicBlur accepts radii only up to 25, so larger values are clamped; radius 15
        // becomes 30, then 25.
        float clampedRadius = Math.min(radius, 25.0f);
        // A copy of the input serves as the output buffer, so the input bitmap itself is never
        // written.
        Bitmap output = Bitmap.createBitmap(input);
        RenderScript renderScript = RenderScript.create(getContext());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, input);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, output);
        blur.setRadius(clampedRadius);
        blur.setInput(inputAllocation);
        blur.forEach(outputAllocation);
        // The blurred pixels must be copied back into the bitmap before the allocations and the
        // RenderScript context are destroyed.
        outputAllocation.copyTo(output);
        inputAllocation.destroy();
        outputAllocation.destroy();
        renderScript.destroy();
        // The result is scaled to exactly the input's width and height.
        return Bitmap.createScaledBitmap(output, input.getWidth(), input.getHeight(), false);
    }
}
