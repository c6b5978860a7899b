/*
 * Composer callback that draws the selected-option icon from a captured Options value and a
 * return-to-sender view model, with flags derived from 1 and Unit returned.
 */
package app.ui.delivery;

import com.galberio.mobile.android.tracking.trackingdetails.model.Options;

import androidx.compose.runtime.Composer;
import app.changedelivery.ReturnToSenderViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionsLambda implements Function2 {
    public final /* synthetic */ Options f$0;
    public final /* synthetic */ ReturnToSenderViewModel f$1;

    public /* synthetic */ OptionsLambda(Options options, ReturnToSenderViewModel returnToSenderViewModel, int i) {
        this.f$0 = options;
        this.f$1 = returnToSenderViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer for the check to pass; its value is
        // dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        OptionDropdownKt.drawSelectedIcon(this.f$0, this.f$1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
