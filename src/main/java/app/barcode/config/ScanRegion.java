/*
 * A message type on W0_2 with two lists that take float values and int fields for priority,
 * rotation, flags and sample count. The scalar setters write into a given region and set a bit in
 * bitField0_. addXCoordinate and addYCoordinate first replace the list with a larger P0_2 copy
 * when its a flag is false, then pass the value to c. r answers numbered requests around
 * DEFAULT_INSTANCE, which the static block creates and hands to W0_2.n.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.P0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2;

import java.util.Arrays;
import java.util.List;

public final class ScanRegion extends W0_2 implements A1_2 {
    private static final ScanRegion DEFAULT_INSTANCE;
    private int bitField0_;
    private int priority_;
    private a1_2 xCoordinates_;
    private a1_2 yCoordinates_;
    private int rotation_;
    private int flags_;
    private int sampleCount_;

    {
        // Both fields start as the same P0_2.d object. Whenever the copy step in an add method
        // runs, only the field being written gets the new P0_2, so from then on the two fields no
        // longer share one list.
        yCoordinates_ = xCoordinates_ = P0_2.d;
    }

    public ScanRegion() {
    }

    public static ScanRegionBuilder newBuilder() {
        return (ScanRegionBuilder) DEFAULT_INSTANCE.g();
    }

    public static void setPriority(ScanRegion region, int value) {
        // Bit value 2 marks priority_; setRotation uses bit value 1.
        region.bitField0_ |= 2;
        region.priority_ = value;
    }

    public static void addXCoordinate(ScanRegion region, float v) {
        {
            List coords = region.xCoordinates_;
            if (!((p0_2) coords).a) {
                int size = coords.size();
                // Capacity starts at 10 for an empty list and otherwise doubles the size: size 0
                // gives 10 and size 6 gives 12. For sizes of 2^30 or more, size + size overflows
                // to a negative int, which the next check compares with list.c.
                int newCap = size == 0 ? 10 : size + size;
                P0_2 list = (P0_2) coords;
                // If newCap is below list.c, the method throws IllegalArgumentException before
                // xCoordinates_ changes and before c is called.
                if (newCap < list.c) {
                    throw new IllegalArgumentException();
                }
                // The replacement takes a copy of list.b resized to newCap, keeps list.c and is
                // built with true.
                region.xCoordinates_ = new P0_2(Arrays.copyOf(list.b, newCap), list.c, true);
            }
        }
        ((P0_2) region.xCoordinates_).c(v);
    }

    public static void addYCoordinate(ScanRegion region, float v) {
        {
            List coords = region.yCoordinates_;
            if (!((p0_2) coords).a) {
                int size = coords.size();
                // The same growth rule and check as addXCoordinate, applied to yCoordinates_.
                int newCap = size == 0 ? 10 : size + size;
                P0_2 list = (P0_2) coords;
                if (newCap < list.c) {
                    throw new IllegalArgumentException();
                }
                region.yCoordinates_ = new P0_2(Arrays.copyOf(list.b, newCap), list.c, true);
            }
        }
        ((P0_2) region.yCoordinates_).c(v);
    }

    public static void setRotation(ScanRegion region, int value) {
        // Bit value 1 marks rotation_.
        region.bitField0_ |= 1;
        region.rotation_ = value;
    }

    // Operation codes: 0 returns 1, 2 the message info, 3 a new message, 4 a new builder, 5 the default instance.
    @Override
    public final Object r(int n, W0_2 message) {
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // A seven-entry array, passed with DEFAULT_INSTANCE to the I1_2 constructor.
                Object[] oArr = {"", "", "", "", "", "", ""};

                return new I1_2(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new ScanRegion();
            case 4:
                return new ScanRegionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ScanRegion();
        W0_2.n(ScanRegion.class, DEFAULT_INSTANCE);
    }
}
