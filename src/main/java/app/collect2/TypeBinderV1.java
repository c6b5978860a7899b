/*
 * Singleton encoder for TypeBinderB4 values; class initialization hands a one-level
 * FieldProperties to a_2.b, and encode casts its arguments.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderV1 implements ObjectEncoder {
   public static final TypeBinderV1 INSTANCE = new TypeBinderV1();

   static {
      // A single level: FieldTag(1) keyed by FieldAnnotation, with no TaggedProperty wrapper.
      com.fasterxml.jackson.databind.a_2.b(FieldProperties.of(FieldAnnotation.class, new FieldTag(1)));
   }

      public TypeBinderV1() {
            }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      TypeBinderB4 entryFieldCallback = (TypeBinderB4) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
