/*
 * Gives code that wants a lazily created value either a plain Unit or the kotlinx.serialization
 * serializer for an options screen route, the choice fixed by the int passed at construction.
 */
package app.addressbook2;

import com.galberio.mobile.android.navigation.destination.PreferencesDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Variant 0 returns Unit. Any other value returns a serializer for the singleton
 * TaldaRelOptionsScreen destination.
 */
public final class TaldaRelRouteFactory implements Function0 {
    public final int variant;

    public TaldaRelRouteFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A new ObjectSerializer is built on every call; its serial name is the
                // destination's qualified class name, and decoding yields the shared INSTANCE.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.PreferencesDestination.TaldaRelOptionsScreen", PreferencesDestination.TaldaRelOptionsScreen.INSTANCE, new Annotation[0]);
        }
    }
}
