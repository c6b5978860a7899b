/*
 * Either flips a Boolean state or starts a location-details load, chosen by kind, with owner
 * holding whatever that branch needs. The load branch reads the view model's current search
 * address and selected location ids when invoked, not when constructed, and returns right after
 * launching the coroutine.
 */
package app.preferences.ui;

import androidx.compose.runtime.MutableState;
import elnozo.SelriRelViewModel;
import elnozo.LoadLocationDetailsLambda;
import androidx.lifecycle.ViewModelKt;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * {@link Function0} selected by {@code kind}:
 *
 * <ul>
 *   <li>{@code 0} — flips the captured {@code MutableState2<Boolean>}.</li>
 *   <li>any other value — builds a {@link GetLocationDetailsRequest} from the captured
 *       {@link SelriRelViewModel} and launches {@link LoadLocationDetailsLambda} in its
 *       view model scope.</li>
 * </ul>
 */
public final class ToggleOrLoadFunction0
    implements Function0 {

    /**
     * 0 toggles the state; every other value loads location details.
     */
    public final int kind;
    public final Object owner;

    public ToggleOrLoadFunction0(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Written before case 0 but matched by value, so kind 0 still reaches the toggle. This
            // branch returns, so it never falls into case 0.
            default:
                SelriRelViewModel viewModel =
                        (SelriRelViewModel) owner;
                GetLocationDetailsRequest request = new GetLocationDetailsRequest(
                        viewModel.getSearchParams().getRetailLocationSearchAddress(), viewModel.getSelectedLocationIds());
                // The load runs in the view model's own scope rather than in a composition scope,
                // so it is cancelled when the view model is cleared.
                CoroutineScope scope =
                        ViewModelKt.getViewModelScope(viewModel);
                LoadLocationDetailsLambda lambda =
                        new LoadLocationDetailsLambda(viewModel, request);
                CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> lambda.invoke(continuation), 3);
                return Unit.INSTANCE;
            case 0: {
                MutableState toggleState = (MutableState) owner;
                // The state must hold a non-null Boolean: false becomes true and true becomes
                // false.
                toggleState.setValue(
                        !((Boolean) toggleState.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
        }
    }
}
