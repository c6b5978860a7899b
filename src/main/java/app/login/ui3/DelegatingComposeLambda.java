/*
 * Dispatches on classId, which is set from the constructor's second argument, to one of two
 * composables. Id 0 renders LoginScreens2.navigationHeader with $backStack cast to
 * NavHostController; any other id renders PhoneCallout.PhoneCard with $backStack cast to
 * TaldaRelRepository.
 */
package app.login.ui3;

import taldarel.TaldaRelRepository;
import usps.ui.PhoneCallout;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposeLambda implements Function2 {
    public final int classId;
    public final Object $backStack;

    public DelegatingComposeLambda(int i, int i2, Object obj) {
        // classId must match the runtime type of $backStack: id 0 needs a NavHostController and
        // any other id needs a TaldaRelRepository, or the cast in invoke throws
        // ClassCastException.
        this.classId = i2;
        this.$backStack = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.classId) {
            case 0:
                LoginScreens2.navigationHeader((NavHostController) this.$backStack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every non-zero id, for example 1 or 5, takes this branch.
            default:
                PhoneCallout.PhoneCard((TaldaRelRepository) this.$backStack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
