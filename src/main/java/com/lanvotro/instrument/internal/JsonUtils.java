/*
 * Works on org.json trees: structural hashing and equality, conversion to plain Maps and Lists,
 * shallow merging, and lookup by dotted path. getStringByPath splits the path and hands the keys
 * to resolvePath. resolvePath walks objects by key and arrays by integer index, and passes a *
 * segment to resolveWildcard. It can also deep-search the raw string for the first key through
 * findInJsonString and findValue.
 */
package com.lanvotro.instrument.internal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
	/**
	 * Recurses into nested objects and arrays so the hash follows their contents; any other value
	 * uses its own hashCode.
	 */
	private static int hashValue(Object value) {
		if (value instanceof JSONObject) {
			return hashObject((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			return hashArray((JSONArray) value);
		}
		return value.hashCode();
	}

	/**
	 * Folds element hashes with multiplier 31, so order matters: [1,2] and [2,1] hash differently.
	 */
	private static int hashArray(JSONArray array) {
		int hash = 1;
		for (int i = 0; i < array.length(); i++) {
			hash = 31 * hash + hashValue(array.opt(i));
		}
		return hash;
	}

	/**
	 * Sums key hash XOR value hash over the entries, so key order does not matter; an empty object
	 * hashes to 0.
	 */
	public static int hashObject(JSONObject obj) {
		int hash = 0;
		Iterator<String> keys = obj.keys();

		while (keys.hasNext()) {
			String key = keys.next();
			Object value = obj.opt(key); // opt avoids exceptions
			hash += key.hashCode() ^ hashValue(value);
		}
		return hash;
	}

	private static Object normalizeValue(Object v) {
		// JSON null and missing values both become Java null; BigDecimal becomes double, and
		// nested containers convert recursively.
		if (v == null || v == JSONObject.NULL) return null;
		if (v instanceof BigDecimal) {
			return ((BigDecimal) v).doubleValue();
		}
		if (v instanceof JSONObject) return JsonUtils.toMap((JSONObject) v);
		if (v instanceof JSONArray) return JsonUtils.toList((JSONArray) v);
		return v;
	}

	/**
	 * Depth-first search for the first value stored under key anywhere below node. A direct hit on
	 * the current object wins. Otherwise children are searched in keys() order: a blank string
	 * result keeps the search going, and any non-string value ends it. Leaves and misses yield the
	 * empty string. For key id in {"a":{"b":"x"},"c":{"id":5}}, visiting a first yields "", so c
	 * is searched and 5 is returned.
	 */
	private static Object findValue(String key, Object node) throws JSONException {
		Object result = "";
		if (node instanceof JSONObject) {
			JSONObject json = (JSONObject) node;
			if (json.has(key)) {
				return json.get(key);
			}
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String k = keys.next();
				result = findValue(key, json.get(k));
				if (result instanceof String) {
					if (!StringUtils.isBlank((String) result)) {
						return result;
					}
				} else if (result != null) {
					//if found result, break
					break;
				}
			}
		} else if (node instanceof JSONArray) {
			JSONArray array = (JSONArray) node;
			for (int i = 0; i < array.length(); i++) {
				result = findValue(key, array.get(i));
				if (result instanceof String) {
					if (!StringUtils.isBlank((String) result)) {
						return result;
					}
				} else if (result != null) {
					break;
				}
			}
		}
		return result;
	}

	public static Map<String, Object> toMap(JSONObject object) {
		Map<String, Object> map = new HashMap<>();
		if (object != null) {
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, normalizeValue(object.opt(key)));
			}
		}
		return map;
	}

	private static Object findInJsonString(String key, String jsonStr) {
		Object value = "";
		// The substring check skips parsing when key cannot occur; text that fails to parse as a
		// JSONObject also leaves the empty string.
		if (!StringUtils.isBlank(key) && jsonStr.contains(key)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				value = findValue(key, jsonObject);
			} catch (Throwable t) {
				// not valid JSON
			}
		}
		return value;
	}

	/**
	 * Copies object1 and then object2, so object2 wins on shared keys: {"a":1} merged with
	 * {"a":2,"b":3} gives {"a":2,"b":3}. A null input is skipped.
	 */
	public static JSONObject merge(JSONObject object1, JSONObject object2) {
		JSONObject mergedJSON = new JSONObject();
		try {

			if (object1 != null) {
				Iterator<String> keys = object1.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					mergedJSON.put(key, object1.get(key));
				}
			}
			if (object2 != null) {
				Iterator<String> keys = object2.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					mergedJSON.put(key, object2.get(key));
				}
			}
		} catch (JSONException ignored) {
		}
		return mergedJSON;
	}

	/**
	 * Tries to find a value in a JSONObject or JSONArray given a dot-separated path
	 * with possible wildcards
	 *
	 * @param path the dot separated path. Ex: key1.arr.*.key2
	 * @return the String version of what we found at the path. Null if none is found
	 */
	public static String getStringByPath(String path, String json, boolean searchArray) {
		try {
			if (StringUtils.isBlank(path)) {
				return null;
			}
			// Pattern.quote is needed because split takes a regex; a.items.*.id splits to [a,
			// items, *, id].
			String[] keys = path.split(Pattern.quote("."));
			String targetKey = keys[keys.length - 1];
			if (!json.contains(targetKey)) {
				return null;
			}
			return resolvePath(keys, json, searchArray);
		} catch (Throwable ignored) {
		}
		return null;

	}

	private static String resolvePath(String[] keys, Object currentObject, boolean searchJson) throws JSONException {
		// needle holds the current node; a raw string input starts as the empty string until the
		// first key parses or searches it.
		Object needle = currentObject instanceof String ? "" : currentObject;
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i];
			int targetIndex = 0;
			// if the key is an integer, use it as an index into the current array
			if (StringUtils.isInteger(key)) {
				targetIndex = Integer.parseInt(key);
				// On the first key, a string input is parsed as a JSONArray; an integer key on a
				// non-array falls through and is treated as an object key.
				if (i == 0 && currentObject instanceof String) {
					needle = new JSONArray((String) currentObject);
				}
				if (needle instanceof JSONArray) {
					needle = ((JSONArray) needle).get(targetIndex);
					continue;
				}
			}

			// on the first key, either search the raw string for the key or parse it as a JSON object
			if (i == 0 && currentObject instanceof String) {
				// With searchJson false, the first key is looked up anywhere in the document
				// through findInJsonString, and later keys continue from that value.
				if (!searchJson) {
					needle = findInJsonString(key, (String) currentObject);
					continue;
				} else {
					needle = new JSONObject((String) currentObject);
				}
			}

			// if the key is "*", check whether we're dealing with a json array, in which case, forward
			// recursively all nodes of the current needle and return
			if (key.equals("*")) {
				// A * always ends the loop; on a non-array the current needle is returned as it
				// stands.
				if (needle instanceof JSONArray) {
					needle = resolveWildcard(keys, (JSONArray) needle, i);
				}
				break;
			}
			// otherwise, we're dealing with a JSON object
			if (needle instanceof JSONObject) {
				// opt gives null for a missing key, and that null passes unchanged through the
				// remaining keys, so the result is null.
				needle = ((JSONObject) needle).opt(key);
			}
		}
		return needle != null ? needle.toString() : null;
	}

	/**
	 * Applies the keys after position i to each array element and returns the first non-blank
	 * result, skipping elements that throw. For keys [items, *, id] at i = 1, each element is
	 * resolved with [id]. A trailing * returns the empty string.
	 */
	private static String resolveWildcard(String[] keys, JSONArray needle, int i) {
		String result = "";
		if (i < keys.length - 1) {
			String[] forwardedKeys = new String[keys.length - i - 1];
			System.arraycopy(keys, i + 1, forwardedKeys, 0, forwardedKeys.length);
			for (int k = 0; k < needle.length(); k++) {
				try {
					result = resolvePath(forwardedKeys, needle.get(k), true);
					if (!StringUtils.isBlank(result)) {
						return result;
					}
				} catch (Throwable ignored) {
				}
			}
		}
		return result;
	}

	public static List<Object> toList(JSONArray array) {
		if (array == null) {
			return new ArrayList<>();
		}

		List<Object> list = new ArrayList<>(array.length());
		for (int i = 0; i < array.length(); i++) {
			Object item = array.opt(i); // avoids exception
			list.add(normalizeValue(item));
		}
		return list;
	}

	private static boolean valuesEqual(Object a, Object b) {
		if (a instanceof JSONObject && b instanceof JSONObject) {
			return jsonEquals((JSONObject) a, (JSONObject) b);
		}
		if (a instanceof JSONArray && b instanceof JSONArray) {
			return arraysEqual((JSONArray) a, (JSONArray) b);
		}
		if (a instanceof Number && b instanceof Number) {
			// Numbers compare by the BigDecimal value of their text, so 1 and 1.0 are equal.
			return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
		}
		return Objects.equals(a, b);
	}

	private static boolean arraysEqual(JSONArray a, JSONArray b) {
		if (a == null && b == null) return true;
		if (a == null || b == null) return false;
		if (a.length() != b.length()) return false;

		for (int i = 0; i < a.length(); i++) {
			if (!valuesEqual(a.opt(i), b.opt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean jsonEquals(JSONObject a, JSONObject b) {
		if (a == null && b == null) return true;
		if (a == null || b == null) return false;
		// Equal sizes, plus every key of a being present in b, imply the same key set, so b's keys
		// need no separate pass.
		if (a.length() != b.length()) return false;

		Iterator<String> keys = a.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			if (!b.has(key)) return false;
			Object va = a.opt(key);
			Object vb = b.opt(key);
			if (!valuesEqual(va, vb)) {
				return false;
			}
		}
		return true;
	}

}
