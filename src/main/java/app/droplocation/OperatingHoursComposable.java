/*
 * Renders the operating hours list for a captured hours model and modifier whenever Compose
 * invokes it with a composer.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.pelvavik.storelocatore.model.OperatingHoursModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OperatingHoursComposable implements Function2 {
    /**
     * Forwarded as is, as OperatingHoursList's first argument.
     */
    public final OperatingHoursModel hours;
    public final Modifier modifier;

    public OperatingHoursComposable(OperatingHoursModel hours, Modifier modifier, int unusedFlags) {
        this.hours = hours;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags are the fixed 49 passed through updateChangedFlags on every call, so
        // changedObj never affects them.
        OperatingHoursPanel.OperatingHoursList(hours, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
