/*
 * Re-runs FromMeScreensKt.FromMeItem with seventeen captured values: shipment data, navigation,
 * two mutable states, flags, strings, user preferences and six one-argument callbacks. The
 * constructor takes them in exactly the order invoke passes them on. Adding or moving a parameter
 * therefore means editing the constructor, the fields and the call together.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.FromMeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FromMeLambda implements Function2 {
    public final FromMeData $dltContent;
    public final NavController $variables;
    /**
     * A three-argument callback, passed as the third argument.
     */
    public final Function3 $arrival;
    public final MutableState $variables2;
    public final MutableState $variables3;
    public final boolean $trackingNumber;
    public final boolean $trackingLink;
    public final String $view;
    public final UserDataPreference $view5;
    public final boolean $view4;
    public final String $view2;
    /**
     * The six Function1 fields from here to $onShare are passed in field order as arguments twelve
     * to seventeen.
     */
    public final Function1 $view6;
    public final Function1 $trackNumber;
    public final Function1 $state;
    public final Function1 $view3;
    public final Function1 $trackingRefNumber;
    public final Function1 $onShare;
    /**
     * The caller's changed mask. Invoke sets bit 0 on it before updateChangedFlags.
     */
    public final int $changed;

    public FromMeLambda(FromMeData dltContent, NavController variables, Function3 arrival, MutableState variables2, MutableState variables3, boolean trackingNumber, boolean trackingLink, String view, UserDataPreference view5, boolean view4, String view2, Function1 view6, Function1 trackNumber, Function1 state, Function1 view3, Function1 trackingRefNumber, Function1 onShare, int changed) {
        this.$dltContent = dltContent;
        this.$variables = variables;
        this.$arrival = arrival;
        this.$variables2 = variables2;
        this.$variables3 = variables3;
        this.$trackingNumber = trackingNumber;
        this.$trackingLink = trackingLink;
        this.$view = view;
        this.$view5 = view5;
        this.$view4 = view4;
        this.$view2 = view2;
        this.$view6 = view6;
        this.$trackNumber = trackNumber;
        this.$state = state;
        this.$view3 = view3;
        this.$trackingRefNumber = trackingRefNumber;
        this.$onShare = onShare;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The closing literal 0 comes after the flags. No captured value feeds it, so it is the
        // same on every run.
        FromMeScreensKt.FromMeItem(this.$dltContent, this.$variables, this.$arrival, this.$variables2, this.$variables3, this.$trackingNumber, this.$trackingLink, this.$view, this.$view5, this.$view4, this.$view2, this.$view6, this.$trackNumber, this.$state, this.$view3, this.$trackingRefNumber, this.$onShare, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
