package app.analytics.actions;

import F0.U0_2;

import W2.c0_2;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 adapter that re-invokes DeliveryDayWebView with the captured values. The last
 * constructor int is discarded and the mask is fixed at 1.
 */
public final class ClaimContentLambda implements Function2 {
    public final String title;
    public final c0_2 navigator;
    public final HomeViewModel viewModel;
    public final Context context;

    public ClaimContentLambda(String str, c0_2 navController, HomeViewModel homeViewModel, Context context, int i) {
        this.title = str;
        this.navigator = navController;
        this.viewModel = homeViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        DeliveryDayWebViewKt.DeliveryDayWebView(this.title, this.navigator, this.viewModel, this.context, (Composer) obj, U0_2.a(1));
        return Unit.INSTANCE;
    }
}
