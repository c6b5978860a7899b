package com.ixnotec.chat.span;

import java.util.LinkedHashMap;

/**
 * A link element of a chat message: its attributes and its text.
 */
public class Element {
    private final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    private String data;

    public LinkedHashMap<String, String> getAttributes() {
        return attributes;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getAttributeValue(String key) {
        return attributes.get(key);
    }

    public boolean hasKey(String key) {
        return attributes.containsKey(key);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
