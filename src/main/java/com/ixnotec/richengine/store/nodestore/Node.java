package com.ixnotec.richengine.store.nodestore;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One view of a guide: its name, its controls in order and its context (layout settings such as
 * margins and colours, as numbers, text or flags).
 */
public class Node {
    private String id;
    private final ArrayList<Control> controls = new ArrayList<>();
    private final HashMap<String, Object> context = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Control> getControls() {
        return controls;
    }

    public void addControl(Control control) {
        controls.add(control);
    }

    public boolean hasContext(String name) {
        return context.containsKey(name);
    }

    public Object getContext(String name) {
        return context.get(name);
    }

    /**
     * Reads the context object; whole numbers become Integer, other numbers Double, and nested
     * values are skipped.
     */
    public void setContext(JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            JsonToken token = reader.peek();
            if (token == JsonToken.NUMBER) {
                String number = reader.nextString();
                try {
                    context.put(name, Integer.valueOf(number));
                } catch (NumberFormatException e) {
                    context.put(name, Double.valueOf(number));
                }
            } else if (token == JsonToken.BOOLEAN) {
                context.put(name, reader.nextBoolean());
            } else if (token == JsonToken.STRING) {
                context.put(name, reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }
}
