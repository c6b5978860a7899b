/*
 * A message type built on W0_2 rather than GeneratedMessageLite. It holds a name, a z0_2 key, an
 * o2_2 value, a ScanRegionList and several numeric fields whose defaults the instance initializer
 * sets. Static setters write into a given instance and set bits in bitField0_. r answers numbered
 * requests with a flag byte, an I1_2 object, new instances, builders or the shared default that
 * the static block passes to W0_2.n.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class PipelineSettings extends W0_2 implements A1_2 {
    private static final PipelineSettings DEFAULT_INSTANCE;
    private String name_;
    private z0_2 tokenKey_;
    private o2_2 pipelineOptions_;
    private int maxBatch_;
    private ScanRegionList regionList_;
    private float minScore_;
    private float minOverlap_;
    private int bitField0_;
    private int concurrency_;
    private int inputWidth_;
    private int threadCount_;
    private int retryCount_;

    {
        // Runs before every constructor, DEFAULT_INSTANCE included, so each instance starts with
        // these values, for example maxBatch_ 10 and inputWidth_ 320.
        name_ = "";
        tokenKey_ = z0_2.b;
        maxBatch_ = 10;
        minScore_ = 0.5F;
        minOverlap_ = 0.05F;
        concurrency_ = 1;
        inputWidth_ = 320;
        threadCount_ = 4;
        retryCount_ = 2;
    }

    public PipelineSettings() {
    }

    public static PipelineSettingsBuilder newBuilder() {
        return (PipelineSettingsBuilder) DEFAULT_INSTANCE.g();
    }

    /**
     * Stores the list as given, null included, and sets bit 0x20 (32) of bitField0_. The list is
     * shared, not copied.
     */
    public static void setRegionList(PipelineSettings this_, ScanRegionList regions) {
        this_.regionList_ = regions;
        this_.bitField0_ |= 0x20;
    }

    public static void setTokenKey(PipelineSettings settings, z0_2 value) {
        // A null value throws NullPointerException here, before bitField0_ gains bit 2 or
        // tokenKey_ changes.
        value.getClass();
        settings.bitField0_ |= 2;
        settings.tokenKey_ = value;
    }

    // Operation codes: 0 returns 1, 2 the message info, 3 a new message, 4 a new builder, 5 the default instance.
    @Override
    public final Object r(int n, W0_2 message) {
        // This class has no dynamicMethod. This r overrides W0_2's own r and switches on n - 1.
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // A twelve-entry array, passed with DEFAULT_INSTANCE to the I1_2 constructor.
                Object[] oArr = {"", "", "", "", "", "", "", "", "", "", "", ""};

                return new I1_2(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new PipelineSettings();
            case 4:
                return new PipelineSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new PipelineSettings();
        W0_2.n(PipelineSettings.class, DEFAULT_INSTANCE);
    }
}
