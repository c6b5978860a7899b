/*
 * Serves two zero-argument lambdas selected by mode. Mode 0 returns Unit, and any other mode
 * returns a new serializer for the ScannerScreen home destination object.
 */
package app.login.ui3;

import com.galberio.mobile.android.navigation.destination.HomeDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class ScannerDestinationFactory implements Function0 {
    // Selects which of the lambdas sharing this class runs.
    public final int mode;

    public ScannerDestinationFactory(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Unit.INSTANCE;
            // Each call builds a fresh ObjectSerializer, keyed by the destination's qualified
            // name, with an empty annotation array.
            default:
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.HomeDestination.ScannerScreen",
                        HomeDestination.ScannerScreen.INSTANCE, new Annotation[0]);
        }
    }
}
