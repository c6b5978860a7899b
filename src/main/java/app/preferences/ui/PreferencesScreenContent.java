/*
 * Holds every argument for PreferenceScreensKt.ActionButtonWithTag and replays that call whenever
 * invoke receives a Composer, so the button can be drawn again later from a stored object. All
 * values are fixed at construction, and only the Composer changes between calls.
 */
package app.preferences.ui;

import androidx.compose.material3.SheetState;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferencesScreenContent implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final PreferenceViewModel state;
    public final boolean enabled;
    public final boolean visible;
    public final CoroutineScope model;
    public final NavController navigator;
    public final SheetState theme;
    public final String sectionKey;
    public final PreferencesDataModel preferences;
    public final String userId;
    public final int flags;

    /**
     * Arguments are stored as given, with no checks, so null values reach ActionButtonWithTag
     * unchanged.
     */
    public PreferencesScreenContent(String title, Function0 onClick, PreferenceViewModel state, boolean enabled, boolean visible, CoroutineScope model, NavController navigator, SheetState theme, String sectionKey, PreferencesDataModel preferences, String userId, int flags) {
        this.title = title;
        this.onClick = onClick;
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.model = model;
        this.navigator = navigator;
        this.theme = theme;
        this.sectionKey = sectionKey;
        this.preferences = preferences;
        this.userId = userId;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The Composer arrives as the first argument. The second must be an Integer, because the
        // cast throws on any other type and getClass throws on null. Its value is then discarded,
        // and the stored flags drive the call instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set on the stored flags before updateChangedFlags converts them, so a flags value of
        // 4 is passed on as RecomposeScopeImplKt.updateChangedFlags(5).
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PreferenceScreensKt.ActionButtonWithTag(this.title, this.onClick, this.state, this.enabled, this.visible, this.model, this.navigator, this.theme, this.sectionKey, this.preferences, this.userId, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
