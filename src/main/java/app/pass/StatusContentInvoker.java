/*
 * Redraws StoreComposables.StoreDetailHeader for a captured store detail. The constructor does not
 * keep its changed argument, so each call passes updateChangedFlags(1) and uses the supplied
 * Integer only for a null check.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import instore.model.StoreDetailModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusContentInvoker implements Function2 {
    public final StoreDetailModel storeDetail;

    public StatusContentInvoker(StoreDetailModel storeDetail, int changed) {
        this.storeDetail = storeDetail;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreComposables.StoreDetailHeader(this.storeDetail, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
