/*
 * Lists the confirmed delivery windows from a serialized track response as checkable rows plus a
 * "no preference" row, and sends the chosen window, or a cancellation, to the DCO web service.
 * onCreate reads the track and rate extras, then openSocialShare works out cancel eligibility and
 * the remaining free count and calls initViews before populateDeliveryTimes, so chargePanel exists
 * before any row listener touches it. The rows' click listeners and updatePremiumAndCharges share
 * the inherited paymentRequired flag, rateReceived and selectedPayment. submitWelviNix reads these
 * flags to choose between finishing, asking to cancel, or calling submitCdwRequest. Both requests
 * pass successful responses to onResponseReceived.
 */
package com.galberio.mobile.android.mychoice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.CheckedItemView;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.webservices.DCO.parse.ParseCDWResponse;
import com.galberio.mobile.webservices.DCO.parse.ParseCancelDeliveryWindowResponse;
import com.galberio.mobile.webservices.DCO.request.CDWRequest;
import com.galberio.mobile.webservices.DCO.request.CancelDeliveryWindowRequest;
import com.galberio.mobile.webservices.DCO.response.CDWResponse;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.DeliveryTimes;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.ArrayList;
import java.util.Iterator;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import unnamed.DisplayUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class ConfirmedDeliveryWindowActvity extends DCOBaseActivity
{
	/**
	 * Two-element buffer that getLocationOnScreen fills. It is allocated in initViews, so the
	 * scroll runnable only works after initViews has run.
	 */
	private int[] scrollLocation;
	private Button submitButton = null;
	private LinearLayout chargePanel = null;
	private LinearLayout deliveryTimesList = null;
	private View premiumMessaging = null;
	private TrackPackage trackPackage = null;
	private String currentStartTime;
	private String currentEndTime;
	private DeliveryTimes selectedDeliveryTimes = null;
	/**
	 * True only when updatePremiumAndCharges found a non-faulted rate while payment was required;
	 * submitWelviNix refuses paid submits while it is false.
	 */
	private boolean rateReceived = false;
	private ViewFlipper paymentInfoFlipper = null;
	private ViewFlipper paymentViewFlipper = null;
	private View creditCardList = null;
	private TextView premiumMessageText = null;
	private TextView premiumCounterText = null;
	private PageHeaderView pageHeader = null;
	/**
	 * Set in openSocialShare only when a window already exists and eligibility allows the CDW
	 * CANCEL action; it decides whether "no preference" opens the remove dialog or just finishes.
	 */
	private boolean canCancelCdw = false;
	private boolean noPreferenceSelected = false;
	/**
	 * Parsed from getRemCDWCount and left at 0 when that string is null or empty, so a premium
	 * user with no count is charged like any other user.
	 */
	private int remainingCdwCount = 0;
	private DCORateResponse rateResponse = null;
	/**
	 * Formatted total from the rate response; a value of 0.0 keeps the charge panel hidden on row
	 * clicks.
	 */
	private Double totalCharge = Double.valueOf(0.0);
	private ScrollView mainScrollView = null;

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mychoice_confirmed_delivery_window_layout);
		initLayout();
		// Any failure below, such as a missing extra or an empty shipment list, lands in the catch
		// and finishes the screen.
		this.trackResponse2 = ((TrackResponse)getIntent().getSerializableExtra("trackResponse"));
		try
		{
			TrackShipment shipment = (TrackShipment)this.trackResponse2.getShipments().get(0);
			// trackingNumber is only taken for shipment type code "01", and trackPackage only when
			// that shipment has exactly one package.
			if (shipment.getShipmentType().getCode().equals("01"))
			{
				if (shipment.getPackages().size() == 1) {
					this.trackPackage = shipment.getPackageForLeadTracking();
				}
				this.trackingNumber = shipment.getTrackingNumber();
			}
			// Without a rate response the screen closes; with one, setup continues in
			// openSocialShare.
			this.rateResponse = ((DCORateResponse)getIntent().getSerializableExtra("rateResp"));
			if (this.rateResponse != null)
			{
				this.totalCharge = Utils.formatDouble(this.rateResponse.getTotalCharge(), this);
				openSocialShare();
				// populateDeliveryTimes may already have called finish when no times exist, so the
				// view event is only tracked for a screen that stays open.
				if (!isFinishing()) {
					Utils.trackEvent("onScreenView", "track/dco/cdw~Tracking-Select 2-Hour Confirmed Delivery Window~view~track", this, null);
				}
			}
			else
			{
				finish();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			finish();
		}
	}

	private void openSocialShare()
	{
		this.canCancelCdw = ((this.trackResponse2.getMyChoiceResponse().getDeliveryWindow().getCdwExists()) && (this.trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleFromEligibilityValues("CDW", "CANCEL")));
		if (!Utils.isNullOrEmpty(this.trackResponse2.getMyChoiceResponse().getDeliveryWindow().getRemCDWCount())) {
			// A non-numeric count makes parseInt throw, which is caught in onCreate and closes the
			// screen.
			this.remainingCdwCount = Integer.parseInt(this.trackResponse2.getMyChoiceResponse().getDeliveryWindow().getRemCDWCount());
		}
		// initViews must run first: it assigns chargePanel and scrollLocation, which the rows
		// built next use.
		initViews();
		populateDeliveryTimes();
	}

	private void populateDeliveryTimes()
	{
		// finish does not return, so on an empty list the method still runs on and adds only the
		// no-preference row.
		if (this.trackResponse2.getMyChoiceResponse().getDeliveryWindow().getConfirmedDeliveryTimes().size() == 0)
		{
			Utils.showToast(getApplicationContext(), R.string.noDeliveryTimesFound);
			finish();
		}
		this.deliveryTimesList = ((LinearLayout)findViewById(R.id.cdwList));
		this.currentStartTime = this.trackResponse2.getMyChoiceResponse().getDeliveryWindow().getConfirmedDeliveryWindowStartTime();
		this.currentEndTime = this.trackResponse2.getMyChoiceResponse().getDeliveryWindow().getConfirmedDeliveryWindowEndTime();
		Iterator iterator = this.trackResponse2.getMyChoiceResponse().getDeliveryWindow().getConfirmedDeliveryTimes().iterator();
		while (iterator.hasNext())
		{
			DeliveryTimes deliveryTimes = (DeliveryTimes)iterator.next();
			// Times arrive as 24-hour "kkmm" strings and are shown as 12-hour; for example "1400"
			// and "1600" become "02:00 PM - 04:00 PM".
			String timeRange = DateTimeUtils.formatDateTime(deliveryTimes.getStartTime(), "kkmm", "hh:mm a") + " - " + DateTimeUtils.formatDateTime(deliveryTimes.getEndTime(), "kkmm", "hh:mm a");
			CheckedItemView timeView = new CheckedItemView(this);
			timeView.setText(timeRange);
			// The row that matches the current window is marked as default, so submitting it
			// unchanged just shows the saved toast and finishes.
			if ((this.currentStartTime.equals(deliveryTimes.getStartTime())) && (this.currentEndTime.equals(deliveryTimes.getEndTime())))
			{
				timeView.setChecked(true);
				timeView.setDefaultCheck(true);
			}
			else
			{
				timeView.setChecked(false);
			}
			timeView.setTag(deliveryTimes);
			timeView.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					CheckedItemView checkedView = (CheckedItemView)v;
					// A click never unchecks a row; it only checks it and then clears the others.
					if (!checkedView.getChecked()) {
						checkedView.setChecked(true);
					}
					ConfirmedDeliveryWindowActvity.this.uncheckOthers(checkedView);
					// Payment is needed when the user is not premium or has no free windows left,
					// and the charge is nonzero. For example, a premium user with 2 remaining
					// takes the else branch and pays nothing, and a non-premium user with
					// totalCharge 0.0 does too.
					if (((!ConfirmedDeliveryWindowActvity.this.trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getPremiumTypeUser()) || (ConfirmedDeliveryWindowActvity.this.remainingCdwCount <= 0)) && (ConfirmedDeliveryWindowActvity.this.totalCharge.doubleValue() != 0.0))
					{
						if (checkedView.getChecked())
						{
							ConfirmedDeliveryWindowActvity.this.chargePanel.setVisibility(0);
							ConfirmedDeliveryWindowActvity.this.paymentRequired = true;
							// Scroll the payment card selector into view once the panel is laid out
							new Handler().postDelayed(new Runnable()
							{
								public void run()
								{
									// The nested posts wait 300 ms and then 100 ms, so the scroll
									// runs about 400 ms after the click.
									new Handler().postDelayed(new Runnable()
									{
										public void run()
										{
											RelativeLayout cardList = (RelativeLayout)ConfirmedDeliveryWindowActvity.this.findViewById(R.id.creditCardList);
											cardList.getLocationOnScreen(ConfirmedDeliveryWindowActvity.this.scrollLocation);
											// Scrolls to the list's on-screen Y minus its height;
											// with Y 1200 and height 150 the target is 1050.
											ConfirmedDeliveryWindowActvity.this.mainScrollView.smoothScrollTo(0, ConfirmedDeliveryWindowActvity.this.scrollLocation[1] - cardList.getMeasuredHeight());
										}
									}, 100L);
								}
							}, 300L);
						}
					}
					else
					{
						ConfirmedDeliveryWindowActvity.this.chargePanel.setVisibility(8);
						ConfirmedDeliveryWindowActvity.this.paymentRequired = false;
					}
				}
			});
			// Full width, wrapped height, with 15 dp margins on each side converted to pixels.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
			layoutParams.leftMargin = DisplayUtils.dpToPx(this, 15);
			layoutParams.rightMargin = DisplayUtils.dpToPx(this, 15);
			timeView.setLayoutParams(layoutParams);
			this.deliveryTimesList.addView(timeView);
			// Dividers are plain LinearLayouts, so the CheckedItemView checks in uncheckOthers and
			// submitWelviNix skip them.
			LinearLayout divider = new LinearLayout(this);
			divider.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, DisplayUtils.dpToPx(this, 1)));
			divider.setBackgroundColor(getResources().getColor(R.color.app_background_dark));
			this.deliveryTimesList.addView(divider);
		}
		CheckedItemView noPreferenceView = new CheckedItemView(this);
		noPreferenceView.setText(R.string.no_preference);
		// With no existing window, "no preference" is the current state, so it becomes the default
		// and no payment panel shows.
		if (!this.trackResponse2.getMyChoiceResponse().getDeliveryWindow().getCdwExists())
		{
			noPreferenceView.setChecked(true);
			noPreferenceView.setDefaultCheck(true);
			this.chargePanel.setVisibility(8);
		}
		else
		{
			noPreferenceView.setChecked(false);
			noPreferenceView.setDefaultCheck(false);
		}
		// A String tag tells this row apart from window rows, whose tags are DeliveryTimes
		// objects. submitWelviNix relies on that to set noPreferenceSelected.
		noPreferenceView.setTag(getString(R.string.no_preference));
		// The row only reacts to clicks when a current window start time exists.
		noPreferenceView.setClickable(!Utils.isNullOrEmpty(this.currentStartTime));
		noPreferenceView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				CheckedItemView checkedView = (CheckedItemView)v;
				if (!checkedView.getChecked())
				{
					checkedView.setChecked(true);
					ConfirmedDeliveryWindowActvity.this.uncheckOthers(checkedView);
					// The panel is only hidden when there is no current window and no cancel
					// right; otherwise it stays as the last window click left it.
					if ((Utils.isNullOrEmpty(ConfirmedDeliveryWindowActvity.this.currentStartTime)) && (!ConfirmedDeliveryWindowActvity.this.canCancelCdw))
					{
						ConfirmedDeliveryWindowActvity.this.chargePanel.setVisibility(8);
						ConfirmedDeliveryWindowActvity.this.paymentRequired = false;
					}
				}
			}
		});
		this.deliveryTimesList.addView(noPreferenceView);
	}

	/**
	 * Tags are compared by reference, so only rows whose tag is a different object are cleared.
	 * Divider rows are skipped by the instanceof check.
	 */
	private void uncheckOthers(CheckedItemView selectedView)
	{
		int i = 0;
		while (i < this.deliveryTimesList.getChildCount())
		{
			if ((this.deliveryTimesList.getChildAt(i) instanceof CheckedItemView))
			{
				CheckedItemView childView = (CheckedItemView)this.deliveryTimesList.getChildAt(i);
				if (childView.getTag() != selectedView.getTag()) {
					childView.setChecked(false);
				}
			}
			i += 1;
		}
	}

	private void initViews()
	{
		this.mainScrollView = ((ScrollView)findViewById(R.id.mainScrollView));
		// Allocated here for the delayed scroll in the window rows' click listener.
		this.scrollLocation = new int[2];
		this.pageHeader = ((PageHeaderView)findViewById(R.id.page_header));
		this.submitButton = ((Button)findViewById(R.id.submitCDW));
		this.premiumMessaging = findViewById(R.id.premiumCDWMessaging);
		if (this.premiumMessaging != null)
		{
			this.premiumMessageText = ((TextView)this.premiumMessaging.findViewById(R.id.premiumCDWMessage));
			this.premiumCounterText = ((TextView)this.premiumMessaging.findViewById(R.id.premiumCDWCounter));
		}
		if (this.pageHeader != null) {
			this.pageHeader.setSubHeaderTextValue(this.trackingNumber);
		}
		this.submitButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				ConfirmedDeliveryWindowActvity.this.submitWelviNix(v);
			}
		});
		// initPaymentPanel must come first, because updatePremiumAndCharges writes to chargePanel
		// and paymentInfoFlipper.
		initPaymentPanel();
		updatePremiumAndCharges();
	}

	/**
	 * Scans the rows in order and stops at the first checked one. That row's default flag and tag
	 * type decide among finishing, the cancel dialog, and a window request.
	 */
	public void submitWelviNix(View view)
	{
		this.noPreferenceSelected = false;
		this.selectedDeliveryTimes = null;
		// The checked option is either the unchanged default, a delivery window or "no preference"
		for (int i = 0; i < this.deliveryTimesList.getChildCount(); i++)
		{
			if (((this.deliveryTimesList.getChildAt(i) instanceof CheckedItemView)) && (((CheckedItemView)this.deliveryTimesList.getChildAt(i)).getChecked()))
			{
				// The unchanged default leaves both flags unset, so after finish neither branch
				// below runs and no request is sent.
				if (((CheckedItemView)this.deliveryTimesList.getChildAt(i)).getDefaultCheck())
				{
					Utils.showToast(this, getString(R.string.changes_saved_toast));
					finish();
				}
				else if ((((CheckedItemView)this.deliveryTimesList.getChildAt(i)).getTag() != null) && ((((CheckedItemView)this.deliveryTimesList.getChildAt(i)).getTag() instanceof DeliveryTimes)))
				{
					this.selectedDeliveryTimes = ((DeliveryTimes)((CheckedItemView)this.deliveryTimesList.getChildAt(i)).getTag());
				}
				else
				{
					this.noPreferenceSelected = true;
				}
				break;
			}
		}
		if (this.noPreferenceSelected)
		{
			// The positive button tracks the event and calls cancelDeliveryWindow; the null
			// negative listener only dismisses the dialog.
			if (this.canCancelCdw)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.remove_cdw_dialog_text).setTitle(R.string.remove_cdw_dialog_header).setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						Utils.trackEvent("onButtonClick", "track/dco/cdw/cancel~Tracking-Cancel Confirmation Delivery Window Request Selection~click~track", ConfirmedDeliveryWindowActvity.this, null);
						ConfirmedDeliveryWindowActvity.this.cancelDeliveryWindow();
					}
				}).setNegativeButton(R.string.confirm_no, null);
				builder.show();
				Utils.trackEvent("onScreenView", "track/dco/cdw/cancel~Tracking-Cancel Confirmation Delivery Window Request~view~track", this, null);
			}
			else
			{
				finish();
			}
		}
		else if (this.selectedDeliveryTimes != null)
		{
			// The paid path needs both a rate and a chosen payment; each missing one shows its own
			// toast and sends nothing.
			if (this.paymentRequired)
			{
				if (this.rateReceived)
				{
					if (this.selectedPayment == null) {
						Utils.showToast(getApplicationContext(), R.string.no_card_selected, true);
					} else {
						submitCdwRequest();
					}
				}
				else {
					Utils.showToast(getApplicationContext(), R.string.no_data_received, true);
				}
			}
			else {
				// The free path sends the request without any payment fields.
				submitCdwRequest();
			}
		}
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	private void initPaymentPanel()
	{
		// Payment choices come from the launching intent and are stored in the inherited
		// paymentOptions field.
		this.paymentOptions = ((ArrayList)getIntent().getSerializableExtra("PaymentOptions"));
		this.chargePanel = ((LinearLayout)findViewById(R.id.pnlChargeEdit));
		// paymentInfoFlipper and paymentViewFlipper look up the same id, so both refer to one
		// flipper starting at child 0.
		this.paymentInfoFlipper = ((ViewFlipper)this.chargePanel.findViewById(R.id.vfPaymentInfo));
		this.chargePanel.findViewById(R.id.chargesInfoText).setVisibility(8);
		this.chargePanel.findViewById(R.id.welviNixCostLayout).setVisibility(8);
		this.paymentInfoFlipper.setDisplayedChild(0);
		this.chargePanel.findViewById(R.id.pnlRateRetrievalError).setVisibility(8);
		this.paymentViewFlipper = ((ViewFlipper)this.chargePanel.findViewById(R.id.vfPaymentInfo));
		this.paymentViewFlipper.setDisplayedChild(0);
		this.creditCardList = this.chargePanel.findViewById(R.id.creditCardList);
		this.creditCardList.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				ConfirmedDeliveryWindowActvity.this.showPaymentOptions();
			}
		});
		// This label shows the chosen card after onActivityResult and shows a hint until then.
		this.paymentText = ((TextView)this.creditCardList.findViewById(R.id.lblSelectedText));
		this.paymentText.setHint(R.string.select_payment_card);
	}

	private void updatePremiumAndCharges()
	{
		try
		{
			// For premium users, the messaging shows the free window counts, and payment is turned
			// off while any free windows remain.
			if (this.trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getPremiumTypeUser())
			{
				this.premiumMessaging.setVisibility(0);
				this.premiumMessageText.setText(String.format(getString(R.string.free_cdw_description), new Object[] { this.trackResponse2.getMyChoiceResponse().getDeliveryWindow().getTotalCDWCount() }));
				// The expiration date is stored as yyyyMMdd and shown in the current locale's date
				// format.
				this.premiumCounterText.setText(String.format(getString(R.string.free_counter_text), new Object[] { this.trackResponse2.getMyChoiceResponse().getDeliveryWindow().getRemCDWCount(), this.trackResponse2.getMyChoiceResponse().getDeliveryWindow().getTotalCDWCount(), DateTimeUtils.formatDateTime(this.trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getExpirationDate(), "yyyyMMdd", DateTimeUtils.getCurrentDateFormat(AppValues.getLocaleString(this))) }));
				if (this.remainingCdwCount > 0)
				{
					this.chargePanel.setVisibility(8);
					this.paymentRequired = false;
				}
			}
			else
			{
				this.premiumMessaging.setVisibility(8);
			}
			if (this.paymentRequired)
			{
				// A missing or faulted rate shows flipper child 2 and leaves rateReceived false.
				// submitWelviNix then refuses paid submits.
				if ((this.rateResponse == null) || (this.rateResponse.isFaultResponse()))
				{
					this.rateReceived = false;
					this.paymentInfoFlipper.setDisplayedChild(2);
					this.chargePanel.findViewById(R.id.lblTotalChargesAmountOnly).setVisibility(8);
					this.chargePanel.findViewById(R.id.chargesInfoText).setVisibility(8);
					this.chargePanel.findViewById(R.id.pnlViewFlexMyChoiceInfo).setVisibility(8);
					findViewById(R.id.footer_view).setVisibility(8);
				}
				else
				{
					this.rateReceived = true;
					// A positive total is shown as the raw rate total followed by the currency
					// code. A zero total hides the panel and clears paymentRequired.
					if (this.totalCharge.doubleValue() > 0.0D)
					{
						((TextView)this.chargePanel.findViewById(R.id.lblTotalChargesAmountOnly)).setText(this.rateResponse.getTotalCharge() + " " + this.trackResponse2.getMyChoiceResponse().getChargesInfo().getChargeCurrency());
						this.paymentInfoFlipper.setDisplayedChild(0);
						this.submitButton.setVisibility(0);
						this.chargePanel.findViewById(R.id.lblTotalChargesAmountOnly).setVisibility(0);
						this.chargePanel.findViewById(R.id.chargesInfoText).setVisibility(8);
					}
					else
					{
						this.chargePanel.setVisibility(8);
						this.paymentRequired = false;
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure here, such as a missing premium messaging view, is only logged and
			// leaves the panel as set so far.
			e.printStackTrace();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request code 700 with RESULT_OK (-1) is handled. The new card becomes the selected
		// card payment with authentication on, so submitCdwRequest will set the security code
		// flag.
		if ((requestCode == 700) && (resultCode == -1))
		{
			this.creditCard = ((CreditCardInformation)data.getSerializableExtra("NEW_CARD_INFO"));
			this.selectedPayment = new PaymentOptions.PaymentOptionsBuilder().withCreditCard(this.creditCard).withType(PaymentType.CARD).withAuthentication(true).build();
			this.paymentChanged = true;
			if (this.paymentText != null) {
				// The label shows the card type name and the masked number.
				this.paymentText.setText(Utils.getCreditCardNameFromType(this.creditCard.getCardType()) + " " + Utils.maskCardNumber(this.creditCard.getCardNumber()));
			}
		}
	}

	private void submitCdwRequest()
	{
		CDWRequest request = new CDWRequest();
		request.setTrackingNumber(this.trackingNumber);
		request.setLocale(AppValues.localeString);
		request.setDeliveryTimes(this.selectedDeliveryTimes);
		// Payment fields are only added on the paid path, and a missing payment stops here with a
		// toast.
		if (this.paymentRequired) {
			if (this.selectedPayment == null)
			{
				Utils.showToast(this, R.string.no_card_selected, true);
				return;
			}
			if (this.selectedPayment.getType() == PaymentType.CARD)
			{
				// Each payment type sends its own code: C for card, A for account, P for PayPal.
				// The account and PayPal branches still set an empty CreditCardInformation so the
				// iobBox step below has a payment method to write to.
				request.setPaymentType("C");
				if (this.selectedPayment.isRequiringAuthentication())
				{
					request.setPaymentMethod(this.selectedPayment.getCreditCard());
					request.getPaymentMethod().setSecurityCodeValidateIndicator(true);
				}
				else
				{
					request.setPaymentMethod(this.selectedPayment.getCreditCard());
				}
			}
			else if (this.selectedPayment.getType() == PaymentType.UPSACCOUNT)
			{
				request.setPaymentType("A");
				request.setPaymentMethod(new CreditCardInformation());
				this.accountInformation = new AccountInformation();
				this.accountInformation.setAccountNumber(this.selectedPayment.getAccountEntry().getAccountNumber());
				this.accountInformation.setAccountName(this.selectedPayment.getAccountEntry().getAccountName());
				this.accountInformation.setAccountCountryCode(this.selectedPayment.getAccountEntry().getCountryCode());
				request.setRequesterAccountInformation(this.accountInformation);
			}
			else if (this.selectedPayment.getType() == PaymentType.PAYPAL)
			{
				request.setPaymentType("P");
				request.setPaymentMethod(new CreditCardInformation());
				PaypalAccountInformation paypalInfo = new PaypalAccountInformation();
				paypalInfo.setPaypalBillingAgreementId(this.selectedPayment.getPaypalAccount().getBillingAgreementID());
				paypalInfo.setPaypalPayerId(this.selectedPayment.getPaypalAccount().getPayerID());
				request.setPaypalAccountInfo(paypalInfo);
			}
			// A configured iobBox wins. Otherwise one is taken from Utils.getDeviceId.
			if (!Utils.isNullOrEmpty(AppValues.iobBox)) {
				request.getPaymentMethod().setIobBox(AppValues.iobBox);
			} else {
				request.getPaymentMethod().setIobBox(Utils.getDeviceId(this));
			}
		}
		// The request is parsed by ParseCDWResponse and queued on the handler fragment, which
		// calls back with the result.
		WebServiceRequestObject webServiceRequest = new WebServiceRequestObject.Builder(request).setActionMessage(getString(R.string.request_dco)).setDomain(AppValues.wsDomain).setSoapAction("DCO").setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0").setParser(ParseCDWResponse.getInstance()).build();
		getWebServiceHandler().queueRequest(webServiceRequest, new WebServiceHandlerFragment.ResponseCallback()
		{
			public void onWebServiceResponse(WebServiceResponse response)
			{
				// A null response means the service could not be reached, and a fault shows its
				// mapped error text. A success is only processed while the screen is still open;
				// otherwise just the progress dialog is closed.
				if (response == null) {
					Utils.showToast(ConfirmedDeliveryWindowActvity.this, R.string.SYSTEM_UNAVAILABLE, true);
				} else if (response.isFaultResponse()) {
					Utils.showToast(ConfirmedDeliveryWindowActvity.this.getApplicationContext(), ErrorUtils.getEnrollmentErrorString(ConfirmedDeliveryWindowActvity.this.getApplicationContext(), response.getError().getErrorDetails()), true);
				} else if (!ConfirmedDeliveryWindowActvity.this.isFinishing()) {
					ConfirmedDeliveryWindowActvity.this.onResponseReceived(response);
				} else {
					ConfirmedDeliveryWindowActvity.this.dismissProgressDialog();
				}
			}
		});
	}

	protected void onResponseReceived(WebServiceResponse response)
	{
		String message = getString(R.string.changes_saved_toast);
		// The remaining-count text is only added for premium users on the free path whose response
		// is a CDWResponse. Cancel responses also pass through here but get only the base message.
		// For example, 2 remaining of 5 appends the formatted count text, and 0 appends the
		// no-remaining text.
		if ((this.trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getPremiumTypeUser()) && (response != null) && ((response instanceof CDWResponse)) && (!this.paymentRequired))
		{
			CDWResponse cdwResponse = (CDWResponse)response;
			int i = Integer.parseInt(cdwResponse.getRemainingCDWCount());
			if (i <= 0) {
				message = message + "<br\\><br\\>" + getString(R.string.cdw_no_remaining_count_toast);
			} else {
				message = message + "<br\\><br\\>" + String.format(getString(R.string.cdw_remaining_count_toast), new Object[] { Integer.valueOf(i), cdwResponse.getTotalCDWCount() });
			}
		}
		Utils.showToast(this, message);
		// The inherited handleServiceResponse handles what happens after the toast.
		handleServiceResponse(response, false, "");
	}

	private void cancelDeliveryWindow()
	{
		// A cancel needs only the tracking number and locale; no payment is sent.
		CancelDeliveryWindowRequest request = new CancelDeliveryWindowRequest();
		request.setTrackingNumber(this.trackingNumber);
		request.setLocale(AppValues.localeString);
		// The same DCO action and schema are used as for the window request, but with the cancel
		// parser.
		WebServiceRequestObject webServiceRequest = new WebServiceRequestObject.Builder(request).setActionMessage(getString(R.string.request_dco)).setDomain(AppValues.wsDomain).setSoapAction("DCO").setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0").setParser(ParseCancelDeliveryWindowResponse.getInstance()).build();
		getWebServiceHandler().queueRequest(webServiceRequest, new WebServiceHandlerFragment.ResponseCallback()
		{
			public void onWebServiceResponse(WebServiceResponse response)
			{
				if (response == null) {
					Utils.showToast(ConfirmedDeliveryWindowActvity.this, R.string.SYSTEM_UNAVAILABLE, true);
				} else if (response.isFaultResponse()) {
					Utils.showToast(ConfirmedDeliveryWindowActvity.this.getApplicationContext(), ErrorUtils.getEnrollmentErrorString(ConfirmedDeliveryWindowActvity.this.getApplicationContext(), response.getError().getErrorDetails()), true);
				} else if (!ConfirmedDeliveryWindowActvity.this.isFinishing()) {
					ConfirmedDeliveryWindowActvity.this.onResponseReceived(response);
				} else {
					ConfirmedDeliveryWindowActvity.this.dismissProgressDialog();
				}
			}
		});
	}
}
