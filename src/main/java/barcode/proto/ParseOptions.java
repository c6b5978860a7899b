/*
 * Stores a byte-string mode and an int limit as a protobuf lite message, with a bit field for
 * presence. r answers the runtime's requests with the field table, fresh instances, builders and
 * the default created at class load.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

public final class ParseOptions extends GeneratedMessageLite<ParseOptions, ParseOptionsBuilder> implements MessageLiteOrBuilder {
  private static final ParseOptions defaultInstance;

  static {
    ParseOptions parseOptions = new ParseOptions();
    defaultInstance = parseOptions;
    registerDefaultInstance(ParseOptions.class, defaultInstance);
  }

  private int bitField;
  /**
   * Starts as the empty byte string, and limit starts at 0, matching the registered default.
   */
  private ByteString mode = ByteString.EMPTY;
  private int limit;

  // Answers the message runtime's requests, selected by operation number.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
  }

  public final Object r(int i, GeneratedMessageLite i2) {
    switch (i - 1) {
      case 0:
        // Always reports initialized, because no flag is kept.
        return Byte.valueOf((byte) 1);
      case 2:
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
              "", "", "",
            });
      case 3:
        return new ParseOptions();
      case 4:
        return new ParseOptionsBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }
    // Ordinals without a case return null.
    return null;
  }
}
