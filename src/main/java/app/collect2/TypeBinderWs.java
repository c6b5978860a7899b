/*
 * Singleton encoder for NullEqualityStubC values; class initialization hands a seven-level
 * FieldProperties chain to a_2.b, and encode casts its two arguments.
 */
package app.collect2;

import descriptors.TaggedProperty;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderWs implements ObjectEncoder {
   /**
    * Built before the static block, because static initializers run in textual order.
    */
   public static final TypeBinderWs INSTANCE = new TypeBinderWs();

   static {
      // The innermost level is FieldTag(1); TaggedProperty wraps it with tags 2 through 7 going
      // outward, each level keyed by FieldAnnotation.
      com.fasterxml.jackson.databind.a_2.b(
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(7,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(6,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(5,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(4,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(3,
            FieldProperties.of(FieldAnnotation.class, TaggedProperty.of(2,
            FieldProperties.of(FieldAnnotation.class, new FieldTag(1)))))))))))))));
   }

      public TypeBinderWs() {
            }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      NullEqualityStubC goal = (NullEqualityStubC) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
