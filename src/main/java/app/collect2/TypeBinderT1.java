/*
 * Singleton encoder for DeliveryPopups values; class initialization hands a four-level
 * FieldProperties chain to a_2.b, and encode casts its two arguments.
 */
package app.collect2;

import descriptors.TaggedProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderT1 implements ObjectEncoder {
   public static final TypeBinderT1 INSTANCE = new TypeBinderT1();

   static {
      // FieldTag(1) sits innermost, wrapped by TaggedProperty tags 2, 3 and 4 going outward, each
      // level keyed by FieldAnnotation.
      com.fasterxml.jackson.databind.a_2.b(
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(4,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(3,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(2,
            FieldProperties.of(FieldAnnotation.class, new FieldTag(1)))))))));
   }

      public TypeBinderT1() {
            }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      DeliveryPopups value = (DeliveryPopups) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
