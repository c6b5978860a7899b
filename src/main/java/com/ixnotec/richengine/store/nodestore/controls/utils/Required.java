/*
 * Applies a non-empty rule to text and a non-negative rule to list indexes. The isRequired flag is
 * not read here; Validator checks it before calling validate.
 */
package com.ixnotec.richengine.store.nodestore.controls.utils;

public class Required extends Validation {
    private boolean isRequired;

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }


    @Override
    public boolean validate (String text) {
        return (text != null && !text.isEmpty());
    }

    /**
     * For example, -1, the index meaning nothing is selected, fails.
     */
    @Override
    public boolean validate (int index) {
        return (index >= 0);
    }

}
