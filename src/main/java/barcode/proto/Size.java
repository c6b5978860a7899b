/*
 * Holds a width and height as a protobuf lite message with two presence bits. The static setters
 * write directly into a given instance, setting bit 1 for width and bit 2 for height. newBuilder
 * starts a builder from the registered default, and r answers runtime requests while keeping a
 * cached initialized flag.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class Size extends GeneratedMessageLite<Size, SizeBuilder> implements MessageLiteOrBuilder {
  private static final Size defaultInstance;

  static {
    Size size = new Size();
    defaultInstance = size;
    registerDefaultInstance(Size.class, defaultInstance);
  }

  public static SizeBuilder newBuilder() {
    // createBuilder returns the base builder type; the cast holds because case 4 of r constructs a
    // SizeBuilder.
    return (SizeBuilder) defaultInstance.createBuilder();
  }

  public final int getWidth() {
    return width;
  }

  /**
   * Changes the instance passed in, so passing the shared default would change what every later
   * default read sees.
   */
  public static void setWidth(Size mutable, int val) {
    // Marks width as present: for example, bitField 0 becomes 1, and height's bit is left alone.
    mutable.bitField |= 0x00000001;
    mutable.width = val;
  }

  private int bitField;
  private int width;
  private int height;

  public final int getHeight() {
    return height;
  }

  public static void setHeight(Size mutable, int val) {
    // Height uses the next bit, so bitField 1 becomes 3 once both fields are set.
    mutable.bitField |= 0x00000002;
    mutable.height = val;
  }

  // Answers the message runtime's requests, selected by operation number.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
  }

  public final Object r(int i, GeneratedMessageLite i2) {
    switch (i-1) {
      case 0:
        // Returns the cached flag, which reads 2 until the runtime stores 0 or 1.
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2:
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
              "", "", "",
            });
      case 3:
        return new Size();
      case 4:
        return new SizeBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }

    // The flag becomes 0 for a null argument and 1 otherwise.
    this.memoizedIsInitialized = (i2 == null) ? (byte) 0 : 1;
    return null;
  }

  private byte memoizedIsInitialized = (byte) 2;
}
