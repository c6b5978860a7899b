/*
 * A generic encoder that writes a value into a context of type TContext and may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface Encoder2<TValue, TContext> {
    void encode(TValue value, TContext context) throws IOException;
}
