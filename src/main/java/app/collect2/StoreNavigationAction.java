/*
 * Supplies a shared ObjectEncoder for StoreItem, as EncoderConfig registers it; class
 * initialization hands a two-level binding chain to a_2.b.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class StoreNavigationAction implements ObjectEncoder {
   public static final StoreNavigationAction INSTANCE = new StoreNavigationAction();

   static {
      // Index 2 pairs with Wrapper(1), and both layers are bound to Payload.class.
      com.fasterxml.jackson.databind.a_2.b(
         Binder2.bind(Payload.class, IndexedBinder.bind(2, Binder2.bind(Payload.class, new Wrapper(1))))
      );
   }

   @Override
   public final void encode(Object object, Object context) throws IOException {
      StoreItem item = (StoreItem) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
