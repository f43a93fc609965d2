/*
 * Checks DualMessageBuilder, whose payload is a FirstExtra for kind 0 and ExtraBytes for kind 1.
 * It covers build validation, clone, merging a built message and merging a ParserInput. The
 * builder helper sets fields directly, so every builder starts with number 5 and unknown fields U,
 * and the checks compare against those values.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class DualMessageBuilderTest {
    private static final byte[] U = {24, 9};

    private static FirstExtra extra(int bits, int number, String data) {
        FirstExtra e = new FirstExtra();
        e.bits = bits;
        e.number = number;
        e.data = new ExtraBytes(data.getBytes());
        return e;
    }

    private static DualMessageBuilder builder(int kind, int bits, Object payload) {
        DualMessageBuilder b = new DualMessageBuilder(kind);
        b.bits = bits;
        b.number = 5;
        b.payload = payload;
        b.unknownFields = new ExtraBytes(U);
        return b;
    }

    private static void check(DualMessageBuilder b, int bits, int number, byte[] unknown) {
        assertEquals(bits, b.bits);
        assertEquals(number, b.number);
        assertArrayEquals(unknown, b.unknownFields.bytes);
    }

    @Test
    public void buildRejectsMissingNumber() {
        // Bits 3 and 1 build, while bits 2 is rejected for both kinds. For kind 0 the payload
        // counts too: extra(2, 0, "") fails where extra(1, 3, "") passes.
        assertEquals(5, builder(0, 3, extra(1, 3, "")).build().number);
        assertEquals(3, builder(1, 3, ExtraBytes.EMPTY).build().bits);
        assertThrows(InvalidBuilderException.class, () -> builder(0, 2, extra(1, 3, "")).build());
        assertThrows(InvalidBuilderException.class, () -> builder(0, 3, extra(2, 0, "")).build());
        assertThrows(InvalidBuilderException.class, () -> builder(1, 2, ExtraBytes.EMPTY).build());
    }

    @Test
    public void cloneCopiesState() {
        Object[] payloads = {extra(1, 3, ""), new ExtraBytes(U)};
        Object[] defaults = {FirstExtra.DEFAULT_INSTANCE, ExtraBytes.EMPTY};
        for (int kind = 0; kind < 2; kind++) {
            // Clone keeps kind, bits, number and unknown fields, and shares the payload object
            // itself.
            DualMessageBuilder copy = (DualMessageBuilder) builder(kind, 3, payloads[kind]).clone();
            assertEquals(kind, copy.kind);
            check(copy, 3, 5, U);
            assertSame(payloads[kind], copy.payload);
            // A null payload becomes the kind's default instance.
            copy = (DualMessageBuilder) builder(kind, 1, null).clone();
            assertSame(defaults[kind], copy.payload);
            assertEquals(1, copy.build().bits);
        }
    }

    @Test
    public void mergeFromMessage() {
        FirstMessage m = new FirstMessage(builder(0, 0, null));
        m.bits = 3;
        m.number = 7;
        m.payload = extra(2, 0, "b");
        DualMessageBuilder b = builder(0, 3, extra(3, 1, "a"));
        // Number 7 is taken, and the message's unknown fields are appended after the builder's to
        // give U twice. Payloads merge field by field: data becomes "b" while number 1 is kept
        // over the incoming 0.
        b.mergeFromMessage(m);
        FirstExtra p = (FirstExtra) b.payload;
        check(b, 3, 7, new byte[] {24, 9, 24, 9});
        assertEquals(1, p.number);
        assertEquals("b", new String(p.data.bytes));
        // With no payload of its own, the builder takes the message's payload object as is.
        assertSame(m.payload, ((DualMessageBuilder) new DualMessageBuilder(0).mergeFromMessage(m)).payload);

        SecondMessage s = new SecondMessage(new DualMessageBuilder(1));
        s.bits = 2;
        s.number = 7;
        s.payload = ExtraBytes.EMPTY;
        b = builder(1, 1, new ExtraBytes(U));
        // Bits combine, 1 and 2 giving 3, but number 7 is not taken here. The byte payload is
        // replaced by ExtraBytes.EMPTY rather than merged.
        b.mergeFromMessage(s);
        check(b, 3, 5, U);
        assertSame(ExtraBytes.EMPTY, b.payload);
    }

    @Test
    public void mergeFromInput() throws Exception {
        DualMessageBuilder b = new DualMessageBuilder(0);
        b.mergeFromInput(new ParserInput(new byte[] {8, 5, 18, 2, 8, 3, 24, 9}), null);
        check(b, 3, 5, U);
        assertEquals(3, ((FirstExtra) b.payload).number);
        b = new DualMessageBuilder(1);
        b.mergeFromInput(new ParserInput(new byte[] {8, 5, 18, 2, 'h', 'i', 24, 9}), null);
        check(b, 3, 5, U);
        assertEquals("hi", new String(((ExtraBytes) b.payload).bytes));
    }

    @Test
    public void repeatedPayloadMergesInOrder() throws Exception {
        DualMessageBuilder b = new DualMessageBuilder(0);
        // The payload field appears more than once, and the result holds number 1 with data "bb".
        // So later occurrences merge into the earlier payload in stream order instead of replacing
        // it.
        b.mergeFromInput(new ParserInput(new byte[] {18, 6, 8, 1, 18, 2, 'a', 'a', 18, 4, 18, 2, 'b', 'b'}), null);
        FirstExtra payload = (FirstExtra) b.payload;
        assertEquals(1, payload.number);
        assertEquals("bb", new String(payload.data.bytes));
    }

    @Test
    public void truncatedInputMergesAndRethrows() {
        for (int kind = 0; kind < 2; kind++) {
            DualMessageBuilder b = new DualMessageBuilder(kind);
            // ParseException is thrown, yet fields read before the input runs out stay in the
            // builder: unknown fields U, number 5, and bits 1 rather than 3.
            assertThrows(ParseException.class, () -> b.mergeFromInput(
                    new ParserInput(new byte[] {24, 9, 8, 5, 18, 6, 8}), new ExtensionRegistry()));
            check(b, 1, 5, U);
        }
    }
}
