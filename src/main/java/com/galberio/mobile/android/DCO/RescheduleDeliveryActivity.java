/*
 * Lets the user pick a new delivery date for a tracked shipment, shows the charges and payment
 * choice, and sends either a reschedule request or a rate request. onCreate reads the intent
 * bundle and calls setupScreen, which fills the delivery date, address, charges, contact fields
 * and date spinner from the track response. The fields rateLoaded, datesAvailable, paymentRequired
 * and selectedDate are set during setup and checked by submit(). On the normal path submit()
 * queues a reschedule request. On the SERIALIZED_SUREPOST path it queues a "UFD" rate request and
 * hands the result back to the caller through setResult.
 */
package com.galberio.mobile.android.DCO;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.webservices.DCO.request.DCORateRequest;
import com.galberio.mobile.webservices.DCO.request.RescheduleDeliveryRequest;
import com.galberio.mobile.webservices.DCO.response.DCOCancelResponse;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.response.DCORateResponseExt;
import com.galberio.mobile.webservices.DCO.response.RescheduleDeliveryResponse;
import com.galberio.mobile.webservices.DCO.response.RescheduleDeliveryResponseExt;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.DCO.type.RateRequest;
import com.galberio.mobile.webservices.DCO.type.Taxes;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.track.myChoice.response.type.DateOptions;
import com.galberio.mobile.webservices.track.myChoice.response.type.EligibilityOptionList;
import com.galberio.mobile.webservices.track.response.DeliveryDetail;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.HoursUtil;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * RESCHEDULE DELIVERY ON ANOTHER DAY. Provides a list of preffered dates
 * for user to reschedule delivery date.
 */
public class RescheduleDeliveryActivity extends DCOBaseActivity {

	private TextView addressNameView, addressView, deliveryDateView;
	private Spinner dateSpinner;
	private LinearLayout contactInfoLayout = null;
	private LinearLayout chargeEditLayout = null;
	private Button submitButton = null;
	private DeliveryDetail deliveryDetail = null;
	private TrackPackage trackPackage3 = null;
	/**
	 * Chosen date in yyyyMMdd form. It is seeded from the spinner's first entry and replaced on
	 * each selection, and it stays "" when no date options exist.
	 */
	private String selectedDate = "";
	/**
	 * submit() refuses to proceed while this is false. It becomes true once charges are shown or
	 * when contact validation is disabled, and openSocialShare resets it.
	 */
	private boolean rateLoaded = false;
	/**
	 * Set to false by setupDateSpinner when no date options are found, which makes submit() show
	 * the SYSTEM_UNAVAILABLE toast.
	 */
	private boolean datesAvailable = true;
	private ContactInfo contactInfo = null;
	private ViewFlipper paymentFlipper = null;
	private View creditCardView = null;
	private Bundle extras = null;
	private DCORateResponse rateResponse = null;
	
	/**
	 * When true, the DCR data response supplies the address and dates instead of the MyChoice
	 * response, and requests use inquiry code "C" instead of "M".
	 */
	private boolean dcrOptionsAvailable = false;
	
	/**
	 * Used by showRateCharges for the tax-title country in the DCR flow, so it must be set before
	 * setupScreen reaches that method.
	 */
	private Address dcrAddress = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dco_reschedule_delivery);
		initCommonViews();
		bindViews();

		// Retrieve all data passed to this activity
		extras = getIntent().getBundleExtra("Bundle");
		// These keys must match what the launching code puts into the "Bundle" extra.
		trackingNumber = extras.getString("TRACK_NUMBER");
		trackResponse2 = (TrackResponse) extras.getSerializable("trackResponse");
		dcrOptionsAvailable = extras.getBoolean("DcrOptionsAvailable");

		// Nothing on this screen can be built without a track response, so the activity closes at
		// once.
		if (trackResponse2 == null) {
			finish();
		} else {

			// trackShipment is later used by showRateCharges to find the country for the tax
			// disclaimer.
			trackShipment = trackResponse2.getShipment(trackingNumber);

			loadTrackingNumber();

			setupScreen();
			
			Utils.trackEvent("onScreenView", "track/anotherday/form~Tracking-Deliver on Another Day Form~view~track", this, null);
		}
		
		// This runs after setupScreen(), which has already set dcrAddress for DCR flows.
		if (dcrOptionsAvailable){
			isMyChoiceUser = true;
			
			dcrAddress = HoursUtil.getShipToAddress(trackResponse2);
			
		}

	}

	/**
	 * The order of steps matters here. loadDeliveryDetail must run before updateDeliveryDate and
	 * updateSubHeader, which read deliveryDetail and trackPackage3. setupPayment must run before
	 * showRateCharges because it assigns chargeEditLayout and paymentFlipper.
	 * contactValidationDisabled and isSurePostPending must be read before setupDateSpinner, which
	 * uses them to accept "UFD" options.
	 */
	private void setupScreen() {
		if (dcrOptionsAvailable)
			dcrAddress = HoursUtil.getShipToAddress(trackResponse2);
		loadDeliveryDetail();
		if (!dcrOptionsAvailable){
			// Applies only outside the DCR flow, when the existing MyChoice DCO option is "FD".
			// The button text changes in every such case. The cancel dialog appears only when the
			// eligibility values allow "CANCEL": Yes switches to the cancelled state, and No
			// closes the screen.
			if  (trackResponse2.getMyChoiceResponse() != null && trackResponse2.getMyChoiceResponse().getDcoOptionInfo() != null && 
					trackResponse2.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("FD")) {
				if(trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleFromEligibilityValues("FD", "CANCEL")) {
					// FD Cancellation Dialog
					AlertDialog.Builder builder = new AlertDialog.Builder(RescheduleDeliveryActivity.this);
					builder.setMessage(R.string.fd_cancel_request).setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showCancelledState();
						}
					}).setNegativeButton(R.string.confirm_no, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
					builder.show();
				}
				submitButton.setText(R.string.updateWelviNix);
			}
		}
		
		updateDeliveryDate();
		updateSubHeader();
		showCurrentAddress();
		// These flags come from the intent extras and decide which branch below runs.
		contactValidationDisabled = extras.getBoolean("SERIALIZED_SUREPOST");
		isSurePostPending = extras.getBoolean("ISSUREPOSTPENDING");
    	// With validation disabled, the charge and contact panels are hidden, no payment is
    	// needed, and rateLoaded is forced true so that submit() takes the rate-request path.
    	// setupPayment is skipped in this branch, so chargeEditLayout stays null.
    	if(contactValidationDisabled) {
        	findViewById(R.id.pnlChargeEdit).setVisibility(View.GONE);
        	findViewById(R.id.pnlEditContactInfo).setVisibility(View.GONE);		
			paymentRequired = false;
        	rateLoaded = true;
        	submitButton.setText(R.string.continue_text);
        	submitButton.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.ic_next_item), null);
        }
    	else {
    		setupPayment();
    		showRateCharges();
    	}
    	
    	// Contact fields are filled even when their panel is hidden, because the reschedule
    	// request reads them back.
    	fillContactInfo();
		setupDateSpinner();
	}

	/**
	 * contactInfoLayout is looked up here and again in fillContactInfo.
	 */
	private void bindViews() {
		addressNameView = (TextView) findViewById(R.id.RescheduleCurrAddressName);
		addressView = (TextView) findViewById(R.id.RescheduleCurrAddress);
		deliveryDateView = (TextView) findViewById(R.id.deliveryDateText);
		submitButton = (Button) findViewById(R.id.submitRescheduleButton);
		contactInfoLayout = (LinearLayout) findViewById(R.id.pnlEditContactInfo);
		dateSpinner = (Spinner) findViewById(R.id.dateSpinner);
		pageHeader = (PageHeaderView) findViewById(R.id.reschedule_header_view);
	}

	@SuppressWarnings({ "unchecked" })
    private void showRateCharges() {
		DCORateResponse rateResp = (DCORateResponse) extras.getSerializable("rateResp");
        String currencyCode = "  USD";
        Double totalCharges;
        String formattedAmount = "";

		if(rateResp != null) {
        	List<ChargeInformation> chargeInfos = rateResp.getChargeInformation();

            if(chargeInfos.size() > 0 ) {

                InterceptChargeDetail interceptDetail = chargeInfos.get(0).getChargeDetail("FD");

                if(interceptDetail == null) {
                	currencyCode = " " + chargeInfos.get(0).getChargeCurrency();
                } else {
                	currencyCode = " " + interceptDetail.getCurrencyCode();
                }
            }

            rateLoaded = true;
        	// Utils.formatAmount turns the raw total string into display text. Only the total line
        	// uses the MyChoice currency; the breakdown rows below use currencyCode.
        	formattedAmount = Utils.formatAmount(rateResp.getTotalCharge(), this);
        	((TextView) chargeEditLayout.findViewById(R.id.lblTotalChargesAmountOnly)).setText(formattedAmount + " " + trackResponse2.getMyChoiceResponse().getChargesInfo().getChargeCurrency());
			chargeEditLayout.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.GONE);

			if(chargeEditLayout.findViewById(R.id.pnlRateRetrievalError).getVisibility() == View.VISIBLE) {
				chargeEditLayout.findViewById(R.id.pnlEditPaymentInfo).setVisibility(View.VISIBLE);
			}

			submitButton.setVisibility(View.VISIBLE);
			// For paid-by-shipper charges, the shipper's name comes from the first charge info. It
			// is used only when it is non-empty and the display indicator is set; otherwise the
			// text reads "... shipper". The transport fee row is hidden in this case.
			if (chargeInfos.size() > 0 && chargeInfos.get(0). isChargesPaidByShipperIndicator()) {
				// show the paid-by-shipper section without the transport fee
				LinearLayout chargeSection = (LinearLayout) chargeEditLayout.findViewById(R.id.pnlViewFlexMyChoiceInfo);
				chargeSection.setVisibility(View.VISIBLE);
				TextView shipperName = (TextView) chargeSection.findViewById(R.id.lblPaidByShipperText);
				if (shipperName != null) {
					if (rateResp.getChargeInformation() != null
							&& !Utils.isNullOrEmpty(((ChargeInformation) rateResp
									.getChargeInformation().get(0))
									.getShipperName())
							&& ((ChargeInformation) rateResp.getChargeInformation().get(0))
									.isDisplayShipperNameIndicator())
						shipperName
								.setText(getString(R.string.dco_change_paid_by_shipper)
										+ " "
										+ ((ChargeInformation) rateResp
												.getChargeInformation()
												.get(0)).getShipperName());
					else
						shipperName
								.setText(getString(R.string.dco_change_paid_by_shipper)
										+ " shipper");
							
				}
				chargeSection.findViewById(R.id.transportFeeLayout).setVisibility(View.GONE);
			}
			chargeEditLayout.findViewById(R.id.lblTotalChargesAmountOnly).setVisibility(View.VISIBLE);
			chargeEditLayout.findViewById(R.id.chargesInfoText).setVisibility(View.VISIBLE);
            // A null result leads to the error state. A total of 0 hides the payment flipper and
            // sets paymentRequired to false, which lets submit() and requestReschedule skip
            // payment.
            totalCharges = Utils.formatDouble(rateResp.getTotalCharge(), this);

			if(totalCharges == null ) {
				openSocialShare();
			} else {
                if(totalCharges == 0 ) {
					paymentFlipper.setVisibility(View.GONE);
					chargeEditLayout.findViewById(R.id.chargesInfoText).setVisibility(View.GONE);
					chargeEditLayout.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.GONE);
					paymentRequired = false;
                }

                // The pre-tax total row appears only for a positive total, a non-US contact
                // country and a non-empty pre-tax total.
                if(totalCharges > 0 && !trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getCountry().equals("US") && !Utils.isNullOrEmpty(rateResp.getPreTaxGrandTotal())) {
                	//show tax layout
                	try {
			        	if(totalCharges > 0){
			        		chargeEditLayout.findViewById(R.id.welviNixTaxLayout).setVisibility(View.VISIBLE);
			        		((TextView) chargeEditLayout.findViewById(R.id.welviNixTaxTitle)).setText(R.string.pre_tax_shipping_total);
			        		((TextView) chargeEditLayout.findViewById(R.id.welviNixTaxCost)).setText(Utils.formatAmount(rateResp.getPreTaxGrandTotal(), this) + currencyCode);
			        	} else {
			        		chargeEditLayout.findViewById(R.id.welviNixTaxLayout).setVisibility(View.GONE);
			        	}
                	} catch(Exception e) {
                		e.printStackTrace();
                	}
                }

                // The intercept row is shown only when the parsed charge is above 0. A parse
                // failure is caught and printed, and the row's visibility is left unchanged.
                if(!Utils.isNullOrEmpty(rateResp.getInterceptTotalCharge())) {
                	//show the delivery change cost layout
                	try {
                		Double interceptCharge = Double.parseDouble(rateResp.getInterceptTotalCharge());
			        	if(interceptCharge > 0){
			        		chargeEditLayout.findViewById(R.id.welviNixCostLayout).setVisibility(View.VISIBLE);
			        		((TextView) chargeEditLayout.findViewById(R.id.welviNixCostCost)).setText(Utils.formatAmount(rateResp.getInterceptTotalCharge(), this) + currencyCode);
			        	} else {
			        		chargeEditLayout.findViewById(R.id.welviNixCostLayout).setVisibility(View.GONE);
			        	}
                	} catch(Exception e){
                		e.printStackTrace();
                	}
                }
            	
                // The tax list is cleared first, so repeated calls do not add duplicate rows. One
                // row is then inflated for each Taxes entry of the first charge info. In the DCR
                // flow the title country comes from dcrAddress; otherwise it comes from the
                // contact address.
                if(chargeInfos != null && chargeInfos.size() > 0) {

                	if(chargeInfos.get(0).getTaxes() != null && chargeInfos.get(0).getTaxes().size() > 0) {
                        LinearLayout taxLayout = (LinearLayout) chargeEditLayout.findViewById(R.id.detailedTaxLayout);
                        chargeEditLayout.findViewById(R.id.detailedTaxLayout).setVisibility(View.VISIBLE);
                    	taxLayout.removeAllViews();
                    	for (int i = 0; i < chargeInfos.get(0).getTaxes().size(); i++) {
                			View thisTax = getLayoutInflater().inflate(R.layout.taxes_layout, null);
                			((TextView) thisTax.findViewById(R.id.taxtittle)).setText(MyChoiceEligibility2.getTaxTitle(((Taxes) chargeInfos.get(0).getTaxes().get(i)).getTaxType(),dcrOptionsAvailable ? dcrAddress.getCountry() : trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getCountry(), this));
                			((TextView) thisTax.findViewById(R.id.taxValue)).setText(Utils.formatAmount(((Taxes) chargeInfos.get(0).getTaxes().get(i)).getTaxAmount(), this) + currencyCode);
                			taxLayout.addView(thisTax);
                        }
                    }
				}
                // This row is considered only when the upgrade total is non-empty and the first
                // shipment's original service level code passes TrackingUtils.isSurePostCode.
                if(!Utils.isNullOrEmpty(rateResp.getBrilevikTotalCharge()) && TrackingUtils.isSurePostCode(((TrackShipment) trackResponse2.getShipments().get(0)).getServiceLevel().getOriginalServiceLevelCode())) {
                	try {
                		// The pattern "#.00" keeps two decimals, so 6.0 is shown as "6.00".
                		DecimalFormat df = new DecimalFormat("#.00");
                		Double brilevikCharge = 0.0;
                		try {
                			// Brilevik charge is derived as total minus transportation minus
                			// intercept, e.g. 25.00 - 15.00 - 4.00 = 6.00. If any field fails to
                			// parse it stays 0.0 and the upgrade row is hidden.
                			brilevikCharge = Double.valueOf(rateResp.getTotalCharge())- Double.valueOf(rateResp.getTransportationTotalCharge()) - Double.valueOf(rateResp.getInterceptTotalCharge());
                		} catch (Exception e) {
                			
                		}
                		((TextView) chargeEditLayout.findViewById(R.id.surepostUpgradeCost)).setText(Utils.formatAmount(df.format(brilevikCharge), this) + currencyCode);
			        	// The row is shown only for a positive derived charge; 0 or a negative
			        	// result hides it.
			        	if(brilevikCharge > 0) {
			        		chargeEditLayout.findViewById(R.id.taldaRelCostLayout).setVisibility(View.VISIBLE);
			        	} else {
			        		chargeEditLayout.findViewById(R.id.taldaRelCostLayout).setVisibility(View.GONE);
			        	}
                	} catch (Exception e) {
                		e.printStackTrace();
                	}
                }
                // The disclaimer country comes from the shipment's address of type "01". The text
                // view is shown only when HoursUtil returns a non-empty disclaimer.
                if (chargeInfos.size() > 0) {
					if(!Utils.isNullOrEmpty(chargeInfos.get(0).getTaxDisclaimerCode())){
						
						String country = trackShipment.getAddressByType("01").getAddress().getCountry();
	
						String disclaimers = HoursUtil.getTaxDisclaimer(this, chargeInfos.get(0).getTaxDisclaimerCode(),country);
	
						if (!Utils.isNullOrEmpty(disclaimers)) {
							chargeEditLayout.findViewById(R.id.taxDisclaimerTxt).setVisibility(View.VISIBLE);
							((TextView) chargeEditLayout.findViewById(R.id.taxDisclaimerTxt)).setText(disclaimers);
						}
					}
				}
			}
        } else {
			openSocialShare();
		}
    }

	/**
	* Shows the rate retrieval error and hides the charge details.
	*/
	public void openSocialShare() {
		// Clearing rateLoaded keeps submit() blocked with the SYSTEM_UNAVAILABLE toast. This
		// relies on chargeEditLayout having been assigned by setupPayment.
		rateLoaded = false;
		chargeEditLayout.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.VISIBLE);
		chargeEditLayout.findViewById(R.id.pnlEditPaymentInfo).setVisibility(View.GONE);
		chargeEditLayout.findViewById(R.id.lblTotalChargesAmountOnly).setVisibility(View.GONE);
		chargeEditLayout.findViewById(R.id.chargesInfoText).setVisibility(View.GONE);
		chargeEditLayout.findViewById(R.id.pnlViewFlexMyChoiceInfo).setVisibility(View.GONE);
	}
	

	/**
	 * Converts the yyyyMMdd delivery date to the locale's format and adds the translated weekday
	 * in front when one is found. The result is placed into the deliveryDateText format string.
	 * The view is hidden when there is no delivery detail or the formatted date is empty.
	 */
	private void updateDeliveryDate() {
		String parsedDate = null, dayOfWeek = null;
		String read_date = null;
		if (deliveryDetail != null) {
			
			parsedDate = DateTimeUtils.formatDateTime(deliveryDetail.getDate(), "yyyyMMdd", DateTimeUtils.getCurrentDateFormat(AppValues.localeString));
			
			if(!Utils.isNullOrEmpty(parsedDate)) {

				String futureTime = DateTimeUtils.getDayFromDate(parsedDate, DateTimeUtils.getCurrentDateFormat(AppValues.localeString));
				dayOfWeek = DateTimeUtils.translateDay(futureTime, this);
				read_date = getString(R.string.deliveryDateText);

				if (Utils.isNullOrEmpty(dayOfWeek))
					deliveryDateView.setText(String.format(read_date, parsedDate));
				else
					deliveryDateView.setText(String.format(read_date, dayOfWeek + " " + parsedDate));
			} else
				deliveryDateView.setVisibility(View.GONE);
		} else
				deliveryDateView.setVisibility(View.GONE);
	}

	/**
	 * Prefills the name, phone and extension from the MyChoice contact info. Any exception, such
	 * as missing MyChoice data, is caught and printed, and the fields filled so far are kept.
	 */
	private void fillContactInfo() {
		try {
			contactInfoLayout = (LinearLayout) findViewById(R.id.pnlEditContactInfo);
			contactInfoLayout.findViewById(R.id.layoutEditContactInfo).setVisibility(View.VISIBLE);
			((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName)).setHint(getString(R.string.full_name_text) + "*");
			((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName)).setText(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName());

			String phNumber = Utils.formatPhoneNumber(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getNumber());
			ClearableEditText phoneText = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone);

			// A US locale limits the phone field to 10 characters; every other locale allows 15.
			if (AppValues.getLocale(RescheduleDeliveryActivity.this).getCountry().equalsIgnoreCase("US")) {
				phoneText.setMaxLength(10);
			} else
				phoneText.setMaxLength(15);

			if (phoneText != null) {
				phoneText.setText(phNumber);
			}

			// The extension is copied only when it is not the empty string.
			if (!trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getExtension().equals("")) {
				((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhoneExt)).setText(Utils.formatPhoneNumber(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getExtension()));
			}

		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}

	/**
	 * Builds contactInfo from the edit fields. The name is trimmed and HTML-encoded, and the phone
	 * and extension are trimmed. Callers run this before building request bundles so that those
	 * bundles carry the current input. The ContactInfo object is created on first use and reused
	 * afterwards.
	 */
	public void readContactInfo() {
		try {
			if (contactInfo == null)
				contactInfo = new ContactInfo();

			hideSoftInput();
			
			contactInfo.setRequesterName(TextUtils.htmlEncode(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName)).getText().toString().trim()));
			contactInfo.getPhone().setNumber(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone)).getText().toString().trim());
			contactInfo.getPhone().setExtension(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhoneExt)).getText().toString().trim());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Loads the payment options passed in and resets the payment flipper to its first child.
	 * Tapping the card row opens showPaymentOptions, and the selected payment is later shown in
	 * paymentText.
	 */
	private void setupPayment() {
        paymentOptions = (ArrayList) extras.getSerializable("PaymentOptions");
		chargeEditLayout = (LinearLayout) findViewById(R.id.pnlChargeEdit);
		paymentFlipper = (ViewFlipper) chargeEditLayout.findViewById(R.id.vfPaymentInfo);
		chargeEditLayout.findViewById(R.id.chargesInfoText).setVisibility(View.VISIBLE);
		paymentFlipper.setDisplayedChild(0);
		chargeEditLayout.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.GONE);
        creditCardView = chargeEditLayout.findViewById(R.id.creditCardList);
        creditCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPaymentOptions();
            }
        });
        
        paymentText = (TextView) creditCardView.findViewById(R.id.lblSelectedText);
        paymentText.setHint(R.string.select_payment_card);
	}

	private void updateSubHeader() {
		if (pageHeader != null) {
			// The lead package's tracking number takes precedence over the one passed in the
			// intent.
			pageHeader.setSubHeaderTextValue(trackPackage3 != null ? trackPackage3.getTrackingNumber() : trackingNumber);
		}
	}

	/**
	 * The contact name is shown only outside the DCR flow and only when it is non-empty. The DCR
	 * flow uses the package eligibility ship-to address and leaves the phone empty, so the phone
	 * row is hidden. The MyChoice flow uses the contact address and phone.
	 */
	private void showCurrentAddress() {
		if (trackResponse2 != null) {
			if(!Utils.isNullOrEmpty(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName()) && !dcrOptionsAvailable) {
				addressNameView.setVisibility(View.VISIBLE);
				addressNameView.setText(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName());	
			} else {
				addressNameView.setVisibility(View.GONE);
			}
			Address shipToAddress = null;
			String phone = "";
			if(dcrOptionsAvailable){
				shipToAddress = trackResponse2.getDCRDataResponse().getDcrpackageEligibility().getShipToAddress(); 
			} else {
				shipToAddress = trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress(); 
				phone = trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getNumber();
			}
			addressView.setText(Utils.formatAddress(shipToAddress, true, this));
			if(!Utils.isNullOrEmpty(phone)) {
				((TextView) findViewById(R.id.RescheduleCurrAddressPhone)).setText(Utils.formatPhoneNumber(phone));
			} else {
				((TextView) findViewById(R.id.RescheduleCurrAddressPhone)).setVisibility(View.GONE);
			}
		}
		// If the formatted address is empty, a "no address on file" message is shown instead.
		if (addressView.getText().toString().equals(""))
			addressView.setText(R.string.noAddressOnFile);
	}

	/**
	 * In the DCR flow, the dates come from the first "FD" option. Otherwise they come from "FD"
	 * options, and also from "UFD" options when contact validation is disabled or a sure-post
	 * request is pending. Each label is the translated weekday, a space, and the date in locale
	 * format. To recover selectedDate, the code takes the text after the first space and converts
	 * it back to yyyyMMdd, so this only works when the weekday text contains no space.
	 */
	private void setupDateSpinner() {
		List<DateOptions> Dateoptions = new ArrayList<DateOptions>();
		if (dcrOptionsAvailable) {
			outerloop: for (EligibilityOptionList option : trackResponse2.getDCRDataResponse().getDcrEligibilityOptionList()) {
				if(option.getInterceptType().equals("FD")){

					Dateoptions = option.getDateOptions();
					break outerloop;

				}
			}
			
		} else {
			// the last matching option wins
			for (EligibilityOptionList option : trackResponse2.getMyChoiceResponse().getEligibilityOptionList()) {
				if(option.getInterceptType().equals("FD")
						|| ((contactValidationDisabled || isSurePostPending) && option.getInterceptType().equals("UFD"))) {
					
					Dateoptions = option.getDateOptions();
					
				}
			}
			
		}

		String[] mArray = new String[Dateoptions.size()];

		String read_date = null;

		for (int i = 0; i < mArray.length; i++) {
			read_date = DateTimeUtils.translateDay(Dateoptions.get(i).getDayOfWeekText(), this);
			read_date = read_date + " " + DateTimeUtils.formatDateTime(Dateoptions.get(i).getDate(), "yyyyMMdd", DateTimeUtils.getCurrentDateFormat(AppValues.localeString));
			mArray[i] = read_date;
		}
		

		// An empty list shows the no-dates message, hides the spinner and sets datesAvailable to
		// false, which blocks submit().
		if(mArray.length != 0){
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_selected_item_layout, mArray);
			adapter.setDropDownViewResource(R.layout.simple_list_item_layout);
			dateSpinner.setAdapter(adapter);
	
			if (dateSpinner.getCount() > 0) {
				String firstDate = dateSpinner.getItemAtPosition(0).toString();
				if (firstDate.contains(" "))
					firstDate = firstDate.substring(firstDate.indexOf(" ") + 1);
	
				// The first entry is converted right away because the listener below may not fire
				// until later, and this keeps selectedDate non-empty when dates exist.
				selectedDate = DateTimeUtils.formatDateTime(firstDate, DateTimeUtils.getCurrentDateFormat(AppValues.localeString), "yyyyMMdd");
			}
	
			dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
					String date = "";
					// The selected view is cast to TextView, so spinner_selected_item_layout must
					// have a TextView as its root.
					date = ((TextView) view).getText().toString();
					if (date.contains(" "))
						date = date.substring(date.indexOf(" ") + 1);
	
					selectedDate = DateTimeUtils.formatDateTime(date, DateTimeUtils.getCurrentDateFormat(AppValues.localeString), "yyyyMMdd");
				}
	
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
	
		} else {
			findViewById(R.id.errorNoDatesFoundText).setVisibility(View.VISIBLE);
			findViewById(R.id.selectAPreferredDate).setVisibility(View.GONE);
			dateSpinner.setVisibility(View.GONE);
			datesAvailable = false;
		}
	}

	/**
	 * Runs only while trackPackage3 or deliveryDetail is unset. For shipment type "01", it picks
	 * the single package, or the lead-tracking package when there are several. It takes that
	 * package's first delivery detail and falls back to the shipment's first one. Type "02" uses
	 * the shipment's first detail and leaves trackPackage3 null. Any other type leaves both fields
	 * unchanged.
	 */
	private void loadDeliveryDetail(){ 
		if (trackPackage3 == null || deliveryDetail == null) {
			TrackShipment shipTemp = (TrackShipment) trackResponse2.getShipments().get(0);
			if (shipTemp.getShipmentType().getCode().equals("01")) {
				if (shipTemp.getPackages().size() == 1) {
					trackPackage3 = (TrackPackage) shipTemp.getPackages().get(0);
					if (trackPackage3.getDeliveryDetail().size() > 0)
						deliveryDetail = (DeliveryDetail) trackPackage3.getDeliveryDetail().get(0);
					else if (shipTemp.getDeliveryDetails().size() > 0)
						deliveryDetail = (DeliveryDetail) shipTemp.getDeliveryDetails().get(0);
				} else {
					trackPackage3 = shipTemp.getPackageForLeadTracking();
					if (trackPackage3.getDeliveryDetail().size() > 0)
						deliveryDetail = (DeliveryDetail) trackPackage3.getDeliveryDetail().get(0);
					else if (shipTemp.getDeliveryDetails().size() > 0)
						deliveryDetail = (DeliveryDetail) shipTemp.getDeliveryDetails().get(0);
				}

			} else if (shipTemp.getShipmentType().getCode().equals("02") && shipTemp.getDeliveryDetails().size() > 0) {
				deliveryDetail = (DeliveryDetail) shipTemp.getDeliveryDetails().get(0);
			}
		}
	}
	
	/**
	 * The View parameter lets this method serve as a click handler. It validates and reads the
	 * contact fields, then sends an "FD" cancel through cancelDco; the result arrives in
	 * onCancelResponse.
	 */
	public void cancelReschedule(View v){
		if (validateContactFields(contactInfoLayout)) {
			readContactInfo();
			Bundle args = buildCancelArgs();
			cancelDco(args);
		}
	}

	/**
	 * The checks run in this order: dates and rate loaded, then a payment chosen when one is
	 * required, then the contact fields. The normal path also requires a phone number before it
	 * reschedules. The validation-disabled path instead asks for a "UFD" rate with the
	 * upgrade-to-ground indicator set.
	 */
	public void submit(View v){

		if (!datesAvailable || !rateLoaded)
			Utils.showToast(getApplicationContext(), R.string.SYSTEM_UNAVAILABLE);
		else if (paymentRequired && creditCard == null && selectedPayment == null) {
			Utils.showToast(getApplicationContext(), R.string.no_card_selected);
		} else if (validateContactFields(contactInfoLayout)) {
			 
			if (!contactValidationDisabled) {
				if (Utils.isNullOrEmpty(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone)).getText().toString())) {
					Utils.showToast(RescheduleDeliveryActivity.this, R.string.mc_9600511);
				} else {
				
					readContactInfo();
					Bundle args = buildRescheduleArgs();
					requestReschedule(args);
				}
			} else {
				RateRequest rateRequest = new RateRequest();
				rateRequest.setTrackingNumber(trackingNumber);
				rateRequest.setUpgradeToGroundChargeIndicator(true);
				rateRequest.setInterceptOption("UFD");
	
				final DCORateRequest ratesRequest = new DCORateRequest();
				ratesRequest.setTrackingNumber(trackingNumber);
				ratesRequest.setLocale(AppValues.localeString);
				ratesRequest.getRateRequest().add(rateRequest);
				if (dcrOptionsAvailable)
					ratesRequest.setInquiryCode("C");
				else 
					ratesRequest.setInquiryCode("M");
	
				JsonRequest jsonRequest = new JsonRequest();
				jsonRequest.setWebServiceRequest(ratesRequest);
	
				WebServiceRequestObject request = new WebServiceRequestObject(jsonRequest, AppValues.wsDomain, DCORateResponseExt.class, getString(R.string.retrieve_rates), "DCO");
	
				getWebServiceHandler().queueRequest(request, new WebServiceHandlerFragment.ExtResponseCallback() {
					@Override
					public void onResponse(WebserviceResponseExt response) {
	
						// A null response is ignored silently. A fault opens an error dialog. A
						// successful rate response returns the date, the rate, the contact info,
						// the flag and "UFD" to the caller and closes the screen.
						if (response != null) {
							if (response.isFaultResponse()) {
								AlertDialog.Builder builder = new AlertDialog.Builder(RescheduleDeliveryActivity.this);
								builder.setMessage(ErrorUtils.getDCRErrorString(getApplicationContext(), response.getFault().getDetail().getErrors().getErrorDetails())).setTitle(R.string.sys_error).setPositiveButton(R.string.ok, null);
								builder.show();
							} else if (!isFinishing()) {
								DCORateResponse rateResponse = ((DCORateResponseExt) response).getDcoRateResponse();
								if (rateResponse != null && rateResponse.isSuccessResponse()) {
									Intent bundle = new Intent();
									bundle.putExtra("rescheduleDate", selectedDate);
									bundle.putExtra("rateResp", rateResponse);
									bundle.putExtra("ContantInfo", contactInfo);
									bundle.putExtra("SERIALIZED_SUREPOST", contactValidationDisabled);
									bundle.putExtra("DELIVERY_OPTION", "UFD");
		
									setResult(RESULT_OK, bundle);
									finish();
								} else {
									Utils.showToast(RescheduleDeliveryActivity.this, R.string.SYSTEM_UNAVAILABLE);
								}
							} else {
								Utils.showToast(RescheduleDeliveryActivity.this, R.string.SYSTEM_UNAVAILABLE);
							}
						} 
	
					}
				});
			}
		}
	}
	
	/**
	 * Hides the submit area, the charges and the submit button, and shows the cancellation button
	 * in their place. chargeEditLayout must be non-null when this runs.
	 */
	private void showCancelledState() {
		findViewById(R.id.rescheduleDeliverySubmitLayout).setVisibility(View.GONE);
		chargeEditLayout.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);
		findViewById(R.id.submitCancelationReschedule).setVisibility(View.VISIBLE);
	}
	
	/**
	 * The keys here must match those read by requestReschedule, including the "ContantInfo"
	 * spelling. The request type is "UFD" when a sure-post request is pending and "FD" otherwise.
	 */
	private Bundle buildRescheduleArgs() {
		Bundle reqArgs = new Bundle();
	
		reqArgs.putSerializable("ContantInfo", contactInfo);
		reqArgs.putSerializable("TRACK_NUMBER", trackingNumber);
		reqArgs.putString("rescheduleDate", selectedDate);
		reqArgs.putSerializable("DCO_REQUEST_TYPE", isSurePostPending ? "UFD" : "FD");
		return reqArgs;
	}

	/**
	 * A cancel always uses the "FD" request type and carries no date.
	 */
	private Bundle buildCancelArgs() {
		Bundle reqArgs = new Bundle();
	
		reqArgs.putSerializable("ContantInfo", contactInfo);
		reqArgs.putSerializable("TRACK_NUMBER", trackingNumber);
		reqArgs.putSerializable("DCO_REQUEST_TYPE", "FD");
		return reqArgs;
	}
	
	@Override
	public void onCancelResponse(DCOCancelResponse response) {
		// Responses that arrive while the activity is finishing are dropped.
		if (!isFinishing()) 
			handleServiceResponse(response, contactValidationDisabled, "");
		
	}
	
	/**
	 * Only the DCR flow passes the reschedule title to handleServiceResponse; other flows pass "".
	 */
	public void handleRescheduleResponse(RescheduleDeliveryResponse response) {
		if (!isFinishing()) 
			handleServiceResponse(response, contactValidationDisabled, dcrOptionsAvailable ?  getString(R.string.rescheduleDelivery) : "");
	
	}
	
	/**
	 * Builds the reschedule request from the bundle built by buildRescheduleArgs. When payment is
	 * required, it attaches the selected payment as "C" for card, "A" for account or "P" for
	 * PAYPAL, then queues the request. If no payment is selected, it shows a toast and returns
	 * before queueing. Any exception thrown while building is printed, and no request is sent.
	 */
	private void requestReschedule(Bundle req) {
		try {
			RescheduleDeliveryRequest rescheduleReq = new RescheduleDeliveryRequest();
			rescheduleReq.setTrackingNumber(req.getString("TRACK_NUMBER"));
			rescheduleReq.setLocale(AppValues.localeString);
			rescheduleReq.setDeliveryDate(req.getString("rescheduleDate"));
			rescheduleReq.setRequesterContactInformation((ContactInfo) req.getSerializable("ContantInfo"));
			rescheduleReq.setRequestType(req.getString("DCO_REQUEST_TYPE"));
			
			if (dcrOptionsAvailable)
				rescheduleReq.setInquiryCode("C");
			else 
				rescheduleReq.setInquiryCode("M");
			
			if (paymentRequired) {
				
				if (selectedPayment == null) {
					Utils.showToast(RescheduleDeliveryActivity.this, R.string.no_card_selected, true);
					return;
				}
				
				 if (selectedPayment.getPaymentType() == PaymentType.CARD) {
					rescheduleReq.setPaymentType("C");
					// A card that needs a security code gets the validate indicator on its
					// converted payment method.
					if (selectedPayment.isSecurityCodeRequired()) {
						// The payment method is built from the card first, then the indicator is
						// set on it.
						rescheduleReq.setDcoPaymentMethod(Utils.toDcoPaymentMethod(selectedPayment.getCreditCard()));
						rescheduleReq.getDcoPaymentMethod().setSecurityCodeValidateIndicator(true);
					} else {
						rescheduleReq.setDcoPaymentMethod(Utils.toDcoPaymentMethod(selectedPayment.getCreditCard()));
					}
				 } else if (selectedPayment.getPaymentType() == PaymentType.UPSACCOUNT){
						rescheduleReq.setPaymentType("A");
						accountInformation = new AccountInformation();
						accountInformation.setAccountNumber(selectedPayment.getAccount().getAccountNumber());
						accountInformation.setAccountName(selectedPayment.getAccount().getAccountName());
						accountInformation.setAccountCountryCode(selectedPayment.getAccount().getCountryCode());
						rescheduleReq.setRequesterAccountInformation(accountInformation);
				 } else if (selectedPayment.getPaymentType() == PaymentType.PAYPAL){
						rescheduleReq.setPaymentType("P");
						PaypalAccountInformation info = new PaypalAccountInformation();
						info.setPaypalBillingAgreementId(selectedPayment.getPaypalAccount().getBillingAgreementID());
						info.setPaypalPayerId(selectedPayment.getPaypalAccount().getPayerID());
						rescheduleReq.setPaypalAccountInfo(info);
				 }
				 
				// The configured iobBox is used when present, else one is obtained from Utils.
				if (!Utils.isNullOrEmpty(AppValues.iobBox)) {
					rescheduleReq.getDcoPaymentMethod().setIobBox(AppValues.iobBox);
				} else {
					rescheduleReq.getDcoPaymentMethod().setIobBox(Utils.getDeviceId(this));
				}
			}
	
				
			JsonRequest jsonRequest = new JsonRequest();
			jsonRequest.setWebServiceRequest(rescheduleReq);
	
			WebServiceRequestObject request = new WebServiceRequestObject(jsonRequest, AppValues.wsDomain, RescheduleDeliveryResponseExt.class, getString(R.string.request_dco), "DCO");
	
			getWebServiceHandler().queueRequest(request, new WebServiceHandlerFragment.ExtResponseCallback() {
				@Override
				public void onResponse(WebserviceResponseExt response) {
	
					// A null response or a fault shows a toast. Otherwise the reschedule response
					// is passed to handleRescheduleResponse.
					if (response == null) {
						Utils.showToast(RescheduleDeliveryActivity.this, R.string.SYSTEM_UNAVAILABLE, true);
					} else if (response.isFaultResponse()) {
						Utils.showToast(getApplicationContext(), ErrorUtils.getDCRErrorString(getApplicationContext(), response.getFault().getDetail().getErrors().getErrorDetails()), true);
					} else { 
						RescheduleDeliveryResponse rescheduleResp = ((RescheduleDeliveryResponseExt) response).getRescheduleDeliveryResponse();
						handleRescheduleResponse(rescheduleResp);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
