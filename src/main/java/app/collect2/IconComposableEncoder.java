/*
 * Supplies a shared ObjectEncoder for IconComposable, as registered in EncoderConfig; class
 * initialization hands a single binding to a_2.b.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class IconComposableEncoder implements ObjectEncoder {
   public static final IconComposableEncoder INSTANCE = new IconComposableEncoder();

   static {
      // Just one level: Wrapper(1) bound to Payload.class, with no IndexedBinder wrapping.
      com.fasterxml.jackson.databind.a_2.b(Binder2.bind(Payload.class, new Wrapper(1)));
   }

   @Override
   public final void encode(Object object, Object context) throws IOException {
      IconComposable item = (IconComposable) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
