/*
 * Singleton encoder for RouteRecord messages. Its static initializer builds the deepest chain
 * here: seven IndexedBinder levels, from index 8 outermost down to index 2 innermost, wrap a
 * Wrapper(1). Each level is bound to AddressType2, and the complete chain is passed to a_2.b.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class ProtoEncoderV implements ObjectEncoder {
  public static final ProtoEncoderV INSTANCE = new ProtoEncoderV();

  static {
    com.fasterxml.jackson.databind.a_2.b(Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(8, Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(7, Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(6, Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(5, Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(4, Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(3, Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(2, Binder2.bind(AddressType2.class, new Wrapper(1)))))))))))))))));
  }

  @Override
  public void encode(Object message, Object writer) throws IOException {
    RouteRecord msg = (RouteRecord) message;
    ObjectEncoderContext ctx = (ObjectEncoderContext) writer;
    throw null;
  }
}
