/*
 * Fallback encoder that fails on every call and reports the canonical class name of the object it
 * was given.
 */
package app.collect2;

import encoding.EncodingException;
import encoding.ObjectEncoder;

public final class UnknownTypeEncoder implements ObjectEncoder {
  public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

  @Override
  public void encode(Object obj, Object context) {
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
