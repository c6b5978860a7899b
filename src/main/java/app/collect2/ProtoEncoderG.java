/*
 * Singleton encoder for CardComposables messages. Its static initializer nests IndexedBinder
 * levels for indices 4, 3 and 2, from outermost to innermost, around a Wrapper(1). Each level is
 * bound to AddressType2, and the chain is passed to a_2.b.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class ProtoEncoderG implements ObjectEncoder {
  public static final ProtoEncoderG INSTANCE = new ProtoEncoderG();

  static {
    com.fasterxml.jackson.databind.a_2.b(Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(4, Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(3, Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(2, Binder2.bind(AddressType2.class, new Wrapper(1)))))))));
  }

  @Override
  public void encode(Object message, Object writer) throws IOException {
    CardComposables msg = (CardComposables) message;
    ObjectEncoderContext ctx = (ObjectEncoderContext) writer;
    throw null;
  }
}
