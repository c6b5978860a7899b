/*
 * Factory lambda: kind 0 creates a fresh MutableState holding false under structural equality, and
 * any other kind builds a kotlinx ObjectSerializer for the ShipDestination.ShipPackageUI object.
 */
package app.claims.holddate;

import androidx.compose.runtime.SnapshotStateKt;

import com.galberio.mobile.android.navigation.destination.ShipDestination;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class DestinationProvider2 implements Function0 {

    public final int kind;

    public DestinationProvider2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call returns a new state object, so callers that need one shared state must
                // keep the first result.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

            default:
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.ShipDestination.ShipPackageUI", ShipDestination.ShipPackageUI.INSTANCE, new Annotation[0]);
        }
    }

}
