/*
 * Shows the charge for a delivery preference and lets the user pick a payment method before
 * submitting. onViewCreated reads the serialized charge response from the arguments, then binds
 * the submit button. It builds a description from whichever charge response was found and hands it
 * to a nested payment options fragment placed in the payment_option_view container. Submitting
 * passes that fragment's selected payment to the listener given through setListener, or shows a
 * toast when nothing is selected. Card entry results with request code 700 are forwarded to the
 * nested fragment.
 */
package com.galberio.mobile.android.mychoice.preferences.deliverypreference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentOptionsFragment;
import com.galberio.mobile.webservices.enrollment.response.GetADAChargeResponse;
import com.galberio.mobile.webservices.enrollment.response.GetDeliverAllUAPChargeResponse;

import com.galberio.mobile.android.util.Utils;

public class DeliveryPreferencePaymentFragment extends UPSFragment {
	private Button submitButton = null;
	private LinearLayout paymentOptionView = null;
	/**
	 * Created only in setupPaymentOptions. It stays null when neither charge response is set or
	 * the container view is missing, and the submit button then stays disabled.
	 */
	private PaymentOptionsFragment paymentOptionsFragment = null;

	/**
	 * At most one of the two charge responses is set, depending on the runtime type of the
	 * rateResp argument.
	 */
	private GetDeliverAllUAPChargeResponse deliverAllUapChargeResponse = null;
	private GetADAChargeResponse adaChargeResponse = null;
	/**
	 * Optional; when null, a valid selection is dropped on submit without any feedback.
	 */
	private PaymentOptionsListener listener = null;

	public void setListener(PaymentOptionsListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.delivery_preferences_payment_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Bundle args = getArguments();

		if (args != null) {
			// The type of "rateResp" decides which charge response it is read as.
			Object rateResp = args.getSerializable("rateResp");
			if (rateResp instanceof GetDeliverAllUAPChargeResponse) {
				deliverAllUapChargeResponse = (GetDeliverAllUAPChargeResponse) rateResp;
			} else {
				// A null argument passes the cast and leaves both responses null. A non-null value
				// of any other type throws ClassCastException here.
				adaChargeResponse = (GetADAChargeResponse) rateResp;
			}
		}

		// setupViews must run first, because setupPaymentOptions enables the button that it looks
		// up.
		setupViews();
		setupPaymentOptions();
	}

    @Override
    public void onResume() {
        super.onResume();

        Utils.trackEvent("onScreenView", "settings/preference/destination/payment~Destination Preference Payment~view~settings; preferences",
                activity, null);
    }

    private void setupViews() {
		submitButton = (Button) getView().findViewById(R.id.btnSubmit);
		paymentOptionView = (LinearLayout) getView().findViewById(R.id.payment_option_view);

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final PaymentOptions selectedOptions = paymentOptionsFragment.getSelectedPayment();

				if (selectedOptions != null) {
					if (listener != null) {
						listener.onPaymentOptionsSelected(selectedOptions);
					}
				} else {
					Utils.showToast(activity, R.string.select_payment_card, true);
				}
			}
		});

		// The button stays disabled until setupPaymentOptions adds the payment options fragment,
		// so the click handler never runs with a null paymentOptionsFragment.
		submitButton.setEnabled(false);
	}

	private void setupPaymentOptions() {
		if (deliverAllUapChargeResponse != null) {
			// The format string gets the formatted intercept charge and its currency code as its
			// two arguments, then a blank line and the transfer note are appended.
			String message = String.format(activity.getString(R.string.del_pref_payment_desc), Utils.formatAmount(deliverAllUapChargeResponse.getDeliverAllUAPCharge().getInterceptCharge(), activity), deliverAllUapChargeResponse.getDeliverAllUAPCharge().getCurrencyCode());

			message = message + "\n\n" + activity.getString(R.string.payment_option_transfer_text);

			// The nested fragment is only created when the container view exists in the inflated
			// layout.
			if(paymentOptionView != null){
				paymentOptionsFragment = new PaymentOptionsFragment();
				paymentOptionsFragment.setPageDescription(message);

				activity.showFragmentInContainer(paymentOptionsFragment, R.id.payment_option_view);
				submitButton.setEnabled(true);
			}


		} else if (adaChargeResponse != null) {
			// This is the same build as above, but the amount comes from
			// getaDACharge().getAmount() instead of the intercept charge.
			String message = String.format(activity.getString(R.string.del_pref_payment_desc), Utils.formatAmount(adaChargeResponse.getaDACharge().getAmount(), activity), adaChargeResponse.getaDACharge().getCurrencyCode());

			message = message + "\n\n" + activity.getString(R.string.payment_option_transfer_text);

			if(paymentOptionView != null) {
				paymentOptionsFragment = new PaymentOptionsFragment();
				paymentOptionsFragment.setPageDescription(message);

				activity.showFragmentInContainer(paymentOptionsFragment, R.id.payment_option_view);
				submitButton.setEnabled(true);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forward the card entry result to the payment options.
		if(requestCode == 700 && resultCode == Activity.RESULT_OK){
			if(paymentOptionsFragment != null)
				paymentOptionsFragment.onActivityResult(requestCode, resultCode, data);
		}
		// The superclass still receives every result, including the ones forwarded above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	public interface PaymentOptionsListener {
		void onPaymentOptionsSelected(PaymentOptions aPaymentOptions);
	}
}
