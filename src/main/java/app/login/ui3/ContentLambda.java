/*
 * Re-runs PrivacyAndLegalKt.LegalTermsRow with a captured title, coroutine scope, FeatureViewModel
 * and HomeViewModel when invoked with a Composer, then returns Unit.
 */
package app.login.ui3;

import app.settings4.FeatureViewModel;
import app.account3.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final String title;
    public final CoroutineScope scope;
    public final FeatureViewModel stateHolder;
    public final HomeViewModel viewModelState;

    public ContentLambda(String str, CoroutineScope coroutineScope, FeatureViewModel featureViewModel, HomeViewModel homeViewModel, int i) {
        this.title = str;
        this.scope = coroutineScope;
        this.stateHolder = featureViewModel;
        this.viewModelState = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The four captured values are passed on in constructor order. The flags given to
        // LegalTermsRow come from updateChangedFlags(1), so they stay the same for every instance
        // of this lambda.
        PrivacyAndLegalKt.LegalTermsRow(this.title, this.scope, this.stateHolder, this.viewModelState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
