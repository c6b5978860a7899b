/*
 * Restart lambda for JalviRixLocationPreferencesKt.PreferenceItem. It captures the selected flag,
 * the visibility MutableState, the home state, the event, the PreferenceType, the nav controller
 * and the caller's flags. invoke calls the composable again with all of them and the Composer it
 * receives.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceOptionContentWrapper implements Function2 {

    /**
     * Passed first, ahead of visibility. Like every capture here it is fixed at construction, so a
     * different selection needs a new wrapper.
     */
    public final boolean selected;

    public final MutableState visibility;

    public final SelriRelHomeState state;

    public final SelriRelHomeEvent event;

    public final PreferenceType preferenceType;

    public final NavHostController navController;

    public final int changed;

    public PreferenceOptionContentWrapper(boolean selected, MutableState visibility, SelriRelHomeState state, SelriRelHomeEvent event, PreferenceType preferenceType, NavHostController navController, int changed) {
        this.selected = selected;
        this.visibility = visibility;
        this.state = state;
        this.event = event;
        this.preferenceType = preferenceType;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Flags go through changed | 1, so 0 becomes 1 and 16 becomes 17.
        JalviRixLocationPreferencesKt.PreferenceItem(this.selected, this.visibility, this.state, this.event, this.preferenceType, this.navController, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
