/*
 * A mutable set of schema attributes. Its Boolean and Integer fields are boxed, so each can hold
 * null as well as a value.
 */
package app.collect2;

public final class SchemaProperties {
    public String name;
    public String label;
    public String type;
    public String kind;
    public ImmutableList schema;
    public String format;
    public Boolean required;
    public Boolean nullable;
    public Boolean deprecated;
    public Integer minLength;
    public Integer maxLength;
}
