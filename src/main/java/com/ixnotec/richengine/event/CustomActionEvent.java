package com.ixnotec.richengine.event;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A guide's custom action, such as sending a message or opening a link: its name, its values as
 * configured, the values with the guide's variables put in, and the text to show for it.
 */
public class CustomActionEvent implements Serializable {
    private String customObjectName;
    private HashMap<String, String> customValues = new HashMap<>();
    private HashMap<String, String> parsedValues;
    private String displayMessage;

    public String getCustomObjectName() {
        return customObjectName;
    }

    public void setCustomObjectName(String customObjectName) {
        this.customObjectName = customObjectName;
    }

    public HashMap<String, String> getCustomValues() {
        return customValues;
    }

    /**
     * Reads the values object; arrays and objects are kept as their JSON text.
     */
    public void setCustomValues(JsonReader reader) throws IOException {
        customValues = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            try {
                Object value = read(reader);
                customValues.put(name, value == null ? null : value.toString());
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        reader.endObject();
    }

    private static Object read(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_ARRAY) {
            JSONArray array = new JSONArray();
            reader.beginArray();
            while (reader.hasNext()) {
                array.put(read(reader));
            }
            reader.endArray();
            return array;
        }
        if (token == JsonToken.BEGIN_OBJECT) {
            JSONObject object = new JSONObject();
            reader.beginObject();
            while (reader.hasNext()) {
                object.put(reader.nextName(), read(reader));
            }
            reader.endObject();
            return object;
        }
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        if (token == JsonToken.BOOLEAN) {
            return reader.nextBoolean();
        }
        return reader.nextString();
    }

    public HashMap<String, String> getParsedValues() {
        return parsedValues;
    }

    public void setParsedValues(HashMap<String, String> parsedValues) {
        this.parsedValues = parsedValues;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
