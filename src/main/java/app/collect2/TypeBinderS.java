/*
 * Singleton encoder for ValueHolderD values; class initialization hands a four-level
 * FieldProperties chain to a_2.b, and encode casts its two arguments.
 */
package app.collect2;

import descriptors.TaggedProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderS implements ObjectEncoder {
   public static final TypeBinderS INSTANCE = new TypeBinderS();

   static {
      // FieldTag(1) sits innermost, wrapped by TaggedProperty tags 2, 3 and then 4, with every
      // level keyed by FieldAnnotation.
      com.fasterxml.jackson.databind.a_2.b(
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(4,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(3,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(2,
            FieldProperties.of(FieldAnnotation.class, new FieldTag(1)))))))));
   }

      public TypeBinderS() {
            }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      ValueHolderD value = (ValueHolderD) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
