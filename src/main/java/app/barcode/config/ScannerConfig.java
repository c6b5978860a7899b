/*
 * A protobuf-lite message that ties together a PipelineSettings, a DetectorOptions and a
 * ScanResultCollection. newBuilder starts from DEFAULT_INSTANCE through createBuilder and r case
 * 4. The static setters write a reference into a given config and set its presence bit.
 * dynamicMethod forwards every library request to r.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ScannerConfig extends GeneratedMessageLite<ScannerConfig, ScannerConfigBuilder> implements MessageLiteOrBuilder {
    private static final ScannerConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private PipelineSettings pipelineSettings_;
    private DetectorOptions detectorOptions_;
    private ScanResultCollection resultCollection_;

    public ScannerConfig() {
    }

    public static ScannerConfigBuilder newBuilder() {
        // Depends on the static block having set DEFAULT_INSTANCE before the first call.
        return (ScannerConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPipelineSettings(ScannerConfig this_, PipelineSettings pipelineSettings) {
        // Stores the reference as given, null included, and sets bit 1. The settings object is
        // shared, not copied, so later changes to it show through this config.
        this_.pipelineSettings_ = pipelineSettings;
        this_.bitField0_ |= 1;
    }

    public static void setDetectorOptions(ScannerConfig this_, DetectorOptions detectorOptions) {
        // Uses the same pattern with bit 2 for detectorOptions_. resultCollection_ has no setter
        // in this class.
        this_.detectorOptions_ = detectorOptions;
        this_.bitField0_ |= 2;
    }

    // Operation codes: 0 returns 1, 2 the message info, 3 a new message, 4 a new builder, 5 the default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The + 1 cancels r's n - 1, so each case equals the MethodToInvoke ordinal.
        return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object r(int n, GeneratedMessageLite message) {
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] oArr = {"", "", "", ""};

                return newMessageInfo(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new ScannerConfig();
            case 4:
                return new ScannerConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ScannerConfig();
        registerDefaultInstance(ScannerConfig.class, DEFAULT_INSTANCE);
    }
}
