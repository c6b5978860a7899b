/*
 * Builder for Sms, created from the shared default by operation 4 of Sms's r.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class SmsBuilder extends GeneratedMessageLite.Builder<Sms, SmsBuilder> implements MessageLiteOrBuilder {
  public SmsBuilder(Sms b) {
    super(b);
  }
}
