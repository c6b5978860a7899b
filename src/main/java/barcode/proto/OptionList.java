/*
 * Wraps a repeated list of ParseOptions messages as a protobuf lite message. The list starts as
 * the runtime's empty list. r supplies the field table, which names ParseOptions as the element
 * type, along with new instances, builders and the default registered at class load.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class OptionList extends GeneratedMessageLite<OptionList, OptionListBuilder> implements MessageLiteOrBuilder {
  private static final OptionList defaultInstance;

  static {
    OptionList optionList = new OptionList();
    defaultInstance = optionList;
    registerDefaultInstance(OptionList.class, defaultInstance);
  }

  /**
   * Begins as the runtime's shared empty list rather than null, so an unset list reads as having
   * no options.
   */
  private Internal.ProtobufList options = emptyProtobufList();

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
            new Object[] {"", ParseOptions.class});
      case 3:
        return new OptionList();
      case 4:
        return new OptionListBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }
    // Ordinals without a case return null.
    return null;
  }
}
