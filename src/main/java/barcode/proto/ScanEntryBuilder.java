package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScanEntryBuilder extends GeneratedMessageLite.Builder<ScanEntry, ScanEntryBuilder> implements MessageLiteOrBuilder {
  public ScanEntryBuilder(ScanEntry b) {
    super(b);
  }
}
