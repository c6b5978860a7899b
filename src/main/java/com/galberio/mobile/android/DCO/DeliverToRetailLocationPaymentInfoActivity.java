/*
 * Shows a payment and contact screen for moving a tracked shipment to a chosen pickup location,
 * then submits that request. onCreate reads a bundle from the previous screen, fills the contact
 * fields from the tracking response and shows the location's address. On the upgrade path it hides
 * the charges; otherwise it renders the rate response through setupChargesInfo and then setCost.
 * Submitting builds a DeliverToUPSRetailLocationRequest from contact info, the location ID and the
 * selected payment, and queues it through the base class's web service handler, except on the
 * upgrade path, where the button hands the collected data back to the caller. When the tracking
 * response's DCO type is already "UR", the screen switches to a cancellation view that goes
 * through cancelDco.
 */
package com.galberio.mobile.android.DCO;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.InputFilters;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.DCO.parse.ParseDeliverToUPSRetailLocationResponse;
import com.galberio.mobile.webservices.DCO.parse.ParseGetLocationsResponse;
import com.galberio.mobile.webservices.DCO.request.DeliverToUPSRetailLocationRequest;
import com.galberio.mobile.webservices.DCO.response.DCOCancelResponse;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.response.DeliverToUPSRetailLocationResponse;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.text.DecimalFormat;

/**
 * Reads and writes state it never declares, such as trackResponse2, paymentRequired, creditCard,
 * selectedPayment and paymentText. It also calls handleServiceResponse and cancelDco, so it relies
 * on DCOBaseActivity for all of these.
 */
public class DeliverToRetailLocationPaymentInfoActivity extends DCOBaseActivity
{
   
   private TextView deliverToUPSTrackingNumber;
   
   private Button submitWelviNix;
   private LinearLayout editContactInfo = null;
   private LinearLayout editChargesInfo = null;
   /**
    * Hidden in initializeView and made visible only by setCancellationView.
    */
   private LinearLayout UPSRetailCancelLayout = null;
   /**
    * Comes from the launch bundle, is shown in the header, and is sent in both the submit request
    * and the cancel bundle.
    */
   private String trackingNumber = "";
   private String currencyCode = "";
   /**
    * This stays false until setCost finds a usable total charge, and submitWelviNix refuses
    * to run while it is false.
    */
   private boolean dcoRateRetrieved = false;
   /**
    * When true, the charges panel is hidden, the button reads as continue, and a click returns
    * data to the caller instead of calling the service.
    */
   private boolean isSurePostUpgrade = false;
   /**
    * Chooses the submit request type: "UUR" when true, "UR" otherwise.
    */
   private boolean isSurePostPending = false;
   
   /**
    * Created on the first saveContactInfo call and reused after that. The same object goes into
    * the request, the result intent and the cancel bundle.
    */
   private ContactInfo contactInfo = null;
   private Address addressInfoAddress = null;
   /**
    * Assigned only in setupChargesInfo, so it stays null on the upgrade path; setCost and
    * setRateFailurePanel must not run there.
    */
   private ViewFlipper chargeFlipper = null;
   private ViewFlipper cardInfoFlipper = null;
   private View creditCardSpinner = null;
   private Bundle data = null;
   /**
    * A null value here sends setCost straight to the rate failure panel.
    */
   private DCORateResponse rateResponse = null;

   private View apAddressView = null;
   /**
    * May be null, in which case setAccessPointAddress leaves the address view untouched.
    */
   private LocationList dcoLocation = null;

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.deliver_to_ups_location_payment_layout);
      // Must run before the bundle is read, because the lines below write into views that this
      // call looks up, such as the tracking number label and the address view.
      initializeView();
      // Every read below depends on this bundle. A missing bundle throws inside the try, and the
      // catch then shows an error and closes the screen.
      data = getIntent().getBundleExtra("Bundle");
      try
      {
         trackResponse2 = (TrackResponse) data.getSerializable("trackResponse");
         isSurePostUpgrade = data.getBoolean("SERIALIZED_SUREPOST");
         isSurePostPending = data.getBoolean("ISSUREPOSTPENDING");
         trackingNumber = data.getString("trackingNumber");
         rateResponse = (DCORateResponse) data.getSerializable("rateResp");
         dcoLocation = (LocationList) data.getSerializable("DCO_LOCATION");
         deliverToUPSTrackingNumber.setText(trackingNumber);
         
         setupContactInfo(); //for Auto-Populate contact info.
         setAccessPointAddress();

         // On this path setupChargesInfo is skipped, so editChargesInfo stays null and nothing
         // here may touch the charge views.
         if (isSurePostUpgrade)
         {
            findViewById(R.id.pnlChargeEdit).setVisibility(View.GONE);
            submitWelviNix.setText(R.string.cont);
            // Clearing this lets submitWelviNix skip every payment check and payment field.
            paymentRequired = false;
         }
         else
         {
            // Has to come before setCost, which reads editChargesInfo and chargeFlipper that this
            // call assigns.
            setupChargesInfo();
            setCost();
         }
        
         // Any null along this chain throws into the catch below, which shows an error and closes
         // the screen. When the type is "UR", the location header and address are hidden and the
         // cancel controls are shown instead.
         if (trackResponse2.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UR"))
         {
            findViewById(R.id.headerString).setVisibility(View.GONE);
            apAddressView.setVisibility(View.GONE);
            setCancellationView();
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
         Utils.showToast(this, R.string.mc_default);
         finish();
      }
   }

   /**
    * Copies only the non-empty parts of the location's address into a fresh Address, so blank
    * fields stay unset before formatting. The edit button is hidden because the location is fixed
    * on this screen.
    */
   private void setAccessPointAddress()
   {
      if (dcoLocation != null)
      {
         ImageButton editBtn = (ImageButton) apAddressView.findViewById(R.id.btnContactEdit);
         editBtn.setVisibility(View.GONE);
         // For a locker location, a second line with the parcel locker label is appended under the
         // name.
         if (!Utils.isNullOrEmpty(dcoLocation.getName()))
         {
            ((TextView) apAddressView.findViewById(R.id.lblContactOrCompanyName)).setText(dcoLocation.isUpsLockerIndicator() ? dcoLocation.getName() + "\n" + getString(R.string.parcel_locker_caps) : dcoLocation.getName());
         }
         Address apAddress = new Address();
         if (!Utils.isNullOrEmpty(dcoLocation.getAddress().getAddressLine1()))
         {
            apAddress.setAddressLine1(dcoLocation.getAddress().getAddressLine1());
         }
         if (!Utils.isNullOrEmpty(dcoLocation.getAddress().getCity()))
         {
            apAddress.setCity(dcoLocation.getAddress().getCity());
         }
         if (!Utils.isNullOrEmpty(dcoLocation.getAddress().getStateProvince()))
         {
            apAddress.setStateProvince(dcoLocation.getAddress().getStateProvince());
         }
         if (!Utils.isNullOrEmpty(dcoLocation.getAddress().getPostalCode()))
         {
            apAddress.setPostalCode(dcoLocation.getAddress().getPostalCode());
         }
         if (!Utils.isNullOrEmpty(dcoLocation.getAddress().getCountry()))
         {
            apAddress.setCountry(dcoLocation.getAddress().getCountry());
         }
         String formattedAPAddress = Utils.formatAddress(apAddress, true, this);
         // If formatting yields nothing, the label keeps whatever the layout gave it.
         if (!Utils.isNullOrEmpty(formattedAPAddress))
         {
            ((TextView) apAddressView.findViewById(R.id.lblContactAddress)).setText(formattedAPAddress);
         }
      }
   }

   /**
    * Shows the enrollment contact address, not the pickup location, and swaps the submit button
    * for the cancel button. The charge panel is hidden too, so the only action left is cancelling.
    */
   private void setCancellationView()
   {

      UPSRetailCancelLayout.setVisibility(View.VISIBLE);
      final Button submitCancelDeliverToRetail = (Button) findViewById(R.id.submitCancelDeliverToRetail);
      submitCancelDeliverToRetail.setVisibility(View.VISIBLE);
      submitWelviNix.setVisibility(View.GONE);
      findViewById(R.id.pnlChargeEdit).setVisibility(View.GONE);
      Address addr = trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress();
      ((TextView) UPSRetailCancelLayout.findViewById(R.id.lblContactAddress)).setVisibility(View.VISIBLE);
      ((TextView) UPSRetailCancelLayout.findViewById(R.id.lblContactAddress)).setText(Utils.formatAddress(addr, true, this));

   }

   private void setCost()
   {
      chargeFlipper.setVisibility(View.VISIBLE);
      if (rateResponse != null)
      {
         
         // Set early and turned back to false further down if the total charge cannot be read as a
         // number.
         dcoRateRetrieved = true;
         editChargesInfo.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.GONE);

         if (editChargesInfo.findViewById(R.id.pnlRateRetrievalError).getVisibility() == View.VISIBLE)
         {
            editChargesInfo.findViewById(R.id.pnlEditPaymentInfo).setVisibility(View.VISIBLE);
         }

         submitWelviNix.setVisibility(View.VISIBLE);
         // The size check keeps get(0) from running on an empty charge list. The paid-by-shipper
         // panel appears only when the first charge entry carries that flag.
         if ((rateResponse.getChargeInformation().size() > 0) && rateResponse.getChargeInformation().get(0).isChargesPaidByShipperIndicator())
         {
            LinearLayout flexMCRateInfo = (LinearLayout) editChargesInfo.findViewById(R.id.pnlViewFlexMyChoiceInfo);
            flexMCRateInfo.setVisibility(View.VISIBLE);
            TextView txtShipperText = (TextView) flexMCRateInfo.findViewById(R.id.lblPaidByShipperText);
            if (txtShipperText != null)
            {

               // The shipper's name is used only when it is present and the entry also asks for it
               // to be displayed.
               if ((rateResponse.getChargeInformation() != null) && !Utils.isNullOrEmpty(rateResponse.getChargeInformation().get(0).getShipperName())
                     && rateResponse.getChargeInformation().get(0).isDisplayShipperNameIndicator())
               {
                  txtShipperText.setText(getString(R.string.dco_change_paid_by_shipper) + " " + rateResponse.getChargeInformation().get(0).getShipperName());
               }
               else
               {
                  txtShipperText.setText(getString(R.string.dco_change_paid_by_shipper) + " shipper");
               }
            }

            ((TextView) flexMCRateInfo.findViewById(R.id.lblTransportationFeeValue)).setText(Utils.formatAmount(rateResponse.getTransportationTotalCharge(), this) + currencyCode);
         }
         TextView txtTotalCharge = (TextView) editChargesInfo.findViewById(R.id.lblTotalChargesAmountOnly);
         // The total is written before it is checked, so the label is filled even when the check
         // below then shows the failure panel.
         txtTotalCharge.setText(Utils.formatAmount(rateResponse.getTotalCharge(), this) + currencyCode);

         // The transportation row is shown only for a parsed value above zero. For example, "8.00"
         // shows it and "0.00" hides it. A value that fails to parse is printed and leaves the row
         // as it was.
         if (!Utils.isNullOrEmpty(rateResponse.getTransportationTotalCharge()))
         {
            try
            {
               Double transportationCharge = Double.parseDouble(rateResponse.getTransportationTotalCharge());
               if (transportationCharge > 0)
               {
                  editChargesInfo.findViewById(R.id.welviNixTransportationLayout).setVisibility(View.VISIBLE);
                  TextView txtTransCost = (TextView) editChargesInfo.findViewById(R.id.welviNixTransportationCost);
                  txtTransCost.setText(Utils.formatAmount(rateResponse.getTransportationTotalCharge(), this) + currencyCode);
               }
               else
               {
                  editChargesInfo.findViewById(R.id.welviNixTransportationLayout).setVisibility(View.GONE);
               }
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
         }

         // Follows the same rule as the transportation row: the row is shown above zero, hidden at
         // zero, and left alone when the value fails to parse.
         if (!Utils.isNullOrEmpty(rateResponse.getInterceptTotalCharge()))
         {
            try
            {
               Double welviNixCharge = Double.parseDouble(rateResponse.getInterceptTotalCharge());
               if (welviNixCharge > 0)
               {
                  editChargesInfo.findViewById(R.id.welviNixCostLayout).setVisibility(View.VISIBLE);
                  TextView txtDCOCost = (TextView) editChargesInfo.findViewById(R.id.welviNixCostCost);
                  txtDCOCost.setText(Utils.formatAmount(rateResponse.getInterceptTotalCharge(), this) + currencyCode);
               }
               else
               {
                  editChargesInfo.findViewById(R.id.welviNixCostLayout).setVisibility(View.GONE);
               }
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
         }

         // The upgrade fee is derived, not returned. It is total minus transportation minus
         // intercept. For example, a total of 12.50 with transportation 8.00 and intercept 3.00
         // gives an upgrade fee of 1.50. A missing intercept charge counts as zero. If any of the
         // three values fails to parse, the fee stays 0.0 and its row is hidden.
         if (!Utils.isNullOrEmpty(rateResponse.getBrilevikTotalCharge()) && TrackingUtils.isSurePostCode(((TrackShipment) trackResponse2.getShipments().get(0)).getServiceLevel().getOriginalServiceLevelCode()))
         {
            try
            {

               // Rounds the fee to two decimals before display. For example, 1.5 becomes "1.50".
               // With no digit required before the point, 0.0 becomes ".00".
               DecimalFormat df = new DecimalFormat("#.00");

               Double upgradeFee = 0.0;
               try
               {
                  upgradeFee = Double.valueOf(rateResponse.getTotalCharge()) - Double.valueOf(rateResponse.getTransportationTotalCharge())
                        - (Utils.isNullOrEmpty(rateResponse.getInterceptTotalCharge()) ? 0.0 : Double.valueOf(rateResponse.getInterceptTotalCharge()));
               }
               catch (Exception ex)
               {}

               TextView txtUpgradeCost = (TextView) editChargesInfo.findViewById(R.id.surepostUpgradeCost);
               txtUpgradeCost.setText(Utils.formatAmount(df.format(upgradeFee), this) + currencyCode);

               // A zero or negative result of the subtraction hides the row, even though its cost
               // label was already written above.
               if (upgradeFee > 0)
               {
                  editChargesInfo.findViewById(R.id.taldaRelCostLayout).setVisibility(View.VISIBLE);
               }
               else
               {
                  editChargesInfo.findViewById(R.id.taldaRelCostLayout).setVisibility(View.GONE);
               }

            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
         }

         editChargesInfo.findViewById(R.id.lblTotalChargesAmountOnly).setVisibility(View.VISIBLE);
         editChargesInfo.findViewById(R.id.chargesInfoText).setVisibility(View.VISIBLE);
         editChargesInfo.findViewById(R.id.chargesText).setVisibility(View.VISIBLE);

         // A null result means the total could not be read. The rate is then treated as not
         // retrieved, and the failure panel replaces the charge details.
         Double totalCharge = Utils.formatDouble(rateResponse.getTotalCharge(), this);
         if (totalCharge == null)
         {
            dcoRateRetrieved = false;
            setRateFailurePanel();
         }
         else if (totalCharge.doubleValue() == 0)
         {
            chargeFlipper.setVisibility(View.GONE);
            editChargesInfo.findViewById(R.id.chargesInfoText).setVisibility(View.GONE);
            editChargesInfo.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.GONE);
            paymentRequired = false;
         }
      }
      else
      {
         dcoRateRetrieved = false;
         setRateFailurePanel();
      }
   }

   /**
    * Checks run in this order: rate retrieved, a payment chosen when one is required, contact
    * fields valid, then phone format. Only when all pass is the request built and queued.
    */
   private void submitWelviNix()
   {
      if (!dcoRateRetrieved)
      {
         Utils.showToast(getApplicationContext(), R.string.mc_default);
      }
      else if (paymentRequired && creditCard == null && selectedPayment == null)
      {
         Utils.showToast(getApplicationContext(), R.string.no_card_selected);
      }
      else if (validateContactFields(editContactInfo))
      {
         String phoneNumber = ((ClearableEditText) editContactInfo.findViewById(R.id.txtContactPhone)).getText().toString();
         // The phone number may be left blank. If one is entered, it must pass the US format check
         // whatever the locale.
         if ((!Utils.isNullOrEmpty(phoneNumber)) && !Utils.isValidUSPhoneNumber(phoneNumber))
         {
            Utils.showToast(this, R.string.mc_9600511);
         }
         else
         {

            // Copies the current field values into contactInfo before it is attached to the
            // request below.
            saveContactInfo();
            // Only the location ID is sent. The address shown on screen is not part of the
            // request.
            LocationList location = new LocationList();
            location.setLocationID(dcoLocation.getLocationID());
            DeliverToUPSRetailLocationRequest request = new DeliverToUPSRetailLocationRequest();
            request.setLocale(AppValues.localeString);
            
            
            request.setRequestType(isSurePostPending ? "UUR" : "UR");
            
            request.setLocation(location);
            request.setRequesterContactInformation(contactInfo);
            request.setTrackingNumber(trackingNumber);

            // This second null check matters because creditCard alone passes the earlier guard,
            // yet only selectedPayment is used to build the request.
            if (paymentRequired)
            {
               if (selectedPayment == null)
               {
                  Utils.showToast(this, R.string.no_card_selected, true);
                  return;
               }

               // Payment type codes: "C" for card, "A" for UPS account, "P" for PayPal. Account
               // and PayPal still get an empty CreditCardInformation so that getDcoPaymentMethod()
               // below is non-null. If the type matches none of these, no payment method is set
               // and getDcoPaymentMethod() returns nothing to call setIobBox on.
               if (selectedPayment.getType() == PaymentType.CARD)
               {
                  request.setPaymentType("C");
                  
                  if (selectedPayment.isOneTimeCard())
                  {
                     request.setDcoPaymentMethod(Utils.toDcoPaymentMethod(selectedPayment.getCreditCard()));
                     request.getDcoPaymentMethod().setSecurityCodeValidateIndicator(true);
                  }
                  else
                  {
                     request.setDcoPaymentMethod(Utils.toDcoPaymentMethod(selectedPayment.getCreditCard()));
                  }
               }
               else if (selectedPayment.getType() == PaymentType.UPSACCOUNT)
               {
                  request.setPaymentType("A");
                  request.setDcoPaymentMethod(Utils.toDcoPaymentMethod(new CreditCardInformation()));
                  accountInformation = new AccountInformation();
                  accountInformation.setAccountNumber(selectedPayment.getAccountEntry().getAccountNumber());
                  accountInformation.setAccountName(selectedPayment.getAccountEntry().getAccountName());
                  accountInformation.setAccountCountryCode(selectedPayment.getAccountEntry().getCountryCode());
                  request.setRequesterAccountInformation(accountInformation);
               }
               else if (selectedPayment.getType() == PaymentType.PAYPAL)
               {
                  request.setPaymentType("P");
                  request.setDcoPaymentMethod(Utils.toDcoPaymentMethod(new CreditCardInformation()));
                  PaypalAccountInformation paypalInfo = new PaypalAccountInformation();
                  paypalInfo.setPaypalBillingAgreementId(selectedPayment.getPaypalAccount().getBillingAgreementID());
                  paypalInfo.setPaypalPayerId(selectedPayment.getPaypalAccount().getPayerID());
                  request.setPaypalAccountInfo(paypalInfo);
               }
               
               // The device ID is attached to the payment method only when one is known. Every
               // handled payment type sets a payment method above, so there is an object to attach
               // it to.
               if (!Utils.isNullOrEmpty(AppValues.deviceID))
                   {
                        request.getDcoPaymentMethod().setIobBox(AppValues.deviceID);
                   }     
            }

            // Called after every field is set, so that the XML it builds includes them all.
            request.buildXML();
            WebServiceRequestObject requestObj = new WebServiceRequestObject(request, AppValues.wsDomain, "DCO", "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", getString(R.string.submitting));

            requestObj.setParser(ParseGetLocationsResponse.getInstance());
            requestObj.setParser(ParseDeliverToUPSRetailLocationResponse.getInstance());

            // The callback has three outcomes. A null response shows a generic error, a fault
            // shows the error from its details, and a success goes to handleServiceResponse with
            // the pickup option label, unless the activity is already finishing.
            getWebServiceHandler().queueRequest(requestObj, new WebServiceHandlerFragment.ResponseCallback()
            {
               @Override
               public void onWebServiceResponse(WebServiceResponse responseObj)
               {

                  if (responseObj == null)
                  {
                     Utils.showToast(DeliverToRetailLocationPaymentInfoActivity.this,
                           ErrorUtils.getWelviNixErrorString(DeliverToRetailLocationPaymentInfoActivity.this, null), true);
                  }
                  else if (responseObj.isFaultResponse())
                  {
                     Utils.showToast(DeliverToRetailLocationPaymentInfoActivity.this, ErrorUtils.getEnrollmentErrorString(DeliverToRetailLocationPaymentInfoActivity.this, responseObj
                           .getError().getErrorDetails()), true);
                  }
                  else
                  {
                     if (!isFinishing())
                     {
                        DeliverToUPSRetailLocationResponse response = (DeliverToUPSRetailLocationResponse) responseObj;
                        handleServiceResponse(response, isSurePostUpgrade, getString(R.string.delivery_option_pickup_at_ups));
                     }

                  }
               }
            });
         }
      }
   }

   /**
    * Binds the views that onCreate writes to and installs the submit handler. The cancel layout
    * starts hidden until setCancellationView shows it.
    */
   private void initializeView()
   {
      deliverToUPSTrackingNumber = (TextView) findViewById(R.id.deliverToUPSTrackingNumber);
      apAddressView = findViewById(R.id.dcoAPAddressLayout);
      submitWelviNix = (Button) findViewById(R.id.submitWelviNix);
      submitWelviNix.setOnClickListener(new View.OnClickListener()
      {
         public void onClick(View v)
         {
            // Outside the upgrade path, the click runs the full submit. On the upgrade path, it
            // saves the contact info and returns it, the location and the rate response to the
            // caller with RESULT_OK, under the keys below.
            if (!isSurePostUpgrade)
            {
               submitWelviNix();
            }
            else
            {
               saveContactInfo();

               Intent data = new Intent();
               // The key "ContantInfo" is spelled this way and matches the key used in
               // createCancelBundle; the reader must use the same spelling.
               data.putExtra("ContantInfo", contactInfo);
               data.putExtra("LOCATION", dcoLocation);
               data.putExtra("rateResp", rateResponse);
               data.putExtra("SERIALIZED_SUREPOST", true);
               data.putExtra("DELIVERY_OPTION", "URETAIL");
               setResult(RESULT_OK, data);
               finish();
               
           }
         }
      });
      editContactInfo = (LinearLayout) findViewById(R.id.pnlEditContactInfo);
      
      
      UPSRetailCancelLayout = (LinearLayout) findViewById(R.id.UPSRetailCancelLayout);
      UPSRetailCancelLayout.setVisibility(View.GONE);
   }

   private LocationList getLocation()
   {
      LocationList locationList = new LocationList();
      if (dcoLocation != null)
      {
         locationList.setLocationID(dcoLocation.getLocationID());
         Address addressInfoAddress = new Address();
         addressInfoAddress.setAddressLine1(dcoLocation.getAddress().getAddressLine1());
         addressInfoAddress.setAddressLine2(dcoLocation.getAddress().getAddressLine2());
         addressInfoAddress.setAddressLine3(dcoLocation.getAddress().getAddressLine3());
         addressInfoAddress.setCity(dcoLocation.getAddress().getCity());
         addressInfoAddress.setStateProvince(dcoLocation.getAddress().getStateProvince());
         addressInfoAddress.setPostalCode(dcoLocation.getAddress().getPostalCode());
         addressInfoAddress.setCountry(dcoLocation.getAddress().getCountry());

         locationList.setAddress(addressInfoAddress);
      }
      return locationList;
   }

   /**
    * Use current contact info to auto populate contact info.
    */
   private void setupContactInfo()
   {
      try
      {
         editContactInfo = (LinearLayout) findViewById(R.id.pnlEditContactInfo);
         editContactInfo.findViewById(R.id.layoutEditContactInfo).setVisibility(View.VISIBLE);

         if (trackResponse2 != null)
         {

            ((ClearableEditText) editContactInfo.findViewById(R.id.txtContactName)).setHint(getString(R.string.full_name_text) + "*");
            ((ClearableEditText) editContactInfo.findViewById(R.id.txtContactName)).setText(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName());
            String phoneNumber = trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getNumber();

            ClearableEditText contactPhone = ((ClearableEditText) editContactInfo.findViewById(R.id.txtContactPhone));
            if (contactPhone != null)
            {
               contactPhone.setInputType(InputType.TYPE_CLASS_PHONE);

               // A US locale gets the US phone input filter and the masked hint. Any other locale
               // gets the plain hint with no filter.
               if (AppValues.getLocale(this).getCountry().equalsIgnoreCase("US"))
               {

                  InputFilter[] filterArray = new InputFilter[] { InputFilters.usPhoneFilterPlus() };
                  contactPhone.setFilters(filterArray);

                  contactPhone.setHint(getString(R.string.phoneHintMask) + "*");
               }
               else
               {
                  contactPhone.setHint(getString(R.string.phoneHint) + "*");
               }
               // Set after the filters are installed, so on a US locale the prefilled number also
               // goes through the US filter, since TextView applies filters to setText.
               contactPhone.setText(phoneNumber);
            }
            // The extension is filled only when the response has a non-empty one; otherwise the
            // field keeps its layout default.
            if (!Utils.isNullOrEmpty(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getExtension()))
            {
               ((ClearableEditText) editContactInfo.findViewById(R.id.txtContactPhoneExt)).setText(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getExtension());
            }
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }

   }

   /**
    * Reads the name, phone and extension fields into contactInfo. The name is HTML-encoded and the
    * phone has its formatting stripped. A failure partway is only printed, which can leave
    * contactInfo partly updated.
    */
   public void saveContactInfo()
   {
      try
      {
         if (contactInfo == null)
         {
            contactInfo = new ContactInfo();
         }

         hideKeyboard();

         // Contact info

         contactInfo.setRequesterName(TextUtils.htmlEncode(((ClearableEditText) editContactInfo.findViewById(R.id.txtContactName)).getText().toString().trim()));
         contactInfo.getPhone().setNumber(Utils.removePhoneFormatting(((ClearableEditText) editContactInfo.findViewById(R.id.txtContactPhone)).getText().toString().trim()));
         contactInfo.getPhone().setExtension(((ClearableEditText) editContactInfo.findViewById(R.id.txtContactPhoneExt)).getText().toString().trim());

      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Shows the error text and hides the total, the charge description and the paid-by-shipper
    * panel. setCost calls it whenever the rate is missing or unreadable.
    */
   public void setRateFailurePanel()
   {
      editChargesInfo.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.VISIBLE);
      ((TextView) editChargesInfo.findViewById(R.id.lblErrorText)).setText(R.string.rate_retrieval_error);
      chargeFlipper.setVisibility(View.VISIBLE);
      chargeFlipper.setDisplayedChild(2);  //Rate retrieval error message.
      // not needed on failure because the values are set after retrieving the rate
      editChargesInfo.findViewById(R.id.lblTotalChargesAmountOnly).setVisibility(View.GONE);
      editChargesInfo.findViewById(R.id.chargesInfoText).setVisibility(View.GONE);
      editChargesInfo.findViewById(R.id.pnlViewFlexMyChoiceInfo).setVisibility(View.GONE);

   }

   /**
    * Must run before setCost. It assigns editChargesInfo and chargeFlipper and starts the flipper
    * on its first child.
    */
   private void setupChargesInfo()
   {
      editChargesInfo = (LinearLayout) findViewById(R.id.pnlChargeEdit);
      chargeFlipper = (ViewFlipper) editChargesInfo.findViewById(R.id.vfPaymentInfo);
   
      editChargesInfo.findViewById(R.id.chargesInfoText).setVisibility(View.VISIBLE);

         chargeFlipper.setDisplayedChild(0);
      editChargesInfo.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.GONE);
    
      // setup the payment option panel
      cardInfoFlipper = (ViewFlipper) editChargesInfo.findViewById(R.id.vfPaymentInfo);
      cardInfoFlipper.setDisplayedChild(0);

      // Tapping the payment row opens the base class's payment chooser, whose choice
      // submitWelviNix later reads from selectedPayment.
      creditCardSpinner = editChargesInfo.findViewById(R.id.creditCardList);
      creditCardSpinner.setOnClickListener(new View.OnClickListener()
      {
         public void onClick(View v)
         {
            showPaymentOptions();
         }
      });

      paymentText = (TextView) creditCardSpinner.findViewById(R.id.lblSelectedText);
      paymentText.setHint(R.string.select_payment_card);
      // Hidden here and shown again by setCost once a rate has been rendered.
      editChargesInfo.findViewById(R.id.chargesText).setVisibility(View.GONE);
   }

   /**
    * The public (View) signature is the form that Android's android:onClick layout attribute
    * calls. The contact fields are validated and saved before the cancel bundle is built, so it
    * carries the current values.
    */
   public void cancelUPSRetail(View cancelBtn)
   {
      if (validateContactFields(editContactInfo))
      {
         saveContactInfo();
         cancelDco(createCancelBundle());
      }
   }

   /**
    * Packs the contact info, the tracking number and the fixed request type "UR" under the keys
    * that cancelDco receives.
    */
   private Bundle createCancelBundle()
   {
      Bundle data = new Bundle();
      data.putSerializable("ContantInfo", contactInfo);
      data.putSerializable("TRACK_NUMBER", trackingNumber);
      data.putSerializable("DCO_REQUEST_TYPE", "UR");
      return data;
   }

   /**
    * A cancel result goes to the same handleServiceResponse as a submit result, with an empty
    * option label, unless the activity is already finishing.
    */
   @Override
   public void onCancelResponse(DCOCancelResponse response)
   {
      if (!isFinishing())
      {
         handleServiceResponse(response, isSurePostUpgrade, "");
      }
   }

}
