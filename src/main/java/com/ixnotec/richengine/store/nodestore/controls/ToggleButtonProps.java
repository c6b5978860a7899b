/*
 * A button whose properties are exactly those of the inherited button settings, under its own
 * type.
 */
package com.ixnotec.richengine.store.nodestore.controls;

public class ToggleButtonProps extends ButtonProps {
    public ToggleButtonProps() {

    }
}
