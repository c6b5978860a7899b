/*
 * Raw-typed builder that takes any message instance and passes it to the runtime builder's
 * constructor.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class UrlBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public UrlBuilder(GeneratedMessageLite b) {
    super(b);
  }
}
