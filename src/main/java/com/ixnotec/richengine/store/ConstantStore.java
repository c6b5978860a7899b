/*
 * Keeps constants in a map keyed by name behind the Store interface and ignores the engine
 * argument; StoreFactory builds a new instance for each CS request.
 */
package com.ixnotec.richengine.store;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.Interface.Store;

import java.util.HashMap;

public class ConstantStore implements Store {
    private HashMap<String, Object> constants;

    ConstantStore() {
        constants = new HashMap<>();
    }

    @Override
    public void addToStore(String key, Object value, RenderingEngine engine) {
        constants.put(key, value);
    }

    @Override
    public Object getFromStore(String key) {
        return constants.get(key);
    }

    @Override
    public void clearValues() {
        constants.clear();
    }

    public boolean hasConstant(String name) {
        // Checks for the key rather than the value, so a key stored with a null value still counts
        // as a constant.
        return constants!=null && constants.containsKey(name);
    }
}
