/*
 * Collects a new payment card and returns it to the caller as a CreditCardInformation under
 * "NEW_CARD_INFO". The card data is the type, number, verification code and expiry, plus first and
 * last names in DCR mode, and a billing address. onCreate reads the intent, then openSocialShare
 * wires the views and embeds an AddressFieldsFragment prefilled from the profile, and
 * attachTextWatchers clears field errors as the user types. The card-type list and month/year
 * picker dialogs write the selections into fields that saveBtnClick later reads. saveBtnClick runs
 * validateFields, whose first failing field and card-type and expiry flags decide which toast
 * appears.
 */
package com.galberio.mobile.android.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.UserInfo;

import java.lang.reflect.Field;
import java.text.DecimalFormat;

import com.galberio.mobile.constants.AppValues;
import unnamed.CardType;
import unnamed.CardTypeAdapter;
import com.galberio.mobile.android.util.Utils;

public class AddPaymentCardActivity extends AppBase implements View.OnClickListener, AddressFieldsFragment.CountryChangeListener, ClearableEditText.ErrorPopupListener {
    private TextView cardTypeText = null;
    private TextView contactNameText = null;
    private TextView expirationText = null;

    private ClearableEditText cardNumberField = null;
    private ClearableEditText verifyCodeField = null;
    /**
     * The first field that failed the latest validateFields pass, scrolled to and focused by
     * saveBtnClick; it is null when every text field and the address pass.
     */
    private ClearableEditText invalidField = null;
    private ClearableEditText firstNameField = null;
    private ClearableEditText lastNameField = null;

    /**
     * The field whose error popup was shown last; onPopupShown dismisses its popup when a
     * different field shows one, so only the newest popup stays open.
     */
    private ClearableEditText focusedField = null;

    /**
     * Stays -1 until the expiry dialog's Select button stores a 1-based month and a full year.
     */
    private int expirationMonth = -1;
    private int expirationYear = -1;

    /**
     * The id passed to showDialog and matched in onCreateDialog.
     */
    private int expirationDialogId = 666;

    private View cardTypeSpinner = null;
    private View expirationSpinner = null;

    /**
     * Holds the code of the chosen card type, not its display name, and is empty until the user
     * picks one.
     */
    private String cardType = "";

    private UserInfo userInfo = null;
    private CreditCardInformation creditCardInfo = null;
    /**
     * Pads the month to two digits, so 3 becomes "03".
     */
    private DecimalFormat monthFormat = new DecimalFormat("00");

    /**
     * Filled by initCardTypes, and listed in this order in the card-type dialog.
     */
    private CardType [] cardTypes = new CardType[4];

    /**
     * Built on the first tap of the card-type spinner and reused on later taps.
     */
    private Dialog cardTypeDialog = null;

    private AddressFieldsFragment addressFragment = null;
    private String postalCode = "";
    /**
     * Set from the "DCR" extra; when true the name fields are shown and required, and the address
     * fragment gets countryCode.
     */
    private boolean dcrMode = false;
    private String countryCode = "";
    /**
     * Both flags are reset by validateFields, and saveBtnClick reads them to choose the error
     * toast.
     */
    private boolean cardTypeValid = true;
    private boolean expirationValid = true;
    private ScrollView scrollView;
    /**
     * A reused buffer for the field's on-screen position in scrollToField.
     */
    private int[] screenLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_payment_card);
        initToolbar();

        userInfo = (UserInfo)getIntent().getSerializableExtra("UserInfo");
        // getExtras() returns null when the intent has no extras, so the caller must pass some; a
        // missing "DCR" reads as false and a missing "countrycode" as null.
        dcrMode = getIntent().getExtras().getBoolean("DCR");
        countryCode = getIntent().getExtras().getString("countrycode");

        // Order matters here. userInfo must be read before openSocialShare prefills from it, and
        // the views must be found there before attachTextWatchers registers on them.
        openSocialShare();
        initCardTypes();
        attachTextWatchers();

        configureSoftInput();

        Utils.trackEvent("onScreenView", "payment~Payment Card Details~view~payment", this, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        if (item.getItemId() == android.R.id.home) {
            finish();

            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void initCardTypes() {
        CardType amex = new CardType(R.drawable.cc_amex, "01", "American Express");
        cardTypes[0] = amex;

        CardType discover = new CardType(R.drawable.cc_discover, "03", "Discover");
        cardTypes[1] = discover;

        CardType master = new CardType(R.drawable.cc_mstcd, "04", "Mastercard");
        cardTypes[2] = master;

        CardType visa = new CardType(R.drawable.cc_visa, "06", "Visa");
        cardTypes[3] = visa;
    }

    /**
     * Looks up the form's views, routes both spinner taps to onClick, and creates the address
     * fragment with its country field hidden.
     */
    public void openSocialShare() {
        screenLocation = new int[2];
        scrollView = (ScrollView) findViewById(R.id.addPaymentCardScrollView);
        addressFragment = new AddressFieldsFragment();
        addressFragment.setCountryChangeListener(this);
        addressFragment.setCountryVisible(false);

        cardTypeSpinner = findViewById(R.id.cardTypeSpinner);
        cardTypeText = (TextView)cardTypeSpinner.findViewById(R.id.lblSelectedText);
        cardTypeText.setHint(getString(R.string.cardType) + "*");
        cardTypeSpinner.setOnClickListener(this);

        expirationSpinner = findViewById(R.id.expirationSpinner);
        expirationText = (TextView)expirationSpinner.findViewById(R.id.lblSelectedText);
        expirationText.setHint(getString(R.string.expirationDate) + "*");
        expirationSpinner.setOnClickListener(this);

        cardNumberField = (ClearableEditText)findViewById(R.id.txtCardNumber);

        verifyCodeField = (ClearableEditText)findViewById(R.id.txtCardVerifyCode);

        contactNameText = (TextView)findViewById(R.id.txtContactName);

        firstNameField  = (ClearableEditText)findViewById(R.id.txtFirstname);
        lastNameField  = (ClearableEditText)findViewById(R.id.txtLastname);

        if (userInfo != null) {
            // If the first and last names are blank, don't even show the contact name.
            if (!Utils.isNullOrEmpty(userInfo.getFirstName()) || !Utils.isNullOrEmpty(userInfo.getLastName())) {
                contactNameText.setText(userInfo.getFirstName() + " " + userInfo.getLastName());
                contactNameText.setVisibility(View.VISIBLE);
            }

            // The postal code is trimmed and formatted for the profile country, then written back
            // into the profile address. The prefilled fields and any later fallback to the profile
            // address therefore use the formatted value.
            postalCode = Utils.formatPostalCode(userInfo.getProfileAddress().getCountry(), userInfo.getProfileAddress().getPostalCode().trim());
            userInfo.getProfileAddress().setPostalCode(postalCode);

            // Fill the address fields.
            addressFragment.fillFields(userInfo.getProfileAddress());
        }

        addFragment(addressFragment, R.id.editAddressLayout, true, false);

        // In DCR mode the address fragment takes the country code from the intent and the name
        // fields appear; otherwise they are hidden and validateFields does not check them.
        if (dcrMode) {
            addressFragment.setCountryCode(countryCode);
            firstNameField.setVisibility(View.VISIBLE);
            lastNameField.setVisibility(View.VISIBLE);
        } else {
            firstNameField.setVisibility(View.GONE);
            lastNameField.setVisibility(View.GONE);
        }
    }

    /**
     * Each watcher only clears an error that is already shown, once the field holds non-blank
     * text; blanking the field again shows no error until the next save.
     */
    private void attachTextWatchers() {
        cardNumberField.setTextWatcher(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (cardNumberField.hasError()) {
                        cardNumberField.clearError();
                    }
                }
            }
        });

        verifyCodeField.setTextWatcher(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (verifyCodeField.hasError()) {
                        verifyCodeField.clearError();
                    }
                }
            }
        });

        // The name watchers depend on the fields being enabled; the visibility set in
        // openSocialShare does not affect this check.
        if (firstNameField.isEnabled()) {
            firstNameField.setTextWatcher(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                public void afterTextChanged(Editable s) {
                    if (s.toString().trim().length() > 0) {
                        if (firstNameField.hasError()) {
                            firstNameField.clearError();
                        }
                    }
                }
            });
        }

        if (lastNameField.isEnabled()) {
            lastNameField.setTextWatcher(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                public void afterTextChanged(Editable s) {
                    if (s.toString().trim().length() > 0) {
                        if (lastNameField.hasError()) {
                            lastNameField.clearError();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog dialog = null;
        if (id == expirationDialogId)
        {
            LayoutInflater factory = LayoutInflater.from(this);
            final View view = factory.inflate(R.layout.month_year_picker_dialog,  null);

            final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dpExpiration);

            // Select stores the picker's 0-based month plus one, together with the full year, and
            // shows them as two-digit month, a slash, then the year; picker month 2 becomes 3 and
            // displays as "03/".
            dialog = new AlertDialog.Builder(this)
            .setView(view).setTitle(R.string.expirationPrompt)
            .setPositiveButton(R.string.select_button_text,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            expirationMonth = datePicker.getMonth()+1;
                            expirationYear = datePicker.getYear();
                            expirationText.setText(monthFormat.format(expirationMonth) + "/" + expirationYear);
                        }
                    }).create();

            // Spinner mode is forced so that the day column looked up below is a separate view
            // that can be hidden.
            datePicker.setCalendarViewShown(false);
            datePicker.setSpinnersShown(true);
            
            try 
            { 
            	// From API 21 the day spinner is found through the system "day" view id, and
            	// before that through the picker's private day fields by reflection; if neither
            	// lookup finds it, the day stays visible.
            	if (Build.VERSION.SDK_INT >= 21) 
            	{
            		//android 5.0 and up
            		int resourceId = Resources.getSystem().getIdentifier("day", "id", "android"); 

            		if (resourceId != 0) 
            		{                 
    	        		// Find the day part in the DatePicker and hide it
    	        		View dayPickerView = datePicker.findViewById(resourceId);         
    	        		if ( dayPickerView != null ) 
    	        		{                
    	        			dayPickerView.setVisibility( View.GONE ); 
                	    } 
            		}                             
            	} 
            	else
            	{
            		//before android 5.0
                    //dayPicker for android before API 21
                    for(Field f : datePicker.getClass().getDeclaredFields()){
                        // Either field name is accepted; each match is made accessible and its
                        // view hidden.
                        if(f.getName().equals("mDayPicker") || f.getName().equals("mDaySpinner")){
                            f.setAccessible(true);
                            Object dayPicker = new Object();
                            ((View) f.get(datePicker)).setVisibility(View.GONE);
                        }
                    }
            	}            
          }
          catch ( SecurityException  e ) 
          { 
              // Reflection failures are only logged, and the dialog is still returned, possibly
              // with the day column showing.
              Log.d( "ERROR", e.getMessage() ); 
          } 
          catch ( IllegalArgumentException  e ) 
          { 
              Log.d( "ERROR", e.getMessage() ); 
          }
          catch ( IllegalAccessException  e ) 
          { 
              Log.d( "ERROR", e.getMessage() ); 
          }
        }
        // Returns null for any id other than expirationDialogId.
        return dialog;
    }

    /**
     * On valid input, builds the card info and returns it with RESULT_OK. Otherwise it shows one
     * toast, and a missing field or address takes priority, with a scroll to that field, over the
     * card-type and expiry messages.
     */
    public void saveBtnClick(View view) {
        if (validateFields()) {
            configureSoftInput();
            // The keyboard is hidden before the activity finishes.
            hideSoftInput();

            creditCardInfo  = new CreditCardInformation();

            // The billing address is copied from the fragment field by field, with hyphens removed
            // from the postal code, so "12345-6789" becomes "123456789"; an empty copy falls back
            // to the profile address.
            if (addressFragment != null) {
                Address billingAddress = new Address();

                billingAddress.setAddressLine1(addressFragment.getAddress().getAddressLine1());
                billingAddress.setAddressLine2(addressFragment.getAddress().getAddressLine2());
                billingAddress.setAddressLine3(addressFragment.getAddress().getAddressLine3());
                billingAddress.setCity(addressFragment.getAddress().getCity());
                billingAddress.setStateProvince(addressFragment.getAddress().getStateProvince());

                String postalCode = Utils.removeHyphens(addressFragment.getAddress().getPostalCode());

                billingAddress.setPostalCode(postalCode);
                billingAddress.setCountry(addressFragment.getAddress().getCountry());

                if (!billingAddress.isEmpty()) {
                    creditCardInfo.setBillingAddress(billingAddress);
                } else {
                    creditCardInfo.setBillingAddress(userInfo.getProfileAddress());
                }
            } else {
                creditCardInfo.setBillingAddress(userInfo.getProfileAddress());
            }

            // Names are read even outside DCR mode, where the hidden fields were never required.
            creditCardInfo.setFirstName(firstNameField.getText().toString().trim());
            creditCardInfo.setLastName(lastNameField.getText().toString().trim());

            creditCardInfo.setCardNumber(Utils.cleanCardNumber(cardNumberField.getText().toString()));
            creditCardInfo.setCardType(cardType);
            // If formatting throws, the month falls back to its plain digits without padding.
            try {
                creditCardInfo.setExpirationMonth(monthFormat.format(expirationMonth));
            } catch (Exception e) {
                e.printStackTrace();
                
                creditCardInfo.setExpirationMonth(Integer.toString(expirationMonth));
            }
            creditCardInfo.setExpirationYear(Integer.toString(expirationYear));

            // The verification code is stored as typed, without trimming.
            creditCardInfo.setVerificationCode(verifyCodeField.getText().toString());

            Intent data = new Intent();

            data.putExtra("NEW_CARD_INFO", creditCardInfo);
            setResult(RESULT_OK, data);
            finish();
        } else {
            // Missing text or address fields come first, then card type and expiry both missing,
            // then each of them alone.
            if (invalidField != null) {
                scrollToField(invalidField, true);
                Utils.showToast(getApplicationContext(), R.string.missingRequiredField);
            } else if (!cardTypeValid && !expirationValid) {
                Utils.showToast(getApplicationContext(), R.string.credit_card_error_msg);
            } else if (!cardTypeValid) {
                Utils.showToast(getApplicationContext(), R.string.credit_card_type_error_msg);
            } else if (!expirationValid){
                Utils.showToast(getApplicationContext(), R.string.credit_card_exp_date_error_msg);
            } else {
                Utils.showToast(getApplicationContext(), R.string.missingRequiredField);
            }
        }

        // Tracked on every tap, whether or not the input is valid.
        Utils.trackEvent("onButtonClick", "payment~Payment Card Details-submit~click~payment", this, null);
    }

    /**
     * Runs every check instead of stopping at the first, so each empty field shows its error.
     * invalidField keeps the first failure in the order first name, last name, address, card
     * number, verification code.
     */
    private boolean validateFields() {
        boolean result = false;

        cardTypeValid = true;
        expirationValid = true;

        invalidField = null;

        if (dcrMode) {
            if (Utils.isNullOrEmpty(firstNameField.getText().toString().trim())) {
                firstNameField.showError(getString(R.string.provideFirstName), this);

                invalidField = (invalidField == null ? firstNameField : invalidField);
            }

            if (Utils.isNullOrEmpty(lastNameField.getText().toString().trim())) {
                lastNameField.showError(getString(R.string.provideLastName), this);

                invalidField = (invalidField == null ? lastNameField : invalidField);
            }
        }

        // The address fragment is asked in both branches, so it always runs its check; its result
        // is kept only when no name field failed.
        if (invalidField == null) {
            invalidField = addressFragment.findFirstInvalidField();
        } else {
            addressFragment.findFirstInvalidField();
        }

        result = (invalidField == null);

        // Card type and expiry are checked through their display text, not through cardType or
        // expirationMonth.
        if (Utils.isNullOrEmpty(cardTypeText.getText().toString())) {
            cardTypeValid = false;
            result = false;
        }

        if (Utils.isNullOrEmpty(expirationText.getText().toString())) {
            expirationValid = false;
            result = false;
        }

        if (Utils.isNullOrEmpty(cardNumberField.getText().toString())) {
            cardNumberField.showError(getString(R.string.mc_9600610), this);
            invalidField = (invalidField == null ? cardNumberField : invalidField);

            result = false;
        }

        if (Utils.isNullOrEmpty(verifyCodeField.getText().toString())) {
            verifyCodeField.showError(getString(R.string.enter_verification_code), this);
            invalidField = (invalidField == null ? verifyCodeField : invalidField);

            result = false;
        }

        return result;
    }

    /**
     * Scrolls to the specified field on the screen.
     *
     * @param field the field to scroll to
     */
    private void scrollToField(final ClearableEditText field, boolean focus) {
        // saveBtnClick passes true, so the invalid field also receives edit focus.
        if (focus) {
            field.requestEditFocus();
        }

        field.getLocationOnScreen(screenLocation);
        int[] scrollLocation = new int[2];
        scrollView.getLocationOnScreen(scrollLocation);
        // fieldTop is the field's offset from the scroll view's visible top. For a field at screen
        // y 900 in a view at y 200, it is 700; with scrollY 300 and a field height of 60, targetY
        // is 300 + 700 - 60 = 940, which leaves one field height above it.
        final int fieldTop = screenLocation[1] - scrollLocation[1];
        final int targetY = scrollView.getScrollY() + fieldTop - field.getMeasuredHeight();

        // Scrolls only when the field lies above the view or its bottom is cut off, and then posts
        // the scroll 100 ms later on the current thread's looper.
        if (fieldTop < 0 || fieldTop + field.getHeight() > scrollView.getHeight()) {
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    // Scrolls to the field's offset in the scroll content minus its height;
                    // smoothScrollTo clamps it within the scroll range.
                    scrollView.smoothScrollTo(0, targetY);
                }
            }, 100);
        }
    }

    /**
     * Called from onCreate and before finishing on save; it asks the window to keep the soft
     * keyboard hidden.
     */
    public void configureSoftInput() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Builds the card-type dialog but does not show it; onClick shows it.
     */
    private void showCardTypeDialog() {
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.new_credit_card_dialog, null);

        ListView cardTypeList = (ListView)layout.findViewById(R.id.creditCardTypeList);
        
        final CardTypeAdapter cardTypeAdapter = new CardTypeAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, cardTypes);

        cardTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a type closes the dialog, shows the type's name and stores its code for
                // saveBtnClick.
                if (cardTypeDialog != null && cardTypeDialog.isShowing()) {
                    cardTypeDialog.dismiss();
                }

                cardTypeText.setText(cardTypeAdapter.getItem(position).getName());
                cardType = cardTypeAdapter.getItem(position).getCode();
            }
        });

        cardTypeList.setAdapter(cardTypeAdapter);

        cardTypeDialog = new Dialog(this);
        cardTypeDialog.setTitle(R.string.cardType);
        cardTypeDialog.setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        // The card-type dialog is created only on the first tap and shown on every tap.
        if (v.getId() == cardTypeSpinner.getId()) {
            if (cardTypeDialog == null) {
                showCardTypeDialog();
            }

            cardTypeDialog.show();
        } else if(v.getId() == expirationSpinner.getId()) {
            // The managed dialog from onCreateDialog is created once and reused, so the picker
            // keeps its last selection between openings.
            showDialog(expirationDialogId);
        }
    }

    @Override
    public void onLoginServiceEvent(Intent loginEvent) {
        if (!AppValues.loginRequired) {
            finish();
        }
    }

    /**
     * Country changes reported by the address fragment need no action here.
     */
    @Override
    public void onCountryChanged(String countryCode) {
    }

    @Override
    public void onPopupShown(ClearableEditText caller) {
        if (focusedField != null) {
            // Showing the popup again on the same field leaves it open.
            if (focusedField != caller) {
                focusedField.dismissErrorPopup();
            }
        }

        focusedField = caller;
    }
}
