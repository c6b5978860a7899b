/*
 * No-argument callback whose behaviour depends on kind, with target cast to the type that kind
 * expects. Kind 0 finishes an activity if it is not null. Kind 1 returns the map options of the
 * store locator's current location-filter value instead of Unit. Any other kind runs target as a
 * callback.
 */
package app.home;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storelocator.LocatorMapState;
import storelocator.StoreLocatorState;

public final class FinishActivityAction implements Function0 {
    public FinishActivityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind selects which of the combined actions runs
        switch(this.kind) {
            case 0: {
                Activity activity = (Activity)this.target;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 1:
                return ((LocatorMapState)((StoreLocatorState)this.target).getLocationFilter().getValue()).getGoogleMapOptions();
            default:
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final Object target;
}
