/*
 * Supplies a shared ObjectEncoder for ProfileUpdateItem, registered under that class in
 * EncoderConfig; class initialization passes a three-level chain to a_2.b.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class ProfileUpdateCoroutine implements ObjectEncoder {
   public static final ProfileUpdateCoroutine INSTANCE = new ProfileUpdateCoroutine();

   static {
      // Levels from the inside out: Wrapper(1), then indices 2 and 3, with each layer bound to
      // Payload.class.
      com.fasterxml.jackson.databind.a_2.b(
         Binder2.bind(
            Payload.class,
            IndexedBinder.bind(3, Binder2.bind(Payload.class, IndexedBinder.bind(2, Binder2.bind(Payload.class, new Wrapper(1)))))
         )
      );
   }

   @Override
   public final void encode(Object object, Object context) throws IOException {
      ProfileUpdateItem item = (ProfileUpdateItem) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
