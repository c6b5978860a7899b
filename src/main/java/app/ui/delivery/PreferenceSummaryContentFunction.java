/*
 * Replays the DeliveryOptionsList composable with nine captured values, including the coroutine
 * scope it is given, whenever invoke is called with a Composer. The flags passed on are fixed
 * rather than taken from construction.
 */
package app.ui.delivery;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;
import app.changedelivery.ChangeDeliveryViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class PreferenceSummaryContentFunction implements Function2 {
    public final CoroutineScope scope;
    public final NavHostController navigator;
    public final UserDataPreference preferences;
    public final String title;
    public final ChangeDeliveryViewModel state;
    public final boolean enabled;
    public final String label;
    public final int count;
    public final String hint;

    /**
     * Every field is stored as given; no argument is checked for null here, so a null only
     * surfaces inside DeliveryOptionsList.
     */
    public PreferenceSummaryContentFunction(CoroutineScope scope, NavHostController navigator, UserDataPreference preferences, String title, ChangeDeliveryViewModel state, boolean enabled, String label, int count, String hint, int changedFlags) {
        this.scope = scope;
        this.navigator = navigator;
        this.preferences = preferences;
        this.title = title;
        this.state = state;
        this.enabled = enabled;
        this.label = label;
        this.count = count;
        this.hint = hint;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        val2.getClass();
        // The value 1 is normalised here on every call, so whatever the caller built with, this
        // call reports the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order mirrors the fields: scope, navigator, preference data, title, view model,
        // enabled flag, label, count and hint, followed by the Composer and flags. The three
        // Strings are easy to swap unnoticed.
        ChangeDeliveryScreens.DeliveryOptionsList(this.scope, this.navigator, this.preferences, this.title, this.state, this.enabled, this.label, this.count, this.hint, composer, changed);
        return Unit.INSTANCE;
    }
}
