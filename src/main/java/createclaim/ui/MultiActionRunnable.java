/*
 * Zero-argument action with two behaviours chosen by variant. With 0 it passes a PackageLocation
 * to a selection callback and then sets a Boolean MutableState to false. With any other value it
 * launches, in the given CoroutineScope, a TrackExploreDiscountsCta block built from an
 * AccountUserState and an AccountUserEvent.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.PackageLocation;

import app.account.AccountUserEvent;
import app.account.AccountUserState;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.profile3.TrackExploreDiscountsCta;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionRunnable implements Function0 {
    public final int variant;
    /**
     * The meaning of first, second and third depends on variant; each is cast to the type its
     * branch expects, so a mismatch throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionRunnable(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Function1 onLocationSelected = (Function1) first;
                    PackageLocation location = (PackageLocation) second;
                    MutableState expanded = (MutableState) third;
                    // The callback runs before the state is set to false, so it still sees the
                    // earlier value of that state.
                    onLocationSelected.invoke(location);
                    int layoutFlags = AddressComposables.stableFlags;
                    expanded.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    AccountUserState userState = (AccountUserState) second;
                    AccountUserEvent userEvent = (AccountUserEvent) third;
                    CoroutineLauncher.launch(scope, null, null, new TrackExploreDiscountsCta(userState, userEvent, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
