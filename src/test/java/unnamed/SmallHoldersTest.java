/*
 * Checks four small helpers: PackedVector2, which keeps two floats in one long and does arithmetic
 * on it; LabeledValue's text form; the ICC tag constant; and
 * BaseResourceContextWrapper.ensureResources.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallHoldersTest {
    private static long pack(float x, float y) {
        return PackedVector2.withComponents(0L, x, y, 0);
    }

    @Test
    public void packedVectorPacksComputesAndComparesBits() {
        long v = pack(1.5f, -2.0f);
        assertEquals(1.5f, PackedVector2.getX(v), 0f);
        assertEquals(-2.0f, PackedVector2.getY(v), 0f);
        // The last argument picks which components of the first value survive. In these calls 0
        // replaces both, 1 keeps x and takes the new y, and 3 keeps both.
        long keepX = PackedVector2.withComponents(v, 9f, 7f, 1);
        assertEquals(1.5f, PackedVector2.getX(keepX), 0f);
        assertEquals(7f, PackedVector2.getY(keepX), 0f);
        assertEquals(v, PackedVector2.withComponents(v, 9f, 7f, 3));
        // Arithmetic works per component. For example, (1.5, -2) plus (1, 3) is (2.5, 1), and
        // times 2 is (3, -4).
        assertEquals(pack(2.5f, 1.0f), PackedVector2.plus(v, pack(1f, 3f)));
        assertEquals(pack(0.5f, -5.0f), PackedVector2.minus(v, pack(1f, 3f)));
        assertEquals(pack(3f, -4f), PackedVector2.times(v, 2f));
        assertEquals("(1.5, -2.0) px/sec", new PackedVector2(v).toString());
        assertEquals(new PackedVector2(v), new PackedVector2(pack(1.5f, -2.0f)));
        // Equality compares the packed bits, so 0 and -0 give different vectors although they are
        // equal as floats.
        assertNotEquals(new PackedVector2(pack(0f, 0f)), new PackedVector2(pack(-0f, 0f)));
    }

    @Test
    public void labeledValueJoinsWithOneSpace() {
        TypedValueBase three = new TypedValueBase() {
            @Override
            public String toString() {
                return "3";
            }
        };
        assertEquals("size 3", new LabeledValue("size", three).toString());
    }

    @Test
    public void iccTagIsTheFourCcOfIccp() {
        assertEquals(0x49434350, IccTagConstants.iccTag);
    }

    @Test
    public void ensureResourcesAcceptsPlainAndTintResources() {
        Context app = RuntimeEnvironment.getApplication();
        // Both calls return normally, for plain application resources and for a wrapper whose
        // getResources returns TintResources.
        BaseResourceContextWrapper.ensureResources(app);
        Resources tint = new TintResources(app.getResources());
        BaseResourceContextWrapper.ensureResources(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return tint;
            }
        });
        assertTrue(tint instanceof TintResources);
    }
}
