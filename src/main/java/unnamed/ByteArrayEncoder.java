/*
 * Turns a payload into bytes by encoding it with a shared stream encoder into an in-memory buffer;
 * the class also holds an unrelated string hash-combining helper.
 */
package unnamed;

import encoders.PayloadEncoders;
import encoding.StreamEncoder;
import payload.EncodablePayload;
import transport.PayloadTransformer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ByteArrayEncoder implements PayloadTransformer {
    /**
     * Adds the hash of value to result, then multiplies by prime.
     */
    public static int hashCombineString(int result, int prime, String value) {
        return (result + value.hashCode()) * prime;
    }

    @Override
    public Object apply(Object obj) {
        EncodablePayload input = (EncodablePayload) obj;
        input.getClass();
        StreamEncoder encoder = PayloadEncoders.encoder;
        encoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(input, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }
}
