/*
 * Supplies a shared ObjectEncoder for SheetItem, matching its EncoderConfig registration; class
 * initialization hands a four-level binding chain to a_2.b.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class SheetItemEncoder implements ObjectEncoder {
   public static final SheetItemEncoder INSTANCE = new SheetItemEncoder();

   static {
      // Indices 4, 3 and 2 wrap Wrapper(1) from the outside in, with every level bound to
      // Payload.class.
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
      // Other types throw ClassCastException here.
      SheetItem item = (SheetItem) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
