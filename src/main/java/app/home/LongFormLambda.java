/*
 * Re-runs PromoScreenKtKt.showPromoList each time it receives a Composer. It passes twelve
 * captured values, including three lists, a mutable state, an int state, the home view model and a
 * loading flag. Two changed masks are kept, and both go through updateChangedFlags.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.account3.HomeViewModel;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import com.galberio.mobile.android.util.SourceScreenName;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongFormLambda implements Function2 {
    public final List $items;
    public final List $selectedId;
    public final NavHostController $config;
    public final boolean $enabled;
    public final boolean $hasSource;
    public final String $text;
    public final List $texts;
    public final MutableState $varType;
    /**
     * Declared as IntState but cast to MutableIntState in invoke. The object given here must
     * really be mutable, or invoke throws ClassCastException.
     */
    public final IntState $variables;
    public final HomeViewModel $callbackState;
    public final boolean $isLoading;
    public final SourceScreenName $readOnly;
    /**
     * The first mask. Bit 0 is set on it before updateChangedFlags.
     */
    public final int $i;
    /**
     * The second mask, passed through updateChangedFlags without the extra bit.
     */
    public final int $changed1;

    public LongFormLambda(List items, List selectedId, NavHostController config, boolean enabled, boolean hasSource, String text, List texts, MutableState varType, IntState variables, HomeViewModel callbackState, boolean isLoading, SourceScreenName readOnly, int i, int changed1) {
        this.$items = items;
        this.$selectedId = selectedId;
        this.$config = config;
        this.$enabled = enabled;
        this.$hasSource = hasSource;
        this.$text = text;
        this.$texts = texts;
        this.$varType = varType;
        this.$variables = variables;
        this.$callbackState = callbackState;
        this.$isLoading = isLoading;
        this.$readOnly = readOnly;
        this.$i = i;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Arguments go out in constructor order, and the cast on $variables is the only conversion
        // applied.
        PromoScreenKtKt.showPromoList(this.$items, this.$selectedId, this.$config, this.$enabled, this.$hasSource, this.$text, this.$texts, this.$varType, (MutableIntState) this.$variables, this.$callbackState, this.$isLoading, this.$readOnly, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$i | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
