/*
 * Picks one of three behaviours by kind. Kind 0 fires an EditAddressViewModel event, and any other
 * kind logs the reschedule back-click event. Kind 1 builds a map from each key of a
 * ReadableNativeMap to its ReadableType, and only that branch returns something other than
 * Unit.INSTANCE.
 */
package app.claims.ui;

import app.address.edit.EditAddressViewModel;
import app.hold.DalleNorAnalytics;

import com.facebook.react.bridge.ReadableNativeMap;

import com.facebook.react.bridge.ReadableType;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RescheduleBackAction implements Function0 {
    public final int kind;
    public final Object target;

    public RescheduleBackAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EditAddressViewModel) this.target).sendThirdEvent();
                return Unit.INSTANCE;
            case 1:
                // For this kind, target must be a ReadableNativeMap, and callers receive a HashMap
                // instead of Unit.
                ReadableNativeMap map = (ReadableNativeMap) this.target;
                HashMap<String, ReadableType> types = new HashMap<>();
                // Keys come from toHashMap, and each type is then read back from the original map.
                // An empty map yields an empty HashMap. A map holding name as a string and count
                // as a number gives name to String and count to Number.
                for (String key : map.toHashMap().keySet()) types.put(key, map.getType(key));
                return types;
            default:
                ((DalleNorAnalytics) this.target).trackEvent("backClickRescheduleSaved", "Profile Menu - Pref. - Del. Hold - Resched.- Edit Screen - Back - Selection");
                return Unit.INSTANCE;
        }
    }
}
