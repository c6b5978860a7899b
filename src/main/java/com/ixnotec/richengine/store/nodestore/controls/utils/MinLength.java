package com.ixnotec.richengine.store.nodestore.controls.utils;

public class MinLength {
    private int count;
    private String errorText;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * Inclusive bound: with a count of 5, a length of 5 passes and 4 fails.
     */
    public boolean validate(int length) {
        return (length >= count);
    }
}
