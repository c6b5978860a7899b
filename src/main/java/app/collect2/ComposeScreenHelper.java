/*
 * Supplies a shared ObjectEncoder for BottomSheet, the class EncoderConfig registers it under, and
 * builds a three-level binding chain for a_2.b at class initialization.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class ComposeScreenHelper implements ObjectEncoder {
   public static final ComposeScreenHelper INSTANCE = new ComposeScreenHelper();

   static {
      com.fasterxml.jackson.databind.a_2.b(
         Binder2.bind(
            Payload.class,
            IndexedBinder.bind(3, Binder2.bind(Payload.class, IndexedBinder.bind(2, Binder2.bind(Payload.class, new Wrapper(1)))))
         )
      );
   }

   @Override
   public final void encode(Object object, Object context) throws IOException {
      // A BottomSheet is required here; other types throw ClassCastException.
      BottomSheet item = (BottomSheet) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
