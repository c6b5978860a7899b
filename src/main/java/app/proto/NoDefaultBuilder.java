package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class NoDefaultBuilder extends GeneratedMessageLite.Builder {

    /** Not usable: always throws. */
    public NoDefaultBuilder() {
        super(null);
        throw null;
    }

    /** Creates builder inheriting from specified instance. */
    public NoDefaultBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
