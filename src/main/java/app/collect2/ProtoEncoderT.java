/*
 * Singleton encoder for Placeholder3B messages. Its static initializer binds a single Wrapper(1)
 * to AddressType2, with no IndexedBinder levels, and passes it to a_2.b.
 */
package app.collect2;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class ProtoEncoderT implements ObjectEncoder {
  public static final ProtoEncoderT INSTANCE = new ProtoEncoderT();

  static {
    com.fasterxml.jackson.databind.a_2.b(Binder2.bind(AddressType2.class, new Wrapper(1)));
  }

  @Override
  public void encode(Object message, Object writer) throws IOException {
    Placeholder3B msg = (Placeholder3B) message;
    ObjectEncoderContext ctx = (ObjectEncoderContext) writer;
    throw null;
  }
}
