/*
 * Wraps StoreLocatorScreensKt.EligibilityContent as a function that takes a Composer and an Int.
 * It captures an account-maintenance state, an Android context, a store-locator state, a content
 * lambda and the caller's flags, then passes them unchanged with the Composer from the first
 * argument.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.garbetor.AccountMaintenanceState;
import android.content.Context;
import androidx.compose.runtime.Composer;
import storelocator.StoreLocatorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StatefulContentLambda implements Function2 {
    public final AccountMaintenanceState $config;
    public final Context $context;
    public final StoreLocatorState $stateHolder;
    public final Function3 $content;
    public final int $$changed;

    public StatefulContentLambda(AccountMaintenanceState p0, Context p1, StoreLocatorState p2, Function3 p3,
                                 int p4) {
        this.$config = p0;
        this.$context = p1;
        this.$stateHolder = p2;
        this.$content = p3;
        this.$$changed = p4;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer2 = (Composer) p0;
        // ORs 1 into the stored flags before updateChangedFlags, so stored 16 becomes 17. The
        // second invoke argument is unused.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        StoreLocatorScreensKt.EligibilityContent(this.$config, this.$context, this.$stateHolder,
                this.$content, composer2, i);
        return Unit.INSTANCE;
    }
}
