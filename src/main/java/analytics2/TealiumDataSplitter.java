/*
 * Splits a buffer of tracking events into per-event data maps plus one shared set of values. Each
 * event's data becomes a mutable map in dataMaps, kept in buffer order. Every key in tealiumKeys
 * is then moved out of those maps into tealiumValues. All of this happens in the constructor, so
 * both collections are final once it returns.
 */
package analytics2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import collections.CollectionUtils2;
import collections.MapUtils;

public final class TealiumDataSplitter {

  public final LinkedHashMap<String, Object> otherValues = new LinkedHashMap<>();
  public final LinkedHashMap<String, Object> tealiumValues = new LinkedHashMap<>();
  public final ArrayList<Map<String, Object>> dataMaps;

  public TealiumDataSplitter(List<? extends TrackingEvent2> buffer) {
    ArrayList<Map<String, Object>> mutableMapList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(buffer, 10));
    for (TrackingEvent2 event : buffer) {
      mutableMapList.add(MapUtils.toMutableMap(event.getData()));
    }

    dataMaps = mutableMapList;

    // The first non-null value of each shared key is kept once; the key is stripped from every map.
    for (String key : tealiumKeys) {
      boolean found = false;
      Iterator<Map<String, Object>> it = dataMaps.iterator();
      while (it.hasNext()) {
        Map<String, Object> map = it.next();
        if (found) {
          map.remove(key);
        } else {
          Object value = map.get(key);
          if (value != null) {
            tealiumValues.put(key, value);
            map.remove(key);
            found = true;
          }
        }
      }
    }
  }

  public static final List<String> tealiumKeys = CollectionsKt.listOf(new String[]{"tealium_account", "tealium_profile", "tealium_environment", "tealium_datasource", "tealium_visitor_id", "device", "device_architecture", "device_resolution"});
}
