/*
 * Holds a guard as plain serializable data: a condition string, what applies when it holds (a
 * single OnTrue and also a list of them) and what applies when it fails (an OnFalse with an error
 * text). Nothing here evaluates the condition; the fields are only set and read through accessors,
 * and any field never set stays null. OnTrue and OnFalse are inner, non-static classes, so each
 * instance must be created through a Guard and keeps a reference to it, which Java serialization
 * writes along with it.
 */
package com.ixnotec.richengine.store.transitionstore;

import com.ixnotec.richengine.event.CustomActionEvent;
import com.ixnotec.richengine.event.EngageEvent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 *  Represents guard class to have action on conditions
 * </p>
 *
 */
public class Guard implements Serializable{

    String condition;
    /**
     * Kept beside the single onTrue field; the two are set independently and neither setter
     * touches the other.
     */
    ArrayList<OnTrue> onTrues;
    private OnTrue onTrue;
    private OnFalse onFalse;
    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public ArrayList<OnTrue> getOnTrues() {
        return onTrues;
    }

    public void setOnTrues(ArrayList<OnTrue> onTrues) {
        this.onTrues = onTrues;
    }

    public OnTrue getOnTrue ()
    {
        return onTrue;
    }

    public void setOnTrue (OnTrue onTrue)
    {
        this.onTrue = onTrue;
    }

    public OnFalse getOnFalse ()
    {
        return onFalse;
    }

    public void setOnFalse (OnFalse onFalse)
    {
        this.onFalse = onFalse;
    }

    /**
     * An OnTrue may carry an EngageEvent, a CustomActionEvent, or both, next to its own string;
     * none of them is required.
     */
    public class OnTrue implements Serializable {
        String onTrue;
        EngageEvent event;
        CustomActionEvent custom;

        public String getOnTrue() {
            return onTrue;
        }

        public void setOnTrue(String onTrue) {
            this.onTrue = onTrue;
        }

        public EngageEvent getEvent() {
            return event;
        }

        public void setEvent(EngageEvent event) {
            this.event = event;
        }

        public CustomActionEvent getCustom() {
            return custom;
        }

        public void setCustom(CustomActionEvent custom) {
            this.custom = custom;
        }

    }

    public class OnFalse implements Serializable {
        String onFalse;
        String errorText;

        public void setOnFalse(String onFalse) {
            this.onFalse = onFalse;
        }

        public String getErrorText() {
            return errorText;
        }

        public void setErrorText(String errorText) {
            this.errorText = errorText;
        }

        public String getOnFalse() {
            return onFalse;
        }
    }
}
