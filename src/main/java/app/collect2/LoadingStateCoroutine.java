/*
 * Supplies a shared ObjectEncoder for SnackBarRetryAction, the class EncoderConfig registers it
 * under; class initialization hands a three-level chain to a_2.b.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class LoadingStateCoroutine implements ObjectEncoder {
   public static final LoadingStateCoroutine INSTANCE = new LoadingStateCoroutine();

   static {
      // Indices 3 and 2 wrap Wrapper(1).
      com.fasterxml.jackson.databind.a_2.b(
         Binder2.bind(
            Payload.class,
            IndexedBinder.bind(3, Binder2.bind(Payload.class, IndexedBinder.bind(2, Binder2.bind(Payload.class, new Wrapper(1)))))
         )
      );
   }

   @Override
   public final void encode(Object object, Object context) throws IOException {
      // The cast expects SnackBarRetryAction, so other argument types throw ClassCastException.
      SnackBarRetryAction item = (SnackBarRetryAction) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
