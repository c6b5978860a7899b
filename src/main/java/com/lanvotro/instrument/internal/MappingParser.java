/*
 * Turns the adobe section of the SDK config into a MappingConfig. parse picks the mapping entry
 * for this app, and parseEventMap turns that entry's map object into a list of MappingEntry per
 * event key, built by the factory. A missing tenant, prefix or datastreamId becomes an empty
 * string through optString. A missing mapping array, no matching entry or a missing map object
 * throws JSONException.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MappingParser {
    private final MappingEntryFactory mappingFactory;
    private final DeviceInfoProvider appInfo;

    public MappingParser(MappingEntryFactory mappingFactory, DeviceInfoProvider appInfo) {
        this.mappingFactory = mappingFactory;
        this.appInfo = appInfo;
    }

    /**
     * Every key must hold an array, or the whole parse fails. Within an array, elements that are
     * not objects or that the factory rejects with JSONException are skipped, so a key can end up
     * with an empty list.
     */
    private Map<String, List<MappingEntry>> parseEventMap(JSONObject obj) throws JSONException {
        if (obj == null) {
            throw new JSONException("adobe mappingObject is null");
        }
        HashMap map = new HashMap();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONArray arr = obj.getJSONArray(key);
            ArrayList entries = new ArrayList();
            for (int i = 0; i < arr.length(); i++) {
                try {
                    entries.add(mappingFactory.create(arr.getJSONObject(i)));
                } catch (JSONException ignored) {
                }
            }
            map.put(key, entries);
        }
        return map;
    }

    public final MappingConfig parse(JSONObject adobeConfig) throws JSONException {
        String tenant = adobeConfig.optString("tenant");
        String prefix = adobeConfig.optString("prefix");
        JSONArray arr = adobeConfig.getJSONArray("mapping");
        JSONObject mapObj;
        // A single entry without a package applies to every app; otherwise pick the entry for this package
        if (arr.length() != 1 || arr.getJSONObject(0).has("package")) {
            // getPlatform supplies the package name that is compared with each entry's package,
            // and entries without a package are passed over. An empty mapping array also lands
            // here, because its length 0 is not 1, and it throws on the first check.
            String packageName = this.appInfo.getPlatform();
            int i = 0;
            while (true) {
                if (i >= arr.length()) {
                    throw new JSONException("unable to find matching mapping object for package " + packageName);
                }
                mapObj = arr.getJSONObject(i);
                if (mapObj.has("package") && mapObj.getString("package").equals(packageName)) {
                    break;
                }
                i++;
            }
        } else {
            mapObj = arr.getJSONObject(0);
        }
        String datastreamId = mapObj.optString("datastreamId");
        // optJSONObject yields null when map is absent or is not an object, and parseEventMap
        // turns that into a JSONException.
        Map<String, List<MappingEntry>> eventMap = parseEventMap(mapObj.optJSONObject("map"));
        return new MappingConfig(tenant, prefix, datastreamId, eventMap);
    }
}
