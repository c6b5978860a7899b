/*
 * Gathers object encoders per class through register, alongside a map of excluded types and an
 * unknown-type fallback encoder.
 */
package app.collect2;

import java.util.HashMap;

import encoding.ObjectEncoder;

public final class EncoderConfig2 implements registry.EncoderRegistry {
  public final HashMap encoderMap = new HashMap();

  public final HashMap excludedTypes = new HashMap();

  public final UnknownTypeEncoder fallbackEncoder = UnknownTypeEncoder.INSTANCE;

  public EncoderConfig2() {
  }

  @Override
  public registry.EncoderRegistry register(Class remoteInterface, ObjectEncoder remoteAddress) {
    this.encoderMap.put(remoteInterface, remoteAddress);
    // Registering a class removes it from excludedTypes, so a later registration overrides an
    // earlier exclusion.
    this.excludedTypes.remove(remoteInterface);
    return this;
  }
}
