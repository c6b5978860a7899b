/*
 * Re-runs PromoScreenKtKt.showPromoSection each time it receives a Composer. It passes two lists,
 * a navigation controller, two flags, the home view model and a source screen name, in constructor
 * order.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.account3.HomeViewModel;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.util.SourceScreenName;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListFormLambda implements Function2 {
    public final List $items;
    public final List $text;
    public final NavHostController $config;
    public final boolean $enabled;
    public final boolean $sourceScreen;
    public final HomeViewModel $callbackState;
    public final SourceScreenName $readOnly;
    /**
     * The caller's changed mask. Invoke sets bit 0 on it and passes the result through
     * updateChangedFlags.
     */
    public final int $i;

    public ListFormLambda(List items, List text, NavHostController config, boolean enabled, boolean sourceScreen, HomeViewModel callbackState, SourceScreenName readOnly, int i) {
        this.$items = items;
        this.$text = text;
        this.$config = config;
        this.$enabled = enabled;
        this.$sourceScreen = sourceScreen;
        this.$callbackState = callbackState;
        this.$readOnly = readOnly;
        this.$i = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // No casts are applied to the captured values, so the callee receives the exact objects
        // stored at construction.
        PromoScreenKtKt.showPromoSection(this.$items, this.$text, this.$config, this.$enabled, this.$sourceScreen, this.$callbackState, this.$readOnly, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$i | 1));
        return Unit.INSTANCE;
    }
}
