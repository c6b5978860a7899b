/*
 * Value context that writes one string or boolean into an EncoderWriter, using the field in
 * currentField and the nested flag. Once a value has been written, valueWritten stays true, so any
 * further add call throws EncodingException.
 */
package app.collect2;

import java.io.IOException;

import encoding.EncodingException;
import encoding.FieldDescriptor;

public final class ProtoValueEncoderContext implements encoding.ValueEncoderContext {
  public final EncoderWriter writer;
  public boolean valueWritten = false;
  public boolean nested = false;
  public FieldDescriptor currentField;

  public ProtoValueEncoderContext(EncoderWriter writer) {
    this.writer = writer;
  }

  @Override
  public encoding.ValueEncoderContext addString(String value) throws IOException {
    if (valueWritten) {
      throw new EncodingException(
          "Cannot encode a second value in the ValueEncoderContext");
    }
    valueWritten = true;
    writer.writeString(currentField, value, nested);
    return this;
  }

  @Override
  public encoding.ValueEncoderContext addBoolean(boolean value) throws IOException {
    if (valueWritten) {
      throw new EncodingException(
          "Cannot encode a second value in the ValueEncoderContext");
    }
    valueWritten = true;
    // Booleans are written as integers: true as 1 and false as 0.
    writer.writeInt(currentField, value ? 1 : 0, nested);
    return this;
  }
}
