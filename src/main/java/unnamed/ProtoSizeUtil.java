/*
 * Returns the encoded size of the long under fieldNumber's tag, plus extra.
 */
package unnamed;

import com.squareup.wire.ProtoAdapter;

public final class ProtoSizeUtil {
    public static int computeProtoSize(long value, ProtoAdapter adapter, int fieldNumber, int extra) {
        return adapter.encodedSizeWithTag(fieldNumber, Long.valueOf(value)) + extra;
    }
}
