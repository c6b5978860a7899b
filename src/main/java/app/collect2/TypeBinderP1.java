/*
 * Singleton encoder for TypeBinderW3 values; class initialization hands a two-level
 * FieldProperties chain to a_2.b, and encode casts its two arguments.
 */
package app.collect2;

import descriptors.TaggedProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderP1 implements ObjectEncoder {
   public static final TypeBinderP1 INSTANCE = new TypeBinderP1();

   static {
      // Two levels only: FieldTag(1) inside, wrapped by TaggedProperty tag 2, both keyed by
      // FieldAnnotation.
      com.fasterxml.jackson.databind.a_2.b(
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(2,
            FieldProperties.of(FieldAnnotation.class, new FieldTag(1)))));
   }

   public TypeBinderP1() {
   }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      TypeBinderW3 value = (TypeBinderW3) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
