/*
 * Singleton encoder for NullEqualityStubA values; class initialization hands a five-level
 * FieldProperties chain to a_2.b, and encode casts its two arguments.
 */
package app.collect2;

import descriptors.TaggedProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderU implements ObjectEncoder {
   public static final TypeBinderU INSTANCE = new TypeBinderU();

   static {
      // Reading inward, TaggedProperty tags fall from 5 to 2 and end at FieldTag(1), with every
      // level keyed by FieldAnnotation.
      com.fasterxml.jackson.databind.a_2.b(
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(5,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(4,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(3,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(2,
            FieldProperties.of(FieldAnnotation.class, new FieldTag(1)))))))))));
   }

      public TypeBinderU() {
            }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      // A ClassCastException results for arguments of other types.
      NullEqualityStubA safetySetting = (NullEqualityStubA) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
