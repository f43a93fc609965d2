/*
 * Covers three groups. Registrar singletons fail on every input passed here, and TagRegistry holds
 * their chains. LazyItemsPropsBridge reads and writes LazyItemsProps properties by slot number and
 * describes them through a static ClassDescriptor. BuiltInClassFinder either resolves the
 * built-ins module key or looks a class up in the built-ins package.
 */
package unnamed;

import static org.junit.Assert.*;

import expo.modules.ui.LazyItemsProps;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RegistrarsAndBuiltInsTest {
    /**
     * Renders a TagChain recursively: a typed link as its simple class name around its inner link,
     * and an untyped one as inner#index. For example, a FieldTag link over TagValue[value=1]
     * prints FieldTag(TagValue[value=1]).
     */
    private static String walk(Object link) {
        if (!(link instanceof TagChain)) return String.valueOf(link);
        TagChain c = (TagChain) link;
        return c.type != null ? c.type.getSimpleName() + "(" + walk(c.inner) + ")" : walk(c.inner) + "#" + c.index;
    }

    /**
     * A null first argument gives NullPointerException, and a String one gives ClassCastException.
     */
    private static void assertEnds(Acceptor a) {
        assertThrows(NullPointerException.class, () -> a.accept(null, null));
        assertThrows(ClassCastException.class, () -> a.accept("x", null));
    }

    @Test
    public void registrarsRegisterTheirChainsAndNeverEncode() {
        assertEnds(ArgumentValidator.INSTANCE);
        assertEnds(FieldTagRegistration.INSTANCE);
        assertEnds(TagTypeRegistrar.INSTANCE);
        assertThrows(NullPointerException.class, () -> TypeTokenRegistry.INSTANCE.encode(null, null));
        assertThrows(ClassCastException.class, () -> TypeTokenRegistry.INSTANCE.encode(1, null));
        // The String second argument fails its cast even though the first argument is null, so
        // that cast comes before any use of the first.
        assertThrows(ClassCastException.class, () -> TagTypeRegistrar.INSTANCE.accept(null, "not a context"));
        // Chains differ in depth, from one link for FieldNumber up to five for ChainedType, with
        // indexes rising from 2 toward the outer links.
        assertEquals("FieldNumber(FieldNumberImpl[value=1])", walk(TagRegistry.get(FieldNumber.class)));
        assertEquals("FieldTag(FieldTag(FieldTag(FieldTag(TagValue[value=1])#2)#3)#4)",
                walk(TagRegistry.get(FieldTag.class)));
        assertEquals("TagType(TagType(TagType(TagValue[value=1])#2)#3)", walk(TagRegistry.get(TagType.class)));
        assertEquals("ChainedType(ChainedType(ChainedType(ChainedType(ChainedType(ChainSeed[value=1])#2)#3)#4)#5)",
                walk(TagRegistry.get(ChainedType.class)));
    }

    @Test
    public void bridgeReadsWritesBySlotAndDescribesTheProps() {
        LazyItemsPropsBridge bridge = new LazyItemsPropsBridge();
        LazyItemsProps props = new LazyItemsProps();
        JsValue<?>[] values = {new JsValue<>(List.of("a")), new JsValue<>(3), new JsValue<>(48.0)};
        // Slots 0, 1 and 2 are itemKeys, revision and estimatedItemSize. The JsValue objects are
        // stored as given, as the assertSame checks show.
        for (int slot = 0; slot < 3; slot++) bridge.__pika$PropertySet(props, slot, values[slot]);
        assertSame(values[0], props.getItemKeys());
        assertSame(values[1], props.revision);
        assertSame(values[2], bridge.__pika$PropertyGet(props, 2));
        // A slot outside 0 to 2, above or below, raises IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> bridge.__pika$PropertyGet(props, 3));
        assertThrows(IllegalArgumentException.class, () -> bridge.__pika$PropertySet(props, -1, null));

        ClassDescriptor d = LazyItemsPropsBridge.descriptor;
        assertSame(LazyItemsProps.class, d.type);
        assertSame(ItemsPropsMeta.class, d.metadata[0].annotation);
        String[] names = {"itemKeys", "revision", "estimatedItemSize"};
        TypeArgument[] inner = {TypeFactory.createType(List.class, false, List.of(TypeFactory.KEY_TYPE)),
                TypeFactory.REVISION_TYPE, TypeFactory.SIZE_TYPE};
        for (int i = 0; i < 3; i++) {
            PropertyDescriptor p = d.properties[i];
            assertEquals(names[i], p.name());
            assertEquals(i, p.slot());
            // Each property's type is a JsValue TypeArgument around its inner type, and its bridge
            // reads back the same stored value through its slot.
            assertEquals(new TypeArgument(JsValue.class, false, List.of(inner[i])), p.type());
            assertSame(values[i], p.bridge().__pika$PropertyGet(props, p.slot()));
        }
    }

    @Test
    public void finderResolvesModuleKeyAndLooksUpBuiltInClasses() {
        ClassDescriptor list = new ClassDescriptor(List.class, null, null, null);
        Classifier alias = new Classifier() {};
        MemberScope scope = new MemberScope(Map.of(new ClassName("List"), list, new ClassName("Alias"), alias));
        BuiltIns builtIns = new BuiltIns("builtins", new BuiltInsModule(Map.of(BuiltInNames.builtInsPackage, scope)));

        // Mode 0 passes the BuiltIns key to the module's resolver and returns the result. Mode 1
        // looks a name up in the scope of the built-ins package.
        ModuleView module = () -> key -> "resolved " + key;
        assertEquals("resolved builtins", new BuiltInClassFinder(builtIns, 0).invoke(module));
        BuiltInClassFinder finder = new BuiltInClassFinder(builtIns, 1);
        assertSame(list, finder.invoke(new ClassName("List")));
        // A missing name and a classifier that is not a ClassDescriptor both raise AssertionError,
        // the first with the package-qualified name in its message.
        assertEquals("Built-in class " + BuiltInNames.builtInsPackage.child(new ClassName("Missing")) + " is not found",
                assertThrows(AssertionError.class, () -> finder.invoke(new ClassName("Missing"))).getMessage());
        AssertionError e = assertThrows(AssertionError.class, () -> finder.invoke(new ClassName("Alias")));
        assertTrue(e.getMessage().startsWith("Must be a class descriptor Alias"));
        BuiltIns empty = new BuiltIns("builtins", new BuiltInsModule(Map.of()));
        // A module without the built-ins package fails with IllegalStateException instead.
        assertThrows(IllegalStateException.class, () -> new BuiltInClassFinder(empty, 1).invoke(new ClassName("List")));
    }
}
