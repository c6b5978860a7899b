/*
 * Captures everything an EnrollmentStateContent call needs, the enrollment state, context, a
 * three-argument function, the navigation host controller, the location nickname view model and
 * the preferences data, and makes that call with the composer it is invoked with.
 */
package app.membership3;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import enrollment2.EnrollmentState;

import app.enrollment2.LocationNicknameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesSectionLambda implements Function2 {
    public final EnrollmentState enrollmentState;
    public final Context context;
    public final Function3 function3;
    /**
     * Holds the NavHostController, passed as the fourth argument.
     */
    public final NavHostController state;
    public final LocationNicknameViewModel viewModel;
    /**
     * The preferences data is kept by reference and given to the composable on each call.
     */
    public final PreferencesDataModel preferences;

    // The int argument is not kept; invoke passes fixed flags
    public PreferencesSectionLambda(EnrollmentState enrollmentState, Context context, Function3 function3, NavHostController state, LocationNicknameViewModel locationNicknameViewModel, PreferencesDataModel preferencesDataModel, int i) {
        this.enrollmentState = enrollmentState;
        this.context = context;
        this.function3 = function3;
        this.state = state;
        this.viewModel = locationNicknameViewModel;
        this.preferences = preferencesDataModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is checked only by its cast to Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments go out in constructor order, followed by the composer.
        EditLocationNicknameScreenKt.EnrollmentStateContent(this.enrollmentState, this.context, this.function3, this.state, this.viewModel, this.preferences, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
