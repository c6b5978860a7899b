/*
 * Composable lambda that captures everything TermsScreensKt.TermsScreen needs: a navigator, a
 * Context, a coroutine scope, a boolean flag and a country. It draws that screen with the caller's
 * Composer.
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.globalization.model.Country;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountryDetailsLambda implements Function2 {
    public final NavController navigator;
    public final Context context;
    public final CoroutineScope scope;
    /**
     * Passed through unchanged as TermsScreen's fourth argument, and never read anywhere else in
     * this class.
     */
    public final boolean flag;
    public final Country country;

    public CountryDetailsLambda(NavController navigator, Context context, CoroutineScope scope, boolean flag, Country country, int i) {
        this.navigator = navigator;
        this.context = context;
        this.scope = scope;
        this.flag = flag;
        this.country = country;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments keep the stored order, with the Composer and the recomputed flags last, the
        // same calling shape the other composable lambdas here use.
        TermsScreensKt.TermsScreen(this.navigator, this.context, this.scope, this.flag, this.country, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
