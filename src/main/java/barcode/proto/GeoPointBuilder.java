/*
 * Builder for GeoPoint, created from the shared default by operation 4 of GeoPoint's r.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class GeoPointBuilder extends GeneratedMessageLite.Builder<GeoPoint, GeoPointBuilder> implements MessageLiteOrBuilder {
  public GeoPointBuilder(GeoPoint b) {
    super(b);
  }
}
