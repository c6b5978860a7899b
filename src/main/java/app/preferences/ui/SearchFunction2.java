/*
 * Captures all inputs of an editButton call plus that call's changed-flags mask, so the button can
 * be composed again in a restarted scope. invoke forwards them in the captured order, adding the
 * Composer it receives and flags computed from the stored mask, and returns Unit.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.sysator.PreferenceViewModel;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes {@code PreferencesCards.editButton} with the captured
 * arguments and the updated changed flags.
 */
public final class SearchFunction2 implements Function2 {

    /**
     * The four String fields title, query, hint and label sit first, sixth, ninth and tenth in the
     * editButton call. Because they share a type, a misordered argument compiles and shows up only
     * as wrong text.
     */
    public final String title;
    public final Context context;
    public final Modifier modifier;
    public final NavHostController navigator;
    public final PreferencesDataModel preferences;
    public final String query;
    public final PreferenceViewModel viewModel;
    /**
     * Forwarded eighth, between viewModel and hint.
     */
    public final boolean enabled;
    public final String hint;
    public final String label;
    public final int changedFlags;

    public SearchFunction2(String title, Context context, Modifier modifier,
                                 NavHostController navigator,
                                 PreferencesDataModel preferences,
                                 String query,
                                 PreferenceViewModel viewModel,
                                 boolean enabled, String hint,
                                 String label, int changedFlags) {
        this.title = title;
        this.context = context;
        this.modifier = modifier;
        this.navigator = navigator;
        this.preferences = preferences;
        this.query = query;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.hint = hint;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerRaw, Object changedRaw) {
        Composer composer = (Composer) composerRaw;
        ((Number) changedRaw).intValue();
        // The stored mask with its lowest bit set goes to updateChangedFlags, so a stored 2
        // becomes 3; changedRaw is unboxed but does not affect the result.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PreferencesCards.editButton(title, context, modifier, navigator, preferences, query, viewModel, enabled, hint, label, composer, flags);
        return Unit.INSTANCE;
    }
}
