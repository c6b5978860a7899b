/*
 * Callback interface with one method that receives an enabled or disabled state.
 */
package com.zalviria.sdk;

public interface ToggleListener {
    public void setEnabled(boolean enabled);
}
