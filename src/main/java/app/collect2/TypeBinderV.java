/*
 * Singleton encoder for ConsentRepository values; class initialization hands a three-level
 * FieldProperties chain to a_2.b, and encode casts its two arguments.
 */
package app.collect2;

import descriptors.TaggedProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderV implements ObjectEncoder {
   public static final TypeBinderV INSTANCE = new TypeBinderV();

   static {
      // Nesting runs outward from FieldTag(1) through TaggedProperty tags 2 and 3, each level
      // keyed by FieldAnnotation.
      com.fasterxml.jackson.databind.a_2.b(
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(3,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(2,
            FieldProperties.of(FieldAnnotation.class, new FieldTag(1)))))));
   }

      public TypeBinderV() {
            }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      ConsentRepository value = (ConsentRepository) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
