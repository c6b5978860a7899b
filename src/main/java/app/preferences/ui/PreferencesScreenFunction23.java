/*
 * Runs MembershipScreen again with the navigator, preferences and view model captured at
 * construction, passing along the Composer given to invoke and returning Unit.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.sysator.PreferenceViewModel;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes {@code MembershipScreenKt.MembershipScreen} with the
 * captured navigator, preferences and view model.
 */
public final class PreferencesScreenFunction23 implements Function2 {

    /**
     * The three fields are final and are forwarded in their declared order.
     */
    public final NavHostController navigator;
    public final PreferencesDataModel preferences;
    public final PreferenceViewModel viewModel;

    public PreferencesScreenFunction23(NavHostController navigator, PreferencesDataModel preferences, PreferenceViewModel viewModel, int changedFlags) {
        this.navigator = navigator;
        this.preferences = preferences;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // Derived from the constant 1 only, so every restart passes MembershipScreen the same
        // flags value regardless of the changed argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Keep the argument order in step with MembershipScreen: the Composer comes fourth and the
        // flags last.
        MembershipScreenKt.MembershipScreen(
                this.navigator,
                this.preferences,
                this.viewModel,
                c,
                changedFlags);
        return Unit.INSTANCE;
    }
}
