/*
 * Runs one of two deferred UI actions picked by kind, and both return Unit. Kind 0 turns a payment
 * methods Resource into a new contact form state and stores it, wrapped in a ResourceState, in the
 * checkout view model's card form state. Any other kind logs a claims back arrow analytics event
 * with the current search state and then navigates up.
 */
package app.claims2;

import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;

import app.screen.compose.DataStateHolder;

import app.checkout3.ContactFormState;
import app.checkout3.ResourceState;

import com.galberio.mobile.android.util.Resource;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import paymentmethods.PaymentMethodsResponse;

import app.claims4.SearchViewModel;

import snapshot.ValueState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackArrowAction implements Function0 {
	public final int kind;
	public final Object first;
	public final Object second;

	public BackArrowAction(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke() {
		// Only 0 is matched. Every other kind value falls to the navigation branch, so first and
		// second must fit the casts of whichever branch runs.
		switch (kind) {
			case 0: {
				Resource resourceValue = (Resource) first;
				PaymentCheckoutViewModel viewModel = (PaymentCheckoutViewModel) second;
				DataStateHolder contactFormState = new ContactFormState(0);
				// getData() must be a PaymentMethodsResponse or the cast throws. Its data state is
				// copied onto the fresh form state before that state is published.
				contactFormState.applyDataState(((PaymentMethodsResponse) resourceValue.getData()).getDataState());
				ValueState cardFormState = viewModel.cardFormState;
				((ResourceState) viewModel.cardFormStateFlow.getValue()).getClass();
				cardFormState.setValue(new ResourceState<>(contactFormState));
				return Unit.INSTANCE;
			}
			default: {
				NavController navController = (NavHostController) first;
				SearchViewModel searchViewModel = (SearchViewModel) second;
				ClaimsEventTracker.track(AnalyticsEvent.E8_14_1_6_CLAIMS_TAB_BACK_ARROW_CLICK, searchViewModel.searchState.getValue());
				navController.navigateUp();
				return Unit.INSTANCE;
			}
		}
	}
}
