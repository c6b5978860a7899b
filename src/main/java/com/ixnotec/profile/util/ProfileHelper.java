/*
 * Static helpers that read profile parts from an Android JsonReader, each consuming one JSON array
 * or object into a collection the caller supplies. One more helper copies the manager's unique IDs
 * into the current profile's key list.
 */
package com.ixnotec.profile.util;

import android.util.JsonReader;

import com.ixnotec.profile.ProfileManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProfileHelper {

    /**
     * The reader must sit at the start of an array. Each element is appended to the given list,
     * which is also returned, so existing entries stay.
     */
    public static List<String> parseStringArray(JsonReader reader, List<String> list) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(reader.nextString());
        }
        reader.endArray();
        return list;
    }

    public static Map<String, Object> parseAdditionalStrings(JsonReader reader, Map<String, Object> map)
            throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            map.put(reader.nextName(), reader.nextString());
        }
        reader.endObject();
        return map;
    }

    /**
     * Each member value must be an array of strings. Repeats inside one array collapse in the
     * HashSet, and a repeated key replaces the earlier set.
     */
    public static void parseAdditionalSet(JsonReader reader, Map<String, Set<String>> map) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            Set<String> variant = new HashSet<>();
            reader.beginArray();
            while (reader.hasNext()) {
                variant.add(reader.nextString());
            }
            reader.endArray();
            map.put(key, variant);
        }
        reader.endObject();
    }

    public static void addUniqueKeyToProfile()
    {
        //Key Object
        ProfileManager profileManager = ProfileManager.getInstance();
        HashMap<String,String> uniqueIds=profileManager.getUniqueIds();
        ArrayList<String> keyObject = (ArrayList<String>) profileManager.getProfile().getKeyObject();
        for (Map.Entry<String, String> singleUniqueId : uniqueIds.entrySet()) {
            // Builds each entry as name, colon, value; for example "email" and "x@y" give
            // "email:x@y". The contains check keeps repeated calls from adding the same entry
            // twice.
            StringBuilder formattedId = new StringBuilder(singleUniqueId.getKey()).append(":").append(singleUniqueId.getValue());
            if (!keyObject.contains(formattedId.toString())) {
                keyObject.add(formattedId.toString());
            }
        }
    }
}
