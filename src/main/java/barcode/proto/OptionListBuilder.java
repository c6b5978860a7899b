/*
 * Builder for OptionList, created from the shared default by operation 4 of OptionList's r.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class OptionListBuilder extends GeneratedMessageLite.Builder<OptionList, OptionListBuilder> implements MessageLiteOrBuilder {
  public OptionListBuilder(OptionList b) {
    super(b);
  }
}
