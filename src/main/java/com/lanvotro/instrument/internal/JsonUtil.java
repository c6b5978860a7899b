package com.lanvotro.instrument.internal;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers for nested String-keyed maps and for turning JsonPayload into header, query or JSON form.
 */
public final class JsonUtil {

  /**
   * sentinel returned when no value exists at a path, so stored null values can be told apart
   */
  public static final Object NOT_FOUND = new Object();

  /**
   * Searches for a JSON object for values matching the given path.
   * The root Map is expected to be using Strings. Nested maps can use Objects as keys
   *
   * @param root the root Map to search. Must be only containing Strings as keys
   * @param path the path to search in the root Map. It is expected to be period separated strings for each nesting. Ex: key1.nested.value
   * @return the value found in the JSON map if a value exist, NOT_FOUND otherwise
   */
  public static Object getByPath(Map<String, Object> root, String path) {
    if (path == null) {
      return NOT_FOUND;
    }

    // The split drops trailing empty segments, so "a.b." looks up "a" and then "b".
    List<String> paths = Arrays.asList(path.split("\\."));
    if (root == null || paths == null || paths.isEmpty()) {
      return NOT_FOUND;
    }
    Object current = root;
    // Every segment except the last must name an existing Map, otherwise the result is NOT_FOUND.
    for (int i = 0; i < paths.size() - 1; i++) {
      String key = paths.get(i);
      if (current instanceof Map && ((Map<?, ?>) current).containsKey(key)) {
        current = ((Map<?, ?>) current).get(key);
      } else {
        return NOT_FOUND;
      }
    }
    if (!(current instanceof Map)) {
      return NOT_FOUND;
    }
    Map<?, ?> target = (Map<?, ?>) current;
    String key = paths.get(paths.size() - 1);
    if (target.containsKey(key)) {
      // A key stored with a null value returns null, not NOT_FOUND.
      return target.get(key);
    }
    return NOT_FOUND;
  }

  public static String toHeaderString(JsonPayload params) {
    List<String> headers = new ArrayList<String>();
    try {
      for (Object key : params.keySet()) {
        Object value = params.get(key);
        // Each entry becomes one "key: value" line, and lines are joined with CRLF as in HTTP
        // headers. An exception keeps the lines built so far.
        headers.add(key + ": " + value);
      }
    } catch (Exception e) {
    }
    return TextUtils.join("\r\n", headers);
  }

  public static String toUrlEncodedQuery(JsonPayload params) {
    List<String> params2 = new ArrayList<String>();
    try {
      for (Object key : params.keySet()) {
        Object value = params.get(key);
        if (value instanceof String) {
          try {
            // Only String values are URL-encoded; keys and other values go in through toString as
            // they are.
            value = URLEncoder.encode((String) value, "UTF-8");
          } catch (UnsupportedEncodingException e) {
          }
        }
        params2.add(key + "=" + value);
      }
    } catch (Exception e) {
    }
    return TextUtils.join("&", params2);
  }

  public static JSONObject toJsonObject(Map<String, ?> input) {
    JSONObject object = new JSONObject();
    try {
      for (Object rawKey : input.keySet()) {
        try {
          String key = (String) rawKey;
          Object value = input.get(key);
          if (value instanceof ParamValue) {
            value = ((ParamValue) value).value();
          } else if (value instanceof JsonPayload) {
            value = toJsonObject((JsonPayload) value);
          } else if (value instanceof HashMap) {
            // Plain HashMaps are wrapped in JsonPayload so they convert recursively like JsonPayload.
            value = toJsonObject(new JsonPayload((HashMap<String, Object>) value));
          } else if (value instanceof Collection) {
            // Collections become JSONArray directly, so their elements are not converted by this
            // method.
            object.put(key, new JSONArray((Collection<?>) value));
            continue;
          }
          object.put(key, value);
        } catch (Exception e) {
        }
      }
    } catch (Exception e) {
    }
    return object;
  }

  public static <T> void setByPath(Map<String, Object> root, List<String> path, T value) {
    if (path == null || path.isEmpty()) {
      throw new IllegalArgumentException("Path cannot be null or empty");
    }
    if (root == null) {
      throw new IllegalArgumentException("Root map cannot be null");
    }
    Map<String, Object> currentMap = root;

    // Iterate through the path, creating intermediate maps as needed
    for (int i = 0; i < path.size() - 1; i++) {
      String segment = path.get(i);
      if (segment == null) {
        throw new IllegalArgumentException("Path segment cannot be null");
      }
      Object nextObj = currentMap.get(segment);

      // If the next level doesn't exist, create a new HashMap; if it isn't a Map, fail
      if (nextObj == null) {
        Map<String, Object> newMap = new HashMap<>();
        currentMap.put(segment, newMap);
        currentMap = newMap;
      } else if (nextObj instanceof Map) {
        @SuppressWarnings("unchecked")
        Map<String, Object> nextMap = (Map<String, Object>) nextObj;
        currentMap = nextMap;
      } else {
        throw new IllegalArgumentException("path segment " + segment + " is not a map");
      }
    }

    // Set the value at the final path segment
    String finalSegment = path.get(path.size() - 1);
    if (finalSegment == null) {
      throw new IllegalArgumentException("final segment cannot be null");
    }
    currentMap.put(finalSegment, value);
  }
}
