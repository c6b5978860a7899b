/*
 * Factory callback that builds a new object on each call, according to kind. Kind 0 returns a new
 * mutable Compose state that starts at false and uses structural equality. Any other kind returns
 * a kotlinx ObjectSerializer for the PaymentConfirmationScreen singleton, with the given serial
 * name and no annotations.
 */
package app.home;

import androidx.compose.runtime.SnapshotStateKt;

import com.galberio.mobile.android.navigation.destination.WelviNixDestination;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class PaymentConfirmationProvider implements Function0 {
    public final int kind;

    public PaymentConfirmationProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                String serialName = "com.galberio.mobile.android.navigation.destination.WelviNixDestination.PaymentConfirmationScreen";
                Object screen = WelviNixDestination.PaymentConfirmationScreen.INSTANCE;
                Annotation[] annotations = new Annotation[]{};
                kotlinx.serialization.internal.ObjectSerializer<Object> serializer = new kotlinx.serialization.internal.ObjectSerializer<>(serialName, screen, annotations);
                return serializer;
            }
            case 0: {
                Boolean initialValue = Boolean.FALSE;
                // Each call creates a new state, so two callers never share one.
                return SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
            }
        }
    }
}
