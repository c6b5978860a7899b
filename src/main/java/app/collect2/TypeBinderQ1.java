/*
 * Singleton encoder for TypeBinderX3 values; class initialization hands a three-level
 * FieldProperties chain to a_2.b, and encode casts its two arguments.
 */
package app.collect2;

import descriptors.TaggedProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderQ1 implements ObjectEncoder {
   public static final TypeBinderQ1 INSTANCE = new TypeBinderQ1();

   static {
      // FieldTag(1) sits innermost and TaggedProperty tags 2 and 3 wrap it, with every level keyed
      // by FieldAnnotation.
      com.fasterxml.jackson.databind.a_2.b(
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(3,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(2,
            FieldProperties.of(FieldAnnotation.class, new FieldTag(1)))))));
   }

   public TypeBinderQ1() {
   }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      TypeBinderX3 value = (TypeBinderX3) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
