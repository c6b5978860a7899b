package codec;

import java.io.Serializable;

/**
 * An immutable entry maintaining a key and a value.
 */
public final class SimpleEntry extends CardPaymentScreen implements Serializable {
  /**
   * Both references are fixed at construction. For serialization to succeed, the key and value
   * objects must also be serializable.
   */
  public final Object key;
  public final EntryValue value;

  /**
   * Creates an entry representing a mapping from the specified key to the specified value.
   */
  public SimpleEntry(Object key, EntryValue value) {
    super(0);
    this.key = key;
    this.value = value;
  }

  @Override
  public Object getKey() {
    return key;
  }

  @Override
  public Object getValue() {
    return value;
  }

  /**
   * Always throws, as this entry is immutable.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  public Object setValue(Object newValue) {
    throw new UnsupportedOperationException();
  }
}
