/*
 * Supplies a shared ObjectEncoder for CheckoutItem, the class EncoderConfig registers it under;
 * class initialization passes a two-level chain to a_2.b.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class ScreenContent implements ObjectEncoder {
   public static final ScreenContent INSTANCE = new ScreenContent();

   static {
      com.fasterxml.jackson.databind.a_2.b(Binder2.bind(Payload.class, IndexedBinder.bind(2, Binder2.bind(Payload.class, new Wrapper(1)))));
   }

   @Override
   public final void encode(Object object, Object context) throws IOException {
      // Expects a CheckoutItem; other types fail here with ClassCastException.
      CheckoutItem item = (CheckoutItem) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
