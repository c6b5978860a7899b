/*
 * Builder for Zone, created by r case 4 with DEFAULT_INSTANCE.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ZoneBuilder extends GeneratedMessageLite.Builder<Zone, ZoneBuilder> implements MessageLiteOrBuilder {
    public ZoneBuilder(Zone message) {
        super(message);
    }
}
