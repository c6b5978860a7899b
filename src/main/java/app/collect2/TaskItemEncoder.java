/*
 * Supplies a shared ObjectEncoder for TaskItem, the class EncoderConfig registers it under; class
 * initialization passes a five-level binding chain to a_2.b.
 */
package app.collect2;

import binding.IndexedBinder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

/** @noinspection ALL*/
public final class TaskItemEncoder implements ObjectEncoder {
   public static final TaskItemEncoder INSTANCE = new TaskItemEncoder();

   static {
      // Runs once during class initialization, after INSTANCE is assigned because static
      // initializers execute in source order; indices 5 down to 2 wrap Wrapper(1).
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
      // Expects a TaskItem.
      TaskItem item = (TaskItem) object;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }
}
