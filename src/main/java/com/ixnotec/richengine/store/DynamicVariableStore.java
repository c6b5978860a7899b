/*
 * Keeps variables in a map keyed by name behind the Store interface, ignoring the engine argument;
 * a later put replaces the value under the same key, and StoreFactory hands out one shared
 * instance.
 */
package com.ixnotec.richengine.store;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.Interface.Store;

import java.util.HashMap;

public class DynamicVariableStore implements Store {
    private HashMap<String,Object> variables;

    DynamicVariableStore() {
        variables = new HashMap<>();
    }
    @Override
    public void addToStore(String key, Object value, RenderingEngine engine) {
        variables.put(key, value);
    }

    @Override
    public Object getFromStore(String key) {
        return variables.get(key);
    }

    @Override
    public void clearValues() {
        variables.clear();
    }
}
