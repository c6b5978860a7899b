/*
 * Returns Unit for variant 0 and a serializer for the PushNotificationUI route object for every
 * other variant.
 */
package app.ship.ui;

import com.galberio.mobile.android.navigation.destination.NotificationDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushNotificationRouteProvider implements Function0 {
    public final int variant;

    public PushNotificationRouteProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                // The serializer is named by the qualified class name, wraps the shared
                // PushNotificationUI instance and has an empty annotation array. A fresh
                // serializer is built on every call.
                return new kotlinx.serialization.internal.ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.NotificationDestination.PushNotificationUI", NotificationDestination.PushNotificationUI.INSTANCE, new Annotation[0]);
        }
    }

}
