/*
 * Singleton encoder for TypeBinderA4 values; class initialization hands a two-level
 * FieldProperties chain to a_2.b, and encode casts its two arguments.
 */
package app.collect2;

import descriptors.TaggedProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderU1 implements ObjectEncoder {
   public static final TypeBinderU1 INSTANCE = new TypeBinderU1();

   static {
      // Two levels: FieldTag(1) inside TaggedProperty tag 2, both keyed by FieldAnnotation.
      com.fasterxml.jackson.databind.a_2.b(
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(2,
            FieldProperties.of(FieldAnnotation.class, new FieldTag(1)))));
   }

      public TypeBinderU1() {
            }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      TypeBinderA4 signingProfile = (TypeBinderA4) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
