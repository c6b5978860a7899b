/*
 * Offers an error to registered listeners in registration order and stops at the first listener
 * that returns true. Listeners that come after the one that claims the error never see it.
 */
package com.ixnotec.richengine.render.util;

import com.ixnotec.richengine.event.ErrorEvent;

import java.io.Serializable;
import java.util.ArrayList;

public class ErrorStateHandler implements Serializable {
    private static volatile ErrorStateHandler nInstance = null;
    ArrayList<OnErrorStateListener> controlList = new ArrayList<OnErrorStateListener>();

    public void setOnErrorStateListener( OnErrorStateListener onErrorStateListener){
        controlList.add(onErrorStateListener);
    }

    public void onEvent (ErrorEvent error) {
        for (OnErrorStateListener control: controlList){
            // Every listener gets the control ID and text and decides for itself whether the error
            // belongs to it.
            if(control.onErrorState(error.getControlID(), error.getErrorText())){
                break;
            }
        }
    }

    public void clear(){
        controlList.clear();
    }


    public interface OnErrorStateListener{
        /**
         * Return true to claim the error and stop delivery to later listeners.
         */
        public boolean onErrorState(String controlID, String errorText);
    }
}
