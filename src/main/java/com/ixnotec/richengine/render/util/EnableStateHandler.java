/*
 * Notifies enable-state listeners grouped by control name and, on a submit event, force-disables
 * every registered listener and then forgets them all. Two collections are kept: a map from
 * control name to listeners, and a flat list holding every registration. Listeners added through
 * setOnSubmitEvent sit only in the flat list, so they get force-disable calls but never enable
 * calls.
 */
package com.ixnotec.richengine.render.util;

import com.ixnotec.richengine.event.CustomActionEvent;
import com.ixnotec.richengine.event.GuideEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EnableStateHandler implements Serializable{
    private static volatile EnableStateHandler nInstance = null;
    HashMap<String, ArrayList<OnEnabledStateListener>> listenerHashMap = new HashMap<>();
    ArrayList<OnEnabledStateListener> controlList = new ArrayList<>();


    public void setOnEnabledStateListener(String control, OnEnabledStateListener onEnabledStateListener){
        if(listenerHashMap.get(control) == null){
            listenerHashMap.put(control, new ArrayList<OnEnabledStateListener>());
        }
        // The same listener registered twice is stored twice and is called twice.
        listenerHashMap.get(control).add(onEnabledStateListener);
        // Each registration also goes into the flat list, so a submit event reaches it.
        controlList.add(onEnabledStateListener);
    }

    public void setOnSubmitEvent( OnEnabledStateListener onEnabledStateListener){
        controlList.add(onEnabledStateListener);
    }

    public void onEvent (GuideEvent guideEvent) {
        for (Map.Entry<String, ArrayList<OnEnabledStateListener>> listenerPair: listenerHashMap.entrySet()){
            // Only listeners under the key that exactly matches the event name run; map keys are
            // unique, so the loop stops after the match.
            if(listenerPair.getKey().equals(guideEvent.getName())){
                for (OnEnabledStateListener enabledState: listenerPair.getValue()) {
                    enabledState.onEnabledState();
                }
                break;
            }
        }
    }

    public void onEvent (CustomActionEvent submitData) {
        for (OnEnabledStateListener control: controlList){
            control.onForceDisable();
        }
        // Clearing after the disable pass means later events reach no one until controls register
        // again.
        clear();
    }

    public void clear(){
        listenerHashMap.clear();
        controlList.clear();
    }


    public interface OnEnabledStateListener{
        public void onEnabledState();
        public void onForceDisable();
    }
}
