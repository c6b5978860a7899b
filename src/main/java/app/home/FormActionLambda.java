/*
 * Re-runs PromoScreenKtKt.showPromoCard with ten captured values: text fields, a navigation
 * controller, two booleans, a source screen name and a click callback. The values reach the callee
 * in constructor order.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.util.SourceScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormActionLambda implements Function2 {
    public final String $addressLabel;
    public final String $nation;
    /**
     * Holds the NavHostController under the field name $return, and it is passed as the third
     * argument.
     */
    public final NavHostController $return;
    public final String $country;
    public final String $timezone;
    public final boolean $current;
    public final boolean $loop;
    public final String $type;
    public final SourceScreenName $properties;
    public final Function0 $onClick;

    /**
     * The last int is dropped, so the caller's mask is not carried over.
     */
    public FormActionLambda(String addressLabel, String nation, NavHostController navController, String country, String timezone, boolean current, boolean loop, String type, SourceScreenName properties, Function0 onClick, int i) {
        this.$addressLabel = addressLabel;
        this.$nation = nation;
        this.$return = navController;
        this.$country = country;
        this.$timezone = timezone;
        this.$current = current;
        this.$loop = loop;
        this.$type = type;
        this.$properties = properties;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // With no captured mask, the flags always come from updateChangedFlags(1).
        PromoScreenKtKt.showPromoCard(this.$addressLabel, this.$nation, this.$return, this.$country, this.$timezone, this.$current, this.$loop, this.$type, this.$properties, this.$onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
