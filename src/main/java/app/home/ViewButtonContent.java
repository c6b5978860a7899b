/*
 * Re-renders FromMeComposables.ViewButton with a held FromMeViewButton, two flags and a callback,
 * always passing updateChangedFlags(1).
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.tracking.home.model.FromMeViewButton;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewButtonContent implements Function2 {
    public final boolean f$0;
    public final FromMeViewButton f$1;
    public final boolean f$2;
    public final Function0 f$3;

    /**
     * The constructor takes the button first but stores it in f$1, and the first flag in f$0;
     * invoke passes f$1 first so ViewButton gets the button before the flags.
     */
    public ViewButtonContent(FromMeViewButton fromMeViewButton, boolean z, boolean z2, Function0 function0, int i) {
        this.f$1 = fromMeViewButton;
        this.f$0 = z;
        this.f$2 = z2;
        this.f$3 = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FromMeComposables.ViewButton(this.f$1, this.f$0, this.f$2, this.f$3, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
