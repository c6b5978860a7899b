/*
 * Supplies a shared ObjectEncoder for GridItemKeys, the class EncoderConfig registers it under;
 * class initialization passes a four-level chain to a_2.b.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class SkipCoroutine implements ObjectEncoder {
   public static final SkipCoroutine INSTANCE = new SkipCoroutine();

   static {
      // Same shape as the CardListState and SheetItemEncoder chains: indices 4, 3, 2 over
      // Wrapper(1).
      com.fasterxml.jackson.databind.a_2.b(
         Binder2.bind(
            Payload.class,
            IndexedBinder.bind(
               4,
               Binder2.bind(
                  Payload.class, IndexedBinder.bind(3, Binder2.bind(Payload.class, IndexedBinder.bind(2, Binder2.bind(Payload.class, new Wrapper(1)))))
               )
            )
         )
      );
   }

   @Override
   public final void encode(Object object, Object context) throws IOException {
      // The cast expects GridItemKeys, matching the EncoderConfig registration.
      GridItemKeys item = (GridItemKeys) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
