/*
 * Zero-argument provider with two variants fixed at construction. Variant 0 builds a
 * ChangeDeliveryNavHelpers around a new LoadingStateCoroutine and attaches a frame clock created
 * from the helper's own frame scope. Any other variant returns a serializer for the
 * TextNotificationsUI destination singleton.
 */
package ui.animation;

import com.galberio.mobile.android.navigation.destination.NotificationDestination;

import snapshot.ChangeDeliveryNavHelpers;
import snapshot.FrameClock;

import serialization.ObjectInstanceSerializer;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class NotificationDestinationProvider implements Function0 {
    public final int $switch;

    public NotificationDestinationProvider(int variant) {
        $switch = variant;
    }

    @Override
    public final Object invoke() {
        switch ($switch) {
            case 0:
                ChangeDeliveryNavHelpers navHelpers = new ChangeDeliveryNavHelpers(new LoadingStateCoroutine(0));
                // getClass() throws NullPointerException if FrameClock.shared is null, before any
                // clock is created.
                FrameClock.shared.getClass();
                // The clock depends on the helper's frameScope, so it can only be assigned after
                // the helper exists.
                navHelpers.clock = FrameClock.Factory.create(navHelpers.frameScope);
                return navHelpers;
            default:
                return new ObjectInstanceSerializer(
                        "com.galberio.mobile.android.navigation.destination.NotificationDestination.TextNotificationsUI",
                        NotificationDestination.TextNotificationsUI.INSTANCE, new Annotation[0]);
        }
    }
}
