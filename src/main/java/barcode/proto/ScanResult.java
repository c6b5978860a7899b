/*
 * Top-level message for a scan, holding a repeated list of ScanEntry messages plus a name, a
 * byte-string kind and an int version. Callers decode bytes with parseFrom, which uses the
 * registered default instance as its template. r gives the runtime a field table that names
 * ScanEntry as the list element type and uses KindVerifier to check enum numbers. r also keeps a
 * cached initialized flag.
 */
package barcode.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScanResult extends GeneratedMessageLite<ScanResult, ScanResultBuilder> implements MessageLiteOrBuilder {
  private static final ScanResult defaultInstance;

  static {
    ScanResult scanResult = new ScanResult();
    defaultInstance = scanResult;
    registerDefaultInstance(ScanResult.class, defaultInstance);
  }

  // A new instance is filled from the bytes; one that lacks a required field is refused.
  public static ScanResult parseFrom(
          final byte[] data, final ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    // Delegates to the runtime's static parser, which throws InvalidProtocolBufferException when
    // the bytes are malformed.
    return parseFrom(defaultInstance, data, extensionRegistry);
  }

  private int bitField;
  private Internal.ProtobufList entries = emptyProtobufList();
  private String name = "";
  private ByteString kind = ByteString.EMPTY;
  private int version;

  public final Internal.ProtobufList getEntries() {
    return entries;
  }

  // Answers the message runtime's requests, selected by operation number.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
  }

  public final Object r(int i, GeneratedMessageLite i2) {
    switch (i - 1) {
      case 0:
        // The flag byte is boxed on return and reads 2 until the runtime stores a result.
        return memoizedIsInitialized;
      case 2:
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
              "",
              "",
              ScanEntry.class,
              "",
              KindVerifier.INSTANCE,
              "",
              "",
            });
      case 3:
        return new ScanResult();
      case 4:
        return new ScanResultBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }

    // The flag becomes 0 for a null argument and 1 otherwise.
    memoizedIsInitialized = i2 == null ? (byte) 0 : 1;
    return null;
  }

  /**
   * Starts at 2, which differs from both values that can be stored.
   */
  private byte memoizedIsInitialized = (byte) 2;
}
