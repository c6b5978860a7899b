/*
 * Re-runs PackageScreens.NonStandardPackageList on recomposition with the captured list, user data
 * preference and navigation controller, passing the Composer from invoke. The constructor lists
 * changed, p, retryBody, cache, while the call takes them in reverse, starting with cache.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemListComposable implements Function2 {
    public final List cache;

    public final int changed;
    public final NavHostController p;

    public final UserDataPreference retryBody;

    public ItemListComposable(int changed, NavHostController p, UserDataPreference retryBody, List cache) {
        this.cache = cache;
        this.retryBody = retryBody;
        this.p = p;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 into changed forces the restart, so changed = 2 becomes 3.
        int backoff = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PackageScreens.NonStandardPackageList(cache, retryBody, p, c, backoff);
        return Unit.INSTANCE;
    }
}
