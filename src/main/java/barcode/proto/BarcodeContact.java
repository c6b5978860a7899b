/*
 * Holds a contact read from a barcode as a protobuf lite message, with first name, last name and
 * organization strings, a nested PersonName message, and lists of urls, emails, phones and
 * addresses. The class-load block creates one empty instance and registers it with the runtime.
 * dynamicMethod passes each runtime request to r, which returns new instances, builders, the field
 * table or that shared default. The getters hand back the stored values as they are, except that
 * getName falls back to PersonName's default instance.
 */
package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BarcodeContact extends GeneratedMessageLite<BarcodeContact, BarcodeContactBuilder> implements MessageLiteOrBuilder {
  private static final BarcodeContact defaultInstance;

  static {
    BarcodeContact barcodeContact = new BarcodeContact();
    defaultInstance = barcodeContact;
    // Registers the empty instance under this class so the message runtime can look it up by type.
    registerDefaultInstance(BarcodeContact.class, barcodeContact);
  }

  public static BarcodeContact getDefaultInstance() {
    return defaultInstance;
  }

  private int bitField;
  private String firstName = "";
  private String lastName = "";
  private String organization = "";
  private Internal.ProtobufList urls = emptyProtobufList();
  private Internal.ProtobufList emails = emptyProtobufList();
  private Internal.ProtobufList phones = emptyProtobufList();
  private PersonName name;
  private Internal.ProtobufList addresses = emptyProtobufList();

  public final PersonName getName() {
    PersonName name = this.name;
    // A null field means the nested name was never set, so callers get PersonName's default
    // instance instead of null.
    return name == null ? PersonName.getDefaultInstance() : name;
  }

  public final String getFirstName() {
    return firstName;
  }

  public final String getLastName() {
    return lastName;
  }

  public final Internal.ProtobufList getUrls() {
    return urls;
  }

  public final Internal.ProtobufList getEmails() {
    return emails;
  }

  public final Internal.ProtobufList getPhones() {
    return phones;
  }

  public final Internal.ProtobufList getAddresses() {
    return addresses;
  }

  // Answers the message runtime's requests, selected by operation number.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      // Adds one to the runtime's operation ordinal, and r subtracts it again, so r's switch cases
      // are the ordinals themselves.
      return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
  }

  public final Object r(int i, GeneratedMessageLite i2) {
    // Case 0 reads the cached initialized flag, 2 builds the field table, 3 makes a new instance,
    // 4 makes a builder and 5 returns the shared default.
    switch (i - 1) {
      case 0:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2:
        // The Phone, BarcodeEmail and Address classes tell the runtime which message types the
        // nested list fields hold.
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              Phone.class,
              "",
              BarcodeEmail.class,
              "",
              "",
              Address.class,
              ""
            });
      case 3:
        return new BarcodeContact();
      case 4:
        return new BarcodeContactBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }

    // Every ordinal without a case, 1 included, ends here: the flag becomes 0 for a null argument
    // and 1 otherwise.
    this.memoizedIsInitialized = (i2 == null) ? (byte) 0 : 1;
    return null;
  }

  /**
   * Starts at 2, which differs from both stored outcomes, so case 0 returns 2 until the flag is
   * first written.
   */
  private byte memoizedIsInitialized = (byte) 2;
}
