/*
 * Turns a one-argument checked callback into a two-argument change callback by adding the captured
 * item's id first.
 */
package onboarding2;

import app.onboarding.DevicePermissionUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringBooleanCallbackAdapter implements Function1 {
    public final DevicePermissionUiModel $item;
    public final Function2 $onValueChange;

    public StringBooleanCallbackAdapter(DevicePermissionUiModel devicePermissionUiModel, Function2 function2) {
        this.$onValueChange = function2;
        this.$item = devicePermissionUiModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean checked = (Boolean) obj;
        // The argument is cast to Boolean, so a non-Boolean input throws ClassCastException before
        // the callback runs.
        this.$onValueChange.invoke(this.$item.getId(), checked);
        return Unit.INSTANCE;
    }
}
