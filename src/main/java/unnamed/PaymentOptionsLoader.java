package unnamed;

import com.galberio.mobile.android.backgroundtasks.GetPaymentOptions;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.util.UserProfileUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.profile.type.UserInfo;

import java.util.ArrayList;

/**
 * Loads the signed-in user's payment options (saved cards, authorized accounts, PayPal) in the
 * background and hands the list, or null when there is none, to the screen's callback.
 */
public final class PaymentOptionsLoader {

	public interface OnPaymentOptionsLoadedListener {
		void onPaymentOptionsLoaded(ArrayList<PaymentOptions> paymentOptions);
	}

	public interface PaymentOptionsCallback {
		void onLoaded(ArrayList<PaymentOptions> paymentOptions);
	}

	public interface LoadCallback {
		void onOptionsLoaded(ArrayList<PaymentOptions> paymentOptions);
	}

	/** Hears the signed-in user's profile; null when the service did not answer it. */
	public interface UserInfoCallback {
		void onUserInfoLoaded(UserInfo userInfo);
	}

	private PaymentOptionsLoader() {
	}

	/** Loads the signed-in user's profile (the Profile service's user info) for the callback. */
	public static void loadUserInfo(AppBase activity, final UserInfoCallback callback, String loadingMessage) {
		UserProfileUtils.getProfileUserInfo(activity, new UserProfileUtils.ProfileUserInfoListener() {
			@Override
			public void onRetrieveUPSAcccount(UserInfo userInfo) {
				callback.onUserInfoLoaded(userInfo);
			}
		}, loadingMessage);
	}

	/** A non-empty loading message shows the progress dialog while the options load. */
	public static void loadPaymentOptions(AppBase activity, final OnPaymentOptionsLoadedListener listener, String loadingMessage) {
		load(activity, loadingMessage, null, new GetPaymentOptions.onPaymentRetrievedListener() {
			@Override
			public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> paymentOptions) {
				listener.onPaymentOptionsLoaded(paymentOptions);
			}
		});
	}

	/** As above, offering only the accounts of the given country. */
	public static void loadPaymentOptions(AppBase activity, final OnPaymentOptionsLoadedListener listener, String loadingMessage, String countryCode) {
		load(activity, loadingMessage, countryCode, new GetPaymentOptions.onPaymentRetrievedListener() {
			@Override
			public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> paymentOptions) {
				listener.onPaymentOptionsLoaded(paymentOptions);
			}
		});
	}

	public static void loadPaymentOptions(AppBase activity, final PaymentOptionsCallback callback, String loadingMessage, String countryCode) {
		load(activity, loadingMessage, countryCode, new GetPaymentOptions.onPaymentRetrievedListener() {
			@Override
			public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> paymentOptions) {
				callback.onLoaded(paymentOptions);
			}
		});
	}

	public static void loadPaymentOptions(AppBase activity, final LoadCallback callback, String loadingMessage, String countryCode) {
		load(activity, loadingMessage, countryCode, new GetPaymentOptions.onPaymentRetrievedListener() {
			@Override
			public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> paymentOptions) {
				callback.onOptionsLoaded(paymentOptions);
			}
		});
	}

	private static void load(AppBase activity, String loadingMessage, final String countryCode, final GetPaymentOptions.onPaymentRetrievedListener listener) {
		new GetPaymentOptions(activity, !Utils.isNullOrEmpty(loadingMessage), new GetPaymentOptions.onPaymentRetrievedListener() {
			@Override
			public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> paymentOptions) {
				listener.onPaymentOptionsRetrieved(forCountry(paymentOptions, countryCode));
			}
		}).execute();
	}

	/** Drops the accounts of other countries; cards and PayPal stay. */
	static ArrayList<PaymentOptions> forCountry(ArrayList<PaymentOptions> paymentOptions, String countryCode) {
		if (paymentOptions == null || Utils.isNullOrEmpty(countryCode)) {
			return paymentOptions;
		}
		ArrayList<PaymentOptions> kept = new ArrayList<PaymentOptions>();
		for (PaymentOptions option : paymentOptions) {
			if (option.getType() != PaymentType.UPSACCOUNT || countryCode.equalsIgnoreCase(option.getAccountEntry().getCountryCode())) {
				kept.add(option);
			}
		}
		return kept;
	}
}
