/*
 * Stores an on/off state and its default. Setting the default also sets the current state, and
 * reset puts the state back to that default.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

public class SwitchProps extends PropsBase {
    private boolean defaultV;
    private boolean active;
    public SwitchProps() {

    }

    @Override
    public void reset() {
        active = defaultV;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Calling this after the user has toggled the switch overwrites their choice.
     */
    public void setDefault(boolean defaultV) {
        this.defaultV = defaultV;
        active = defaultV;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }
}
