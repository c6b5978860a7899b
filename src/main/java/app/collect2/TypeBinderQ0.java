/*
 * Singleton encoder for ListBackCallback values; class initialization hands a ten-level
 * FieldProperties chain to a_2.b, and encode casts its two arguments.
 */
package app.collect2;

import descriptors.TaggedProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderQ0 implements ObjectEncoder {
   /**
    * Built before the static block, because static initializers run in textual order.
    */
   public static final TypeBinderQ0 INSTANCE = new TypeBinderQ0();

   static {
      // Reading inward, TaggedProperty tags fall from 10 to 2, ending at FieldTag(1); every level
      // is keyed by FieldAnnotation, so the tags 1 through 10 each appear exactly once.
      com.fasterxml.jackson.databind.a_2.b(
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(10,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(9,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(8,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(7,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(6,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(5,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(4,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(3,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(2,
            FieldProperties.of(FieldAnnotation.class, new FieldTag(1)))))))))))))))))))));
   }

   public TypeBinderQ0() {
   }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      // A ClassCastException results if obj is not a ListBackCallback or obj2 is not an
      // ObjectEncoderContext.
      ListBackCallback value = (ListBackCallback) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
