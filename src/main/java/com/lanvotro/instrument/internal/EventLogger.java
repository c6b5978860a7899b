package com.lanvotro.instrument.internal;

import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The replay's change log: each captured view or node gets a node id, and the changes that the
 * recorder sees (text, values, offsets, attributes, removals) go out as replay events in the form
 * {"t": type, "k": node key, ...} to the running session's Config. Attributes wait under their key
 * until flush.
 */
public final class EventLogger {
    private static final Map<Integer, Integer> nodeIds = new ConcurrentHashMap<>();
    private static final Map<Integer, Integer> rootsByIndex = new ConcurrentHashMap<>();
    private static final Map<String, JsonPayload> pendingAttributes = new HashMap<>();
    private static int nextId = 1;

    /** The key of the frame that a web view shows. */
    private final String frameKey;

    private EventLogger(String frameKey) {
        this.frameKey = frameKey;
    }

    public static EventLogger forView(WebView view) {
        return new EventLogger(viewKey(view));
    }

    /** A message of the page inside a logger's web view. */
    public static void log(EventLogger logger, String type, String data) {
        JsonPayload payload = new JsonPayload();
        payload.put("d", data);
        emit(type, logger.frameKey, payload);
    }

    public static synchronized String nodeId(int hash) {
        Integer id = nodeIds.get(hash);
        if (id == null) {
            id = nextId++;
            nodeIds.put(hash, id);
        }
        return String.valueOf(id);
    }

    public static String viewKey(View view) {
        return nodeId(view.hashCode());
    }

    public static void track(Object node) {
        nodeId(node.hashCode());
    }

    public static String getNodeId(Object node) {
        return nodeId(node.hashCode());
    }

    /** The key of a view already captured, or null. */
    public static String lookupView(int hash) {
        Integer id = nodeIds.get(hash);
        return id == null ? null : String.valueOf(id);
    }

    public static void removeView(String key) {
        if (key != null) {
            emit("remove", key, new JsonPayload());
        }
    }

    /** Forgets the window captured at an index of the window stack. */
    public static void forgetView(int index) {
        Integer hash = rootsByIndex.remove(index);
        if (hash != null) {
            removeView(lookupView(hash));
            nodeIds.remove(hash);
        }
    }

    /**
     * Captures a window as a new top node (the tag names its element, e.g. "<BODY") at its index
     * of the window stack, and hands the node's settings to the callback.
     */
    public static BaseNode createNode(View view, String tag, int index, Callback2<ConfigResult> callback) {
        BaseNode node = ViewTreeBuilder.buildTree(view, null);
        rootsByIndex.put(index, view.hashCode());
        String key = viewKey(view);
        if (node != null) {
            node.name = tag;
            node.index = index;
            node.root = true;
        }
        JsonPayload payload = new JsonPayload();
        payload.put("i", index);
        emit("add", key, payload);
        if (callback != null) {
            JSONObject settings = new JSONObject(new HashMap<String, Object>(payload));
            try {
                settings.put("k", key);
            } catch (Exception ignored) {
            }
            callback.onComplete(new ConfigResult(settings));
        }
        return node;
    }

    public static void log(String key, JsonPayload payload) {
        emit("change", key, payload);
    }

    public static void logOffset(String key, int x, int y) {
        JsonPayload payload = new JsonPayload();
        payload.put("x", x);
        payload.put("y", y);
        emit("offset", key, payload);
    }

    public static void logRotation(int rotation) {
        JsonPayload payload = new JsonPayload();
        payload.put("r", rotation);
        emit("rotation", null, payload);
    }

    public static void logText(String key, String text, boolean masked) {
        JsonPayload payload = new JsonPayload();
        payload.put("v", text);
        payload.put("m", masked);
        emit("text", key, payload);
    }

    /** The markup of a text view and where its drawables sit (0 none, 1 one side, 2 both). */
    public static void logText(String key, String markup, int drawableLayout) {
        JsonPayload payload = new JsonPayload();
        payload.put("h", markup);
        payload.put("l", drawableLayout);
        emit("markup", key, payload);
    }

    public static void logValue(String key, int value) {
        JsonPayload payload = new JsonPayload();
        payload.put("v", value);
        emit("value", key, payload);
    }

    public static void logValue(String key, String value) {
        JsonPayload payload = new JsonPayload();
        payload.put("v", value);
        emit("value", key, payload);
    }

    public static synchronized void putAttribute(String key, String name, String value) {
        JsonPayload attributes = pendingAttributes.get(key);
        if (attributes == null) {
            attributes = new JsonPayload();
            pendingAttributes.put(key, attributes);
        }
        attributes.put(name, value);
    }

    public static void flush(String key) {
        JsonPayload attributes;
        synchronized (EventLogger.class) {
            attributes = pendingAttributes.remove(key);
        }
        if (attributes != null) {
            emit("attributes", key, attributes);
        }
    }

    public static String getContentDescription(View view) {
        CharSequence description = view == null ? null : view.getContentDescription();
        return description == null ? null : description.toString();
    }

    private static void emit(String type, String key, JsonPayload payload) {
        payload.put("t", type);
        if (key != null) {
            payload.put("k", key);
        }
        ConfigStore sdk = ConfigStore.getInstance();
        if (sdk.isEnabled() && !SdkState.isPaused()) {
            sdk.getSdkConfig().addReplayEvent(payload);
        }
    }
}
