/*
 * Stores the arguments of a PreferencesScreen call, including that call's changed-flags mask, so
 * the composable can be run again with the same inputs. invoke unboxes the incoming changed value
 * without using it and passes on the Composer it is given.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.sysator.PreferenceViewModel;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that re-invokes {@code PreferencesScreens.PreferencesScreen} with the
 * captured arguments and the updated changed flags.
 */
public final class PreferencesScreenFunction2 implements Function2 {

    public final NavHostController model;
    public final PreferenceViewModel viewModel;
    public final PreferencesDataModel preferences;
    public final Function3 content;
    public final int changedFlags;

    public PreferencesScreenFunction2(
            int changedFlags,
            PreferenceViewModel viewModel,
            NavHostController model,
            PreferencesDataModel preferences,
            Function3 content) {
        this.model = model;
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // The flags come from the stored mask with its lowest bit set, so a stored 4 becomes 4 | 1
        // = 5 before updateChangedFlags. PreferencesScreen takes the flags first and the Composer
        // fourth, an order that differs from the other restart lambdas here.
        PreferencesScreens.PreferencesScreen(
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.viewModel,
                this.model,
                c,
                this.preferences,
                this.content);
        return Unit.INSTANCE;
    }
}
