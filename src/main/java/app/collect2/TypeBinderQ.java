/*
 * Singleton encoder for PlaceholderB values; class initialization hands a three-level
 * FieldProperties chain to a_2.b, and encode casts its two arguments.
 */
package app.collect2;

import descriptors.TaggedProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderQ implements ObjectEncoder {
   public static final TypeBinderQ INSTANCE = new TypeBinderQ();

   static {
      // TaggedProperty tags 3 and 2 wrap the innermost FieldTag(1), with every level keyed by
      // FieldAnnotation.
      com.fasterxml.jackson.databind.a_2.b(
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(3,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(2,
            FieldProperties.of(FieldAnnotation.class, new FieldTag(1)))))));
   }

   public TypeBinderQ() {
   }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      PlaceholderB value = (PlaceholderB) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
