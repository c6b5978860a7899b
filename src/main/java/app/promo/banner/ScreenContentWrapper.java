/*
 * Composable lambda that shows the promo banner, using the coroutine scope, navigation controller,
 * source screen name, user data and enabled flag captured at construction. Unlike the wrappers
 * that rebuild their flags from 1 alone, it keeps the flags given to its constructor and sets the
 * low bit on them before updating. This way the caller's bits carry into the changed value.
 */
package app.promo.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.util.SourceScreenName;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final boolean enabled;
    public final CoroutineScope scope;
    public final SourceScreenName sourceScreenName;
    public final NavHostController navController;
    public final UserDataPreference userData;

    public final int flags;

    public ScreenContentWrapper(
            CoroutineScope scope, NavHostController navController, SourceScreenName sourceScreenName, UserDataPreference userData, boolean enabled,
            int flags) {
        this.scope = scope;
        this.navController = navController;
        this.sourceScreenName = sourceScreenName;
        this.userData = userData;
        this.enabled = enabled;
        this.flags = flags;
    }

    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // Example: stored flags 4 (binary 100) become 5 (binary 101) before updateChangedFlags,
        // and the low bit is always set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PromoBannerKtKt.showPromoBanner(scope, navController, sourceScreenName, userData, enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
