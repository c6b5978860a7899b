/*
 * A sink for an object's fields, keyed by FieldDescriptor. Each add method returns a context, so
 * calls can be chained.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {

    ObjectEncoderContext addValue(FieldDescriptor fd, Object value) throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor fd, int value) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor fd, long value) throws IOException;
}
