/*
 * Singleton encoder for QuotaRecord messages. Its static initializer nests IndexedBinder levels
 * for indices 5 and then 4 around a Wrapper(3). Each level is bound to AddressType2, and the chain
 * is passed to a_2.b.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class ProtoEncoderQ implements ObjectEncoder {
  public static final ProtoEncoderQ INSTANCE = new ProtoEncoderQ();

  static {
    com.fasterxml.jackson.databind.a_2.b(Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(5, Binder2.bind(AddressType2.class, binding.IndexedBinder.bind(4, Binder2.bind(AddressType2.class, new Wrapper(3)))))));
  }

  @Override
  public void encode(Object message, Object writer) throws IOException {
    QuotaRecord msg = (QuotaRecord) message;
    ObjectEncoderContext ctx = (ObjectEncoderContext) writer;
    throw null;
  }
}
