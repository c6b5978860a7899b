/*
 * Serves two recomposition bodies from one class, and the constructor used fixes the variant. The
 * constructor taking preference data sets variant 0, which replays
 * PreferencesCards.PreferencesHeader. The constructor taking a StateHolder sets variant 1, which
 * replays SelriRelComposables.SelriRelDetails. Both variants share the same untyped fields, so
 * invoke casts each field to the type its constructor stored. Neither constructor keeps its int,
 * and both branches pass updateChangedFlags(1).
 */
package app.preferences.ui;

import androidx.navigation.NavController;
import android.content.Context;

import androidx.compose.runtime.Composer;

import selrirel.SelriRelDetailsEvent;
import selrirel.SelriRelDetailsState;
import selrirel.async.StateHolder;
import selrirel.ui.SelriRelComposables;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesHeaderLambda implements Function2 {
    public final int variant;
    /**
     * Holds the PreferencesDataModel in variant 0 and the SelriRelDetailsState in variant 1.
     */
    public final Object $preferences;
    /**
     * Holds the account name String in variant 0 and the SelriRelDetailsEvent in variant 1.
     */
    public final Object $accountName;
    public final NavController $navigator;
    /**
     * Holds the PreferenceViewModel in variant 0 and the StateHolder in variant 1.
     */
    public final Object $viewModel;
    /**
     * Holds the Context in variant 0 and the Function3 content lambda in variant 1.
     */
    public final Object $context;

    public PreferencesHeaderLambda(PreferencesDataModel preferencesDataModel, NavController navController, String string2, PreferenceViewModel preferenceViewModel, Context context, int n10) {
        this.variant = 0;
        this.$preferences = preferencesDataModel;
        this.$navigator = navController;
        this.$accountName = string2;
        this.$viewModel = preferenceViewModel;
        this.$context = context;
    }

    public PreferencesHeaderLambda(int n10, StateHolder stateHolder, NavController navController, SelriRelDetailsEvent selriRelDetailsEvent, SelriRelDetailsState selriRelDetailsState, Function3 function3) {
        this.variant = 1;
        this.$preferences = selriRelDetailsState;
        this.$accountName = selriRelDetailsEvent;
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
                PreferencesCards.PreferencesHeader(preferences, this.$navigator, accountName, viewModel, context, composer, n10);
                return Unit.INSTANCE;
            }
            default: {
                SelriRelDetailsState state = (SelriRelDetailsState) this.$preferences;
                SelriRelDetailsEvent event = (SelriRelDetailsEvent) this.$accountName;
                StateHolder stateHolder = (StateHolder) this.$viewModel;
                Function3 content = (Function3) this.$context;
                Composer composer = (Composer) object;
                // SelriRelDetails takes the mask first and places the composer between the
                // navigator and the event, so the call order differs from the stored field order.
                SelriRelComposables.SelriRelDetails(RecomposeScopeImplKt.updateChangedFlags(1), stateHolder, this.$navigator, composer, event, state, content);
                return Unit.INSTANCE;
            }
        }
    }
}
