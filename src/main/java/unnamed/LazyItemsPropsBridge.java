/*
 * Reads and writes the three JsValue properties of LazyItemsProps by integer slot, without
 * reflection. The static initializer builds one ClassDescriptor whose property descriptors each
 * carry a slot number and the shared bridge. A caller holding a property descriptor passes that
 * slot back here, and each switch maps it to the matching getter or field.
 */
package unnamed;

import expo.modules.ui.LazyItemsProps;

import java.util.List;

public final class LazyItemsPropsBridge implements PropertyBridge {

     @Override
     public final Object __pika$PropertyGet(Object instance, int slotId) {
          // Slots 0, 1 and 2 must stay in step with the indices given to the property descriptors
          // below; for example, "revision" was registered with slot 1.
          switch (slotId) {
               case 0:
                    return ((LazyItemsProps)instance).getItemKeys();

               case 1:
                    return ((LazyItemsProps)instance).getRevision();

               case 2:
                    return ((LazyItemsProps)instance).getEstimatedItemSize();

               default:
                    // Any other slot is reported through SlotErrors, and null is returned if that
                    // call comes back normally.
                    SlotErrors.unknownSlot(String.valueOf(slotId));
                    return null;
          }
     }

     @Override
     public final void __pika$PropertySet(Object instance, int slotId, Object value) {
          // Setting writes the fields directly rather than through setters, and the casts throw
          // ClassCastException if the instance or value has the wrong type.
          switch (slotId) {
               case 0:
                    ((LazyItemsProps)instance).itemKeys = (JsValue)value;
                    return;

               case 1:
                    ((LazyItemsProps)instance).revision = (JsValue)value;
                    return;

               case 2:
                    ((LazyItemsProps)instance).estimatedItemSize = (JsValue)value;
                    return;

               default:
                    SlotErrors.unknownSlot(String.valueOf(slotId));
                    return;
          }
     }

     public static final ClassDescriptor descriptor;

     static {
          // One bridge instance serves as accessor for every property descriptor.
          LazyItemsPropsBridge bridge = new LazyItemsPropsBridge();
          // Each descriptor records its JsValue type along with the element type it wraps, such as
          // a List of keys for itemKeys.
          descriptor = new ClassDescriptor(
               LazyItemsProps.class,
               new ClassMetadata[]{ new ClassMetadata(ItemsPropsMeta.class, 9, MetadataScope.DEFAULT) },
               new PropertyDescriptor[]{ new PropertyDescriptor("itemKeys", Visibility.PUBLIC, MetadataArrays.DEFAULT, TypeFactory.createType(JsValue.class, false, ArrayUtils.asList(new TypeArgument[]{ TypeFactory.createType(List.class, false, ArrayUtils.asList(new TypeArgument[]{ TypeFactory.KEY_TYPE })) })), 0, bridge), new PropertyDescriptor("revision", Visibility.PUBLIC, MetadataArrays.DEFAULT, TypeFactory.createType(JsValue.class, false, ArrayUtils.asList(new TypeArgument[]{ TypeFactory.REVISION_TYPE })), 1, bridge), new PropertyDescriptor("estimatedItemSize", Visibility.PUBLIC, MetadataArrays.DEFAULT, TypeFactory.createType(JsValue.class, false, ArrayUtils.asList(new TypeArgument[]{ TypeFactory.SIZE_TYPE })), 2, bridge) },
               new MemberSlot[]{ new MemberSlot(), new MemberSlot(), new MemberSlot(), new MemberSlot(), new MemberSlot(), new MemberSlot(), new MemberSlot() }
          );
     }

}
