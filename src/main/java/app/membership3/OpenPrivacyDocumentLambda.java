/*
 * Returns Unit for indices 0 and 1; any other index builds a serializer for the
 * OpenPrivacyDocument destination object.
 */
package app.membership3;

import com.galberio.mobile.android.navigation.destination.Destination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenPrivacyDocumentLambda implements Function0 {
    public final int switching_field;

    public OpenPrivacyDocumentLambda(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            default: {
                // Each call creates a new ObjectSerializer from the destination's qualified name
                // string, its singleton instance and an empty annotation array.
                return new kotlinx.serialization.internal.ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.Destination.OpenPrivacyDocument", Destination.OpenPrivacyDocument.INSTANCE, new Annotation[0]);
            }
        }
    }
}
