package com.ixnotec.richengine.store;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.Interface.Store;

import java.util.HashMap;

/**
 * The transitions of a guide, by name.
 */
public class TransitionStore implements Store {
    private final HashMap<String, Object> transitions = new HashMap<>();

    TransitionStore() {
    }

    @Override
    public void addToStore(String key, Object value, RenderingEngine engine) {
        transitions.put(key, value);
    }

    @Override
    public Object getFromStore(String key) {
        return transitions.get(key);
    }

    @Override
    public void clearValues() {
        transitions.clear();
    }
}
