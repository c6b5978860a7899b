/*
 * Defines the put, get and clear operations shared by the stores StoreFactory returns.
 */
package com.ixnotec.richengine.store.Interface;

import com.ixnotec.richengine.RenderingEngine;

public interface Store {
    public void addToStore(String key,Object value, RenderingEngine engine);
    public Object getFromStore(String key);
    public void clearValues();
}
