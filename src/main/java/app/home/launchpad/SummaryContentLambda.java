/*
 * Redraws the homepage summary card from a captured summary, modifier, boolean and one-argument
 * callback, drawing into the Composer it is invoked with.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.tracking.home.model.HomepageSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SummaryContentLambda implements Function2 {
    public final HomepageSummary homepageSummary;
    public final Modifier modifier;
    public final boolean flag;
    public final Function1 callback;

    public SummaryContentLambda(HomepageSummary homepageSummary, Modifier modifier, boolean flag, Function1 callback, int changed) {
        this.homepageSummary = homepageSummary;
        this.modifier = modifier;
        this.flag = flag;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        // Fields are passed in constructor order, then the Composer and flags from
        // updateChangedFlags(1); the Integer argument is type-checked but not read.
        HomepageContent.summaryCard(this.homepageSummary, this.modifier, this.flag, this.callback, composer, updated);
        return Unit.INSTANCE;
    }
}
