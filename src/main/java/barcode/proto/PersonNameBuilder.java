package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PersonNameBuilder extends GeneratedMessageLite.Builder<PersonName, PersonNameBuilder> implements MessageLiteOrBuilder {
  public PersonNameBuilder(PersonName b) {
    super(b);
  }
}
