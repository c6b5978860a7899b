/*
 * Supplies a value by kind: kind 0 returns Unit, and any other kind returns a serializer for the
 * ConsentScreenUI start-up destination.
 */
package app.location.ui;

import com.galberio.mobile.android.navigation.destination.StartUpDestination;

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
                return Unit.INSTANCE;
            default:
                // The ObjectSerializer maps the singleton INSTANCE to the given serial name with
                // no fields, and the empty array attaches no class annotations.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.StartUpDestination.ConsentScreenUI", StartUpDestination.ConsentScreenUI.INSTANCE, new Annotation[0]);
        }
    }
}
