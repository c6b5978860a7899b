/*
 * Restarts SecurityCodeAction with twelve captured arguments plus the composer given at call time,
 * which lets Compose run that composable again on recomposition. Two flag words come in through
 * the constructor. Each one goes through updateChangedFlags before it reaches the callee's two
 * flag parameters.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRetryLambda implements Function2 {
    public final String title;
    public final PreferenceViewModel item;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean visible;
    public final NavHostController navigator;
    public final CoroutineScope scope;
    public final SheetState colors;
    public final String subtitle;
    public final String message;
    public final PreferencesDataModel preferences;
    public final String label;
    /**
     * Both flag words are kept as given and only changed at invoke time, so every invocation
     * starts from the same values.
     */
    public final int flags;
    public final int changedFlags;

    public ComposableRetryLambda(String title, PreferenceViewModel item, Function0 onClick, boolean enabled,
            boolean visible, NavHostController navigator, CoroutineScope scope, SheetState colors, String subtitle,
            String message, PreferencesDataModel preferences, String label, int flags, int changedFlags) {
        this.title = title;
        this.item = item;
        this.onClick = onClick;
        this.enabled = enabled;
        this.visible = visible;
        this.navigator = navigator;
        this.scope = scope;
        this.colors = colors;
        this.subtitle = subtitle;
        this.message = message;
        this.preferences = preferences;
        this.label = label;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Only the first word gets bit 0 forced on before the update. For example, flags 6 becomes
        // 6 | 1 = 7, and 7 stays 7. changedFlags goes to updateChangedFlags without that OR.
        int flagsValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int changedValue = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        // The argument order here must match the callee's parameter list exactly. Several
        // parameters share a type: five are Strings and two are booleans. If two of them are
        // swapped, the code still compiles but passes the wrong values.
        PreferenceScreensKt.SecurityCodeAction(title, item, onClick, enabled, visible, navigator,
                scope, colors, subtitle, message, preferences, label,
                composer, flagsValue, changedValue);
        return Unit.INSTANCE;
    }
}
