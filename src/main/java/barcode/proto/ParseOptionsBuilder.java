/*
 * Builder for ParseOptions, created from the shared default by operation 4 of ParseOptions' r.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ParseOptionsBuilder extends GeneratedMessageLite.Builder<ParseOptions, ParseOptionsBuilder> implements MessageLiteOrBuilder {
  public ParseOptionsBuilder(ParseOptions b) {
    super(b);
  }
}
