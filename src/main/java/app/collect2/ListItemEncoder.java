/*
 * Supplies a shared ObjectEncoder for ListItem, as EncoderConfig registers it; class
 * initialization hands a binding chain to a_2.b.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class ListItemEncoder implements ObjectEncoder {
   public static final ListItemEncoder INSTANCE = new ListItemEncoder();

   static {
      // Indices run 6, 5, 4, 2 from the outside in, with no index 3; Wrapper(1) on Payload.class
      // is innermost, which makes five Binder2 calls in all.
      com.fasterxml.jackson.databind.a_2.b(
         Binder2.bind(
            Payload.class,
            IndexedBinder.bind(
               6,
               Binder2.bind(
                  Payload.class,
                  IndexedBinder.bind(
                     5,
                     Binder2.bind(
                        Payload.class,
                        IndexedBinder.bind(4, Binder2.bind(Payload.class, IndexedBinder.bind(2, Binder2.bind(Payload.class, new Wrapper(1)))))
                     )
                  )
               )
            )
         )
      );
   }

   @Override
   public final void encode(Object object, Object context) throws IOException {
      // Non-ListItem arguments throw ClassCastException here.
      ListItem item = (ListItem) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
