package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.PaymentOptionsAdapter;
import com.galberio.mobile.android.backgroundtasks.LoadSMSList;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.UserProfileUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.enrollment.response.GetSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.AccountInfo;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;
import com.galberio.mobile.webservices.enrollment.type.PaymentInfo;
import com.galberio.mobile.webservices.enrollment.type.SurePostOrBasicPackageSetting;
import com.galberio.mobile.webservices.profile.type.PaypalAccount;
import com.galberio.mobile.webservices.profile.type.UserInfo;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import java.util.ArrayList;

/**
 * This fragment displays the sure post preferences.
 */
public class SurePostFragment extends UPSFragment implements LoadSMSList.OnLoadSMSListListener {

	/** The without a saved text. */
	private TextView withoutASavedText = null;

	/** The automatically upgrade text. */
	private TextView automaticallyUpgradeText = null;
	
	/** The receive access fee text. */
	private TextView receiveAccessFeeText = null;

	/** The notify me text. */
	private TextView notifyMeText = null;

	/** The do not notify me text. */
	private TextView doNotNotifyMeText = null;

	/** The notify by text. */
	private TextView notifyByText = null;
	
	/** The "you can receive access" text. */
	private UPSTextView youCanReceiveAccess = null;

	/** The notify me layout. */
	private LinearLayout notifyMeLayout = null;

	/** The do not notify me layout. */
	private RelativeLayout doNotNotifyMeLayout = null;

	/** The what am I missing layout. */
	private RelativeLayout whatAmIMissingLayout = null;

        /** Notify drop down layout */
        private RelativeLayout notifyDropDownLayout = null;

	/** Layout for the what am i missing drop down.*/
	private RelativeLayout whatAmImissingDropDownLayout = null;

	/** The automatically upgrade layout. */
	private LinearLayout automaticallyUpgradeLayout = null;

	/** Layout for the automatic drop downs. */
	private LinearLayout automaticallyUpgradeDropDownLayout = null;

	/** Checked text view for notify me. */
	private CheckedTextView selectedTextViewNotifyMe = null;
	
	/** Checked text view for automatic upgrade. */
	private CheckedTextView selectedTextViewAutomatic = null;

	/** Checked text view for what am i missing. */
	private CheckedTextView selectedTextViewWhatamImissing = null;

	/** Checked text view for do not notify me. */
	private CheckedTextView selectedTextViewDoNotNotify = null;

	
	/** Payment selection button. */
	private View selectPaymentInfo;
	/** The selected payment. */
	protected PaymentOptions selectedPayment;
	
	/** True if a card is manually selected */
	private boolean cardSelected = false;
	
	/** True if we have a saved payment method */
	private boolean savedPaymentAvailable = false;
	
	/** True if an alert is set */
	private boolean alertSelected = false;
	
	/** The text view for card number. */
	private TextView lblCardNumber;
	
	/** The payment selection dialog. */
	private Dialog creditCardListDialog = null;
	
	/** The payment options. */
	private ArrayList<PaymentOptions> paymentOptions = null;

	/** The payment info. */
	private CreditCardInformation paymentInfo = null;

        /** sure post setting */
        private SurePostOrBasicPackageSetting spSetting = null;

	/** Email from profile */
	private String emailFromProfile = "";

	/** The sure post page view flipper. */
	private ViewFlipper surePostPage = null;

	/** Is initializing */
	private boolean initializing = false;

	/** Our registered UPS account info */
	protected AccountInfo upsAccountInfo;
	
	/** Our shipment response */
	private TrackResponse trackResponse = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		surePostPage = (ViewFlipper) inflater.inflate(R.layout.pref_surepost_and_basic_pkgs, container,
				false);

		// The flipper consumes every touch so that taps do not fall through to views beneath the
		// fragment.
		surePostPage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		return surePostPage;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
	    super.onViewCreated(view, savedInstanceState);
	    setHasOptionsMenu(true);
		
		// Get the payment options from the profile
		initializing = true;
		// The two profile lookups are chained. The view is only built after both return, because
		// initializeView depends on savedPaymentAvailable and the email. The initializing flag
		// blocks saving until then.
		UserProfileUtils.getPaymentOptions(callingActivity, new UserProfileUtils.ProfilePaymentOptionsListener() {
			@Override
			public void loadedPaymentOptions(
					ArrayList<PaymentOptions> payments) {
				paymentOptions = payments;
				if(paymentOptions!=null && paymentOptions.size()>0) {
					savedPaymentAvailable = true;
					// The dialog is built only when saved payments exist. The auto upgrade panel,
					// which opens it, is likewise only shown in that case.
					setCreditCardData();
				}
				
				// Get the profile email
				UserProfileUtils.getProfileUserInfo(callingActivity,
						new UserProfileUtils.ProfileUserInfoListener() {
							@Override
							public void onRetrieveUPSAcccount(
									UserInfo userInfo) {
								if (userInfo != null) {
									emailFromProfile = userInfo.getEmailAddress();
								}
								// Update the view and presence for email
								if (getView() == null) {
									return;
								}
								initializeView();
								setClickListeners();
								setPreviouslySetOption();
								// Child 1 is the loaded content. Switching to it reveals the page
								// once all views and listeners are ready.
								surePostPage.setDisplayedChild(1);
								// Cleared only after both lookups complete. A save pressed earlier
								// is ignored.
								initializing = false;
							}
						}, "");
			}
		}, "");
	}
	
	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    super.onCreateOptionsMenu(menu, inflater);
	    inflater.inflate(R.menu.pref_add_delivery_alert_menu, menu);
	}
	
	/**
	 * Only the save action is shown on this page. Items that are not in the menu are skipped.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
	    if(menu.findItem(R.id.add_new_alert)!=null)
	        menu.findItem(R.id.add_new_alert).setVisible(false);
	    
	    if(menu.findItem(R.id.delete_alert)!=null)
	        menu.findItem(R.id.delete_alert).setVisible(false);
	    
	    if(menu.findItem(R.id.save_alert)!=null)
	        menu.findItem(R.id.save_alert).setVisible(true);

	    super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean retVal = true;
	    
	    // Save is only handled while this fragment is the current one. The menu is shared with
	    // other preference fragments in the same activity.
	    if(callingActivity.getCurrentFragment() instanceof SurePostFragment) {
	        int menuItemId = item.getItemId();
            switch (menuItemId) {
                case R.id.save_alert:
                    // The done button was pressed
                    if(!initializing) {
                        submitBtn();
                    }
                    break;
                default:
                    retVal = super.onOptionsItemSelected(item);
            }
        }
        else {
            retVal = super.onOptionsItemSelected(item);
        }
	    
		return retVal;
	}

    private void setPreviouslySetOption() {

        // The saved choice is matched by its display text, so these resource strings must equal
        // what MyChoiceUtils.getSurePostText returns. If nothing matches, no option is checked.
        String selectedText = MyChoiceUtils.getSurePostText(callingActivity, callingActivity.getEnrollmentResponse().getEnrollmentInfo().getSurePostOrBasicPackageSetting());

        if (!Utils.isNullOrEmpty(selectedText)) {
            // Auto upgrade
            if (selectedText.equals(getString(R.string.surepostPanelAutoUpgrade))) {
                selectedTextViewAutomatic.setChecked(true);
                automaticallyUpgradeDropDownLayout.setVisibility(LinearLayout.VISIBLE);
            } // Notify me
            else if (selectedText.equals(getString(R.string.surepostPanelNotifyMe))) {
                selectedTextViewNotifyMe.setChecked(true);
                notifyDropDownLayout.setVisibility(RelativeLayout.VISIBLE);
            } // Do not notify
            else if (selectedText.equals(getString(R.string.surepostPanelDoNotNotify))) {
                selectedTextViewDoNotNotify.setChecked(true);
            }
        }

        // This null check comes after getEnrollmentData() was already dereferenced above, so it
        // never protects the first use.
        if (callingActivity.getEnrollmentResponse() != null) {
            SyleRix surePostOrBasicPackageNotify = callingActivity.getEnrollmentResponse().getEnrollmentInfo().getSurePostOrBasicPackageSetting().getSurePostOrBasicPackageNotify();
            // The notify-by label is only updated when the notification type code is "05", the
            // same code that submitBtn writes for a new notify-me alert.
            if (surePostOrBasicPackageNotify != null && surePostOrBasicPackageNotify.getType().getCode().equals("05")) {
                // Update if indicator is email, phone or sms
                String sendByCodeString = surePostOrBasicPackageNotify.getSendBy().getCode();
                if (sendByCodeString.equals("01")) { // Phone number
                    notifyByText.setText(getString(R.string.phone));
                } else if (sendByCodeString.equals("12")) { // SMS
                    notifyByText.setText(getString(R.string.sms));
                } else if (sendByCodeString.equals("OO")) { // None
                    // For the "OO" code, the label shows email when the profile has an email, and
                    // none otherwise.
                    if (emailFromProfile.equals(""))
                        notifyByText.setText(getString(R.string.noneAlert));
                    else
                        notifyByText.setText(getString(R.string.emailAlert));
                }

                // A media type from the first recognised destination overrides the label chosen
                // from the send-by code. The loop stops at the first of the four known codes.
                if (surePostOrBasicPackageNotify.getAlertDestinations().size() > 0) {
                    for (EachAlertDestination alertDestination : surePostOrBasicPackageNotify.getAlertDestinations()) {
                        sendByCodeString = alertDestination.getMediaType().getCode();
                        if (sendByCodeString.equals("04")) { // Email
                            notifyByText.setText(getString(R.string.emailAlert));
                            break;
                        } else if (sendByCodeString.equals("01")) { // Phone number
                            notifyByText.setText(getString(R.string.phone));
                            break;
                        } else if (sendByCodeString.equals("12")) { // SMS
                            notifyByText.setText(getString(R.string.sms));
                            break;
                        } else if (sendByCodeString.equals("OO")) { // None
                            if (emailFromProfile.equals(""))
                                notifyByText.setText(getString(R.string.noneAlert));
                            else
                                notifyByText.setText(getString(R.string.emailAlert));
                            break;
                        }
                    }
                }
            }
        }
    }

	/**
	 * Initialize the layout views in the fragment.
	 */
	private void initializeView() {
		// The without a saved text view
		withoutASavedText = (TextView) getView().findViewById(
				R.id.withoutASavedText);

		// Get the automatic upgrade layout
		automaticallyUpgradeLayout = (LinearLayout) getView().findViewById(
				R.id.automaticallyUpgradeLayout);

		// Get the notify me layout
		notifyMeLayout = (LinearLayout) getView().findViewById(
				R.id.notifyMeLayout);

		// Get the do not notify me layout
		doNotNotifyMeLayout = (RelativeLayout) getView().findViewById(
				R.id.doNotNotifyMeLayout);

		// Get the what am i missing layout
		whatAmIMissingLayout = (RelativeLayout) getView().findViewById(
				R.id.whatAmIMissingLayout);

		// Get the checked text field for automatic
		selectedTextViewAutomatic = (CheckedTextView) automaticallyUpgradeLayout
				.findViewById(R.id.selectedTextViewAutomatic);

		// Get the checked text field for notify me
		selectedTextViewNotifyMe = (CheckedTextView) notifyMeLayout
				.findViewById(R.id.selectedTextViewNotifyMe);

		// Get the checked text field for not notifying
		selectedTextViewDoNotNotify = (CheckedTextView) doNotNotifyMeLayout
				.findViewById(R.id.selectedTextViewDoNotNotify);

		// Get the checked text field for what am i missing
		selectedTextViewWhatamImissing = (CheckedTextView) whatAmIMissingLayout
				.findViewById(R.id.selectedTextViewWhatamImissing);

		// Get the what am i missing drop down layout
		whatAmImissingDropDownLayout = (RelativeLayout) whatAmIMissingLayout
				.findViewById(R.id.whatAmImissingDropDownLayout);

		// Get the automatically upgrade drop down layout
		automaticallyUpgradeDropDownLayout = (LinearLayout) automaticallyUpgradeLayout
				.findViewById(R.id.automaticallyUpgradeDropDownLayout);

		// Get the auto upgrade description text
		automaticallyUpgradeText = (TextView) automaticallyUpgradeLayout
				.findViewById(R.id.automaticallyUpgradeText);

		// Get the access fee description
		receiveAccessFeeText = (TextView) automaticallyUpgradeLayout
				.findViewById(R.id.receiveAccessFeeText);

		// Check if we have a saved card
		if (!savedPaymentAvailable) {
			// Display a without a saved card message, and hide the automatic container
			withoutASavedText.setVisibility(LinearLayout.VISIBLE);
			whatAmIMissingLayout.setVisibility(RelativeLayout.VISIBLE);
			automaticallyUpgradeLayout.setVisibility(LinearLayout.GONE);
			whatAmImissingDropDownLayout.setVisibility(LinearLayout.GONE);
		} else {
			// Display the automatic container, and hide the without a saved message
			withoutASavedText.setVisibility(LinearLayout.GONE);
			whatAmIMissingLayout.setVisibility(RelativeLayout.GONE);
			automaticallyUpgradeLayout.setVisibility(LinearLayout.VISIBLE);

			// Set the auto upgrade description text
			automaticallyUpgradeText.setText(Html.fromHtml("<b>" + getString(R.string.automaticallyUpgradeAllText1).toString() + "</b> "
					+ getString(R.string.automaticallyUpgradeAllText2).toString()));

			// Set the access fee description text
			receiveAccessFeeText.setText(getString(R.string.receiveAccessFeeText, getString(R.string.threeFifty) + " USD"));
			
			automaticallyUpgradeDropDownLayout.setVisibility(LinearLayout.GONE);
		}

		// Set the notify me description text
		notifyMeText = (TextView) notifyMeLayout.findViewById(R.id.notifyMeText);
		// substring(10) drops the first ten characters of the resource text, which are replaced by
		// the bold prefix. The string must be at least ten characters long or this throws.
		notifyMeText.setText(Html.fromHtml("<b>Notify me "
				+ "</b>" + getString(R.string.notifyMeEachTimeText).substring(10)));

		// Get the notify by text field
		notifyByText = (TextView) notifyMeLayout.findViewById(R.id.notifyByText);

		// Set the do not notify me description text
		doNotNotifyMeText = (TextView) doNotNotifyMeLayout
				.findViewById(R.id.doNotNotifyMeText);
		doNotNotifyMeText.setText(Html.fromHtml("<b>Do not notify me "
				+ "</b>" + getString(R.string.doNotNotifyMeWhenText).toString()));
		
		// Get the notification drop down and hide it
		notifyDropDownLayout = (RelativeLayout) notifyMeLayout.findViewById(R.id.notifyDropDownLayout);
		notifyDropDownLayout.setVisibility(LinearLayout.GONE);

		// Get the credit card selection layout
		selectPaymentInfo = automaticallyUpgradeLayout.findViewById(R.id.selectCreditCardList);
		lblCardNumber = (TextView) selectPaymentInfo.findViewById(R.id.lblSelectedText);
		lblCardNumber.setHint(R.string.select_payment_card);

		//You can receive access now
		youCanReceiveAccess = (UPSTextView) whatAmIMissingLayout.findViewById(R.id.youCanReceiveAccess);
		youCanReceiveAccess.setText(callingActivity.getString(R.string.youCanReceiveAccess2, callingActivity.getString(R.string.threeFifty) + " USD"));
	}

	/**
	 * Clears the radio buttons.
	 */
	private void clearRadioButtons() {

		//Clear all radio buttons
		selectedTextViewNotifyMe.setChecked(false);
		selectedTextViewAutomatic.setChecked(false);
		selectedTextViewWhatamImissing.setChecked(false);
		selectedTextViewDoNotNotify.setChecked(false);

		// Hide the notification drop down
		notifyDropDownLayout.setVisibility(RelativeLayout.GONE);
		//Check if there is a saved card
		if (!savedPaymentAvailable) {
			whatAmImissingDropDownLayout.setVisibility(RelativeLayout.GONE);
		} else {
			automaticallyUpgradeDropDownLayout.setVisibility(LinearLayout.GONE);
		}
	}

	/**
	 * Sets the click listeners for the fragment.
	 */
	private void setClickListeners() {

		// Click action for what am I missing layout
		if (whatAmIMissingLayout.getVisibility() == RelativeLayout.VISIBLE) {
			whatAmIMissingLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// If what am i missing was not yet selected
					if (!selectedTextViewWhatamImissing.isChecked()) {
						clearRadioButtons();

						// Drop down should be visible for what am i missing
						whatAmImissingDropDownLayout.setVisibility(RelativeLayout.VISIBLE);

						// Set the collapse image for what am i missing
						((CheckedTextView) whatAmIMissingLayout.findViewById(R.id.selectedTextViewWhatamImissing))
								.setBackgroundResource(R.drawable.collapse);

						// Check what am i missing
						selectedTextViewWhatamImissing.setChecked(true);
					} else {
						// Drop down should not be visible for what am i missing
						whatAmImissingDropDownLayout.setVisibility(RelativeLayout.GONE);

						// Set the what am i missing selection image
						((CheckedTextView) whatAmIMissingLayout.findViewById(R.id.selectedTextViewWhatamImissing))
								.setBackgroundResource(R.drawable.expand);

						// Clears the button state of what am i missing
						selectedTextViewWhatamImissing.setChecked(false);
					}
				}
			});
		} 
		
		// Click action for automatic Layout
        if(automaticallyUpgradeLayout.getVisibility()==LinearLayout.VISIBLE) {
            automaticallyUpgradeLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Tapping an already checked option keeps it selected and only reopens the
                    // drop-down.
                    if ( !selectedTextViewAutomatic.isChecked() ) {
                        // Clear all the previous selections
                        clearRadioButtons();

                     // Automatically checked the automatic button
                        selectedTextViewAutomatic.setChecked(true);
                    }
                    // Drop down should be visible for auto upgrade
                    automaticallyUpgradeDropDownLayout.setVisibility(LinearLayout.VISIBLE);


                }
            });

            // Credit card selection listener
            selectPaymentInfo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The dialog exists here because this panel is only visible when
                    // savedPaymentAvailable is true, which is set together with setCreditCardData.
                    creditCardListDialog.show();
                }
            });
        }

		// Click action for notify me layout
        notifyMeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// If notify me was not yet selected
				if (!selectedTextViewNotifyMe.isChecked()) {
					clearRadioButtons();

					selectedTextViewNotifyMe.setChecked(true);
				}

				notifyDropDownLayout.setVisibility(RelativeLayout.VISIBLE);
				// The drop-down opens the notify-by alert picker. It is first made visible and
				// clickable by tapping notify me.
				notifyDropDownLayout.setClickable(true);
			}
		});
		notifyDropDownLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Fetches the SMS phone list for this enrollment. onLoadSMSListRequestComplete
				// then opens the picker.
				new LoadSMSList(callingActivity, SurePostFragment.this).execute(new String[]{callingActivity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber()});
			}
		});

		// Click action for do not notify layout
		doNotNotifyMeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// If do not notify is not yet selected
				if (!selectedTextViewDoNotNotify.isChecked()) {
					// Clear all the selected checkbox
					clearRadioButtons();

					selectedTextViewDoNotNotify.setChecked(true);
				}

			}
		});
	}


	public  void submitBtn() {
		if (selectedTextViewAutomatic.isChecked()) {
            // Nothing is built or sent until a payment is picked from the dialog.
            if(cardSelected) {
                spSetting = callingActivity.getEnrollmentResponse().getEnrollmentInfo().getSurePostOrBasicPackageSetting();
                // Auto upgrade is set to yes
                spSetting.setAutoUpgradeIndicator(true);

                // Set up the card used
                PaymentInfo cardInformation = new PaymentInfo(); // This is the card number
                // If they selected a card
                if(selectedPayment.getType() == PaymentType.CARD) {
                    // The payment method code is chosen by payment type: "02" for a card, "10" for
                    // a UPS account and "12" for PayPal. PayPal sets no payment card, so pay-by
                    // becomes whatever the new PaymentInfo returns by default.
                    spSetting.setPaymentMethod("02");
                    // The stored value is the card type followed by the last four digits of the
                    // card number. A number "4111111111111111" with type "VI" gives "VI1111". A
                    // number shorter than four characters throws.
                    cardInformation.setPaymentCardUsed(paymentInfo.getCardType()
                            + paymentInfo.getCardNumber().substring(paymentInfo.getCardNumber().length() - 4));
                }
                // If they selected a UPS account number
                else if(selectedPayment.getType() == PaymentType.UPSACCOUNT) {
                    spSetting.setPaymentMethod("10");
                    cardInformation.setPaymentCardUsed(upsAccountInfo.getAccountNumber());
                }

                else if(selectedPayment.getType() == PaymentType.PAYPAL) {
                    spSetting.setPaymentMethod("12");
                }
                // This runs for every payment type, so pay-by always mirrors the card-used value
                // built just above.
                spSetting.setPayBy(cardInformation.getPaymentCardUsed());


                // Choosing auto upgrade clears any existing notification. It blanks the type and
                // marks every destination for removal, so the server drops the alerts instead of
                // keeping them next to the upgrade.
                if(spSetting.getSurePostOrBasicPackageNotify() != null) {
                spSetting.getSurePostOrBasicPackageNotify().getType().setCode("");
                spSetting.getSurePostOrBasicPackageNotify().getType().setDescription("");

                if(spSetting.getSurePostOrBasicPackageNotify().getAlertDestinations().size() > 0) {
                    for (EachAlertDestination alertDest : spSetting.getSurePostOrBasicPackageNotify().getAlertDestinations()) {
                        alertDest.setRemoveDestinationIndicator(true);
                    }
                }
            }

            } else {
                Utils.showToast(callingActivity, R.string.select_payment_card);
                return;
            }
		} // If Do Not Notify was selected
		else if (selectedTextViewDoNotNotify.isChecked()) {
            spSetting = callingActivity.getEnrollmentResponse().getEnrollmentInfo().getSurePostOrBasicPackageSetting();
		    //Remove all alerts
			spSetting.setAutoUpgradeIndicator(false);
			// Do not notify turns off both the upgrade and its enabled flag, and marks every
			// existing alert destination for removal.
			spSetting.setAutoUpgradeEnabledIndicator(false);
            if(spSetting.getSurePostOrBasicPackageNotify() != null && spSetting.getSurePostOrBasicPackageNotify().getAlertDestinations().size() > 0) {
                for (EachAlertDestination alertDest : spSetting.getSurePostOrBasicPackageNotify().getAlertDestinations()) {
                    alertDest.setRemoveDestinationIndicator(true);
                }
            }

		} // If Notify me was selected
		else if (selectedTextViewNotifyMe.isChecked() && !alertSelected) {

			//No alert yet, create the structure with email
			spSetting = new SurePostOrBasicPackageSetting();
			spSetting.getSurePostOrBasicPackageNotify().getType().setCode("05");

			// Default email
			spSetting.getSurePostOrBasicPackageNotify().getSendBy().setCode("04");

			ArrayList<String> list = new ArrayList<String>();
			// The default destination is the profile email. It is an empty string if the profile
			// had no user info.
			list.add(emailFromProfile);
			EachAlertDestination alertDestination = new EachAlertDestination(
				new CodeDescription("04", "", ""),
				list,
		        false);
            spSetting.getSurePostOrBasicPackageNotify().getAlertDestinations().add(alertDestination);
			
		}

		// Submit enrollment
		if (spSetting != null) {
			MyChoiceUtils.saveSurePostSettings(callingActivity, createSubmissionBundle(), new WebServiceHandlerFragment.ResponseCallback() {
				@Override
				public void onWebServiceResponse(
						WebServiceResponse responseObj) {
					// Verify we received a response
					if (responseObj == null) {
						// A null response means no reply arrived. A fault response shows the
						// enrollment error text.
						Utils.showToast(callingActivity, R.string.code_9650000, true);
					} else if (responseObj.isFaultResponse()) {
						Utils.showToast(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, responseObj.getError().getErrorDetails()), true);
					} else {
						onSubmitSurePostDeliveryAlertRequestComplete((MCEnrollmentResponse) responseObj);
					}
				}
			});
		}
	}

	/**
	 * Sets up the payment selection dialog.
	 */
	private void setCreditCardData() {

		// Get the credit card selection container
		LinearLayout cardView = (LinearLayout) callingActivity.getLayoutInflater().inflate(R.layout.payment_options_view, null, false);

		// Hide the "Add New Card" layout as not needed
		((RelativeLayout)cardView.findViewById(R.id.pnlAddNewCard)).setVisibility(View.GONE);

		// Credit card selection dialog
		if (creditCardListDialog == null) {
			creditCardListDialog = new Dialog(callingActivity);
			creditCardListDialog.setTitle(R.string.billShipChargesTo);
		}

		// Set up the credit card selection list
		if(paymentOptions!=null && paymentOptions.size()>0) {
			final PaymentOptions[] list = paymentOptions.toArray(new PaymentOptions[paymentOptions.size()]);
			final PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(callingActivity,
					android.R.layout.simple_spinner_item, list);
			final ListView cardsList = (ListView)cardView.findViewById(R.id.paymentList);
			cardsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Positions past the array, such as footer rows, are ignored.
					if(position < list.length) {
						// The selection is taken from paymentOptions, which must still be in the
						// same order as the adapter array.
						selectedPayment = paymentOptions.get(position);
						if(selectedPayment.getType() == PaymentType.CARD) {
							paymentInfo = selectedPayment.getCreditCard();
							lblCardNumber.setText(Utils.getCreditCardNameFromType(selectedPayment.getCreditCard().getCardType())
								+ " " + selectedPayment.getCreditCard().getCardNumber());
						}
						else if(selectedPayment.getType() == PaymentType.UPSACCOUNT){
							// A new AccountInfo is built from the chosen account, so submitBtn can
							// read its number.
							upsAccountInfo = new AccountInfo();
							upsAccountInfo.setAccountNumber(selectedPayment.getAccountEntry().getAccountNumber());
							upsAccountInfo.setAccountCountry(selectedPayment.getAccountEntry().getCountryCode());
							lblCardNumber.setText(selectedPayment.getAccountEntry().getAccountName()
									+ " " + selectedPayment.getAccountEntry().getAccountNumber());
						}
					    else {
					        PaypalAccount paypal = selectedPayment.getPaypalAccount();
					        lblCardNumber.setText(paypal.getDisplayableAccountNumber());
					        
					    }

						// A payment has been selected
						cardSelected = true;
						creditCardListDialog.dismiss();
					}
				}
			});
			cardsList.setAdapter(adapter);
			Utils.setListViewHeightBasedOnChildren(cardsList);
		}
		else {
			// Show the no card on file text
			cardView.findViewById(R.id.lblNoCardOnFile).setVisibility(View.VISIBLE);
		}

		// Set the credit card selection dialog content view
		creditCardListDialog.setContentView(cardView);
	}

	/**
	 * Creates the submission bundle.
	 *
	 * @return the bundle
	 */
	private Bundle createSubmissionBundle() {

		Bundle data = new Bundle();

		// The service reads the setting and the enrollment number under these keys.
		data.putSerializable("SERIALIZED_SUREPOST_PACKAGE_SETTING", spSetting);
		data.putString("EnrollmentNumber", callingActivity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());

		return data;
	}

	@Override
	public void OnActionCompleted(Bundle data) {
		// A missing status reads as -1, so it follows the alert-added path.
		int resultCode = data.getInt("ACTION_STATUS", -1);
		// If an alert was picked, update the alert label
		if (resultCode == -1) { //Alert added
			SurePostOrBasicPackageSetting spSetting = (SurePostOrBasicPackageSetting) data.getSerializable("PREF_PACKAGE_ALERT");
			updateAlert(spSetting);
			alertSelected = true;
		} else if (resultCode == 9454) {
			callingActivity.getSupportFragmentManager().popBackStackImmediate();
			Utils.showToast(getActivity().getApplicationContext(), R.string.optInSuccessful);
		}
	}

	/**
	 * Update alert labels
	 */
	private void updateAlert(SurePostOrBasicPackageSetting newSetting) {
		// The field is replaced even with null, which undoes any earlier selection.
		spSetting = newSetting;
		if (newSetting != null
				&& newSetting.getSurePostOrBasicPackageNotify().getAlertDestinations() != null
				&& newSetting.getSurePostOrBasicPackageNotify().getAlertDestinations().size() > 0) {

			// Only the first destination decides the label. Unknown codes leave the label
			// unchanged.
			String selection = newSetting.getSurePostOrBasicPackageNotify().getAlertDestinations().get(0).getMediaType().getCode();

			//Update the drop down buttons
			if (selection.equals("OO")) { //None selected

				notifyByText.setText(getString(R.string.noneAlert));

			} else if (selection.equals("04")) { //Email

				notifyByText.setText(getString(R.string.emailAlert));

			} else if (selection.equals("01")) { //Phone

				notifyByText.setText(getString(R.string.phone));

			} else if (selection.equals("12")) { //SMS

				notifyByText.setText(getString(R.string.sms));
			}
		}
	}

	@Override
	public void onResume() {
		// Registers this fragment as the current one, which onOptionsItemSelected checks.
		if (callingActivity != null) {
			callingActivity.setCurrentFragment(this);
		}

		super.onResume();
	}

	@Override
	public void onLoadSMSListRequestComplete(GetSMSPhoneListResponse smsPhoneList) {
		callingActivity.dismissProgressDialog();
		// Load the notify by alert page
		if (!callingActivity.retryAction && getView() != null && !callingActivity.sessionExpired && !callingActivity.loginFailed) {
			if (smsPhoneList != null && smsPhoneList.isSuccessResponse()) {
				Bundle notifyBundle = new Bundle();

				notifyBundle.putSerializable("SMS_PHONE_LIST", smsPhoneList);
				// The picker receives the profile email as the default recipient.
				notifyBundle.putSerializable("RecipientEmail", emailFromProfile);

				PickNotifyByAlertFragment fragment = new PickNotifyByAlertFragment();
				fragment.setArguments(notifyBundle);
                callingActivity.loadFragment(fragment, this, R.id.preferencesFragmentContainer, false, true);
			}
		}
	}

	/**
	 * Handles completion of the enrollment submission request.
	 *
	 * @param response
	 *            The enrollment response.
	 */
	public void onSubmitSurePostDeliveryAlertRequestComplete(MCEnrollmentResponse response) {
		callingActivity.dismissProgressDialog();

		// The result is ignored if a retry is pending or the view is gone.
		if (!callingActivity.retryAction && getView() != null) {
			// Check if a response was received
			if (response == null) {
				Utils.showToast(callingActivity, R.string.code_9650000);
			} else {
				// Stores the new enrollment data and closes the activity with RESULT_OK, so the
				// caller can refresh.
				callingActivity.setEnrollmentData(response);
				callingActivity.setResult(Activity.RESULT_OK);
				callingActivity.finish();
			}
		}
	}
}
