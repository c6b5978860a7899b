package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.N1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

import java.io.IOException;

public final class ScanResult extends W0_2<ScanResult, ScanResultBuilder> implements A1_2 {
  private static final ScanResult defaultInstance;

  static {
    ScanResult scanResult = new ScanResult();
    defaultInstance = scanResult;
    W0_2.n(ScanResult.class, defaultInstance);
  }

  // Empty input yields the default instance; otherwise a new instance is filled from the bytes.
  public static ScanResult parseFrom(
          final byte[] data, final H0_2 extensionRegistry)
          throws f1_2 {
    ScanResult instance = defaultInstance;
    W0_2 b = instance;
    int length = data.length;
    if (length != 0) {
      b = (W0_2) instance.r(4, null);
      try {
        N1_2 e = G1_2.c.a(b.getClass());
        e.e(b, data, 0, length, new r0_2(extensionRegistry));
        e.a(b);
      } catch (f1_2 e2) {
        throw e2;
      } catch (W1_2 e2) {
        throw new f1_2(e2.getMessage());
      } catch (IOException e3) {
        if (e3.getCause() instanceof f1_2) {
          throw (f1_2) e3.getCause();
        }

        throw new f1_2(e3.getMessage(), e3);
      } catch (IndexOutOfBoundsException e4) {
        throw new f1_2(
                "While parsing a protocol message, the input ended unexpectedly "
                        + "in the middle of a field.  This could mean either that the "
                        + "input has been truncated or that an embedded message "
                        + "misreported its own length.");
      }
    }
    if (b != null && !W0_2.p(b, true)) {
      Throwable uninitialized = new W1_2();
      throw new f1_2(uninitialized.getMessage());
    }
    return (ScanResult) b;
  }

  private int bitField;
  private c1_2 entries = H1_2.d;
  private String name = "";
  private z0_2 kind = z0_2.b;
  private int version;

  public final c1_2 getEntries() {
    return entries;
  }

  // Answers the message runtime's requests, selected by operation number.
  @Override
  public final Object r(int i, W0_2 i2) {
    switch (i - 1) {
      case 0:
        return memoizedIsInitialized;
      case 2:
        return new I1_2(
            defaultInstance,
            "",
            new Object[] {
              "",
              "",
              ScanEntry.class,
              "",
              KindVerifier.INSTANCE,
              "",
              "",
            });
      case 3:
        return new ScanResult();
      case 4:
        return new ScanResultBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }

    memoizedIsInitialized = i2 == null ? (byte) 0 : 1;
    return null;
  }

  private byte memoizedIsInitialized = (byte) 2;
}
