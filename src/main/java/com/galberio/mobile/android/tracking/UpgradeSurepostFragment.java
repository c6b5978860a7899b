/*
 * Builds the screen for upgrading a tracked shipment, optionally combined with a delivery change,
 * and sends the chosen request to the DCO web service. onViewCreated wires the views in a fixed
 * order: the delivery-option launcher, the continue button, the payment row (which also sets the
 * currency suffix), the charge panel and the contact fields. Results come back through
 * onActivityResult: request 180 brings a delivery option with its details and a rate response, and
 * request 700 or onCreditCardInfo brings a one-time card, while the payment dialog sets a saved
 * option directly. On Continue, the fields these paths write are packed into a Bundle and read
 * back by key in one of five submit methods, each of which reports through showSubmitResult.
 */
package com.galberio.mobile.android.tracking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.changedelivery.WelviNixMainActivity;
import com.galberio.mobile.android.common.AddPaymentCardActivity;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.DCO.parse.ParseUpgradeServiceResponse;
import com.galberio.mobile.webservices.DCO.request.AlternateAddressRequest;
import com.galberio.mobile.webservices.DCO.request.DCOWillCallRequest;
import com.galberio.mobile.webservices.DCO.request.DeliverToUPSRetailLocationRequest;
import com.galberio.mobile.webservices.DCO.request.RescheduleDeliveryRequest;
import com.galberio.mobile.webservices.DCO.request.UpgradeServiceRequest;
import com.galberio.mobile.webservices.DCO.response.AlternateAddressResponseExt;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.response.DCOWillCallResponseExt;
import com.galberio.mobile.webservices.DCO.response.DeliverToUPSRetailLocationResponseExt;
import com.galberio.mobile.webservices.DCO.response.RescheduleDeliveryResponseExt;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.HoursUtil;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.adapters.PaymentOptionsAdapter;
import unnamed.PaymentOptionsLoader;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Screen state lives only in fields, not in saved instance state. setTrackResponse and
 * setTrackNumber must be called before the view is created, because onViewCreated and the setup
 * methods read trackResponse and trackingNumber straight away.
 */
public class UpgradeSurepostFragment extends UPSFragment {
	/**
	 * Saved payment option last tapped in the payment dialog. The submit methods read it only when
	 * OneTimecardAdded is false and the charges are not zero.
	 */
	protected PaymentOptions paymentOption;
	/**
	 * Shown as the header subtitle and sent as TRACK_NUMBER; it stays empty until setTrackNumber
	 * runs.
	 */
	private String trackingNumber = "";
	private TrackResponse trackResponse = null;
	private TrackPackage trackPackage = null;
	private View paymentsLayout = null;
	private Dialog paymentDialog = null;
	private LinearLayout pnlShipperPaidDelivery = null;

	private TextView txtPaymentType = null;
	private TextView lblUpgrPaidByShipper = null;
	private TextView lblDeliveryoption = null;

	private CreditCardInformation cardInfo = null;

	private ContactInfo contantInfo = null;
	private LocationList location = null;
	private AddressBookEntry newAddress = null;

	/**
	 * Date string from the delivery-option result; it is put in the bundle only while
	 * deliveryOption is "UFD".
	 */
	private String reschedDate = "";
	/**
	 * Empty means a plain upgrade. Otherwise it holds the option code returned under
	 * DELIVERY_OPTION, and onContinueClicked uses it to choose the submit method.
	 */
	private String deliveryOption = "";

	/**
	 * A space followed by the charge currency code, appended to every amount this screen shows; it
	 * is set in setupCreditCardSection.
	 */
	private String deliveryCharges = "";

	/**
	 * OneTimecardAdded is true while cardInfo holds a card just entered, and cardAdded is true
	 * once any payment is chosen. Either one, or ZeroCharges, lets Continue proceed.
	 */
	private boolean OneTimecardAdded = false;
	private boolean cardAdded = false;

	/**
	 * True when there is nothing to pay. It lets Continue skip the payment check, and it makes
	 * each submit method leave out the payment fields.
	 */
	private boolean ZeroCharges = false;

	/**
	 * List from the last payment-options load; a dialog item click indexes into it by position.
	 */
	private ArrayList<PaymentOptions> options = null;
	private boolean transportationPaidByShipper = false;
	private boolean isPaidByShipper = false;
	private boolean displayName = false;
	/**
	 * Stays 0 except on the non-SurePost path, where it takes the "UGR" detail total when the
	 * shipper is not paying.
	 */
	private double totalCharges = 0;

	private RelativeLayout addCard;

	private ClearableEditText txtName = null;
	private ClearableEditText txtPhone = null;
	private ClearableEditText txtPhoneExt = null;
	private ClearableEditText txtEmail = null;
	/**
	 * Premium-type flag from the enrollment options. It picks the charge path in updateCharges and
	 * the analytics event.
	 */
	private boolean isSurepost = false;
	/**
	 * Container for the charge rows and the payment row. It must be found before
	 * setupCreditCardSection and updateChargeView, which both use it.
	 */
	private View pnlChargesEdit = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the fragment does not take part in the options menu, and
		// onPrepareOptionsMenu would not be called.
		setHasOptionsMenu(true);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Hides delete and refresh for this screen. Both ids must exist in the host's menu,
		// because findItem returns null for a missing id and the next call would throw.
		MenuItem delete = menu.findItem(R.id.menu_delete);
		delete.setVisible(false);
		MenuItem refresh = menu.findItem(R.id.menu_refresh);
		refresh.setVisible(false);
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume() {
		// Registers this fragment with the host activity each time the screen comes back to the
		// foreground.
		this.activity.setCurrentFragment(this);
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without attaching to the container; every view lookup happens later, in
		// onViewCreated.
		View rootView = inflater.inflate(
				R.layout.upgrade_to_ups_ground_layout, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);

		// The subtitle reads trackingNumber now, so a later setTrackNumber call does not update
		// the header.
		PageHeaderView headerView = (PageHeaderView) this.getView()
				.findViewById(R.id.upgradeHeaderText);
		headerView.setSubHeaderTextValue(trackingNumber);
		lblUpgrPaidByShipper = (TextView) this.getView().findViewById(
				R.id.spUpgradePaidByShipperText);
		lblDeliveryoption = (TextView) this.getView().findViewById(
				R.id.surepostSelectedDeliveryOption);
		pnlChargesEdit = this.getView().findViewById(R.id.pnlChargeEdit);

		// With no track response isSurepost stays false, but the setup calls below still read
		// trackResponse.
		if (trackResponse != null) {

			isSurepost = trackResponse.getMyChoiceResponse()
					.getEnrollmentOptions().getPremiumTypeUser();

		}
		// Order matters: setupCreditCardSection sets deliveryCharges before updateCharges appends
		// it to the amounts, and pnlChargesEdit is already found above for both.
		setupDeliveryOptions();
		bindContinueButton();
		setupCreditCardSection();
		updateCharges();
		setupContactFields();

		// Runs only when a user session exists, since all it does is clear session data for a
		// pending upgrade call-to-action.
		if (activity.hasUserSession()) {
			handleCallToAction();
		}

		if (isSurepost) {
			Utils.trackEvent("onScreenView",
					"track/dco/surepost/premium~Tracking-DCO - Surepost Upgrade Premium~view~track",
					activity, null);
		} else {
			Utils.trackEvent("onScreenView",
					"track/dco/surepost/basic~Tracking-DCO - SurePost Upgrade Basic~view~track", activity, null);
		}
	}

	/**
	 * Chooses the charge display. On the SurePost premium path totalCharges keeps its value (0 at
	 * first), so the panel hides and ZeroCharges becomes true. On the other path the "UGR"
	 * intercept detail sets the total, the shipper-name flag and the paid-by-shipper flag.
	 */
	private void updateCharges() {
		if (isSurepost) {
			updateChargeView(false);
		} else {
			InterceptChargeDetail detail = trackResponse.getMyChoiceResponse()
					.getChargesInfo().getInterceptChargeByType("UGR");

			if (detail != null) {
				// A shipper-paid charge counts as 0. For example, a total of "7.50" not paid by
				// the shipper gives 7.5, and the same detail paid by the shipper gives 0.
				totalCharges = detail.isChargesPaidByShipperIndicator() ? 0
						: Double.parseDouble(detail.getTotalCharge());
				displayName = detail.isDisplayShipperNameIndicator();
				isPaidByShipper = detail.isChargesPaidByShipperIndicator();
				updateChargeView(detail.isChargesPaidByShipperIndicator());
			} else {
				// With no "UGR" detail totalCharges is left as it was, so the earlier value
				// decides visibility.
				updateChargeView(false);
			}
		}
	}

	/**
	 * The show flag controls only the paid-by-shipper label. Panel visibility is decided again by
	 * totalCharges just below, which overrides the first setVisibility call.
	 */
	private void updateChargeView(boolean show) {
		boolean cost = false;
		pnlChargesEdit.setVisibility(show ? View.VISIBLE : View.GONE);

		// A zero total marks ZeroCharges and hides the whole panel, payment row included, so no
		// payment is needed. Any other total shows the panel and fills the amount rows.
		if (totalCharges == 0) {
			ZeroCharges = true;
			cost = false;
			pnlChargesEdit.setVisibility(View.GONE);

		} else {
			ZeroCharges = false;
			pnlChargesEdit.setVisibility(View.VISIBLE);
			cost = true;
		}

		// When the shipper pays, the label text depends on the shipper name, displayName and
		// transportationPaidByShipper. With an empty shipper name shipperTxt stays "" and the
		// label is shown blank.
		if (show) {
			String shipperName = trackResponse.getMyChoiceResponse()
					.getChargesInfo().getShipperName();

			lblUpgrPaidByShipper.setVisibility(View.VISIBLE);
			String shipperTxt = "";

			if (!Utils.isNullOrEmpty(shipperName)) {

				if (displayName) {

					// The conditional binds tighter than the concatenation, so the bold shipper
					// name is appended only in the branch where transportation is not paid by the
					// shipper.
					shipperTxt = transportationPaidByShipper ? getString(R.string.dco_change_and_transportation_paid_by_shipper)
							: getString(R.string.dco_change_paid_by_shipper)
									+ " <b>" + shipperName + "</b>";
				} else {
					// Same choice as above, but the literal word "shipper" replaces the name when
					// displayName is false.
					shipperTxt = transportationPaidByShipper ? getString(R.string.dco_change_and_transportation_paid_by_shipper)
							: getString(R.string.dco_change_paid_by_shipper)
									+ " shipper";
				}
			}

			lblUpgrPaidByShipper.setText(Html.fromHtml(shipperTxt));
		} else {
			((TextView) this.getView().findViewById(
					R.id.spUpgradePaidByShipperText)).setVisibility(View.GONE);
		}

		// Both amount labels show the brilevik charge as it arrives, plus the currency suffix.
		// For example "7.50" becomes "7.50 USD".
		if (cost && pnlChargesEdit != null) {

			// cost is true only when totalCharges is non-zero, which is set only from this same
			// "UGR" lookup, so detail is found again here.
			InterceptChargeDetail detail = trackResponse.getMyChoiceResponse()
					.getChargesInfo().getInterceptChargeByType("UGR");

			// Before a rate response arrives, only the upgrade row and the total row are shown.
			// applyRateResponse later turns on the transportation, intercept and tax rows.
			pnlChargesEdit.findViewById(R.id.welviNixTransportationLayout).setVisibility(View.GONE);
			pnlChargesEdit.findViewById(R.id.welviNixCostLayout).setVisibility(View.GONE);
			pnlChargesEdit.findViewById(R.id.taldaRelCostLayout).setVisibility(View.VISIBLE);

			((TextView) pnlChargesEdit.findViewById(R.id.surepostUpgradeCost))
					.setText(detail.getBrilevikCharge() + deliveryCharges);
			pnlChargesEdit.findViewById(R.id.welviNixTaxLayout).setVisibility(View.GONE);
			pnlChargesEdit.findViewById(R.id.welviNixTotalCostLayout).setVisibility(View.VISIBLE);
			((TextView) pnlChargesEdit.findViewById(R.id.lblTotalChargesAmountOnly)).setText(detail.getBrilevikCharge()
							+ deliveryCharges);
		}
	}

	private void bindContinueButton() {
		View continueButton = this.getView().findViewById(
				R.id.continueSurepostButton);
		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// All validation and submission happens in onContinueClicked; the listener only
				// forwards the tap.
				onContinueClicked();
			}
		});
	}

	private void onContinueClicked() {
		// credit card is required unless the charges are zero
		if (cardAdded || OneTimecardAdded || ZeroCharges) {

			// Contact fields are copied into contantInfo first, so both bundle builders carry what
			// the user last typed.
			fillContactInfo();

			// Each option needs its matching detail. For example, "UFD" with an empty reschedDate
			// or "URETAIL" with a null location matches no branch, and then nothing is sent and no
			// message is shown.
			if (!Utils.isNullOrEmpty(deliveryOption)) {
				if (deliveryOption.equals("UFD")
						&& !Utils.isNullOrEmpty(reschedDate)) {

					submitReschedule(buildDeliveryBundle());

				} else if (deliveryOption.equals("URETAIL") && location != null) {

					submitRetailLocation(buildDeliveryBundle());

				} else if (deliveryOption.equals("UWC")) {

					submitWillCall(buildDeliveryBundle());

				} else if (deliveryOption.equals("URD") && newAddress != null) {
					submitAlternateAddress(buildDeliveryBundle());
				}
			} else {
				// With no delivery option the plain upgrade is sent, using the bundle without
				// delivery extras.
				submitUpgrade(buildPaymentBundle());
			}

		} else {
			Utils.showToast(activity,
					R.string.select_payment_card);
		}
	}

	/**
	 * Updates the view to display the costs retrieved from rate response.
	 */
	private void applyRateResponse(Intent i) {
		// Reads the rate response the delivery-option screen returns under "rateResp"; when it is
		// absent nothing on the panel changes. Each row below is shown only when its amount parses
		// to more than zero, and the final block resets ZeroCharges from the total.
		DCORateResponse rateResp = (DCORateResponse) i
				.getSerializableExtra("rateResp");

		if (rateResp != null) {
			((TextView) pnlChargesEdit
					.findViewById(R.id.lblTotalChargesAmountOnly))
					.setText(Utils.formatAmount(
							rateResp.getTotalCharge(), activity)
							+ deliveryCharges);

			// Set the transportation charges
			if (!Utils.isNullOrEmpty(rateResp.getTransportationTotalCharge())) {
				// A non-numeric amount throws here and is caught, which leaves the row's
				// visibility as it was.
				try {
					if (Double.valueOf(Double.parseDouble(rateResp
							.getTransportationTotalCharge())) > 0.0) {
						pnlChargesEdit
								.findViewById(
										R.id.welviNixTransportationLayout)
								.setVisibility(View.VISIBLE);
						((TextView) pnlChargesEdit
								.findViewById(R.id.welviNixTransportationCost))
								.setText(Utils.formatAmount(
										rateResp.getTransportationTotalCharge(),
										activity) + deliveryCharges);
					} else {
						pnlChargesEdit
								.findViewById(
										R.id.welviNixTransportationLayout)
								.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Set the intercept charges
			if (!Utils.isNullOrEmpty(rateResp.getInterceptTotalCharge())) {
				try {
					if (Double.valueOf(Double.parseDouble(rateResp
							.getInterceptTotalCharge())) > 0.0) {
						pnlChargesEdit.findViewById(
								R.id.welviNixCostLayout).setVisibility(
								View.VISIBLE);
						((TextView) pnlChargesEdit
								.findViewById(R.id.welviNixCostCost))
								.setText(Utils.formatAmount(
										rateResp.getInterceptTotalCharge(),
										activity) + deliveryCharges);
					} else {
						pnlChargesEdit.findViewById(
								R.id.welviNixCostLayout).setVisibility(
								View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Set charges for upgrade
			if (!Utils.isNullOrEmpty(rateResp.getBrilevikTotalCharge())) {
				// The upgrade share is shown only when the shipment's original service level code
				// is a SurePost code.
				if (TrackingUtils.isSurePostCode(trackResponse
						.getShipments().get(0).getServiceLevel()
						.getOriginalServiceLevelCode())) {
					try {
						// The pattern "#.00" keeps two decimals and no forced leading digit, so
						// 0.5 formats as ".50" before formatAmount sees it.
						DecimalFormat df = new DecimalFormat("#.00");
						// If any of the three strings fails to parse, the assignment never happens
						// and the value stays 0.0. Example: total "20.00", transportation "5.00"
						// and intercept "3.00" give 12.0, which shows as "12.00" plus the
						// currency.
						Double upgradeValue = 0.0;
						try {
							upgradeValue = Double.valueOf(rateResp
									.getTotalCharge())
									- Double.valueOf(rateResp
											.getTransportationTotalCharge())
									- Double.valueOf(rateResp
											.getInterceptTotalCharge());

						} catch (Exception e) {
						}

						((TextView) pnlChargesEdit
								.findViewById(R.id.surepostUpgradeCost))
								.setText(Utils.formatAmount(
										df.format(upgradeValue), activity)
										+ deliveryCharges);

						// A zero or negative remainder hides the upgrade row, though its text has
						// already been set.
						if (upgradeValue > 0.0) {
							pnlChargesEdit.findViewById(R.id.taldaRelCostLayout).setVisibility(
									View.VISIBLE);

						} else {
							pnlChargesEdit.findViewById(R.id.taldaRelCostLayout).setVisibility(View.GONE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			// Set Tax charges
			if (!Utils.isNullOrEmpty(rateResp.getTaxesTotalCharge()) && !trackResponse
					.getMyChoiceResponse().getEnrollmentOptions()
					.getContactAddress().getCountry().equals("US")) {
				// Entered only when a taxes total is present and the contact country is not "US".
				// Inside, visibility depends on the overall total, not on the tax amount.
				try {
					if (Double.valueOf(Double.parseDouble(rateResp
							.getTotalCharge())) > 0.0) {
						pnlChargesEdit
								.findViewById(R.id.welviNixTaxLayout)
								.setVisibility(View.VISIBLE);

						// When a pre-tax grand total exists, the row is retitled and shows that
						// figure instead of the taxes total.
						if (!Utils.isNullOrEmpty(rateResp.getPreTaxGrandTotal())) {
							((TextView) pnlChargesEdit
									.findViewById(R.id.welviNixTaxTitle))
									.setText(R.string.pre_tax_shipping_total);
							((TextView) pnlChargesEdit
									.findViewById(R.id.welviNixTaxCost))
									.setText(Utils.formatAmount(rateResp
											.getPreTaxGrandTotal(), activity)
											+ deliveryCharges);

						} else {
							((TextView) pnlChargesEdit
									.findViewById(R.id.welviNixTaxCost))
									.setText(Utils
											.formatAmount(rateResp
													.getTaxesTotalCharge(),
													activity) + deliveryCharges);
						}
					} else {
						pnlChargesEdit.findViewById(R.id.welviNixTaxLayout).setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Set Tax charges
			if (rateResp.getChargeInformation() != null && rateResp.getChargeInformation().get(0).getTaxes() != null && rateResp.getChargeInformation().get(0).getTaxes().size() > 0) {

				// One row is inflated per tax entry of the first charge-information item, using
				// the tax type and contact country for the title.
				LinearLayout taxLayout = (LinearLayout) pnlChargesEdit.findViewById(R.id.detailedTaxLayout);
				pnlChargesEdit.findViewById(R.id.detailedTaxLayout).setVisibility(View.VISIBLE);

				// Old rows are removed first, so a second rate response replaces the list instead
				// of adding to it.
				taxLayout.removeAllViews();

				for (int index = 0; index < rateResp.getChargeInformation().get(0).getTaxes().size(); index++) {

					View taxView = activity.getLayoutInflater().inflate(R.layout.taxes_layout, null);

					((TextView) taxView.findViewById(R.id.taxtittle)).setText(MyChoiceEligibility2.getTaxTitle(rateResp
									.getChargeInformation().get(0).getTaxes().get(index).getTaxType(), trackResponse
							.getMyChoiceResponse().getEnrollmentOptions()
							.getContactAddress().getCountry(), activity));

					((TextView) taxView.findViewById(R.id.taxValue))
							.setText(Utils.formatAmount(rateResp
									.getChargeInformation().get(0).getTaxes().get(index).
									getTaxAmount(), activity) + deliveryCharges);

					taxLayout.addView(taxView);
				}
			}

			// The disclaimer text comes from the code on the first charge item and the country of
			// the shipment address of type "01". An empty charge list or a missing address throws
			// and is caught, leaving the disclaimer as it was.
			try {
				if (!Utils.isNullOrEmpty(rateResp.getChargeInformation().get(0).getTaxDisclaimerCode())) {
					String countryCode = trackResponse.getShipments().get(0)
							.getAddressByType("01").getAddress().getCountry();
					String taxDis = rateResp.getChargeInformation().get(0).getTaxDisclaimerCode();
					String taxDisclaimer = HoursUtil.getTaxDisclaimer(activity, taxDis, countryCode);
					// If the lookup returns nothing, the disclaimer keeps its earlier visibility
					// and text.
					if (!Utils.isNullOrEmpty(taxDisclaimer)) {
						((TextView) pnlChargesEdit.findViewById(R.id.taxDisclaimerTxt))
							.setVisibility(View.VISIBLE);
						((TextView) pnlChargesEdit.findViewById(R.id.taxDisclaimerTxt))
							.setText(taxDisclaimer);
					}
				} else {
					pnlChargesEdit.findViewById(R.id.taxDisclaimerTxt).setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// When the first charge item says the shipper pays, the info panel shows who pays and
			// the transportation fee as a raw string with the currency.
			if (rateResp.getChargeInformation() != null && rateResp.getChargeInformation().size() > 0 && rateResp
					.getChargeInformation().get(0).isChargesPaidByShipperIndicator()) {

				LinearLayout pmyChoiceInfoView = (LinearLayout) pnlChargesEdit
						.findViewById(R.id.pnlViewFlexMyChoiceInfo);
				pmyChoiceInfoView.setVisibility(View.VISIBLE);

				TextView header = (TextView) pmyChoiceInfoView
						.findViewById(R.id.lblPaidByShipperText);

				if (header != null) {

					if (rateResp.getChargeInformation() != null &&
							!Utils.isNullOrEmpty(rateResp.getChargeInformation().get(0).
									getShipperName()) && rateResp.getChargeInformation().get(0)
									.isDisplayShipperNameIndicator()) {
						// The bold name is used only when a name is present and the display flag
						// allows it; otherwise the generic word "shipper" is shown.
						header.setText(Html.fromHtml(getString(R.string.dco_change_paid_by_shipper)
								+ " <b>" + rateResp.getChargeInformation().get(0).getShipperName()
								+ "</b>"));
					} else {
						header.setText(getString(R.string.dco_change_paid_by_shipper)
								+ " shipper");
					}
				}

				((TextView) pmyChoiceInfoView.findViewById(R.id.lblTransportationFeeValue)).setText(rateResp.getTransportationTotalCharge() + deliveryCharges);
			}

			// With charge information present, the total decides ZeroCharges again. A positive
			// total overwrites the formatted total set at the top with the raw string plus
			// currency. A total such as "0.00" hides the panel and lets Continue go ahead without
			// payment.
			if (rateResp.getChargeInformation() != null && rateResp.getChargeInformation().size() > 0) {
				if (Double.valueOf(rateResp.getTotalCharge()) > 0) {
					ZeroCharges = false;
					((TextView) pnlChargesEdit
							.findViewById(R.id.lblTotalChargesAmountOnly))
							.setText(rateResp.getTotalCharge()
									+ deliveryCharges);

					pnlChargesEdit.setVisibility(View.VISIBLE);
					pnlChargesEdit.findViewById(R.id.welviNixTotalCostLayout).setVisibility(View.VISIBLE);
				} else {
					ZeroCharges = true;
					pnlChargesEdit.setVisibility(View.GONE); 
				}
			}
		}
	}

	/**
	 * Fills contantInfo from the edit fields, creating it when none came back from the
	 * delivery-option screen. Name and email are HTML-encoded, so "A&B" is stored as "A&amp;B",
	 * while the phone number is stored as typed.
	 */
	private void fillContactInfo() {
		if (contantInfo == null) {
			contantInfo = new ContactInfo();
		}

		contantInfo.setRequesterName(TextUtils.htmlEncode(txtName.getString()));

		contantInfo.getPhone().setNumber(txtPhone.getString());
		String ext = txtPhoneExt.getString();
		// An empty extension leaves any extension already on a reused contantInfo unchanged.
		if (!Utils.isNullOrEmpty(ext)) {
			contantInfo.getPhone().setExtension(ext);
		}

		contantInfo.setEmailAddress(TextUtils.htmlEncode(txtEmail.getString()));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 180 is the request code used when launching WelviNixMainActivity in
		// setupDeliveryOptions. A missing Intent ends handling before deliveryOption is touched.
		if (requestCode == 180 && resultCode == Activity.RESULT_OK) {

			if (data == null) {
				return;
			}

			// The new option replaces the old one. Details from an earlier option (date, location,
			// address) stay in their fields, but the bundle builder adds each one only when it
			// matches the current code.
			deliveryOption = data.getStringExtra("DELIVERY_OPTION");

			if (!Utils.isNullOrEmpty(deliveryOption)) {
				// "UGD" clears the selection, which empties deliveryOption, so the rate and
				// contact block at the end is skipped.
				if (deliveryOption.equals("UGD")) {
					clearDeliveryOption();
				} else if (deliveryOption.equals("UFD")) {

					reschedDate = data.getStringExtra("rescheduleDate");
				} else if (deliveryOption.equals("URETAIL")) {

					location = (LocationList) data
							.getSerializableExtra("LOCATION");

				} else if (deliveryOption.equals("URD")) {

					newAddress = (AddressBookEntry) data
							.getSerializableExtra("newAddress");

				}
				// The form analytics event fires for every option except "UGD".
				if (!Utils.isNullOrEmpty(deliveryOption) && !deliveryOption.equals("UGD")) {
					Utils.trackEvent("onScreenView",
							"track/dco/surepost/premium/form~Tracking-DCO - Surepost Upgrade Premium Form~view~track",
							activity, null);

				}
			} else {
				// With no option code nothing else is read from the result.
				return;
			}
		} else if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
			// 700 is the request code used in openAddCard. The returned card becomes a one-time
			// card, which satisfies the payment gate, and is shown with a masked number.
			cardInfo = (CreditCardInformation) data
					.getSerializableExtra("NEW_CARD_INFO");
			OneTimecardAdded = true;
			cardAdded = true;
			if (txtPaymentType != null) {

				txtPaymentType.setText(Utils.getCreditCardNameFromType(cardInfo
						.getCardType())
						+ " "
						+ Utils.maskCardNumber(cardInfo.getCardNumber()));
			}
		}

		// Runs for any request code whenever an option is held. contantInfo is replaced by the
		// "ContantInfo" extra, which is null when the Intent lacks it, and the rate response is
		// applied again from the same Intent.
		if (!Utils.isNullOrEmpty(deliveryOption)) {
			if (data != null) {
				contantInfo = (ContactInfo) data
						.getSerializableExtra("ContantInfo");
				applyRateResponse(data);

				updateDeliveryOptionText();
			}
		}
	}

	/**
	 * Maps the held option code to its label. "UGD" and unknown codes leave the label unchanged;
	 * clearDeliveryOption resets it to the none text.
	 */
	private void updateDeliveryOptionText() {
		if (deliveryOption.equals("UFD")) {
			lblDeliveryoption.setText(R.string.rescheduleDelivery);
		} else if (deliveryOption.equals("URETAIL")) {
			lblDeliveryoption.setText(R.string.delivery_option_pickup_at_ups);
		} else if (deliveryOption.equals("UWC")) {
			lblDeliveryoption.setText(R.string.hold_for_pickup);
		} else if (deliveryOption.equals("URD")) {
			lblDeliveryoption.setText(R.string.deliver_to_another_address);
		}
	}

	/**
	 * Keys written here are the ones submitUpgrade reads back, so a renamed key must change in
	 * both places.
	 */
	private Bundle buildPaymentBundle() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("ONE_TIME_CARD_ADDED", OneTimecardAdded);

		bundle.putSerializable("SERIALIZED_PAYMENT_INFO", cardInfo);
		bundle.putSerializable("SERIALIZED_SELECTED_PAYMENT", paymentOption);

		bundle.putSerializable("ContantInfo", contantInfo);

		bundle.putString("TRACK_NUMBER", trackingNumber);

		// A zero-charge flag makes the submit methods leave out all payment data, so cardInfo and
		// paymentOption may be null here.
		bundle.putBoolean("ZERO_CHARGES", ZeroCharges);
		return bundle;
	}

	/**
	 * Holds the same payment and contact keys as buildPaymentBundle, plus the detail for the
	 * current option only.
	 */
	private Bundle buildDeliveryBundle() {
		Bundle bundle = new Bundle();

		bundle.putBoolean("ONE_TIME_CARD_ADDED", OneTimecardAdded);
		bundle.putBoolean("ZERO_CHARGES", ZeroCharges);
		bundle.putSerializable("SERIALIZED_PAYMENT_INFO", cardInfo);
		bundle.putSerializable("SERIALIZED_SELECTED_PAYMENT", paymentOption);

		bundle.putSerializable("ContantInfo", contantInfo);
		bundle.putString("TRACK_NUMBER", trackingNumber);
		// Each detail is added only when it matches the current option, so stale values from an
		// earlier option are never sent.
		if (newAddress != null && deliveryOption.equals("URD")) {
			bundle.putSerializable("SERIALIZED_ADDRESS", newAddress);
		}
		if (location != null && deliveryOption.equals("URETAIL")) {
			bundle.putSerializable("LOCATION", location);
		}
		if (!Utils.isNullOrEmpty(reschedDate) && deliveryOption.equals("UFD")) {
			bundle.putString("RESCHEDULE_DATE", reschedDate);
		}
		return bundle;
	}

	private void setupDeliveryOptions() {
		// The option launcher is wired when a create action is allowed at shipment or package
		// level; otherwise the whole delivery-option section and its separators are hidden.
		if (MyChoiceEligibility2.isAllowed("CREATE", trackResponse)
				|| MyChoiceEligibility2.isAllowedForPackage("CREATE",
						trackResponse)) {

			View deliveryOptionsView = this.getView().findViewById(
					R.id.surepostDeliveryOptions);
			deliveryOptionsView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// The delivery-option screen gets the full track response and a SurePost flag,
					// with another set of options turned off through the extra below.
					bundle.putSerializable("trackResponse", trackResponse);
					bundle.putBoolean("SERIALIZED_SUREPOST", true);
					Intent changeIntent = new Intent(activity,
							WelviNixMainActivity.class);
					changeIntent.putExtras(bundle);
					changeIntent.putExtra("DcrOptionsAvailable", false);
					// Started on the activity with code 180; the reply comes back through
					// onActivityResult.
					activity.startActivityForResult(changeIntent, 180);
				}
			});
		} else {
			this.getView().findViewById(R.id.upgradeBullets)
					.setVisibility(View.GONE);
			this.getView().findViewById(R.id.viewSeparator1)
					.setVisibility(View.GONE);
			this.getView().findViewById(R.id.surepostMyChoiceView)
					.setVisibility(View.GONE);
			this.getView().findViewById(R.id.viewSeparator2)
					.setVisibility(View.GONE);
		}
	}

	/**
	 * Must be set before the view is created; nearly every setup step dereferences this response.
	 */
	public void setTrackResponse(TrackResponse response) {
		trackResponse = response;
	}

	public void setTrackPackage(TrackPackage pack) {
		trackPackage = pack;
	}

	public void setTrackNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	/**
	 * Wires the payment row and sets deliveryCharges. For example, a charge currency of "USD"
	 * gives " USD", so "7.50" shows as "7.50 USD".
	 */
	private void setupCreditCardSection() {
		paymentsLayout = pnlChargesEdit.findViewById(R.id.creditCardList);
		paymentsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPaymentDialog();
			}
		});

		txtPaymentType = (TextView) paymentsLayout
				.findViewById(R.id.lblSelectedText);
		// The hint stays visible until a saved option or a new card writes text into this label.
		txtPaymentType.setHint(R.string.select_payment_card);

		deliveryCharges = " "
				+ trackResponse.getMyChoiceResponse().getChargesInfo()
						.getChargeCurrency();
	}

	/**
	 * The first tap loads the payment options through PaymentOptionsLoader and builds the dialog
	 * in the callback. Later taps only show that same dialog without reloading. The dialog field
	 * is set only inside the callback, so taps before it returns start another load.
	 */
	protected void showPaymentDialog() {
		if (paymentDialog == null) {
			PaymentOptionsLoader.LoadCallback callback = new PaymentOptionsLoader.LoadCallback() {
				@Override
				public void onOptionsLoaded(ArrayList<PaymentOptions> payments) {
					LinearLayout v = (LinearLayout) activity
							.getLayoutInflater().inflate(
									R.layout.payment_options_view, null,
									false);

					// The dialog is created once and kept; each load replaces only its content
					// view.
					if (paymentDialog == null) {
						paymentDialog = new Dialog(activity);
						paymentDialog.setTitle(R.string.billEnrollChargesTo);
					}

					options = payments;

					if (options != null && options.size() > 0) {
						// The array backs the adapter, and its length bounds the click positions
						// accepted below.
						final PaymentOptions[] optionsArray = options.toArray(new PaymentOptions[options.size()]);
						PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(activity, android.R.layout.simple_spinner_item, optionsArray);

						ListView paymentList = (ListView) v.findViewById(R.id.paymentList);
						paymentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// A saved option clears the one-time card flag, so the submit
								// methods use paymentOption instead of cardInfo. Setting cardAdded
								// satisfies the Continue gate.
								if (position < optionsArray.length) {
									OneTimecardAdded = false;
									paymentOption = options.get(position);
									if (txtPaymentType != null && paymentOption != null) {
										// Label text depends on the type: card type name and card
										// number, account name and number, or PayPal name and
										// displayable number.
										if (paymentOption.getType() == PaymentType.CARD) {
											txtPaymentType.setText(Utils.getCreditCardNameFromType(paymentOption
															.getCreditCard().getCardType())
															+ " "
															+ paymentOption.getCreditCard().getCardNumber());
										} else if (paymentOption.getType() == PaymentType.UPSACCOUNT) {
											txtPaymentType.setText(paymentOption.getAccountEntry().getAccountName()
															+ " " + paymentOption.getAccountEntry().getAccountNumber());
										} else if (paymentOption.getType() == PaymentType.PAYPAL) {
											txtPaymentType.setText(paymentOption.getPaypalAccount().getAccountName()
															+ " " + paymentOption.getPaypalAccount().getDisplayableAccountNumber());
										}
									}
									cardAdded = true;
									paymentDialog.dismiss();
								}
							}
						});

						paymentList.setAdapter(adapter);

						// Sizes the list to its children so it does not scroll inside the dialog.
						Utils.setListViewHeightBasedOnChildren(paymentList);
					} else {
						// With no options, a no-card message replaces the list and only the
						// add-card row remains usable.
						v.findViewById(R.id.lblNoCardOnFile).setVisibility(View.VISIBLE);
					}

					addCard = (RelativeLayout) v.findViewById(R.id.pnlAddNewCard);
					if (addCard != null) {
						View.OnClickListener addCardListener;
						addCardListener = new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Adding a card goes to a separate screen; the dialog is dismissed
								// so it is not left behind.
								openAddCard();
								paymentDialog.dismiss();
							}
						};
						addCard.setOnClickListener(addCardListener);
					}

					paymentDialog.setContentView(v);
					paymentDialog.show();
				}
			};

			// The options are loaded for the enrollment contact country, with a loading message
			// while they load.
			PaymentOptionsLoader.loadPaymentOptions(activity, callback, getResources().getString(
					R.string.loading), trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getCountry());
		} else {
			paymentDialog.show();
		}
	}

	/**
	 * Clears the current selection before the card screen opens, so Continue stays blocked until a
	 * card comes back through request 700 or onCreditCardInfo.
	 */
	protected void openAddCard() {
		if (txtPaymentType != null) {

			txtPaymentType.setText("");
			cardInfo = null;
		}
		paymentDialog.dismiss();
		Intent addCardIntent = new Intent(activity, AddPaymentCardActivity.class);

		UserInfo info = TrackingUtils.getContactInfo(trackResponse);

		OneTimecardAdded = false;

		cardAdded = false;
		addCardIntent.putExtra("UserInfo", info);
		// Started on the activity with code 700, carrying the contact details from the track
		// response.
		activity.startActivityForResult(addCardIntent, 700);
	}

	/**
	 * Does the same as the 700 result branch: stores the card, marks it as a one-time card that
	 * satisfies the gate, and shows its masked number.
	 */
	@Override
	public void onCreditCardInfo(CreditCardInformation cardInfo) {
		this.cardInfo = cardInfo;
		OneTimecardAdded = true;
		cardAdded = true;
		if (txtPaymentType != null) {

			txtPaymentType.setText(Utils
					.getCreditCardNameFromType(cardInfo.getCardType())
					+ " "
					+ Utils.maskCardNumber(cardInfo.getCardNumber()));
		}
	}

	/**
	 * @param serviceResponse
	 *            - The response from the service call.
	 * @param successMessageID
	 *            - The message to display if the service call was successful.
	 */
	private void showSubmitResult(WebServiceResponse serviceResponse,
			int successMessageID) {
		// The progress dialog is dismissed first in every case. Messages are shown only when the
		// activity is not retrying and this fragment still has a view, so a result arriving after
		// the view is gone changes nothing on screen.
		activity.dismissProgressDialog();
		if ((!activity.retryAction) && getView() != null) {
			// Alert the user whether the submission was successful or not
			if (serviceResponse == null) {
				// A null response counts as the service being unavailable.
				Utils.showToast(activity,
						R.string.SYSTEM_UNAVAILABLE);
			} else if (serviceResponse.isFaultResponse()) {

				// A fault response shows the enrollment error text built from the service error
				// details.
				Utils
						.showToast(
								activity,
								ErrorUtils.getEnrollmentErrorString(activity,
										serviceResponse.getError()
												.getErrorDetails()));
			} else {
				// On success the session start hook runs and the screen is popped, returning to
				// the previous fragment.
				Utils.showToast(activity, successMessageID);
				activity.onSessionStart();
				activity.popBackStack();
			}
		}
	}

	/**
	 * Drops the delivery option and the contact info it brought. updateCharges then rebuilds the
	 * panel from the track response, replacing the figures set by the rate response.
	 */
	public void clearDeliveryOption() {
		deliveryOption = "";

		((TextView) (this.getView()
				.findViewById(R.id.surepostSelectedDeliveryOption)))
				.setText(R.string.none_text);

		contantInfo = null;
		updateCharges();
	}

	@Override
	public void handleCallToAction() {

		// Session data is cleared only when the pending call-to-action is the SurePost upgrade;
		// any other pending action is left alone.
		CallToActionRequest request = UPSMobileApplicationData.getInstance()
				.getCallToAction();

		if (request != null
				&& request.getCallToAction() == CallToActionRequest.CallToAction.UPGRADE_SUREPOST) {
			activity.clearSessionData();
		}
	}

	/**
	 * Builds the upgrade-only request from the payment bundle and sends it as a SOAP-style DCO
	 * call with its own parser. Any exception while building is only printed, and nothing is shown
	 * to the user.
	 */
	private void submitUpgrade(Bundle updateFromBundle) {
		UpgradeServiceRequest request = new UpgradeServiceRequest();
		try {
			request.setTrackingNumber(updateFromBundle
					.getString("TRACK_NUMBER"));
			request.setRequestType("UGR");
			request.setLocale(AppValues.localeString);

			// A zero-charge flag skips all payment fields, so the request carries only the
			// tracking number, type, locale and contact.
			if (!updateFromBundle.getBoolean("ZERO_CHARGES")) {

				// A one-time card is sent whole. A saved card sends only its tokenized number, and
				// an account or PayPal option sends its own info block.
				if (updateFromBundle.getBoolean("ONE_TIME_CARD_ADDED")) {
					request.setPaymentMethod((CreditCardInformation) updateFromBundle
							.getSerializable("SERIALIZED_PAYMENT_INFO"));
					request.setPaymentType("C");
				} else {
					PaymentOptions currentPayment = (PaymentOptions) updateFromBundle
							.getSerializable("SERIALIZED_SELECTED_PAYMENT");
					if (currentPayment.getType() == PaymentType.CARD) {

						request.setPaymentType("C");

						CreditCardInformation paymentInfo = new CreditCardInformation();
						paymentInfo.setTokenizedNumber(currentPayment
								.getCreditCard().getTokenizedNumber());
						request.setPaymentMethod(paymentInfo);

					} else if (currentPayment.getType() == PaymentType.UPSACCOUNT) {
						request.setPaymentType("A");
						// An empty card object is set for account and PayPal options, so the
						// getPaymentMethod call below has an object to put the device value on.
						request.setPaymentMethod(new CreditCardInformation());

						AccountInformation paymentInfo = new AccountInformation();
						paymentInfo.setAccountNumber(currentPayment
								.getAccountEntry().getAccountNumber());
						paymentInfo.setAccountName(currentPayment
								.getAccountEntry().getAccountName());
						paymentInfo.setAccountCountryCode(currentPayment
								.getAccountEntry().getCountryCode());
						request.setRequesterAccountInformation(paymentInfo);
					} else if (currentPayment.getType() == PaymentType.PAYPAL) {
						request.setPaymentType("P");
						request.setPaymentMethod(new CreditCardInformation());

						PaypalAccountInformation paymentInfo = new PaypalAccountInformation();

						paymentInfo.setPaypalBillingAgreementId(currentPayment
								.getPaypalAccount().getBillingAgreementID());
						paymentInfo.setPaypalPayerId(currentPayment
								.getPaypalAccount().getPayerID());
						request.setPaypalAccountInfo(paymentInfo);
					}

				}

				 // Uses the stored AppValues.iobBox value when it is not empty, and otherwise the
				 // device id.
				 if (!Utils.isNullOrEmpty(AppValues.iobBox)) {
				
					 request.getPaymentMethod().setIobBox(AppValues.iobBox);
				 }
				 else {
					 request.getPaymentMethod().setIobBox
					 (Utils.getDeviceId(activity));
				 }
			}

			// The contact comes from the bundle, so it is whatever fillContactInfo or the delivery
			// result last left in contantInfo.
			request.setRequesterContactInformation((ContactInfo) updateFromBundle
					.getSerializable("ContantInfo"));

			WebServiceRequestObject requestToSend = new WebServiceRequestObject.Builder(
					request)
					.setActionMessage(getString(R.string.request_dco))
					.setDomain(AppValues.wsDomain)
					.setSoapAction("DCO")
					.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0")
					.setParser(ParseUpgradeServiceResponse.getInstance())
					.build();

			// The reply is handled asynchronously; showSubmitResult shows the upgradeApplied
			// message on success.
			activity.getWebServiceHandler().queueRequest(
					requestToSend,
					new WebServiceHandlerFragment.ResponseCallback() {
						@Override
						public void onWebServiceResponse(
								WebServiceResponse response) {
							showSubmitResult(response, R.string.upgradeApplied);
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the "UFD" option with the date from the bundle. Payment is chosen by the same rules as
	 * submitUpgrade, except that cards go through toDcoPaymentMethod and the request is wrapped as
	 * JSON.
	 */
	private void submitReschedule(Bundle updateFromBundle) {
		try {
			RescheduleDeliveryRequest request = new RescheduleDeliveryRequest();
			request.setTrackingNumber(updateFromBundle
					.getString("TRACK_NUMBER"));
			request.setLocale(AppValues.localeString);
			request.setDeliveryDate(updateFromBundle
					.getString("RESCHEDULE_DATE"));

			request.setRequesterContactInformation((ContactInfo) updateFromBundle
					.getSerializable("ContantInfo"));

			request.setRequestType("UFD");
			if (!updateFromBundle.getBoolean("ZERO_CHARGES")) {

				if (updateFromBundle.getBoolean("ONE_TIME_CARD_ADDED")) {
					request.setPaymentType("C");
					request.setDcoPaymentMethod(Utils
							.toDcoPaymentMethod((CreditCardInformation) updateFromBundle
									.getSerializable("SERIALIZED_PAYMENT_INFO")));
				} else {
					PaymentOptions currentPayment = (PaymentOptions) updateFromBundle
							.getSerializable("SERIALIZED_SELECTED_PAYMENT");

					if (currentPayment.getType() == PaymentType.CARD) {
						request.setPaymentType("C");
						CreditCardInformation paymentInfo = new CreditCardInformation();
						paymentInfo.setTokenizedNumber(currentPayment
								.getCreditCard().getTokenizedNumber());

						// The tokenized card is sent as the DCO payment method.
						request.setDcoPaymentMethod(Utils
								.toDcoPaymentMethod(paymentInfo));

					} else if (currentPayment.getType() == PaymentType.UPSACCOUNT) {
						request.setPaymentType("A");
						AccountInformation paymentInfo = new AccountInformation();
						paymentInfo.setAccountNumber(currentPayment
								.getAccountEntry().getAccountNumber());
						paymentInfo.setAccountName(currentPayment
								.getAccountEntry().getAccountName());
						paymentInfo.setAccountCountryCode(currentPayment
								.getAccountEntry().getCountryCode());
						request.setRequesterAccountInformation(paymentInfo);
					} else if (currentPayment.getType() == PaymentType.PAYPAL) {
						request.setPaymentType("P");
						PaypalAccountInformation paymentInfo = new PaypalAccountInformation();

						paymentInfo.setPaypalBillingAgreementId(currentPayment
								.getPaypalAccount().getBillingAgreementID());
						paymentInfo.setPaypalPayerId(currentPayment
								.getPaypalAccount().getPayerID());
						request.setPaypalAccountInfo(paymentInfo);
					}

				}

				 // The device value goes on the DCO payment method. For account and PayPal options
				 // this method sets no DCO payment method before the call.
				 if (!Utils.isNullOrEmpty(AppValues.iobBox)) {

					 request.getDcoPaymentMethod().setIobBox(AppValues.iobBox);

				 }
				 else {
					 request.getDcoPaymentMethod().setIobBox
					 (Utils.getDeviceId(activity));
				 }

			}

			// JSON requests name the response class instead of a parser; the reply arrives as a
			// wrapper that the callback unwraps.
			JsonRequest jsonRequest = new JsonRequest();
			jsonRequest.setWebServiceRequest(request);

			WebServiceRequestObject requestToSend = new WebServiceRequestObject(
					jsonRequest, AppValues.wsDomain, RescheduleDeliveryResponseExt.class,
					getString(R.string.request_dco), "DCO");

			activity.getWebServiceHandler().queueRequest(
					requestToSend,
					new WebServiceHandlerFragment.ExtResponseCallback() {
						@Override
						public void onResponse(WebserviceResponseExt response) {
							// The wrapper's inner response goes to showSubmitResult. A null
							// wrapper shows only the unavailable message.
							if (response != null) {
								showSubmitResult(
										((RescheduleDeliveryResponseExt) response)
												.getRescheduleDeliveryResponse(),
										R.string.upgradeApplied);
							} else {
								Utils
										.showToast(activity,
												R.string.SYSTEM_UNAVAILABLE);
							}
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the "URETAIL" choice as request type "UUR". A new location object carrying only the
	 * selected location id is sent, not the full returned location.
	 */
	private void submitRetailLocation(Bundle updateFromBundle) {
		try {
			DeliverToUPSRetailLocationRequest request = new DeliverToUPSRetailLocationRequest();
			request.setLocale(AppValues.localeString);
			request.setRequestType("UUR");
			LocationList selectedLocation = (LocationList) updateFromBundle
					.getSerializable("LOCATION");
			selectedLocation.setLocationID(selectedLocation.getLocationID());
			
			LocationList newLocation = new LocationList();
			newLocation.setLocationID(selectedLocation.getLocationID());
			request.setLocation(newLocation);
			
			request.setRequesterContactInformation((ContactInfo) updateFromBundle
					.getSerializable("ContantInfo"));
			request.setTrackingNumber(updateFromBundle
					.getString("TRACK_NUMBER"));
			// The payment rules match submitReschedule: the one-time card first, then the saved
			// option's type.
			if (!updateFromBundle.getBoolean("ZERO_CHARGES")) {

				if (updateFromBundle.getBoolean("ONE_TIME_CARD_ADDED")) {
					request.setDcoPaymentMethod(Utils
							.toDcoPaymentMethod((CreditCardInformation) updateFromBundle
									.getSerializable("SERIALIZED_PAYMENT_INFO")));
					request.setPaymentType("C");

				} else {
					PaymentOptions currentPayment = (PaymentOptions) updateFromBundle
							.getSerializable("SERIALIZED_SELECTED_PAYMENT");

					if (currentPayment.getType() == PaymentType.CARD) {
						request.setPaymentType("C");
						CreditCardInformation paymentInfo = new CreditCardInformation();
						paymentInfo.setTokenizedNumber(currentPayment
								.getCreditCard().getTokenizedNumber());
						request.setDcoPaymentMethod(Utils
								.toDcoPaymentMethod(paymentInfo));
					} else if (currentPayment.getType() == PaymentType.UPSACCOUNT) {
						request.setPaymentType("A");
						AccountInformation paymentInfo = new AccountInformation();
						paymentInfo.setAccountNumber(currentPayment
								.getAccountEntry().getAccountNumber());
						paymentInfo.setAccountName(currentPayment
								.getAccountEntry().getAccountName());
						paymentInfo.setAccountCountryCode(currentPayment
								.getAccountEntry().getCountryCode());
						request.setRequesterAccountInformation(paymentInfo);
					} else if (currentPayment.getType() == PaymentType.PAYPAL) {
						request.setPaymentType("P");
						PaypalAccountInformation paymentInfo = new PaypalAccountInformation();

						paymentInfo.setPaypalBillingAgreementId(currentPayment
								.getPaypalAccount().getBillingAgreementID());
						paymentInfo.setPaypalPayerId(currentPayment
								.getPaypalAccount().getPayerID());
						request.setPaypalAccountInfo(paymentInfo);
					}

				}

				 if (!Utils.isNullOrEmpty(AppValues.iobBox)) {
				
					 request.getDcoPaymentMethod().setIobBox(AppValues.iobBox);
				 }
				 else {
					 request.getDcoPaymentMethod().setIobBox
					 (Utils.getDeviceId(activity));
				 }

			}

			JsonRequest jsonRequest = new JsonRequest();
			jsonRequest.setWebServiceRequest(request);

			WebServiceRequestObject requestToSend = new WebServiceRequestObject(
					jsonRequest, AppValues.wsDomain,
					DeliverToUPSRetailLocationResponseExt.class,
					getString(R.string.request_dco), "DCO");

			activity.getWebServiceHandler().queueRequest(
					requestToSend,
					new WebServiceHandlerFragment.ExtResponseCallback() {
						@Override
						public void onResponse(WebserviceResponseExt response) {
							if (response != null) {
								showSubmitResult(
										((DeliverToUPSRetailLocationResponseExt) response)
												.getDeliverToUPSRetailLocationResponse(),
										R.string.upgradeApplied);
							} else {
								Utils
										.showToast(activity,
												R.string.SYSTEM_UNAVAILABLE);
							}
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the "UWC" option. It needs no extra detail in the bundle, and the contact info is
	 * attached after the payment fields.
	 */
	private void submitWillCall(Bundle updateFromBundle) {
		try {
			DCOWillCallRequest request = new DCOWillCallRequest();
			request.setTrackingNumber(updateFromBundle
					.getString("TRACK_NUMBER"));

			request.setRequestType("UWC");
			request.setLocale(AppValues.localeString);
			if (!updateFromBundle.getBoolean("ZERO_CHARGES")) {

				if (updateFromBundle.getBoolean("ONE_TIME_CARD_ADDED")) {
					request.setDcoPaymentMethod(Utils
							.toDcoPaymentMethod((CreditCardInformation) updateFromBundle
									.getSerializable("SERIALIZED_PAYMENT_INFO")));
					request.setPaymentType("C");
				} else {
					PaymentOptions currentPayment = (PaymentOptions) updateFromBundle
							.getSerializable("SERIALIZED_SELECTED_PAYMENT");
					if (currentPayment.getType() == PaymentType.CARD) {

						request.setPaymentType("C");
						CreditCardInformation paymentInfo = new CreditCardInformation();
						paymentInfo.setTokenizedNumber(currentPayment
								.getCreditCard().getTokenizedNumber());

						request.setDcoPaymentMethod(Utils
								.toDcoPaymentMethod(paymentInfo));
					} else if (currentPayment.getType() == PaymentType.UPSACCOUNT) {
						request.setPaymentType("A");
						AccountInformation paymentInfo = new AccountInformation();
						paymentInfo.setAccountNumber(currentPayment
								.getAccountEntry().getAccountNumber());
						paymentInfo.setAccountName(currentPayment
								.getAccountEntry().getAccountName());
						paymentInfo.setAccountCountryCode(currentPayment
								.getAccountEntry().getCountryCode());
						request.setRequesterAccountInformation(paymentInfo);
					} else if (currentPayment.getType() == PaymentType.PAYPAL) {
						request.setPaymentType("P");
						PaypalAccountInformation paymentInfo = new PaypalAccountInformation();

						paymentInfo.setPaypalBillingAgreementId(currentPayment
								.getPaypalAccount().getBillingAgreementID());
						paymentInfo.setPaypalPayerId(currentPayment
								.getPaypalAccount().getPayerID());
						request.setPaypalAccountInfo(paymentInfo);
					}
				}

				 if (!Utils.isNullOrEmpty(AppValues.iobBox)) {
				
					 request.getDcoPaymentMethod().setIobBox(AppValues.iobBox);
				 }
				 else {
					 request.getDcoPaymentMethod().setIobBox
					 (Utils.getDeviceId(activity));
				 }

			}

			request.setRequesterContactInfo((ContactInfo) updateFromBundle
					.getSerializable("ContantInfo"));

			JsonRequest jsonRequest = new JsonRequest();
			jsonRequest.setWebServiceRequest(request);

			WebServiceRequestObject requestToSend = new WebServiceRequestObject(
					jsonRequest, AppValues.wsDomain, DCOWillCallResponseExt.class,
					getString(R.string.request_dco), "DCO");

			activity.getWebServiceHandler().queueRequest(
					requestToSend,
					new WebServiceHandlerFragment.ExtResponseCallback() {
						@Override
						public void onResponse(WebserviceResponseExt response) {
							if (response != null) {
								showSubmitResult(
										((DCOWillCallResponseExt) response)
												.getDcoWillCallResponse(),
										R.string.upgradeApplied);
							} else {
								Utils
										.showToast(activity,
												R.string.SYSTEM_UNAVAILABLE);
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the "URD" choice as request type "UAA". The chosen address, contact name and phone are
	 * copied into the request's new delivery address.
	 */
	private void submitAlternateAddress(Bundle updateFromBundle) {
		try {
			AlternateAddressRequest request = new AlternateAddressRequest();
			request.setTrackingNumber(updateFromBundle
					.getString("TRACK_NUMBER"));
			AddressBookEntry selectedAddress = (AddressBookEntry) updateFromBundle
					.getSerializable("SERIALIZED_ADDRESS");

			// The address is read without a null check; onContinueClicked calls this only when
			// newAddress is set, and the bundle includes it for "URD".
			request.getNewDeliveryAddress().setAddressInfo(
					Utils.toAddressInfo(selectedAddress));

			request.getNewDeliveryAddress().setContactName(
					selectedAddress.getContactName());
			request.getNewDeliveryAddress().getPhone()
					.setNumber(selectedAddress.getPhone().getNumber());
			request.getNewDeliveryAddress().getPhone()
					.setExtension(selectedAddress.getPhone().getExtension());

			request.setRequestType("UAA");
			request.setLocale(AppValues.localeString);
			if (!updateFromBundle.getBoolean("ZERO_CHARGES")) {

				if (updateFromBundle.getBoolean("ONE_TIME_CARD_ADDED")) {
					request.setDcoPaymentMethod(Utils
							.toDcoPaymentMethod((CreditCardInformation) updateFromBundle
									.getSerializable("SERIALIZED_PAYMENT_INFO")));
					request.setPaymentType("C");
				} else {
					PaymentOptions currentPayment = (PaymentOptions) updateFromBundle
							.getSerializable("SERIALIZED_SELECTED_PAYMENT");
					if (currentPayment.getType() == PaymentType.CARD) {

						request.setPaymentType("C");
						CreditCardInformation paymentInfo = new CreditCardInformation();
						paymentInfo.setTokenizedNumber(currentPayment
								.getCreditCard().getTokenizedNumber());
						request.setDcoPaymentMethod(Utils
								.toDcoPaymentMethod(paymentInfo));
					} else if (currentPayment.getType() == PaymentType.UPSACCOUNT) {
						request.setPaymentType("A");
						AccountInformation paymentInfo = new AccountInformation();
						paymentInfo.setAccountNumber(currentPayment
								.getAccountEntry().getAccountNumber());
						paymentInfo.setAccountName(currentPayment
								.getAccountEntry().getAccountName());
						paymentInfo.setAccountCountryCode(currentPayment
								.getAccountEntry().getCountryCode());
						request.setRequesterAccountInformation(paymentInfo);
					} else if (currentPayment.getType() == PaymentType.PAYPAL) {
						request.setPaymentType("P");
						PaypalAccountInformation paymentInfo = new PaypalAccountInformation();

						paymentInfo.setPaypalBillingAgreementId(currentPayment
								.getPaypalAccount().getBillingAgreementID());
						paymentInfo.setPaypalPayerId(currentPayment
								.getPaypalAccount().getPayerID());
						request.setPaypalAccountInfo(paymentInfo);
					}

				}

				 if (!Utils.isNullOrEmpty(AppValues.iobBox)) {
				
					 request.getDcoPaymentMethod().setIobBox(AppValues.iobBox);
				 }
				 else {
					 request.getDcoPaymentMethod().setIobBox
					 (Utils.getDeviceId(activity));
				 }

			}

			request.setRequesterContactInfo((ContactInfo) updateFromBundle
					.getSerializable("ContantInfo"));

			JsonRequest jsonRequest = new JsonRequest();
			jsonRequest.setWebServiceRequest(request);

			WebServiceRequestObject requestToSend = new WebServiceRequestObject(
					jsonRequest, AppValues.wsDomain,
					AlternateAddressResponseExt.class,
					getString(R.string.request_dco), "DCO");

			activity.getWebServiceHandler().queueRequest(
					requestToSend, new WebServiceHandlerFragment.ExtResponseCallback() {
						@Override
						public void onResponse(WebserviceResponseExt response) {
							if (response != null) {
								showSubmitResult(((AlternateAddressResponseExt) response)
										.getAlternateAddressResponse(),
										R.string.upgradeApplied);
							} else {
								Utils
										.showToast(activity,
												R.string.SYSTEM_UNAVAILABLE);
							}
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prefills the contact fields from the enrollment contact info and sets their limits.
	 * Everything runs in one try block, so an exception at any step leaves the later fields unset.
	 */
	private void setupContactFields() {
		try {

			LinearLayout layoutEditContact = (LinearLayout) this.getView()
					.findViewById(R.id.pnlEditContactInfo);
			layoutEditContact.findViewById(R.id.layoutEditContactInfo)
					.setVisibility(View.VISIBLE);

			((ClearableEditText) layoutEditContact
					.findViewById(R.id.txtContactName)).setHint(getString(R.string.full_name_text) + "*");
			((ClearableEditText) layoutEditContact
					.findViewById(R.id.txtContactName))
					.setText(trackResponse.getMyChoiceResponse()
							.getEnrollmentOptions().getContactInfo().getName());

			txtName = (ClearableEditText) layoutEditContact
					.findViewById(R.id.txtContactName);
			// This hint replaces the full-name hint set just above, so only this one is shown.
			txtName.setHint(R.string.your_name_hint);
			
			// Typing any text clears an error shown on the name field; an empty field keeps it.
			txtName.setTextWatcher(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// not used
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					// not used
				}

				@Override
				public void afterTextChanged(Editable s) {
					String str = s.toString();

					if (!Utils.isNullOrEmpty(str)) {
						txtName.clearError();
					}
				}
			});

			txtPhoneExt = (ClearableEditText) layoutEditContact
					.findViewById(R.id.txtContactPhoneExt);
			// The extension is limited to 4 characters, and the phone field's limit depends on the
			// home country set below.
			txtPhoneExt.setMaxLength(4);

			txtPhone = (ClearableEditText) layoutEditContact
					.findViewById(R.id.txtContactPhone);
			txtPhone.setTextWatcher(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// not used
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					// not used
				}

				@Override
				public void afterTextChanged(Editable s) {
					String str = s.toString();

					if (!Utils.isNullOrEmpty(str)) {
						txtPhone.clearError();
					}
				}
			});

			// A "US" default address allows 10 phone characters; any other country allows 15.
			String homeContry = AppValues.getDefaultAddress(activity).getCountry();
			if (homeContry.equalsIgnoreCase("US")) {
				txtPhone.setMaxLength(10);
			} else {
				txtPhone.setMaxLength(15);
			}

			trackResponse.getMyChoiceResponse()
					.getEnrollmentOptions().getContactAddress().getCountry();

			// The stored number goes through formatPhoneNumber before it is shown; fillContactInfo
			// later reads the field text back as is.
			String contactNo = trackResponse.getMyChoiceResponse()
					.getEnrollmentOptions().getContactInfo().getPhone()
					.getNumber();

			if (txtPhone != null) {
				txtPhone.setText(Utils.formatPhoneNumber(contactNo));
			}

			// An extension is prefilled only when the stored one is not an empty string, and it is
			// also passed through formatPhoneNumber.
			if (!trackResponse.getMyChoiceResponse().getEnrollmentOptions()
					.getContactInfo().getPhone().getExtension().equals("")) {
				txtPhoneExt.setText(Utils.formatPhoneNumber(trackResponse
						.getMyChoiceResponse().getEnrollmentOptions()
						.getContactInfo().getPhone().getExtension()));
			}

			// The email field is looked up from the root view rather than from the contact panel.
			txtEmail = (ClearableEditText) this.getView().findViewById(
					R.id.txtEmailId);
			txtEmail.setText(trackResponse.getMyChoiceResponse()
					.getEnrollmentOptions().getContactInfo().getEmailAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
