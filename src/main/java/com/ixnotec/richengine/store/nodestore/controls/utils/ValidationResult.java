package com.ixnotec.richengine.store.nodestore.controls.utils;

/**
 * Outcome of a control's validation: passed until a check fails, with that check's error text.
 */
public class ValidationResult {
    private Boolean result = true;
    private String errorText;

    public Boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
