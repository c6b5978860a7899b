/*
 * Restart lambda that re-runs PermissionItem for one captured permission model, its content slot
 * and modifier, using the Composer given as the first argument.
 */
package onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding.DevicePermissionUiModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemModifierContentLambda implements Function2 {
    public final DevicePermissionUiModel $item;
    public final Function2 $content;
    public final Modifier $modifier;
    public final int $$changed;

    public ItemModifierContentLambda(DevicePermissionUiModel devicePermissionUiModel, Function2 function2, Modifier modifier, int i) {
        this.$item = devicePermissionUiModel;
        this.$content = function2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the original flags to force the re-run.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NotificationPreferencesKt.PermissionItem(this.$item, this.$content, this.$modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
