/*
 * Singleton encoder for DatePickerState values; class initialization hands a one-level
 * FieldProperties to a_2.b, and encode casts its arguments.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class TypeBinderR0 implements ObjectEncoder {
   public static final TypeBinderR0 INSTANCE = new TypeBinderR0();

   static {
      // A single level: FieldTag(1) keyed by FieldAnnotation, with no TaggedProperty wrapper.
      com.fasterxml.jackson.databind.a_2.b(FieldProperties.of(FieldAnnotation.class, new FieldTag(1)));
   }

   public TypeBinderR0() {
   }

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      DatePickerState value = (DatePickerState) obj;
      ObjectEncoderContext context = (ObjectEncoderContext) obj2;
      throw null;
   }
}
