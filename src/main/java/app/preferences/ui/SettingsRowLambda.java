/*
 * Restarts showNicknameSection with captured preferences, navigator, title, view model and Android
 * Context, using the composer passed in. The changed flags are always updateChangedFlags(1),
 * whatever the second argument holds. The second argument must be a non-null Integer.
 */
package app.preferences.ui;

import android.content.Context;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsRowLambda implements Function2 {
    public final PreferencesDataModel preferences;
    public final NavHostController navigator;
    public final String title;
    public final PreferenceViewModel item;
    public final Context context;

    public SettingsRowLambda(PreferencesDataModel preferences, NavHostController navigator, String title,
            PreferenceViewModel item, Context context, int changed) {
        this.preferences = preferences;
        this.navigator = navigator;
        this.title = title;
        this.item = item;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PreferencesCards.showNicknameSection(preferences, navigator, title, item, context,
                composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
