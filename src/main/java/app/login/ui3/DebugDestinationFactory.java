/*
 * Serves two zero-argument lambdas in one class, chosen by mode. Mode 0 returns Unit, and the
 * other builds a serializer for the DebugViewUI destination object.
 */
package app.login.ui3;

import com.galberio.mobile.android.navigation.destination.Destination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class DebugDestinationFactory implements Function0 {
    // Selects which of the lambdas sharing this class runs.
    public final int mode;

    public DebugDestinationFactory(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Unit.INSTANCE;
            // Any mode other than 0 lands here, and each call creates a new ObjectSerializer bound
            // to the singleton, with no class annotations.
            default:
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.Destination.DebugViewUI",
                        Destination.DebugViewUI.INSTANCE, new Annotation[0]);
        }
    }
}
