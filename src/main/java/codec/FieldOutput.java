package codec;

import encoding.FieldDescriptor;
import java.io.IOException;

/**
 * Where FieldValueContext writes its one value; the flag travels with each field.
 */
public interface FieldOutput {
    FieldOutput addValue(FieldDescriptor field, Object value, boolean flag) throws IOException;

    FieldOutput addInt(FieldDescriptor field, int value, boolean flag) throws IOException;
}
