package com.ixnotec.richengine.store.nodestore.controls.utils;

/**
 * A check of a control's input, of its text or of the index of its selection, with the text shown
 * when it fails.
 */
public abstract class Validation {
    private String errorText;

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public abstract boolean validate(String text);

    public abstract boolean validate(int index);
}
