/*
 * Maps trigger names to visibility listeners and, when a GuideEvent with a matching name arrives,
 * tells each listener under that name to re-evaluate. Views such as TwoButtonContainerView
 * register here with their trigger, and clear drops every registration at once.
 */
package com.ixnotec.richengine.render.util;

import com.ixnotec.richengine.event.GuideEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VisibilityHandler implements Serializable {
    private static volatile VisibilityHandler nInstance = null;
    HashMap<String, ArrayList<OnVisibilityChangeListener>> listenerHashMap = new HashMap<>();

    public void setOnVisibilityChangeListener(String control, OnVisibilityChangeListener onVisibilityChangeListener){
        // The list for a name is created on first use; duplicate registrations are kept and each
        // is notified.
        if(listenerHashMap.get(control) == null){
            listenerHashMap.put(control, new ArrayList<OnVisibilityChangeListener>());
        }
        listenerHashMap.get(control).add(onVisibilityChangeListener);

    }

    public void onEvent (GuideEvent guideEvent) {
        for (Map.Entry<String, ArrayList<OnVisibilityChangeListener>> listenerPair: listenerHashMap.entrySet()){
            // Names are compared by exact, case-sensitive equality, and the loop stops after the
            // single matching key.
            if(listenerPair.getKey().equals(guideEvent.getName())){
                for (OnVisibilityChangeListener visibilityState: listenerPair.getValue()) {
                    visibilityState.onVisibilityChange();
                }
                break;
            }
        }
    }

    public void clear(){
        listenerHashMap.clear();
    }


    public interface OnVisibilityChangeListener{
        public void onVisibilityChange();
    }
}
