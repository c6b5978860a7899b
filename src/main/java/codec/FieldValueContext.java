/*
 * Accepts at most one string or boolean for currentField and forwards it to FieldOutput. Any
 * further value is rejected with EncodingException.
 */
package codec;

import java.io.IOException;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueEncoderContext;

public final class FieldValueContext implements ValueEncoderContext {
    /**
     * Set on the first add and never cleared in this class, so one instance takes a single value
     * over its whole life.
     */
    public boolean hasValue = false;
    /**
     * Passed unchanged to output along with the value. Nothing here assigns it or flag, so the
     * caller sets both before adding.
     */
    public FieldDescriptor currentField;
    public boolean flag = false;
    public final FieldOutput output;

    public FieldValueContext(FieldOutput output) {
        this.output = output;
    }

    @Override
    public ValueEncoderContext addString(String value) throws IOException {
        if (!this.hasValue) {
            this.hasValue = true;
            this.output.addValue(this.currentField, value, this.flag);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public ValueEncoderContext addBoolean(boolean value) throws IOException {
        if (!this.hasValue) {
            this.hasValue = true;
            // Booleans are sent as ints: true becomes 1 and false becomes 0.
            this.output.addInt(this.currentField, value ? 1 : 0, this.flag);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}
