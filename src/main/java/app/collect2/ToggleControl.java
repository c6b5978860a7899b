/*
 * Holds a read-only copy of schema constraint values taken from a SchemaProperties: bounds and
 * step as strings, pattern, enum values, format, three Boolean settings and length limits.
 */
package app.collect2;

public final class ToggleControl {
    public final String minimum;
    public final String maximum;
    public final String multipleOf;
    public final String pattern;
    public final ValueList enumValues;
    public final String format;
    public final Boolean booleanDefault;
    public final Boolean booleanConst;
    public final Boolean booleanOneOf;
    public final Integer minLength;
    public final Integer maxLength;

    /**
     * Copies all eleven fields by reference, so the ValueList is shared with other rather than
     * duplicated. A null other throws NullPointerException at the first read.
     */
    public ToggleControl(SchemaProperties other) {
        this.minimum = other.minimum;
        this.maximum = other.maximum;
        this.multipleOf = other.multipleOf;
        this.pattern = other.pattern;
        this.enumValues = other.enumValues;
        this.format = other.format;
        this.booleanDefault = other.booleanDefault;
        this.booleanConst = other.booleanConst;
        this.booleanOneOf = other.booleanOneOf;
        this.minLength = other.minLength;
        this.maxLength = other.maxLength;
    }
}
