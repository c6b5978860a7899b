/*
 * Serves two recomposition bodies. The constructor taking preference data sets variant 0, which
 * replays PreferencesCards.PreferencesSection. The constructor taking a StateHolder sets variant
 * 1, which replays SelriRelComposables.SelriRelHome. The untyped fields are reused across
 * variants, so each cast in invoke holds only for the constructor that built the object. Both
 * constructors drop their int, and both branches pass updateChangedFlags(1).
 */
package app.preferences.ui;

import androidx.navigation.NavController;
import android.content.Context;

import androidx.compose.runtime.Composer;

import selrirel.async.StateHolder;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;
import selrirel.ui.SelriRelComposables;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesSectionLambda implements Function2 {
    public final int variant;
    /**
     * Variant 0 stores the PreferencesDataModel here; variant 1 stores the SelriRelHomeState.
     */
    public final Object $preferences;
    /**
     * Variant 0 stores the account name here; variant 1 stores the SelriRelHomeEvent.
     */
    public final Object $accountName;
    public final NavController $navigator;
    /**
     * Variant 0 stores the PreferenceViewModel here; variant 1 stores the StateHolder.
     */
    public final Object $viewModel;
    /**
     * Variant 0 stores the Context here; variant 1 stores the Function3 content lambda.
     */
    public final Object $context;

    public PreferencesSectionLambda(PreferencesDataModel preferencesDataModel, NavController navController, String string2, PreferenceViewModel preferenceViewModel, Context context, int n10) {
        this.variant = 0;
        this.$preferences = preferencesDataModel;
        this.$navigator = navController;
        this.$accountName = string2;
        this.$viewModel = preferenceViewModel;
        this.$context = context;
    }

    public PreferencesSectionLambda(int n10, StateHolder stateHolder, NavController navController, Function3 function3, SelriRelHomeEvent selriRelHomeEvent, SelriRelHomeState selriRelHomeState) {
        this.variant = 1;
        this.$preferences = selriRelHomeState;
        this.$accountName = selriRelHomeEvent;
        this.$navigator = navController;
        this.$viewModel = stateHolder;
        this.$context = function3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                PreferencesDataModel preferences = (PreferencesDataModel) this.$preferences;
                String accountName = (String) this.$accountName;
                PreferenceViewModel viewModel = (PreferenceViewModel) this.$viewModel;
                Context context = (Context) this.$context;
                Composer composer = (Composer) object;
                int n10 = RecomposeScopeImplKt.updateChangedFlags(1);
                PreferencesCards.PreferencesSection(preferences, this.$navigator, accountName, viewModel, context, composer, n10);
                return Unit.INSTANCE;
            }
            default: {
                SelriRelHomeState state = (SelriRelHomeState) this.$preferences;
                SelriRelHomeEvent event = (SelriRelHomeEvent) this.$accountName;
                StateHolder stateHolder = (StateHolder) this.$viewModel;
                Function3 content = (Function3) this.$context;
                Composer composer = (Composer) object;
                // SelriRelHome takes the mask first, the stateHolder and navigator next, the
                // composer fourth, and then content, event and state.
                SelriRelComposables.SelriRelHome(RecomposeScopeImplKt.updateChangedFlags(1), stateHolder, this.$navigator, composer, content, event, state);
                return Unit.INSTANCE;
            }
        }
    }
}
