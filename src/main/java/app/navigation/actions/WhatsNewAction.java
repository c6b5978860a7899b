/*
 * Implements Function0, and the selector chooses between doing nothing and building a serializer.
 * Selector 0 reads a static field of the error activity and returns Unit. Any other selector
 * returns a new ObjectSerializer for the WhatsNewScreen destination object.
 */
package app.navigation.actions;

import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.reactnative.views.error.ReactNativeErrorActivity;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class WhatsNewAction implements Function0 {
    public final int selector;

    public WhatsNewAction(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                {
                    int stable = ReactNativeErrorActivity.$stable;
                    return Unit.INSTANCE;
                }
            default:
                // Each call builds a fresh serializer; the empty annotation array gives it no
                // class annotations.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.Destination.WhatsNewScreen", Destination.WhatsNewScreen.INSTANCE, new Annotation[0]);
        }
    }
}
