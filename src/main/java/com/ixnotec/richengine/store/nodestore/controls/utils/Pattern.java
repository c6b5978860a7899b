package com.ixnotec.richengine.store.nodestore.controls.utils;

/**
 * A regular expression that the whole input must match.
 */
public class Pattern {
    private String pattern;
    private String errorText;

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public boolean validate(String text) {
        return text != null && java.util.regex.Pattern.matches(pattern, text);
    }
}
