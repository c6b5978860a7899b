/*
 * Factory lambda whose result depends on kind. Kind 0 creates a new MutableState holding false
 * under structural equality, 1 returns Kotlin's Unit, and any other value builds a kotlinx
 * ObjectSerializer for the PreferencesDestination.UserPreferencesScreen object.
 */
package app.claims.holddate;

import androidx.compose.runtime.SnapshotStateKt;

import com.galberio.mobile.android.navigation.destination.PreferencesDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class DestinationProvider implements Function0 {

    public final int kind;

    public DestinationProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

            case 1:
                return Unit.INSTANCE;

            default:
                // A new serializer is built on each call, named with the object's qualified name
                // and given no annotations.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.PreferencesDestination.UserPreferencesScreen", PreferencesDestination.UserPreferencesScreen.INSTANCE, new Annotation[0]);
        }
    }

}
