/*
 * Exercises ElementResolver in two settings. The static nullability helpers get handmade
 * SimpleType and FlexibleType trees. The instance tests use setUp to build a MaterialToolbar menu
 * inside a HeaderView, queue three PendingElement changes and drain the queue; the main looper
 * then applies the changes to the menu items.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ElementResolver.*;
import static unnamed.Nullability.*;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ElementResolverTest {
    /**
     * Builds a SimpleType with the given nullable flag, false as its second flag, at most one
     * annotation name and the given type arguments.
     */
    static SimpleType t(boolean nullable, String ann, AnnotatedType... args) {
        return new SimpleType(nullable, false, ann == null ? List.of() : List.of(ann), args);
    }

    @Test
    public void collectsTypesWithQualifiersInPreOrder() {
        SimpleType str = t(false, "org.jetbrains.annotations.NotNull"), item = t(false, "androidx.annotation.Nullable");
        SimpleType list = t(false, null, item), map = t(false, null, str, list);
        TypeQualifiers defaults = new TypeQualifiers(null);
        ElementResolver r = new ElementResolver(null, false, new TypeResolutionContext(
                new ResolverComponents(new QualifierResolver()), LazyKt.lazy(() -> defaults)), null, false);
        List<Object> got = new ArrayList<>();
        for (Object o : r.collectAnnotations(map)) {
            got.add(((TypeAndQualifiers) o).type);
            got.add(((TypeAndQualifiers) o).qualifiers.nullability);
        }
        // Entries come in pre-order, each type before its arguments. The qualifier follows the
        // type's annotation: NotNull gives NOT_NULL, Nullable gives NULLABLE, and no annotation
        // leaves null because the defaults carry none.
        assertEquals(Arrays.asList(map, null, str, NOT_NULL, list, null, item, NULLABLE), got);
    }

    @Test
    public void nullabilityOfTypesAndBounds() {
        SimpleType notNull = t(false, null), nullable = t(true, null);
        FlexibleType flexible = new FlexibleType(notNull, nullable, List.of());
        assertEquals(NULLABLE, nullabilityOfType(nullable));
        assertEquals(NOT_NULL, nullabilityOfType(notNull));
        // A flexible type with a not-null lower bound and a nullable upper bound has no single
        // nullability. One with both bounds nullable is NULLABLE.
        assertNull(nullabilityOfType(flexible));
        assertEquals(NULLABLE, nullabilityOfType(new FlexibleType(nullable, nullable, List.of())));

        assertNull(nullabilityOfBounds(new TypeParameterMarker() {}));
        assertNull(nullabilityOfBounds(new JavaTypeParameter(new SimpleType(false, true, List.of()))));
        // One not-null bound is enough for NOT_NULL, and plain bounds give a qualifier not marked
        // as coming from enhancement.
        NullabilityQualifier q = nullabilityOfBounds(new JavaTypeParameter(nullable, notNull));
        assertEquals(NOT_NULL, q.nullability);
        assertFalse(q.fromEnhancement);
        assertNull(nullabilityOfBounds(new JavaTypeParameter(flexible)));
        // A flexible bound alone yields null, while a CheckForNull annotation on a second flexible
        // bound yields NULLABLE marked fromEnhancement.
        q = nullabilityOfBounds(new JavaTypeParameter(flexible,
                new FlexibleType(notNull, nullable, List.of("javax.annotation.CheckForNull"))));
        assertEquals(NULLABLE, q.nullability);
        assertTrue(q.fromEnhancement);
    }

    Context c = RuntimeEnvironment.getApplication();
    MaterialToolbar toolbar = new MaterialToolbar(c);
    HeaderView header = new HeaderView(c);
    List<String> refreshed = new ArrayList<>();
    Drawable red = new ColorDrawable(1), blue = new ColorDrawable(2);
    ElementResolver resolver;

    /**
     * Menu ids are 1 for Save, 10 for the More submenu, and 2 and 3 inside it. The StackHeader
     * maps names to those ids and maps share and print to their parent group more, and the
     * override records each refreshed group. Icons load as red for source "u" and blue otherwise.
     */
    UpdateQueue setUp() {
        Menu menu = toolbar.getMenu();
        menu.add(0, 1, 0, "Save");
        menu.addSubMenu(0, 10, 0, "More").add(0, 2, 0, "Share");
        menu.findItem(10).getSubMenu().add(0, 3, 0, "Print");
        header.addView(toolbar);
        ValueHolder holder = new ValueHolder();
        holder.value = new StackHeader(header, Map.of("save", 1, "share", 2, "print", 3, "more", 10),
                Map.of("share", "more", "print", "more")) {
            @Override
            public void refreshGroup(MaterialToolbar t, String group) {
                refreshed.add(group);
                super.refreshGroup(t, group);
            }
        };
        MenuResolverHost host = new MenuResolverHost(new MenuResolverHost.Screen(holder, s -> s.equals("u") ? red : blue));
        resolver = new ElementResolver(host, host);
        UpdateQueue queue = (UpdateQueue) resolver.queue;
        queue.add(List.of(new PendingElement("save", null, new ElementConfig("Keep", null, null)),
                new PendingElement("share", new ElementSource("u", null), new ElementConfig(null, null, true)),
                new PendingElement("print", new ElementSource(null, "a"), new ElementConfig(null, null, true))));
        // Draining only starts the work: titles and icons change once the main looper runs.
        resolver.drainQueue();
        return queue;
    }

    MenuItem item(int id) {
        return toolbar.getMenu().findItem(id);
    }

    @Test
    public void appliesBatchOnceAsyncIconArrivesAndDropsWithoutToolbar() {
        UpdateQueue queue = setUp();
        assertEquals("Save", item(1).getTitle());
        ShadowLooper.idleMainLooper();
        assertEquals("Keep", item(1).getTitle());
        assertSame(red, item(2).getIcon());
        assertSame(blue, item(3).getIcon());
        // Share and print, queued with the third config value true, end up hidden, as does their
        // parent More, and the parent group is refreshed exactly once.
        assertFalse(item(2).isVisible() || item(3).isVisible() || item(10).isVisible());
        assertEquals(List.of("more"), refreshed);
        assertTrue(queue.isEmpty());
        assertFalse(resolver.processing);

        // With the toolbar gone from the header, the drained element is dropped without being
        // applied, so the title stays Keep.
        header.removeView(toolbar);
        queue.add(List.of(new PendingElement("save", null, new ElementConfig("Lost", null, false))));
        resolver.drainQueue();
        assertTrue(queue.isEmpty());
        assertEquals("Keep", item(1).getTitle());
    }

    @Test
    public void cancelledStopsRecordingAndDuplicateIsIllegal() {
        UpdateQueue queue = setUp();
        // Cancelling before the looper runs leaves the menu untouched and one element in the
        // queue.
        resolver.cancelled = true;
        ShadowLooper.idleMainLooper();
        assertEquals("Save", item(1).getTitle());
        assertEquals(1, queue.size());

        // Resolving the queue head into a result array whose slot already holds a resolved save
        // element throws IllegalStateException.
        ResolvedElement[] done = {new ResolvedElement("save", null)};
        assertThrows(IllegalStateException.class, () -> resolveElement(done, resolver,
                queue.peek(), new IntCounter(), new BooleanFlag(), 0, null));
    }
}
