/*
 * Lets the user set up a vacation request whose deliveries go to a chosen retail location, then
 * saves it through a background task. onViewCreated reads dates, enrollment data, distance
 * results, preloaded location details and payment options from the fragment arguments.
 * initializeView binds the widgets and draws any preloaded locations, and setClickListeners wires
 * the buttons. A search posts an Address to the location search task, whose callback merges
 * distances, sorts and redraws the list; pickAddress tracks the checked row in lastSelectedChild,
 * and setUPSRetailLocation copies that row into the summary panel and records it in
 * selectedLocation. submit validates the contact fields and the payment choice before
 * createSaveVacationBundle packs everything for the save task, whose callback hands the updated
 * enrollment back to PreferencesMainActivity.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.PaymentOptionsAdapter;
import com.galberio.mobile.android.adapters.StatesAdapter;
import com.galberio.mobile.android.backgroundtasks.SaveVacationInformation;
import com.galberio.mobile.android.backgroundtasks.SearchForUPSRetailLocations;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.collectionitems.StatesItem;
import com.galberio.mobile.android.common.AddPaymentCardActivity;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.interfaces.OnAddCreditCardListener;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.Phone;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.response.GetRetailLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetRetailLocationsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocation;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The Class EditVacationRetailFragment.
 */
public class EditVacationRetailFragment extends UPSFragment implements
		OnAddCreditCardListener,
		SearchForUPSRetailLocations.OnSearchForUPSRetailLocationListener,
		SaveVacationInformation.OnSaveVacationInformationRequestListener {

	/**
	 * Set in onViewCreated by casting getActivity(), so this fragment only works when hosted by
	 * PreferencesMainActivity; any other host makes that cast throw.
	 */
	private PreferencesMainActivity callingActivity = null;
	/**
	 * Fragment arguments; every input (dates, enrollment, distances, preloaded locations, payment
	 * options) is read from this bundle by key.
	 */
	private Bundle infoBundle = null;
	/**
	 * Depart and return dates as passed in the arguments; initializeView formats them for display
	 * from the pattern MM/dd/yyyy, and they are sent unchanged in the save bundle.
	 */
	private String vacationStartDate = "";
	private String vacationEndDate = "";
	/**
	 * State code picked in the spinner; search only sends it when the full-address fields are
	 * showing.
	 */
	private String selectedStateProvince = "";
	/**
	 * Set to true in initializeView and never cleared, so submit needs a saved or one-time payment
	 * before it will save.
	 */
	private boolean cardRequired = false;
	/**
	 * True only after setPaymentInfoFromResult delivers a one-time card; reset to false when the
	 * card dialog is built and when the add-card screen is launched.
	 */
	private boolean oneTimeCardAdded = false;
	/**
	 * Set once any entry of the saved payment list is tapped; submit proceeds only if this or
	 * oneTimeCardAdded is true.
	 */
	private boolean cardSelected = false;

	/**
	 * Distance results whose entries setDistance matches by location ID to fill in distance and
	 * unit on the detailed locations.
	 */
	private GetRetailLocationsResponse milesResponse = null;
	/**
	 * Detailed locations currently drawn in upsLocationsLayout; replaced by each successful search
	 * and sorted in place by setLocationDetails.
	 */
	private GetRetailLocationDetailsResponse retailLocations = null;
	/**
	 * Criteria of the last search; kept so onPostLogin can resend it, and blanked by
	 * showFullAddress whenever the field mode toggles.
	 */
	private Address addressInfo = null;

	private LinearLayout upsRetailPanel = null;
	private RelativeLayout upsRetailAddressPanel = null;
	private LinearLayout prefContactInfoEdit = null;
	private LinearLayout vacationSelectUPSRetailLayout = null;
	private RelativeLayout selectPaymentInfo = null;
	private LinearLayout addressSearchLayout = null;
	private RelativeLayout homeAddressLayout = null;
	private LinearLayout addrDetailsTable = null;
	private LinearLayout upsLocationsLayout = null;
	private RelativeLayout layoutAddNewCard = null;
	private LinearLayout paymentInfoLayout = null;

	private ClearableEditText txtContactName = null;
	private ClearableEditText txtContactPhone = null;
	private ClearableEditText txtContactPhoneExt = null;

	private ClearableEditText searchAddressLine1 = null;
	private ClearableEditText searchCity = null;
	private ClearableEditText searchZip = null;
	private TextView prefAddressLine1 = null;
	private TextView prefAddressLine2 = null;
	private TextView prefAddressLine3 = null;
	private TextView prefCity = null;
	private TextView prefState = null;
	private TextView prefPostal = null;
	private TextView prefCountry = null;
	private TextView prefPhone = null;
	private TextView prefLocationName = null;
	private TextView lblCardNumber = null;
	private TextView upsRetailHomeAddress = null;
	private TextView upsRetailCSP = null;

	private Button saveVacationButton = null;
	private Button selectRetailLocationButton = null;
	private Button btnShowHideAddress = null;
	private ImageButton editProfileAddressButton = null;
	private ImageView imgShowHideAddress = null;

	/**
	 * Row view of the confirmed location; createSaveVacationBundle reads its text views and its
	 * tag (the location ID), so setUPSRetailLocation must have set it before a save.
	 */
	private View selectedLocation = null;

	private Spinner stateSpinner = null;

	/**
	 * Index of the checked row among upsLocationsLayout's children, or -1 when no row is checked;
	 * setUPSRetailLocation refuses to continue while it is -1.
	 */
	private int lastSelectedChild = -1;

	private MCEnrollmentResponse mcEnrollmentResponse = null;

	/**
	 * The payment options.
	 */
	private ArrayList<PaymentOptions> paymentOptions = null;

	/**
	 * The payment card information.
	 */
	private CreditCardInformation paymentInfo = null;

	/**
	 * The Dialog containing the credit card list.
	 */
	private Dialog creditCardListDialog = null;


	/**
	 * The payment selected.
	 */
	protected PaymentOptions selectedPayment = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
	 */
	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with attachToRoot false because the fragment manager adds the returned view to
		// the container itself.
		View view = inflater.inflate(R.layout.pref_add_vacation_retail_layout,
				container, false);
		// Returning true consumes every touch that reaches the root layout, so taps on empty parts
		// of this screen do not pass through to views beneath it.
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		return view;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.Fragment#onViewCreated(android.view.View,
	 * android.os.Bundle)
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		callingActivity = (PreferencesMainActivity) getActivity();
		infoBundle = getArguments();
		// Any failure here, such as getArguments returning null so that getString throws, is
		// swallowed; the fields keep their defaults and the check below sends the user back.
		try {
			vacationStartDate = infoBundle.getString("VacationDepartDate");
			vacationEndDate = infoBundle.getString("VacationReturnDate");

			milesResponse = (GetRetailLocationsResponse) infoBundle
					.getSerializable("MilesData");
			mcEnrollmentResponse = (MCEnrollmentResponse) infoBundle
					.getSerializable("EnrollmentNameData");
		} catch (Exception e) {
		}

		// Enrollment data and both dates are required to build the screen. For example, arguments
		// lacking EnrollmentNameData leave mcEnrollmentResponse null, so a failure toast is shown
		// and this fragment is popped off the back stack at once.
		if (mcEnrollmentResponse != null && vacationStartDate != null
				&& vacationEndDate != null) {
			initializeView();
			setClickListeners();
		} else {
			Toast.makeText(callingActivity, R.string.failed_init,
					Toast.LENGTH_LONG).show();
			callingActivity.getSupportFragmentManager()
					.popBackStackImmediate();
		}
	}

	/**
	 * Initialize the view.
	 */
	private void initializeView() {

		// Most lookups below search inside their own panel rather than the whole view, which
		// scopes each ID to that panel of pref_add_vacation_retail_layout.
		upsRetailPanel = (LinearLayout) getView().findViewById(
				R.id.vacationDeliveryOptionsLayout);
		upsRetailAddressPanel = (RelativeLayout) upsRetailPanel
				.findViewById(R.id.upsRetailAddress);
		prefContactInfoEdit = (LinearLayout) getView().findViewById(
				R.id.prefContactInfoEdit);
		txtContactName = (ClearableEditText) prefContactInfoEdit
				.findViewById(R.id.txtContactName);
		txtContactPhone = (ClearableEditText) prefContactInfoEdit
				.findViewById(R.id.txtContactPhone);
		txtContactPhoneExt = (ClearableEditText) prefContactInfoEdit
				.findViewById(R.id.txtContactPhoneExt);
		saveVacationButton = (Button) getView().findViewById(
				R.id.saveVacationButton);
		editProfileAddressButton = (ImageButton) upsRetailAddressPanel
				.findViewById(R.id.editProfileAddressButton);
		vacationSelectUPSRetailLayout = (LinearLayout) upsRetailPanel
				.findViewById(R.id.vacationSelectUPSRetailLayout);
		selectPaymentInfo = (RelativeLayout) getView().findViewById(
				R.id.selectPaymentInfo);
		prefAddressLine1 = (TextView) upsRetailAddressPanel
				.findViewById(R.id.prefAddressLine1);
		prefAddressLine2 = (TextView) upsRetailAddressPanel
				.findViewById(R.id.prefAddressLine2);
		prefAddressLine3 = (TextView) upsRetailAddressPanel
				.findViewById(R.id.prefAddressLine3);
		prefCity = (TextView) upsRetailAddressPanel.findViewById(R.id.prefCity);
		prefState = (TextView) upsRetailAddressPanel
				.findViewById(R.id.prefState);
		prefPostal = (TextView) upsRetailAddressPanel
				.findViewById(R.id.prefPostal);
		prefCountry = (TextView) upsRetailAddressPanel
				.findViewById(R.id.prefCountry);
		prefPhone = (TextView) upsRetailAddressPanel
				.findViewById(R.id.prefPhone);
		prefLocationName = (TextView) upsRetailAddressPanel
				.findViewById(R.id.prefLocationName);
		lblCardNumber = (TextView) selectPaymentInfo
				.findViewById(R.id.lblSelectedText);
		// This hint shows until a payment option or one-time card puts text in the label.
		lblCardNumber.setHint(R.string.select_payment_card);

		addressSearchLayout = (LinearLayout) upsRetailPanel
				.findViewById(R.id.addressSearchLayout);
		homeAddressLayout = (RelativeLayout) upsRetailPanel
				.findViewById(R.id.homeAddressLayout);
		addrDetailsTable = (LinearLayout) addressSearchLayout
				.findViewById(R.id.addrDetails);
		searchAddressLine1 = (ClearableEditText) addressSearchLayout
				.findViewById(R.id.SearchAddressLine1);
		searchCity = (ClearableEditText) addressSearchLayout
				.findViewById(R.id.SearchCity);
		searchZip = (ClearableEditText) addressSearchLayout
				.findViewById(R.id.SearchZip);
		imgShowHideAddress = (ImageView) addressSearchLayout
				.findViewById(R.id.imgShowHideAddress);
		btnShowHideAddress = (Button) addressSearchLayout
				.findViewById(R.id.btnShowHideAddress);
		// The spinner is set up before being hidden; with the street and city fields also hidden,
		// the search starts in zip-only mode and showFullAddress reveals them later.
		setUpStateSpinner();
		searchAddressLine1.setVisibility(View.GONE);
		searchCity.setVisibility(View.GONE);
		stateSpinner.setVisibility(View.GONE);

		upsRetailHomeAddress = (TextView) upsRetailPanel
				.findViewById(R.id.upsRetailHomeAddress);
		upsRetailCSP = (TextView) upsRetailPanel.findViewById(R.id.upsRetailCSP);
		upsRetailHomeAddress.setText(mcEnrollmentResponse.getEnrollmentInfo()
				.getDeliveryAddress().getAddressLine1());
		String csp = new StringBuilder(String.valueOf(mcEnrollmentResponse.getEnrollmentInfo()
				.getDeliveryAddress().getCity())).append(" ")
				.append(mcEnrollmentResponse.getEnrollmentInfo()
							.getDeliveryAddress().getStateProvince())
				.append(" ")
				.append(mcEnrollmentResponse.getEnrollmentInfo()
							.getDeliveryAddress().getPostalCode()).toString();
		upsRetailCSP.setText(csp);

		upsLocationsLayout = (LinearLayout) upsRetailPanel
				.findViewById(R.id.upsLocationsLayout);
		selectRetailLocationButton = (Button) upsRetailPanel
				.findViewById(R.id.selectRetailLocationButton);

		prefAddressLine2.setVisibility(View.GONE);
		prefAddressLine3.setVisibility(View.GONE);
		prefCountry.setVisibility(View.GONE);
		// Payment is required on this screen; submit checks this flag and createSaveVacationBundle
		// only adds payment entries when it is set.
		cardRequired = true;
		setCreditCardData();

		// Locations preloaded by the caller are optional; if the key is missing or the cast fails,
		// retailLocations stays null and setLocationDetails shows the no-locations message.
		try {
			retailLocations = (GetRetailLocationDetailsResponse) infoBundle.getSerializable("upsRetailVacationData");
		}catch (Exception e) {
		}

		setLocationDetails();
		
		// Set Date text.
		TextView departingDate = (TextView)getView().findViewById(R.id.departingDate);
		// Reformats each incoming MM/dd/yyyy date into the pattern E MMM dd yyyy, which adds the
		// weekday and spells the month as an abbreviation.
		departingDate.setText(DateTimeUtils.formatDateTime(vacationStartDate, "MM/dd/yyyy", "E MMM dd yyyy"));
		
		TextView returningDate = (TextView)getView().findViewById(R.id.returningDate);
		returningDate.setText(DateTimeUtils.formatDateTime(vacationEndDate, "MM/dd/yyyy", "E MMM dd yyyy"));
		
		// The name field starts as the primary contact's first and last name joined by a space;
		// the user can edit it before saving.
		txtContactName.setText(new StringBuilder(String.valueOf(mcEnrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().getFirstName())).
				append(" ").append(mcEnrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().getLastName()).toString());
		
		paymentInfoLayout = (LinearLayout) getView().findViewById(R.id.paymentInfoLayout);
		
		// Payment and contact sections stay hidden until setUPSRetailLocation confirms a location.
		paymentInfoLayout.setVisibility(View.GONE);

		TextView addVacationTypeBar = (TextView) getView().findViewById(R.id.addVacationTypeBar);
		addVacationTypeBar.setText(R.string.deliverToUPSRetail);
		
	}

	/**
	 * Sets onClickListeners for views that needed one.
	 */
	private void setClickListeners() {

		// Select retail location button.
		selectRetailLocationButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Confirms the checked row and switches to the summary view, or shows a toast when
				// no row is checked.
				setUPSRetailLocation();
			}
		});

		// Edit selected location listener.
		editProfileAddressButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Returns to the location list and unchecks the confirmed row.
				changeToSelectView();
			}
		});

		(upsRetailPanel.findViewById(R.id.upsRetailEditLocation))
			.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Replaces the home address block with the search fields, preselecting the
					// home state in the spinner.
					editLocation();
				}
		});

		// Toggle between zip-only and full address search fields
		upsRetailPanel.findViewById(R.id.buttonRelLayout)
			.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					showFullAddress();
				}
		});
	
		// The image and the button inside the toggle row get the same handler, so a tap on either
		// also flips the field mode.
		upsRetailPanel.findViewById(R.id.imgShowHideAddress)
			.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					showFullAddress();
				}
		});
		
		upsRetailPanel.findViewById(R.id.btnShowHideAddress)
			.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					showFullAddress();
				}
		});

		upsRetailPanel.findViewById(R.id.searchButton)
					  .setOnClickListener(new View.OnClickListener() {
	
	
				@Override
				public void onClick(View v) {

					// search validates the zip code before starting the request.
					search();
				}
		});

		saveVacationButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				submit();
			}
		});

		selectPaymentInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is built once in setCreditCardData during initializeView, which runs
				// before this listener is attached, so it exists when this fires.
				creditCardListDialog.show();
			}
		});
	}

	/**
	 * Loads states dynamically.
	 */
	private void setUpStateSpinner() {

		stateSpinner = (Spinner) upsRetailPanel.findViewById(R.id.SearchState);

		// The adapter is final so the selection listener can map a position back to its
		// StatesItem.
		StatesItem[] list = Utils.getAllStatesArray(callingActivity);

		final StatesAdapter adapter = new StatesAdapter(
				callingActivity, android.R.layout.simple_spinner_item, list);

		stateSpinner.setAdapter(adapter);

		stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Stores the state code rather than the shown name, because search puts it into
				// the Address as the state. Spinners also report their initial selection, so this
				// holds a code even before the user picks one.
				selectedStateProvince = adapter.getItem(position)
						.getStateCode();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.android.base.UPSFragment#onPostLogin()
	 */
	@Override
	public void onPostLogin() {
		super.onPostLogin();

		// If right context, start task.
		if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.PREF_SAVE_VACATION) {
			new SaveVacationInformation(callingActivity, this).execute(createSaveVacationBundle());
		} else if (callingActivity.CURRENT_ASYNC_TASK == WebServiceAsyncAction.PREF_UPS_RETAIL_LOCATION) {
			new SearchForUPSRetailLocations(callingActivity, this).execute(addressInfo);
		}

	}

	/**
	 * Create a serialized bundle to pass to the SaveVacationInformation
	 * background task.
	 * 
	 * @return saveVacationBundle (Bundle)
	 */
	private Bundle createSaveVacationBundle() {

		// The keys here are what the save task reads; phone and address travel as serialized
		// objects.
		Bundle data = new Bundle();
		data.putString("EnrollmentNumber", mcEnrollmentResponse
				.getEnrollmentInfo().getEnrollmentNumber());
		// Names.
		String names = txtContactName.getText().toString().trim();
		// Names go as a single trimmed string, exactly as typed in the contact name field.
		data.putString("EnrollmentNames", names);

		// Phone.
		Phone phone = new Phone();
		// Number and extension are both trimmed; submit has already checked the number's format.
		String phoneNumber = txtContactPhone.getText().toString().trim();
		phone.setNumber(phoneNumber);
		phone.setExtension(txtContactPhoneExt.getText().toString().trim());
		data.putSerializable("SERIALIZED_PHONE", phone);

		// Dates.
		data.putString("VacationDepartDate", vacationStartDate);
		data.putString("VacationReturnDate", vacationEndDate);

		// Set the Delivery Method.
		data.putString("vacationRequestOption", "ZL");

		// Address from the retail location selected
		Address address = new Address();
		// The address is read back from the confirmed row's text views rather than from
		// retailLocations; city and state were drawn with a trailing space, which trim removes
		// here.
		String locationStreetAddress = ((TextView) selectedLocation
				.findViewById(R.id.locationStreetAddress)).getText().toString()
				.trim();
		String locationCity = ((TextView) selectedLocation
				.findViewById(R.id.locationCity)).getText().toString().trim();
		String locationState = ((TextView) selectedLocation
				.findViewById(R.id.locationState)).getText().toString().trim();
		String locationPostal = ((TextView) selectedLocation
				.findViewById(R.id.locationPostal)).getText().toString().trim();

		address.setAddressLine1(locationStreetAddress);
		address.setCity(locationCity);
		// Country comes from the app's locale, not from the location data.
		address.setCountry(AppValues.getLocale(callingActivity).getCountry());
		address.setPostalCode(locationPostal);
		address.setStateProvince(locationState);

		// The row's tag was set to the location ID in setLocationDetails.
		data.putString("locationID", selectedLocation.getTag().toString());
		data.putSerializable("SERIALIZED_ADDRESS", address);
		
		// Payment entries are added only when a card is required; both the chosen saved option and
		// the current card info are sent, with the one-time flag alongside.
		data.putBoolean("REQUIRE_CC", cardRequired);
		if(cardRequired) {
			data.putBoolean("ONE_TIME_CARD_ADDED", oneTimeCardAdded);
			data.putSerializable("SERIALIZED_SELECTED_PAYMENT", selectedPayment);
			data.putSerializable("SERIALIZED_PAYMENT_INFO", paymentInfo);
		}	

		return data;
	}

	/**
	 * Search for UPS Retail Locations method. This will be called when the user
	 * clicks the search button.
	 */
	public void search() {

		// A new search redraws all rows, so the old checked index is dropped first.
		lastSelectedChild = -1;
		// Validation.
		String zip = searchZip.getText().toString().trim();
		// Zip is the only required field; an empty zip shows a toast and sends nothing.
		if (zip.equals("")) {
			Toast.makeText(callingActivity,
					R.string.enterValidZip,
					Toast.LENGTH_LONG).show();
		} else {
			addressInfo = new Address();
			addressInfo.setPostalCode(searchZip.getText().toString()
					.trim());

			// Spinner visibility decides the mode: when shown, the state code, street and city go
			// with the zip; when hidden, those three are sent as empty strings, so a zip such as
			// 30301 is searched alone.
			if (stateSpinner.isShown()) {
				addressInfo.setStateProvince(selectedStateProvince);
				addressInfo.setAddressLine1(searchAddressLine1
						.getText().toString().trim());
				addressInfo.setCity(searchCity.getText().toString()
						.trim());
			} else {
				addressInfo.setCity("");
				addressInfo.setStateProvince("");
				addressInfo.setAddressLine1("");
			}
			// The keyboard is hidden before the task starts; its callback later dismisses the
			// activity's progress dialog.
			callingActivity.hideKeyboard();

			// Make the appropriate call.
			new SearchForUPSRetailLocations(callingActivity, this)
					.execute(addressInfo);
		}
	}

	/**
	 * Updates displayed address field with current address.
	 */
	private void setUPSRetailLocation() {

		// -1 means no row is checked, so the user gets a toast instead of the summary.
		if (lastSelectedChild != -1) {
			// Show the payment section.
			paymentInfoLayout.setVisibility(View.VISIBLE);
			prefContactInfoEdit.setVisibility(View.VISIBLE);
			upsRetailAddressPanel.setVisibility(View.VISIBLE);
			vacationSelectUPSRetailLayout.setVisibility(View.GONE);

			// Each field is copied from the checked row's text views, so the summary shows exactly
			// the text drawn in the list.
			View location = upsLocationsLayout.getChildAt(lastSelectedChild);

			String locationName = ((TextView) location
					.findViewById(R.id.locationName)).getText().toString();
			String locationStreetAddress = ((TextView) location
					.findViewById(R.id.locationStreetAddress)).getText()
					.toString();
			String locationCity = ((TextView) location
					.findViewById(R.id.locationCity)).getText().toString();
			String locationState = ((TextView) location
					.findViewById(R.id.locationState)).getText().toString();
			String locationPostal = ((TextView) location
					.findViewById(R.id.locationPostal)).getText().toString();
			String locationPhone = ((TextView) location
					.findViewById(R.id.locationPhone)).getText().toString();

			prefAddressLine1.setText(locationStreetAddress);
			prefCity.setText(locationCity);
			prefState.setText(locationState);
			prefPostal.setText(locationPostal);
			prefPhone.setText(locationPhone);
			prefLocationName.setText(locationName);
			// Keeps the row for createSaveVacationBundle; the save button is made visible only
			// here.
			selectedLocation = location;
			saveVacationButton.setVisibility(View.VISIBLE);
		} else {
			Toast.makeText(callingActivity,
					R.string.selectAUPSLocation, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Change the view back to what it was when the UPS Retail view first loaded.
	 */
	private void changeToSelectView() {

		((LinearLayout) getView().findViewById(R.id.paymentInfoLayout)).setVisibility(View.GONE);
		// Reverses the visibility changes of setUPSRetailLocation, hiding the save button again.
		prefContactInfoEdit.setVisibility(View.GONE);
		upsRetailAddressPanel.setVisibility(View.GONE);
		saveVacationButton.setVisibility(View.GONE);
		vacationSelectUPSRetailLayout.setVisibility(View.VISIBLE);

		// Unchecks the row at lastSelectedChild and resets it to -1, so a row must be checked
		// again before confirming.
		View location = upsLocationsLayout.getChildAt(lastSelectedChild);
		CheckedTextView itemCheckBox = (CheckedTextView) location.findViewById(R.id.selectedTextView);
		itemCheckBox.setChecked(false);
		location.findViewById(R.id.pickAddressLayout).setSelected(false);
		lastSelectedChild = -1;
	}

	/**
	 * Switches to show address search fields
	 */
	public void editLocation() {

		homeAddressLayout.setVisibility(View.GONE);
        StatesItem state;
        // Linear scan for the delivery address's state code; on a match the spinner is set there
        // and i is pushed to the count to end the loop. With no match the selection stays as it
        // was.
        for (int i=0; i<stateSpinner.getCount(); i++ ) {
            state = (StatesItem) stateSpinner.getItemAtPosition(i);
            if (state.getStateCode().equals(mcEnrollmentResponse.getEnrollmentInfo()
                                            .getDeliveryAddress().getStateProvince())) {
                stateSpinner.setSelection(i);
                i = stateSpinner.getCount();
            }
        }
        addrDetailsTable.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Shows the Full Address Fields 
	 */
	public void showFullAddress() {
		
		// Each control flips between GONE and VISIBLE based on isShown, which also needs every
		// ancestor visible. All three start hidden from initializeView, so the first tap shows
		// them.
		searchAddressLine1.setVisibility((searchAddressLine1.isShown()) ? View.GONE : View.VISIBLE);
		searchCity.setVisibility((searchCity.isShown()) ? View.GONE : View.VISIBLE);
		stateSpinner.setVisibility((!stateSpinner.isShown()) ? View.VISIBLE : View.GONE);
		// Read after the flips, so it reflects the new state: true gives the collapse icon and the
		// zip-only label, false gives the expand icon and the full-address label.
		boolean show = searchAddressLine1.isShown();

		// The stored criteria are blanked on every toggle; search builds a new Address anyway, so
		// this only changes what onPostLogin would resend.
		if (addressInfo != null) {
			addressInfo.setAddressLine1("");
			addressInfo.setCity("");
			addressInfo.setPostalCode("");
			addressInfo.setStateProvince("");
		}
		
		imgShowHideAddress.setImageResource(show ? R.drawable.collapse
				: R.drawable.expand);

		btnShowHideAddress.setText(show ? R.string.zipOnly : R.string.show_full_addr);
	}


	/**
	 * Sets the credit card data.
	 */
	private void setCreditCardData() {

		// Payment options are optional; a missing key or wrong type leaves paymentOptions null,
		// which shows the no-card message below.
		try {
			paymentOptions = (ArrayList<PaymentOptions>) infoBundle
					.getSerializable("PaymentOptions");
		} catch (Exception e) {
		}

		// A new content view is inflated on every call, while the dialog itself is created once
		// and reused.
		final LinearLayout cardView = (LinearLayout) callingActivity
				.getLayoutInflater().inflate(R.layout.payment_options_view, null, false);

		if (creditCardListDialog == null) {
			creditCardListDialog = new Dialog(callingActivity);
			creditCardListDialog.setTitle(R.string.billChargesTo);
		}

		oneTimeCardAdded = false;
		// The list is copied into an array for the adapter; clicks index back into paymentOptions,
		// which keeps the same order.
		if (paymentOptions != null && paymentOptions.size() > 0) {
			final PaymentOptions[] list = paymentOptions
					.toArray(new PaymentOptions[paymentOptions.size()]);

			PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(
					callingActivity, android.R.layout.simple_spinner_item, list);

			ListView cardsList = (ListView) cardView
					.findViewById(R.id.paymentList);

			oneTimeCardAdded = false;
			cardsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// Positions past the last option are ignored, so only real entries change the
					// selection.
					if (position < list.length) {
						selectedPayment = paymentOptions
								.get(position);

						cardSelected = true;
						// Refresh the text on the UPS Retail section
						if (lblCardNumber != null) {
							// A card option shows its type name and masked number and becomes
							// paymentInfo; any other option shows account name and number and
							// leaves paymentInfo as it was.
							if (selectedPayment.getType() == PaymentType.CARD) {
								paymentInfo = selectedPayment.getCreditCard();
								lblCardNumber.setText(new StringBuilder(String.valueOf(Utils
										.getCreditCardNameFromType(paymentInfo.getCardType())))
										.append(" ")
										.append(Utils.maskCardNumber(paymentInfo.getCardNumber()))
										.toString());
							} else {
								lblCardNumber.setText(new StringBuilder(String.valueOf(selectedPayment.getAccountEntry().
										getAccountName())).append(" ")
											.append(selectedPayment.getAccountEntry().getAccountNumber())
											.toString());
							}
						}

						creditCardListDialog.dismiss();
					}
				}
			});
			cardsList.setAdapter(adapter);
			Utils.setListViewHeightBasedOnChildren(cardsList);
		} else {
			cardView.findViewById(R.id.lblNoCardOnFile).setVisibility(
					View.VISIBLE);
		}

		// Both the add-card panel and its button open the one-time card screen; the null check
		// allows a layout without that panel.
		layoutAddNewCard = (RelativeLayout) cardView
				.findViewById(R.id.pnlAddNewCard);

		if (layoutAddNewCard != null) {
			layoutAddNewCard.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getOneTimeUseCreditCard();
				}
			});

			layoutAddNewCard.findViewById(R.id.btnAdd).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							getOneTimeUseCreditCard();
						}
					});
		}

		// The dialog's content is replaced with the view just built, so the list and add-card
		// handlers above are the ones in use.
		creditCardListDialog.setContentView(cardView);
	}

	/**
	 * Creates and starts intent to add one time use credit card.
	 */
	private void getOneTimeUseCreditCard() {

		Intent oneTimeCardIntent = new Intent(callingActivity,
				AddPaymentCardActivity.class);

		// Profile data from the enrollment is sent to the card screen under the USERINFO extra.
		UserInfo userData = getContactInfo();

		// Any earlier one-time card and the shown card text are cleared before launching; a new
		// card only arrives through setPaymentInfoFromResult.
		oneTimeCardAdded = false;

		if (lblCardNumber != null) {
			lblCardNumber.setText("");
			paymentInfo = null;
		}

		oneTimeCardIntent.putExtra("USERINFO", userData);

		// Request code for the add payment card screen.
		callingActivity.startActivityForResult(oneTimeCardIntent, 700);
		creditCardListDialog.dismiss();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galberio.mobile.android.interfaces.OnAddCreditCardListener#setPaymentInfoFromResult
	 * (com.galberio.mobile.webservices.common.CreditCardInformation)
	 */
	@Override
	public void setPaymentInfoFromResult(CreditCardInformation paymentInfo) {

		// Replaces any card taken from a saved option and marks a one-time card, which alone
		// satisfies the payment check in submit.
		this.paymentInfo = paymentInfo;
		oneTimeCardAdded = true;

		// If a card was added, display the card info.
		if (lblCardNumber != null) {

			// Same label format as a saved card: type name, a space, then the masked number.
			lblCardNumber.setText(new StringBuilder(String.valueOf(Utils
					.getCreditCardNameFromType(paymentInfo.getCardType())))
					.append(" ")
					.append(Utils.maskCardNumber(paymentInfo.getCardNumber()))
					.toString());
		}
	}

	/**
	 * Gets the User Info the bundle to pass to Intent for credit card screen.
	 *
	 * @return userData (UserInfo)
	 */
	private UserInfo getContactInfo() {

		// Pull details from profile.
		UserInfo userData = new UserInfo();
		// Copies the names and each part of the delivery address into the UserInfo's profile
		// address; it relies on getProfileAddress returning an existing object to set fields on.
		Address userAddress = mcEnrollmentResponse.getEnrollmentInfo().getDeliveryAddress();
		userData.setFirstName(mcEnrollmentResponse
				.getEnrollmentInfo().getPrimaryContactInfo().getFirstName());
		userData.setLastName(mcEnrollmentResponse
				.getEnrollmentInfo().getPrimaryContactInfo().getLastName());
		userData.getProfileAddress().setAddressLine1(
				userAddress.getAddressLine1());
		userData.getProfileAddress().setAddressLine2(
				userAddress.getAddressLine2());
		userData.getProfileAddress().setAddressLine3(
				userAddress.getAddressLine3());
		userData.getProfileAddress().setCity(
				userAddress.getCity());
		userData.getProfileAddress()
				.setStateProvince(userAddress.getStateProvince());
		userData.getProfileAddress().setPostalCode(
				userAddress.getPostalCode());
		userData.getProfileAddress().setCountry(
				userAddress.getCountry());
		return userData;
	}

	/**
	 * Validates the input and starts the SaveVacationInformation task.
	 */
	private void submit() {

		// Model Validation.
		boolean proceed = false;
		// Checks run in order: name and phone present, then phone format, then payment; the first
		// failure shows its toast and nothing is sent.
		String phoneNumber = txtContactPhone.getText().toString().trim();
		if (Utils
				.isNullOrEmpty(txtContactName.getText().toString().trim())
				|| Utils.isNullOrEmpty(phoneNumber)) {
			Toast.makeText(callingActivity,
					R.string.missingRequiredField, Toast.LENGTH_LONG)
					.show();
		} else {
			// The number must fit a pattern of ten consecutive digits; a value such as 5551234567
			// passes.
			if (!DateTimeUtils.isInFormat(phoneNumber,
					"(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)")) {
				Toast.makeText(callingActivity,
						R.string.phoneSMSInIncorrectFormat,
						Toast.LENGTH_LONG).show();

			} else {
				proceed = true;
			}
		}

		if (proceed) {
			// Ensure that Credit card is found when requested
			if(cardRequired && !cardSelected && !oneTimeCardAdded) {
				Toast.makeText(callingActivity, R.string.no_card_selected, Toast.LENGTH_LONG).show();
			} else {
				new SaveVacationInformation(callingActivity, this)
						.execute(createSaveVacationBundle());
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.android.backgroundtasks.SearchForUPSRetailLocations.
	 * OnSearchForUPSRetailLocationListener
	 * #onSearchForUPSRetailLocationRequestComplete
	 * (com.galberio.mobile.webservices.enrollment.response.GetRetailLocationDetailsResponse,
	 * com.galberio.mobile.webservices.enrollment.response.GetRetailLocationsResponse)
	 */
	@Override
	public void onSearchForUPSRetailLocationRequestComplete(
			GetRetailLocationDetailsResponse locationsResponse,
			GetRetailLocationsResponse milesResponse) {

		// Distances are stored before the retry check, so the next setLocationDetails uses them.
		this.milesResponse = milesResponse;
		callingActivity.dismissProgressDialog();

		// When the activity flags a retry, the results are not drawn.
		if (!callingActivity.retryAction) {
			// If no results, show error
			if (locationsResponse != null && !locationsResponse.isFaultResponse()
					&& locationsResponse.getRetailLocationDetails().size() != 0 ){

				/** # This overrides existing detail data **/
				retailLocations = locationsResponse;
				// Update the current view to show the results
				// retrieved.
				setLocationDetails();

			} else {
				// A null response, a fault or an empty list all end up showing the no-locations
				// message.
				setNoLocationsFound();
			}
		}
	}

	/**
	 * Update the main view to state there are no locations found
	 */
	public void setNoLocationsFound() {

		// Clears all rows, adds one black message view with a 10-pixel left margin, and hides the
		// select button since no row can be checked.
		upsLocationsLayout.removeAllViews();

		TextView view = new TextView(callingActivity);
		view.setText(R.string.noLocationsFound);
		view.setTextColor(getResources().getColor(R.color.Black));

		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.setMargins(10, 0, 0, 0);
		view.setLayoutParams(buttonParams);

		upsLocationsLayout.addView(view);

		selectRetailLocationButton.setVisibility(View.GONE);
	}

	/**
	 * Displays the retrieved Locations to the view.
	 */
	private void setLocationDetails() {
		
		// The button is shown first; setNoLocationsFound hides it again when there is nothing to
		// list.
		selectRetailLocationButton.setVisibility(View.VISIBLE);

		// Rows are rebuilt from scratch on every call, so old row indexes no longer apply.
		upsLocationsLayout.removeAllViews();

		if (retailLocations != null && retailLocations.getRetailLocationDetails().size() > 0) {
			// Distances are merged in before the list is sorted in place by the details' natural
			// order and before the distance text is drawn.
			setDistance();
			Collections.sort(retailLocations.getRetailLocationDetails());
			View activityLayout = null;
			LinearLayout pickAddressLayout = null;
			TextView locationNameView = null;
			TextView locationDistanceView = null;
			TextView locationStreetAddressView = null;
			TextView locationCityView = null;
			TextView locationStateView = null;
			TextView locationPostalView = null;
			TextView locationPhoneView = null;

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// Each row gets 10-pixel side margins and a 5-pixel bottom margin.
			layoutParams.setMargins(10, 0, 10, 5);
			Address address = null;
			
			for (int locListIndex = 0; locListIndex < retailLocations.getRetailLocationDetails().size(); locListIndex++) {

				// One row per location, inflated without a parent; layoutParams are applied when
				// the row is added to the list.
				activityLayout = callingActivity.getLayoutInflater().inflate(
						R.layout.address_item_layout, null);

				pickAddressLayout = (LinearLayout) activityLayout
						.findViewById(R.id.pickAddressLayout);
				// Each row's pick area sends taps to pickAddress with that area as the argument.
				pickAddressLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						pickAddress(view);
					}
				});

				locationNameView = (TextView) activityLayout
						.findViewById(R.id.locationName);
				locationDistanceView = (TextView) activityLayout
						.findViewById(R.id.locationDistance);
				locationStreetAddressView = (TextView) activityLayout
						.findViewById(R.id.locationStreetAddress);
				locationCityView = (TextView) activityLayout
						.findViewById(R.id.locationCity);
				locationStateView = (TextView) activityLayout
						.findViewById(R.id.locationState);
				locationPostalView = (TextView) activityLayout
						.findViewById(R.id.locationPostal);
				locationPhoneView = (TextView) activityLayout
						.findViewById(R.id.locationPhone);

				// Set data from response.
				address = retailLocations.getRetailLocationDetails()
						.get(locListIndex).getRetailLocation().getAddress();
				locationNameView.setText(retailLocations.getRetailLocationDetails()
						.get(locListIndex).getRetailLocation().getLocationName());
				// Distance text is the value, a space, then the unit, as set by setDistance; a
				// location with no matching distance entry keeps the values it came with.
				locationDistanceView.setText(new StringBuilder(String.valueOf(retailLocations
						.getRetailLocationDetails().get(locListIndex)
						.getRetailLocation().getDistance())).append(" ").
						append(retailLocations.getRetailLocationDetails()
						.get(locListIndex).getRetailLocation().getDistanceUOM())
						.toString());
				locationStreetAddressView.setText(address.getAddressLine1());
				// City and state each get a trailing space; createSaveVacationBundle trims it off
				// again.
				locationCityView
						.setText(new StringBuilder(String.valueOf(address.getCity())).append(" ")
								.toString());
				locationStateView.setText(new StringBuilder(String.valueOf(address
						.getStateProvince())).append(" ").toString());
				locationPostalView.setText(address.getPostalCode());
				locationPhoneView.setText(retailLocations.getRetailLocationDetails()
						.get(locListIndex).getRetailLocation().getPhone().toString());

				// The tag holds the location ID, which createSaveVacationBundle sends as
				// locationID.
				activityLayout.setTag(retailLocations.getRetailLocationDetails()
						.get(locListIndex).getLocationID());

				upsLocationsLayout.addView(activityLayout, layoutParams);
			}

		} else {
			setNoLocationsFound();
		}
	}

	/**
	 * Set distance associated with a retail Location from the response from the
	 * initial milesSearch service before the details of the location is call.
	 */
	private void setDistance() {

		// Nothing is merged unless both responses are present.
		if(milesResponse == null || retailLocations == null) {
		} else {
			RetailLocation distanceDetails = null;
			// For each detailed location, scans all distance entries and copies distance and unit
			// from every one with an equal ID, so the last match wins; four details and ten
			// distance entries make forty comparisons.
			for (int detailsIndex = 0; detailsIndex < retailLocations.getRetailLocationDetails().size(); detailsIndex++) {

				for (int distanceIndex = 0; distanceIndex < milesResponse
						.getListOfRetailLocations().getLocations().size(); distanceIndex++) {

					distanceDetails = milesResponse.getListOfRetailLocations()
							.getLocations().get(distanceIndex);
					if (distanceDetails.getLocationID().equals(
							retailLocations.getRetailLocationDetails()
									.get(detailsIndex).getLocationID())) {
						retailLocations.getRetailLocationDetails()
								.get(detailsIndex).getRetailLocation()
								.setDistance(distanceDetails.getDistance());
						retailLocations.getRetailLocationDetails()
								.get(detailsIndex).getRetailLocation()
								.setDistanceUOM(distanceDetails.getDistanceUOM());
					}
				}
			}
		}
	}

	/**
	 * Let selecting location have a checkbox selection state.
	 * 
	 * @param upsLocationLinearLayout
	 *            The layout being clicked.
	 */
	public void pickAddress(View upsLocationLinearLayout) {

		// Index of the tapped view among upsLocationsLayout's children.
		int position = upsLocationsLayout
				.indexOfChild(upsLocationLinearLayout);
		
		// Second touch on a different item in check list.
		if (lastSelectedChild != -1 && position != lastSelectedChild) {

			View location = upsLocationsLayout
					.getChildAt(lastSelectedChild);
			CheckedTextView itemCheckBox = (CheckedTextView) location
					.findViewById(R.id.selectedTextView);
			itemCheckBox.setChecked(false);
			location.setSelected(false);
		}
		
		// Multiple touches selection, same item.
		if (!upsLocationLinearLayout.isSelected()) {
			
			upsLocationLinearLayout.setSelected(true);
			lastSelectedChild = upsLocationsLayout
					.indexOfChild(upsLocationLinearLayout);
			View location = upsLocationsLayout
					.getChildAt(lastSelectedChild);
			if(location != null) {
				CheckedTextView itemCheckBox = (CheckedTextView) location
						.findViewById(R.id.selectedTextView);
				itemCheckBox.setChecked(true);
			}
		} else {
			View location = upsLocationsLayout.getChildAt(lastSelectedChild);
			if(location != null) {
				CheckedTextView itemCheckBox = (CheckedTextView) location
						.findViewById(R.id.selectedTextView);
				itemCheckBox.setChecked(false);
				upsLocationLinearLayout.setSelected(false);
				lastSelectedChild = -1;
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.android.backgroundtasks.SaveVacationInformation.
	 * OnSaveVacationInformationRequestListener
	 * #onSaveVacationInformationRequestComplete
	 * (com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse)
	 */
	@Override
	public void onSaveVacationInformationRequestComplete(
			MCEnrollmentResponse response) {

		callingActivity.dismissProgressDialog();

		// When the activity flags a retry, nothing is shown.
		if (!callingActivity.retryAction) {
			Intent data;
			// Check for good response.
			if (response == null) {
				// A null response gets the same generic error toast as a status other than 1
				// below.
				Toast.makeText(callingActivity, R.string.code_9650000,
						Toast.LENGTH_LONG).show();
			} else if (response.isFaultResponse()) {

				// A fault shows the message ErrorUtils builds from the response's error details.
				Toast.makeText(
						callingActivity,
						ErrorUtils.getEnrollmentErrorString(callingActivity,
								response.getError().getErrorDetails()),
						Toast.LENGTH_LONG).show();
			} else if (response.getResponse().getResponseStatus().getCode()
					.equals("1")) {

				// Status code 1 is the only success path: the updated enrollment goes into an
				// Intent that is handed straight to the activity's onActivityResult with
				// RESULT_OK.
				data = new Intent();
				data.putExtra("EnrollmentNameData", response);
				// Request code for the saved vacation information.
				callingActivity.onActivityResult(220, Activity.RESULT_OK,
						data);
			} else {
				Toast.makeText(callingActivity, R.string.code_9650000,
						Toast.LENGTH_LONG).show();
			}

		}

	}
}
