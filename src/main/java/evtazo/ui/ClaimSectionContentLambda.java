/*
 * Holds the navigation controller, five display strings, a text callback and a view model, so that
 * the route can be drawn again whenever Compose re-runs this function with a Composer. Only the
 * first invoke argument is read; the second is ignored.
 */
package evtazo.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.claims.cancel3.EvtaZoViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposes EvtaZoRoute with all captured arguments, in the order that call expects.
 */
public final /* synthetic */ class ClaimSectionContentLambda implements Function2 {
    public final /* synthetic */ EvtaZoViewModel $action;
    public final /* synthetic */ NavHostController $navController;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ String $body;
    public final /* synthetic */ String $buttonText;
    public final /* synthetic */ String $footerText;
    public final /* synthetic */ String $headline;
    public final /* synthetic */ Function3<String, EvtaZoViewModel, Composer, Unit> $onText;
    public final /* synthetic */ String $subtitle;

    /**
     * Arguments are stored by position, and all five strings share one type, so a caller that
     * swaps two of them swaps them on screen with no type error.
     */
    public /* synthetic */ ClaimSectionContentLambda(NavHostController navController, String str, String str2, String str3, String str4, String str5, Function3 function3, EvtaZoViewModel evtaZoViewModel, int i) {
        this.$navController = navController;
        this.$headline = str;
        this.$subtitle = str2;
        this.$body = str3;
        this.$footerText = str4;
        this.$buttonText = str5;
        this.$onText = function3;
        this.$action = evtaZoViewModel;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured mask gets its lowest bit set before updateChangedFlags adjusts it; for a
        // captured 4 the value handed over is updateChangedFlags(5). The final 0 is passed on
        // every call.
        EvtaZoComposables2Kt.EvtaZoRoute(this.$navController, this.$headline, this.$subtitle, this.$body, this.$footerText, this.$buttonText, (Function3) this.$onText, this.$action, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
