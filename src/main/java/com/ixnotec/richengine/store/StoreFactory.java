/*
 * Maps a Type code to a Store: NS, CS and TS give a fresh store on each call, while DVS returns
 * one shared DynamicVariableStore created on first request.
 */
package com.ixnotec.richengine.store;

import com.ixnotec.richengine.store.Interface.Store;

public class StoreFactory {
    private static DynamicVariableStore dynamicVariableStore;

    public static Store getStoreInstanceFromFactory(Type type) {

        switch (type) {
            case NS:
                return new NodeStore();
            case CS:
                return  new ConstantStore();
            case DVS:
                if(dynamicVariableStore == null) {
                    dynamicVariableStore = new DynamicVariableStore();
                }
                return dynamicVariableStore;
            case TS:
                return new TransitionStore();
        }
        // Not reached by the four current constants; a null type throws NullPointerException at
        // the switch instead.
        return null;
    }

    public enum Type {
        NS,
        CS,
        DVS,
        TS
    }
}
