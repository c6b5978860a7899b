/*
 * Holds a fixed key and value pair as a read-only Map.Entry that can be serialized, and rejects
 * any attempt to change the value.
 */
package app.collect;

import java.io.Serializable;

/**
 * Simple serializable implementation of {@code Map.Entry}.
 */
public final class SerializableEntry extends MapEntryBase implements Serializable {

 /**
  * Both fields are final and are set only by the constructor.
  */
 public final Object key;
 public final Object value;

 public SerializableEntry(Object key, Object value) {
  super(0);
  this.key = key;
  this.value = value;
 }

 @Override
 public final Object getKey() {
  return key;
 }

 @Override
 public final Object getValue() {
  return value;
 }

 /**
  * Always throws, so an entry's value cannot be replaced after construction.
  */
 @Override
 public final Object setValue(Object value) {
  throw new UnsupportedOperationException();
 }
}
