/*
 * Re-runs HomeScreenKt4.showSearchPager with twelve captured values. Among them are the navigation
 * controller, a coroutine scope, a sheet state, two view models, two environment objects and a
 * three-argument content lambda. The constructor order matches the call order, and two changed
 * masks are kept alongside the values.
 */
package app.home;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import app.account3.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.settings4.FeatureViewModel;
import app.support.DefaultEnvironment;
import app.support.DefaultVAEnvironment;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LargeFormLambda implements Function2 {
    public final NavController $routeRegistry;
    public final CoroutineScope $colors;
    public final MutableState $variables;
    public final UserDataPreference $userData;
    public final HomeViewModel $callbackState;
    public final SheetState $formState;
    public final NavBackStackEntry $icon;
    public final MutableState $secondaryState;
    public final DefaultEnvironment $onSubmit;
    public final DefaultVAEnvironment $onCancel;
    public final FeatureViewModel $stringProvider;
    /**
     * Passed last among the captured values, just before the Composer.
     */
    public final Function3 $content;
    /**
     * The first changed mask. It gets bit 0 set before updateChangedFlags.
     */
    public final int $i;
    /**
     * The second changed mask. It goes through updateChangedFlags without the extra bit.
     */
    public final int $changed1;

    public LargeFormLambda(NavController routeRegistry, CoroutineScope colors, MutableState variables, UserDataPreference userData, HomeViewModel callbackState, SheetState formState, NavBackStackEntry icon, MutableState secondaryState, DefaultEnvironment onSubmit, DefaultVAEnvironment onCancel, FeatureViewModel stringProvider, Function3 content, int i, int changed1) {
        this.$routeRegistry = routeRegistry;
        this.$colors = colors;
        this.$variables = variables;
        this.$userData = userData;
        this.$callbackState = callbackState;
        this.$formState = formState;
        this.$icon = icon;
        this.$secondaryState = secondaryState;
        this.$onSubmit = onSubmit;
        this.$onCancel = onCancel;
        this.$stringProvider = stringProvider;
        this.$content = content;
        this.$i = i;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The Integer argument is dropped, and arguments one to twelve come straight from the
        // fields with no casts.
        HomeScreenKt4.showSearchPager(this.$routeRegistry, this.$colors, this.$variables, this.$userData, this.$callbackState, this.$formState, this.$icon, this.$secondaryState, this.$onSubmit, this.$onCancel, this.$stringProvider, this.$content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$i | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
