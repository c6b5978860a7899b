/*
 * Bundles optional rules (required, minimum length, maximum length and pattern) and runs them in
 * that order over a string, keeping the first failure's error text. The index and selection
 * overloads convert their int to text and reuse the string path. The checkbox overload only checks
 * whether any item is ticked. A default error text fills in whenever a failure carries none.
 */
package com.ixnotec.richengine.store.nodestore.controls.utils;

import com.ixnotec.richengine.store.nodestore.controls.CheckBoxProps;

import java.util.ArrayList;

public class Validator {
    private Required required;
    private MinLength minLength;
    private MaxLength maxLength;
    private Pattern pattern;
    private String defaultErrorText;

    public Required getRequired() {
        return required;
    }

    public void setRequired(Required required) {
        this.required = required;
    }

    public MinLength getMinLength() {
        return minLength;
    }

    public void setMinLength(MinLength minLength) {
        this.minLength = minLength;
    }

    public MaxLength getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(MaxLength maxLength) {
        this.maxLength = maxLength;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    public String getDefaultErrorText() {
        return defaultErrorText;
    }

    public void setDefaultErrorText(String defaultErrorText) {
        this.defaultErrorText = defaultErrorText;
    }

    /**
     * The required rule counts only when it is present and flagged. Each later rule runs only
     * while the result so far is true, so a later rule never overwrites the first error.
     */
    public ValidationResult runValidation (String text) {
        ValidationResult validationResult = new ValidationResult();

        if (required != null && required.isRequired()) {
            validationResult.setResult(required.validate(text));
            if (!validationResult.getResult()) {
                validationResult.setErrorText(required.getErrorText());
            }
        }

        // With no Required rule in force, text may be null here and text.length() would throw.
        if (minLength != null && validationResult.getResult()) {
            validationResult.setResult(minLength.validate(text.length()));
            if (!validationResult.getResult()) {
                validationResult.setErrorText(minLength.getErrorText());
            }
        }

        if (maxLength != null && validationResult.getResult()) {
            validationResult.setResult(maxLength.validate(text.length()));

            if (!validationResult.getResult()) {
                validationResult.setErrorText(maxLength.getErrorText());
            }
        }

        if (pattern != null && validationResult.getResult()) {
            validationResult.setResult(pattern.validate(text));
            if (!validationResult.getResult()) {
                validationResult.setErrorText(pattern.getErrorText());
            }
        }

        // A failing rule whose own error text is null leaves none, so the default text is used
        // instead.
        if (!validationResult.getResult() && validationResult.getErrorText() == null) {
            validationResult.setErrorText(defaultErrorText);
        }
        return validationResult;
    }

    /**
     * The number is checked as its decimal text, so length rules see digits: index 12 has length
     * 2.
     */
    public ValidationResult runValidation (int index) {
        return runValidation(String.valueOf(index));
    }

    /**
     * A negative index becomes the empty string, so a required rule fails it; an index of 0 or
     * more becomes its digits and passes.
     */
    public ValidationResult runValidationSelect (int index) {
        return runValidation((index >= 0) ?  String.valueOf(index) : "");
    }

    /**
     * Only the required rule applies here, and it passes as soon as one item is checked. With no
     * required rule in force, the new result is returned as built, without looking at the items.
     */
    public ValidationResult runValidation (ArrayList<CheckBoxProps.Item> items) {
        ValidationResult validationResult = new ValidationResult();
        if (required != null && required.isRequired()) {
            for (CheckBoxProps.Item item : items) {
                if (item.isChecked) {
                    validationResult.setResult(true);
                    return validationResult;
                }
            }
            validationResult.setResult(false);
            validationResult.setErrorText((required.getErrorText() != null) ? required.getErrorText() : defaultErrorText);
        }
        return validationResult;
    }
}
