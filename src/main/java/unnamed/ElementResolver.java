/*
 * ElementResolver plays one of two roles, set by its constructor. Built with a type owner and a
 * TypeResolutionContext, it gathers a type and its qualifiers into a pre-order list and works out
 * nullability from type parameter bounds. Built with two MenuResolverHosts, it resolves batches of
 * toolbar menu elements, some of which need asynchronous image loading. Batches wait in an
 * UpdateQueue. drainQueue takes the head batch, resolveElement fills one slot per element and
 * counts down, and at zero applyMenuUpdates removes the batch and applies it to the header toolbar
 * before draining goes on.
 */
package unnamed;

import android.util.Log;
import android.view.MenuItem;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public final class ElementResolver {

    /**
     * Type owner or MenuResolverHost, depending on the constructor. The menu path reads the
     * screen's resource loader from it.
     */
    public final Object owner;

    /**
     * TypeResolutionContext in type mode. In menu mode it is the host whose screen header receives
     * the updates.
     */
    public final Object resolver;

    /**
     * TypePosition in type mode. In menu mode it is the UpdateQueue of element lists, whose head
     * is the batch in progress.
     */
    public final Object queue;

    /**
     * Set while drainQueue has a batch outstanding, and reset to false once the queue is empty.
     */
    public boolean processing;

    /**
     * Once set, resolveElement stops recording results, so a batch with elements left never
     * reaches zero and is not applied.
     */
    public boolean cancelled;

    public ElementResolver(TypeOwner owner, boolean processing, TypeResolutionContext resolver, TypePosition queue,
            boolean cancelled) {
        // getClass fails fast on a null resolver.
        resolver.getClass();
        this.owner = owner;
        this.processing = processing;
        this.resolver = resolver;
        this.queue = queue;
        this.cancelled = cancelled;
    }

    public ElementResolver(MenuResolverHost owner, MenuResolverHost resolver) {
        this.owner = owner;
        this.resolver = resolver;
        // In menu mode, processing and cancelled keep their default of false.
        this.queue = new UpdateQueue();
    }

    /**
     * Depth-first walk in pre-order, adding each node before its children. childrenOf supplies the
     * children, and a null iterable marks a leaf. Recursion depth follows tree depth.
     */
    public static void collectTree(Object node, ArrayList list, DispatchFunction childrenOf) {
        list.add(node);
        Iterable iterable = (Iterable) childrenOf.invoke(node);
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                collectTree(it.next(), list, childrenOf);
            }
        }
    }

    /**
     * Only a Java type parameter with at least one non-error upper bound yields a qualifier;
     * anything else gives null. The result is NULLABLE only when every chosen bound is nullable,
     * and NOT_NULL otherwise. For example, declared bounds Any? and Comparable both have definite
     * nullability, so they are used as they are, Comparable is not nullable, and the result is
     * NOT_NULL with the flag false.
     */
    public static NullabilityQualifier nullabilityOfBounds(TypeParameterMarker typeParameter) {
        Nullability nullability;
        typeParameter.getClass();
        if (typeParameter instanceof JavaTypeParameter) {
            List<TypeMarker> upperBounds = ((AbstractTypeParameter) typeParameter).getUpperBounds();
            if (!(upperBounds instanceof Collection) || !upperBounds.isEmpty()) {
                // The first non-error bound decides the result for the whole list; the remaining
                // bounds are only examined inside.
                for (TypeMarker bound : upperBounds) {
                    if (!TypeChecks.isError(bound)) {
                        List list = null;
                        if (!(upperBounds instanceof Collection) || !upperBounds.isEmpty()) {
                            Iterator<TypeMarker> it = upperBounds.iterator();
                            while (it.hasNext()) {
                                if (nullabilityOfType(it.next()) != null) {
                                    list = upperBounds;
                                    break;
                                }
                            }
                        }
                        if (list == null) {
                            // no bound carries nullability itself: fall back to the enhanced bounds
                            if (upperBounds instanceof Collection && upperBounds.isEmpty()) {
                                return null;
                            }
                            boolean hasEnhancement = false;
                            Iterator<TypeMarker> it2 = upperBounds.iterator();
                            while (it2.hasNext()) {
                                TypeMarker next = it2.next();
                                next.getClass();
                                if (TypeEnhancement.getEnhancement((AnnotatedType) next) != null) {
                                    hasEnhancement = true;
                                    break;
                                }
                            }
                            if (!hasEnhancement) {
                                return null;
                            }
                            ArrayList arrayList = new ArrayList();
                            Iterator<TypeMarker> it3 = upperBounds.iterator();
                            while (it3.hasNext()) {
                                TypeMarker next = it3.next();
                                next.getClass();
                                AnnotatedType enhancement = TypeEnhancement.getEnhancement((AnnotatedType) next);
                                if (enhancement != null) {
                                    arrayList.add(enhancement);
                                }
                            }
                            list = arrayList;
                        }
                        nullability = Nullability.NULLABLE;
                        if (!(list instanceof Collection) || !list.isEmpty()) {
                            Iterator it4 = list.iterator();
                            while (it4.hasNext()) {
                                if (!TypeChecks.isNullable((TypeMarker) it4.next())) {
                                    nullability = Nullability.NOT_NULL;
                                    break;
                                }
                            }
                        }
                        // The flag is true when enhanced bounds took the place of the declared
                        // ones.
                        return new NullabilityQualifier(nullability, list != upperBounds);
                    }
                }
            }
        }
        return null;
    }

    /**
     * A plain type serves as both its own lower and upper bound. A nullable lower bound gives
     * NULLABLE, and a non-nullable upper bound gives NOT_NULL. A flexible type whose lower bound
     * is not nullable but whose upper bound is gives null, meaning no definite nullability.
     */
    public static Nullability nullabilityOfType(TypeMarker type) {
        type.getClass();
        FlexibleType info = TypeChecks.asFlexible(type);
        SimpleType lower = info != null ? TypeChecks.lowerBound(info) : null;
        if (lower == null) {
            SimpleType simple = TypeChecks.asSimple(type);
            simple.getClass();
            lower = simple;
        }
        if (TypeChecks.isMarkedNullable(lower)) {
            return Nullability.NULLABLE;
        }
        FlexibleType flexible = TypeChecks.asFlexible(type);
        SimpleType upper = flexible != null ? TypeChecks.upperBound(flexible) : null;
        if (upper == null) {
            SimpleType simple2 = TypeChecks.asSimple(type);
            simple2.getClass();
            upper = simple2;
        }
        if (TypeChecks.isMarkedNullable(upper)) {
            return null;
        }
        return Nullability.NOT_NULL;
    }

    /**
     * The head batch is removed before anything else, so it is dropped even when a null slot or a
     * detached toolbar stops the update.
     */
    public static final void applyMenuUpdates(ElementResolver elementResolver, ResolvedElement[] elements) {
        ((UpdateQueue) elementResolver.queue).removeFirst();
        MenuResolverHost host = (MenuResolverHost) elementResolver.resolver;
        ArrayList<ResolvedElement> resolvedElements = new ArrayList<>(elements.length);
        for (ResolvedElement element : elements) {
            if (element == null) {
                Checks.requireFailed("Required value was null.");
                return;
            }
            resolvedElements.add(element);
        }
        HeaderHandle headerHandle = host.screen.headerHolder;
        if (headerHandle != null) {
            StackHeader stackHeader = (StackHeader) ((ValueHolder) headerHandle).value;
            HeaderView headerView = stackHeader.headerView;
            MaterialToolbar toolbar = headerView != null ? headerView.getToolbar() : null;
            if (toolbar == null) {
                // With no attached toolbar, the whole batch is logged and discarded rather than
                // retried.
                Log.w("StackHeaderCoordinatorLayout", "[RNScreens] Dropping " + resolvedElements.size() + " resolved toolbar menu update(s): the header toolbar is not currently attached (header hidden or detached).");
                return;
            }
            // Groups touched by hidden changes are collected once each, in first-seen order, and
            // refreshed after all items. For example, two items in one group cause a single
            // refresh.
            LinkedHashSet<String> hiddenGroups = new LinkedHashSet<>();
            Iterator it = resolvedElements.iterator();
            while (it.hasNext()) {
                ResolvedElement transformedElement = (ResolvedElement) it.next();
                MenuItemApplicator applicator = stackHeader.menuApplicator;
                Map map = stackHeader.menuItemIds;
                String id = transformedElement.id;
                ElementConfig config = transformedElement.config;
                applicator.getClass();
                map.getClass();
                Integer num = (Integer) map.get(id);
                // When an id has no mapped item, or its item is not in the menu, the config is not
                // applied and an error is logged, but the hidden flag below is still applied.
                if (num != null) {
                    int itemId = num.intValue();
                    MenuItem menuItem = toolbar.getMenu().findItem(itemId);
                    if (menuItem != null) {
                        MenuItemApplicator.apply(toolbar, menuItem, config);
                    } else {
                        Log.e("StackHeaderApplicator", "[RNScreens] Unable to find menu element.");
                    }
                } else {
                    Log.e("StackHeaderApplicator", "[RNScreens] Unable to find menu element.");
                }
                Boolean hidden = config.hidden;
                if (hidden != null) {
                    String group = stackHeader.setItemHidden(toolbar, transformedElement.id, hidden);
                    if (group != null) {
                        hiddenGroups.add(group);
                    }
                }
            }
            Iterator it2 = hiddenGroups.iterator();
            while (it2.hasNext()) {
                stackHeader.refreshGroup(toolbar, (String) it2.next());
            }
        }
    }

    /**
     * Stores the result for slot i and counts down remaining. The last slot applies the batch and
     * drains on, unless drainQueue is still looping (dispatching), in which case drainQueue
     * applies the batch itself. For example, with three elements of which one loads
     * asynchronously, the loop leaves remaining at 1, and the later callback reaches 0 and applies
     * the batch. A second resolution of the same slot reports an illegal state.
     */
    public static final void resolveElement(ResolvedElement[] elements, ElementResolver elementResolver, List list, IntCounter remaining, BooleanFlag dispatching, int i, ElementConfig config) {
        if (elements[i] == null) {
            if (!elementResolver.cancelled) {
                elements[i] = new ResolvedElement(((PendingElement) list.get(i)).id, config);
                remaining.value--;
                if (remaining.value == 0 && !dispatching.value) {
                    applyMenuUpdates(elementResolver, elements);
                    elementResolver.drainQueue();
                    return;
                }
                return;
            }
            return;
        }
        Errors.illegalState("[RNScreens] Unexpected duplicated element resolution.");
    }

    /**
     * Works through batches from the queue head until the queue is empty or a batch is left
     * waiting on asynchronous loads.
     */
    public void drainQueue() {
        while (true) {
            List list = (List) ((UpdateQueue) this.queue).firstOrNull();
            if (list == null) {
                this.processing = false;
                return;
            }
            this.processing = true;
            ResolvedElement[] elements = new ResolvedElement[list.size()];
            IntCounter remaining = new IntCounter();
            remaining.value = list.size();
            // set while the loop runs, so elements resolved synchronously do not apply the batch themselves
            BooleanFlag dispatching = new BooleanFlag();
            dispatching.value = true;
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // i only goes negative after int overflow, which is reported as an index overflow.
                if (i >= 0) {
                    PendingElement pending = (PendingElement) obj;
                    ElementSource source = pending.source;
                    if (source == null) {
                        resolveElement(elements, this, list, remaining, dispatching, i, pending.config);
                    } else {
                        MenuResolverHost host = (MenuResolverHost) this.owner;
                        ElementResolvedCallback resolvedCallback = new ElementResolvedCallback(i, pending, elements, this, list, remaining, dispatching);
                        ResourceLoader loader = host.screen.loader;
                        String uri = source.uri;
                        String assetName = source.assetName;
                        KindedCallback callback = new KindedCallback(10, resolvedCallback);
                        loader.getClass();
                        // A uri is resolved right away through the loader, an asset name is loaded
                        // asynchronously, and with neither the callback gets null at once.
                        if (uri != null) {
                            callback.invoke(ImageSources.fromUri(loader, uri));
                        } else if (assetName != null) {
                            AssetLoader.loadAsync(loader, assetName, callback);
                        } else {
                            callback.invoke(null);
                        }
                    }
                    i = i2;
                } else {
                    CollectionErrors.indexOverflow();
                    throw null;
                }
            }
            dispatching.value = false;
            // If every slot was filled during the loop, the batch is applied here and the loop
            // moves to the next one. Otherwise the last asynchronous callback finishes the batch
            // through resolveElement.
            if (remaining.value <= 0) {
                applyMenuUpdates(this, elements);
            } else {
                return;
            }
        }
    }

    /**
     * Builds the root from the type's annotations layered over the lazily computed default
     * qualifiers, then flattens the tree of type and qualifier pairs in pre-order. Children come
     * from a DispatchFunction bound to this resolver.
     */
    public ArrayList collectAnnotations(TypeMarker type) {
        TypeResolutionContext context = (TypeResolutionContext) this.resolver;
        TypeQualifiers defaults = (TypeQualifiers) ((Lazy) context.defaultQualifiers).getValue();
        QualifierResolver qualifierResolver = ((ResolverComponents) context.components).qualifierResolver;
        type.getClass();
        TypeQualifiers qualifiers = qualifierResolver.extractQualifiers(defaults, ((AnnotatedType) type).getAnnotations());
        TypeAndQualifiers root = new TypeAndQualifiers(type, qualifiers, null);
        DispatchFunction childrenOf = new DispatchFunction(3, this);
        ArrayList arrayList = new ArrayList(1);
        collectTree(root, arrayList, childrenOf);
        return arrayList;
    }
}
