/*
 * Defines a tracked event: its id, its timestamp, its raw value, and a data map that can be
 * replaced.
 */
package analytics2;

import java.util.Map;

public interface TrackingEvent2 {
  Long getTimestamp();

  Map<String, Object> getData();

  void setData(Map<String, ? extends Object> data);

  Object get();

  String getId();
}
