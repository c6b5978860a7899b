/*
 * Converts data between React Native bridge types, org.json objects and plain Java collections.
 * Each converter walks its input key by key or index by index and recurses into nested maps and
 * arrays through the converter for that kind. readableMapToHashMap and readableArrayToList call
 * each other, and so do jsonToHashMap and jsonArrayToList. The class holds no state.
 */
package lanvotro.bridge;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MapConverter
{
    public static WritableNativeMap jsonToWritableMap(final JSONObject jsonObject) {
        final WritableNativeMap writableNativeMap = new WritableNativeMap();
        // If an exception is thrown part way through, the entries copied so far are kept and that
        // partial map is returned instead of the exception.
        try {
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String s = keys.next();
                final Object value = jsonObject.get(s);
                if (value instanceof JSONObject) {
                    writableNativeMap.putMap(s, jsonToWritableMap((JSONObject)value));
                }
                else if (value instanceof Boolean) {
                    writableNativeMap.putBoolean(s, (boolean)value);
                }
                else if (value instanceof Integer) {
                    writableNativeMap.putInt(s, (int)value);
                }
                else if (value instanceof Double) {
                    writableNativeMap.putDouble(s, (double)value);
                }
                else if (value instanceof String) {
                    writableNativeMap.putString(s, (String)value);
                }
                else {
                    // Any other value, including a JSONArray or a Long, is stored as its
                    // toString() text, so an array reaches the bridge as a string rather than as
                    // an array.
                    writableNativeMap.putString(s, value.toString());
                }
            }
        }
        catch (Exception ex) {}
        return writableNativeMap;
    }
    
    public static ArrayList<Object> readableArrayToList(final ReadableArray readableArray) {
        final ArrayList<Object> list = new ArrayList<>(readableArray.size());
        for (int size = readableArray.size(), i = 0; i < size; ++i) {
            switch (readableArray.getType(i)) {
                case Null: {
                    list.add(null);
                    break;
                }
                case Boolean: {
                    list.add(readableArray.getBoolean(i));
                    break;
                }
                case Number: {
                    // Every bridge number is read as a double, so an integer 3 from JavaScript
                    // becomes the Double 3.0.
                    list.add(readableArray.getDouble(i));
                    break;
                }
                case String: {
                    list.add(readableArray.getString(i));
                    break;
                }
                case Map: {
                    list.add(readableMapToHashMap(readableArray.getMap(i)));
                    break;
                }
                case Array: {
                    list.add(readableArrayToList(readableArray.getArray(i)));
                    break;
                }
                // An unlisted type adds no element, so each later element ends up at a lower index
                // than in the source array.
                default:
                    break;
            }
        }
        return list;
    }
    
    public static HashMap<String, Object> readableMapToHashMap(final ReadableMap readableMap) {
        final HashMap<String, Object> hashMap = new HashMap<>();
        final ReadableMapKeySetIterator keySetIterator = readableMap.keySetIterator();
        while (keySetIterator.hasNextKey()) {
            final String nextKey = keySetIterator.nextKey();
            switch (readableMap.getType(nextKey)) {
                case Null: {
                    // A Null entry keeps its key with a null value, so containsKey still reports
                    // that key.
                    hashMap.put(nextKey, null);
                    break;
                }
                case Boolean: {
                    hashMap.put(nextKey, readableMap.getBoolean(nextKey));
                    break;
                }
                case Number: {
                    hashMap.put(nextKey, readableMap.getDouble(nextKey));
                    break;
                }
                case String: {
                    hashMap.put(nextKey, readableMap.getString(nextKey));
                    break;
                }
                case Map: {
                    hashMap.put(nextKey, readableMapToHashMap(readableMap.getMap(nextKey)));
                    break;
                }
                case Array: {
                    hashMap.put(nextKey, readableArrayToList(readableMap.getArray(nextKey)));
                    break;
                }
                // An unlisted type leaves the key out of the result.
                default:
                    break;
            }
        }
        return hashMap;
    }
    
    /**
     * Converts a JSONArray into a list in index order. Nested arrays become lists and nested
     * objects become hash maps, and any other value is added just as org.json returned it. A
     * JSONException from a read passes to the caller.
     */
    public static ArrayList jsonArrayToList(final JSONArray jsonArray) throws JSONException {
        final ArrayList list = new ArrayList();
        for (int i = 0; i < jsonArray.length(); ++i) {
            Object keyValue = jsonArray.get(i);
            if (keyValue instanceof JSONArray) {
                keyValue = jsonArrayToList((JSONArray)keyValue);
            }
            else if (keyValue instanceof JSONObject) {
                keyValue = jsonToHashMap((JSONObject)keyValue);
            }
            list.add(keyValue);
        }
        return list;
    }
    
    /**
     * Converts a JSONObject into a hash map in the same way, recursing into nested values. Unlike
     * jsonToWritableMap, it keeps non-container values as they are and throws instead of returning
     * a partial result.
     */
    public static HashMap jsonToHashMap(final JSONObject jsonObject) throws JSONException {
        final HashMap hashMap = new HashMap();
        final Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            final String s = keys.next();
            Object keyValue = jsonObject.get(s);
            if (keyValue instanceof JSONArray) {
                keyValue = jsonArrayToList((JSONArray)keyValue);
            }
            else if (keyValue instanceof JSONObject) {
                keyValue = jsonToHashMap((JSONObject)keyValue);
            }
            hashMap.put(s, keyValue);
        }
        return hashMap;
    }
}
