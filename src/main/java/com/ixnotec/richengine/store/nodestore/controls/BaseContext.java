package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Generic bag of rendering properties read from JSON.
 */
public class BaseContext {

    public static String TEXT_COLOR = "text";
    public static String MARGIN_LEFT = "marginLeft";
    public static String TEXT_STYLE = "textStyle";
    public static String TEXT_ALIGNMENT = "textAlign";
    public static String TEXT_SIZE = "textSize";

    Map<String, Object> properties = new HashMap<>();

    /**
     * Takes one JSON value. Object values are skipped and not stored; numbers are read as int, so
     * decimals or large numbers are logged and skipped. Arrays and nulls are left unconsumed,
     * which leaves the reader on that value.
     */
    public void setProperty(String name, JsonReader reader) {
        try {
            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                reader.skipValue();
            }
            if (reader.peek() == JsonToken.STRING) {
                properties.put(name, reader.nextString());
            }
            if (reader.peek() == JsonToken.NUMBER) {
                try {
                    properties.put(name, reader.nextInt());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    reader.skipValue();
                }
            }
            if (reader.peek() == JsonToken.BOOLEAN) {
                properties.put(name, reader.nextBoolean());
            }
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public void setProperty(String name, int value) {
        properties.put(name, value);
    }

    public void removeProperty(String name) {
        properties.remove(name);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public boolean hasProperty(String name) {
        return properties.containsKey(name);
    }
}
