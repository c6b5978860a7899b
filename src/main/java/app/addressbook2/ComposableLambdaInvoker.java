/*
 * Serves two unrelated composable replays, chosen by kind: kind 0 re-runs showOperationSnackBar,
 * and any other kind re-runs PrivacyAndLegalContent. The four Object slots hold that branch's
 * arguments and are cast only when invoke runs. A slot holding the wrong type therefore fails with
 * ClassCastException at call time, not at construction. Both branches pass the Composer with
 * updateChangedFlags(1).
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import app.addressbook.ui.AddressBookActionType;
import app.addressbook.ui.AddressBookFormState;
import app.addressbook.ui.ProfileUiState;
import app.settings4.FeatureViewModel;
import app.login.ui3.PrivacyAndLegalKt;

import kotlinx.coroutines.CoroutineScope;

public final class ComposableLambdaInvoker implements Function2 {
    public final Object first;
    /**
     * 0 selects the snackbar branch; every other value selects the privacy and legal branch.
     */
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind comes from the last int parameter; the four objects keep their argument order in first
     * through fourth.
     */
    public ComposableLambdaInvoker(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects first to be a Function3, second an AddressBookActionType, third
                // an AddressBookFormState and fourth a ProfileUiState.
                Function3 function3 = (Function3) this.first;
                AddressBookActionType addressBookActionType = (AddressBookActionType) this.second;
                AddressBookFormState addressBookFormState = (AddressBookFormState) this.third;
                ProfileUiState profileUiState = (ProfileUiState) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AddressBookScreenKt.showOperationSnackBar(function3, addressBookActionType, addressBookFormState, profileUiState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // The default branch expects a CoroutineScope, HomeViewModel, Pair and
                // FeatureViewModel, in that order.
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                Pair pair = (Pair) this.third;
                FeatureViewModel featureViewModel = (FeatureViewModel) this.fourth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PrivacyAndLegalKt.PrivacyAndLegalContent(coroutineScope, homeViewModel, pair, featureViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
