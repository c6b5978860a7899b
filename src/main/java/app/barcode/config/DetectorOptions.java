/*
 * A protobuf-lite message with two String fields, two ByteString fields, four float fields and one
 * int count, whose defaults the instance initializer sets. The static setters write straight into
 * the instance they are given and mark presence bits in bitField0_. dynamicMethod forwards library
 * requests to r, which hands out builders started from DEFAULT_INSTANCE.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

public final class DetectorOptions extends GeneratedMessageLite<DetectorOptions, DetectorOptionsBuilder> implements MessageLiteOrBuilder {
    private static final DetectorOptions DEFAULT_INSTANCE;
    private String bestModel_;
    private String auxModel_;
    private int bitField0_;
    private int maxCandidates_;
    private float minScale_;
    private float minAllowedScale_;
    private float minIou_;
    private float minGapDistance_;
    private ByteString mainModel_;
    private ByteString secondaryModel_;

    {
        // Runs before the constructor body, so every instance, DEFAULT_INSTANCE included, starts
        // with these values.
        bestModel_ = "";
        mainModel_ = ByteString.EMPTY;
        auxModel_ = "";
        // Assigned after mainModel_, so both ByteString fields start as ByteString.EMPTY.
        secondaryModel_ = mainModel_;
        minScale_ = 0.25F;
        minAllowedScale_ = 0.25F;
        minIou_ = 0.5F;
        minGapDistance_ = 0.85F;
        maxCandidates_ = 1;
    }

    public DetectorOptions() {
    }

    public static DetectorOptionsBuilder newBuilder() {
        // Relies on the static block having set DEFAULT_INSTANCE. The cast holds because
        // createBuilder ends in r case 4, which returns a DetectorOptionsBuilder.
        return (DetectorOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPrimaryModel(DetectorOptions options, ByteString value) {
        // getClass throws NullPointerException for a null value before bitField0_ or mainModel_
        // change, so a failed call leaves the message as it was.
        value.getClass();
        // Bit value 2 marks mainModel_ as set, while setSecondaryModel uses 8. Calling a setter on
        // DEFAULT_INSTANCE would change the default that every new builder starts from.
        options.bitField0_ |= 2;
        options.mainModel_ = value;
    }

    public static void setSecondaryModel(DetectorOptions options, ByteString value) {
        // Same null check as setPrimaryModel: nothing changes if value is null.
        value.getClass();
        options.bitField0_ |= 8;
        options.secondaryModel_ = value;
    }

    // Operation codes: 0 returns 1, 2 the message info, 3 a new message, 4 a new builder, 5 the default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object r(int n, GeneratedMessageLite message) {
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // A ten-entry objects array, passed with DEFAULT_INSTANCE to newMessageInfo.
                Object[] oArr = {"", "", "", "", "", "", "", "", "", ""};

                return newMessageInfo(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new DetectorOptions();
            case 4:
                return new DetectorOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new DetectorOptions();
        registerDefaultInstance(DetectorOptions.class, DEFAULT_INSTANCE);
    }
}
