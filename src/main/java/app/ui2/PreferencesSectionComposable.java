/*
 * Restart lambda for MembershipComposables.PreferencesSection. It keeps the navigator, the content
 * lambda, the preferences model, two booleans, the title and the caller's changed flags, then
 * repeats the call with a new Composer.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesSectionComposable implements Function2 {

    public final NavHostController navigator;
    public final Function3 content;
    public final PreferencesDataModel preferences;
    public final boolean enabled;
    public final String title;
    public final boolean visible;

    public final int flags;


    /**
     * This wrapper stores flags, unlike the wrappers that drop their trailing int, so the replay
     * keeps the caller's bits.
     */
    public PreferencesSectionComposable(NavHostController navigator, Function3 content, PreferencesDataModel preferences, boolean enabled, String title, boolean visible, int flags) {
        this.navigator = navigator;
        this.content = content;
        this.preferences = preferences;
        this.enabled = enabled;
        this.title = title;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For flags = 0 this sends updateChangedFlags(1), and for flags = 4 it sends
        // updateChangedFlags(5). Existing bits survive and the low bit is always set.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MembershipComposables.PreferencesSection(navigator, content, preferences, enabled, title, visible, composer, i);
        return Unit.INSTANCE;
    }
}
