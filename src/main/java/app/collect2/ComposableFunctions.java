/*
 * Supplies a shared ObjectEncoder for DeliveryPreferencesRetryAction, matching its EncoderConfig
 * registration; class initialization passes a three-level binding chain to a_2.b.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class ComposableFunctions implements ObjectEncoder {
   public static final ComposableFunctions INSTANCE = new ComposableFunctions();

   static {
      // Wrapper(1) bound to Payload.class sits innermost; indices 2 then 3 each add an
      // IndexedBinder and a Binder2 layer.
      com.fasterxml.jackson.databind.a_2.b(
         Binder2.bind(
            Payload.class,
            IndexedBinder.bind(3, Binder2.bind(Payload.class, IndexedBinder.bind(2, Binder2.bind(Payload.class, new Wrapper(1)))))
         )
      );
   }

   @Override
   public final void encode(Object object, Object context) throws IOException {
      DeliveryPreferencesRetryAction item = (DeliveryPreferencesRetryAction) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
