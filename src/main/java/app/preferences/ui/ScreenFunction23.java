/*
 * Captures the ten inputs of an ActionButton call together with its changed-flags mask, so the
 * button composable can be run again in a restarted scope. invoke forwards them in declaration
 * order, inserting the Composer it receives and flags derived from the stored mask, and returns
 * Unit.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.sysator.PreferenceViewModel;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes {@code PreferenceScreensKt.ActionButton} with the captured
 * arguments and the updated changed flags.
 */
public final class ScreenFunction23 implements Function2 {

    /**
     * Forwarded unchanged as ActionButton's first argument; it is a separate value from
     * changedFlags, although both are ints.
     */
    public final int kind;
    public final Function0 onDone;
    public final PreferenceViewModel viewModel;
    /**
     * Forwarded fourth, between viewModel and title.
     */
    public final boolean enabled;
    /**
     * title, subtitle and label are all Strings, placed fifth, eighth and tenth in the call, so
     * reordering them compiles yet shows the wrong texts.
     */
    public final String title;
    public final CoroutineScope scope;
    public final NavHostController navigator;
    public final String subtitle;
    public final PreferencesDataModel preferences;
    public final String label;
    public final int changedFlags;

    public ScreenFunction23(
            int kind,
            Function0 onDone,
            PreferenceViewModel viewModel,
            boolean enabled,
            String title,
            CoroutineScope scope,
            NavHostController navigator,
            String subtitle,
            PreferencesDataModel preferences,
            String label,
            int changedFlags) {
        this.kind = kind;
        this.onDone = onDone;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.title = title;
        this.scope = scope;
        this.navigator = navigator;
        this.subtitle = subtitle;
        this.preferences = preferences;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerRaw, Object changedRaw) {
        Composer composer = (Composer) composerRaw;
        ((Number) changedRaw).intValue();
        // A stored mask of 0 gives updateChangedFlags(1) and a stored 8 gives
        // updateChangedFlags(9); changedRaw is read only to unbox it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PreferenceScreensKt.ActionButton(
                this.kind,
                this.onDone,
                this.viewModel,
                this.enabled,
                this.title,
                this.scope,
                this.navigator,
                this.subtitle,
                this.preferences,
                this.label,
                composer,
                flags);
        return Unit.INSTANCE;
    }
}
