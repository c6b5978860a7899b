/*
 * Supplies a shared ObjectEncoder for GnComposables, the class EncoderConfig registers it under;
 * class initialization passes a five-level binding chain to a_2.b.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class ImportItemEncoder implements ObjectEncoder {
   public static final ImportItemEncoder INSTANCE = new ImportItemEncoder();

   static {
      // Same shape as the AlertItemEncoder chain: Wrapper(1) innermost on Payload.class, then
      // indices 2 through 5 wrapping outward.
      com.fasterxml.jackson.databind.a_2.b(
         Binder2.bind(
            Payload.class,
            IndexedBinder.bind(
               5,
               Binder2.bind(
                  Payload.class,
                  IndexedBinder.bind(
                     4,
                     Binder2.bind(
                        Payload.class,
                        IndexedBinder.bind(3, Binder2.bind(Payload.class, IndexedBinder.bind(2, Binder2.bind(Payload.class, new Wrapper(1)))))
                     )
                  )
               )
            )
         )
      );
   }

   @Override
   public final void encode(Object object, Object context) throws IOException {
      // The cast expects GnComposables, matching the EncoderConfig registration rather than this
      // class's name.
      GnComposables item = (GnComposables) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
