package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one mapping entry: "source", "target", optional "override", "type" (a ValueType code),
 * optional "value"; arrays give either "itemType" or nested "items".
 */
public final class MappingEntryFactory {
    public MappingEntry create(JSONObject json) throws JSONException {
        ValueType type = ValueType.fromCode(json.getString("type"));
        Object fixedValue = json.has("value") ? json.get("value") : null;
        ValueType itemType = null;
        List<MappingEntry> itemMappings = null;
        if (type == ValueType.ARRAY) {
            if (json.has("itemType")) {
                itemType = ValueType.fromCode(json.getString("itemType"));
            } else {
                JSONArray items = json.getJSONArray("items");
                itemMappings = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    itemMappings.add(create(items.getJSONObject(i)));
                }
            }
        }
        return new MappingEntry(json.optString("source"), json.getString("target"), json.optString("override"),
                type, fixedValue, itemType, itemMappings);
    }
}
