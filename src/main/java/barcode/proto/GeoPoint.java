/*
 * Holds a latitude and longitude as a protobuf lite message of two doubles, both 0.0 until set. A
 * registered default instance backs the static accessor. dynamicMethod forwards runtime requests
 * to r, which also reads and writes a cached initialized flag.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class GeoPoint extends GeneratedMessageLite<GeoPoint, GeoPointBuilder> implements MessageLiteOrBuilder {
  private static final GeoPoint defaultInstance;

  static {
    GeoPoint geoPoint = new GeoPoint();
    defaultInstance = geoPoint;
    registerDefaultInstance(GeoPoint.class, geoPoint);
  }

  public static GeoPoint getDefaultInstance() {
    return defaultInstance;
  }

  private int bitField;
  private double latitude;
  private double longitude;

  public final double getLatitude() {
    return this.latitude;
  }

  public final double getLongitude() {
    return this.longitude;
  }

  // Answers the message runtime's requests, selected by operation number.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
  }

  public final Object r(int i, GeneratedMessageLite i2) {
    switch (i - 1) {
      case 0:
        // Returns the cached flag, which reads 2 until the runtime stores 0 or 1.
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2:
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {"", "", ""});
      case 3:
        return new GeoPoint();
      case 4:
        return new GeoPointBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }

    // The flag becomes 0 for a null argument and 1 otherwise, and null is returned.
    this.memoizedIsInitialized = (i2 == null) ? (byte) 0 : 1;
    return null;
  }

  /**
   * Its initial value 2 differs from both 0 and 1, so a read made before any store can be told
   * apart.
   */
  private byte memoizedIsInitialized = (byte) 2;
}
