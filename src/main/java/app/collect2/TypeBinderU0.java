/*
 * Singleton encoder for TypeBinderD3 values; class initialization hands a one-level
 * FieldProperties to a_2.b, and encode casts its arguments.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderU0 implements ObjectEncoder {
   public static final TypeBinderU0 INSTANCE = new TypeBinderU0();

   static {
      // A single level: FieldTag(1) keyed by FieldAnnotation, with no TaggedProperty wrapper.
      com.fasterxml.jackson.databind.a_2.b(FieldProperties.of(FieldAnnotation.class, new FieldTag(1)));
   }

      public TypeBinderU0() {
            }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      TypeBinderD3 label = (TypeBinderD3) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
