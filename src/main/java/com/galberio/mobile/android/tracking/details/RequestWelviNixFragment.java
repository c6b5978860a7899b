/*
 * Shows a tracking-details panel with one button. Depending on session state, a pending call to
 * action, the shipment's service level and config flags, the button starts hybrid login, starts
 * enrollment, or opens WelviNixMainActivity with a map of option keys to hours strings.
 * onViewCreated reads the response and tracking number from the arguments. resolveFlow then loads
 * the first shipment, builds that map, and either removes the panel through the presenter or hands
 * off to setupViews. setupViews stores its choice in changeOption, which the click listener reads
 * only at click time, so updateDetails can rerun the whole flow without registering anything
 * again.
 */
package com.galberio.mobile.android.tracking.details;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.changedelivery.WelviNixMainActivity;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.mychoice.MyChoiceAvailabilityActivity;
import com.galberio.mobile.android.registration.RegistrationActivity;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetAvailableMCSubcategoriesResponse;
import com.galberio.mobile.webservices.enrollment.request.GetAvailableMCSubcategoriesRequest;
import com.galberio.mobile.webservices.enrollment.response.GetAvailableMCSubcategoriesResponse;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.SubCategory;
import com.galberio.mobile.webservices.enrollment.type.SubCategoryRequest;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.util.HashMap;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import unnamed.HoursUtil;
import unnamed.MyChoiceEligibility2;
import unnamed.ServiceLevelHelper;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * A fragment containing the Request Delivery Change details.
 *
 */
public class RequestWelviNixFragment extends TrackDetailsPageFragment
{
	/**
	 * Click behaviour chosen by setupViews; NONE hides the panel and makes a click do nothing.
	 */
	enum WelviNixEnum
	{
		JOIN_MYCHOICE, LOGIN, DCR_OPTIONS, NONE
	};

	private Button requestChangeButton = null;
	/**
	 * Reset to NONE at the start of every setupViews pass and read by the button listener only
	 * when clicked.
	 */
	private WelviNixEnum changeOption = WelviNixEnum.NONE;
	private Bundle arguments = null;
	private TrackResponse trackResponse = null;
	/**
	 * Must be non-empty for the options screen to open, both from a click and from
	 * handleCallToAction.
	 */
	private String trackingNumber = "";
	private BCDNTrackResponse bcdnTrackResponse = null;

	// DCR Options
	private HashMap<String, String> dcrOptions = null;
	private LinearLayout deliveryOptionsLayout = null;
	private TrackShipment shipment = null;
	private TrackPackage trackPackage = null;
	private TextView descriptionText = null;
	/**
	 * Set only by the two options branches of setupViews; while it is null or empty a click sends
	 * no analytics event.
	 */
	private String analyticsPath = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.request_delivery_change_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// The "trackResponse" and "trackingNumber" keys must match the ones the creator of this
		// fragment puts into its arguments.
		arguments = getArguments();

		if (arguments != null)
		{
			trackResponse = (TrackResponse) arguments.getSerializable("trackResponse");
			trackingNumber = arguments.getString("trackingNumber");			
		}

		resolveFlow();
	}

	/**
	 * Removes the panel when AppValues.suppressLogin is set. Otherwise it loads the shipment and
	 * checks HoursUtil.isAvailable on the first shipment of the activity's response. If that
	 * passes, the option map is built (only with AppValues.myChoiceEnabled) and the views are set
	 * up. If not, the panel is still set up when the session flag is set, and removed otherwise.
	 */
	private void resolveFlow()
	{
		if (AppValues.suppressLogin == false)
		{
			// Must run before setupViews, which reads shipment in its signed-out branch, and
			// before the enrollment and registration paths that read shipment and trackPackage.
			loadShipmentAndPackage();

			if (HoursUtil.isAvailable(activity, activity.getTrackResponse().getShipments().get(0)))
			{
				if (AppValues.myChoiceEnabled)
				{
					// A fresh map each pass keeps keys from an earlier response out of this one,
					// and loadDcrOptions puts into it without creating it.
					dcrOptions = new HashMap<String, String>();
					loadDcrOptions();
				}
				setupViews();
			}
			else if (applicationData.getSessionFlag())
			{
				setupViews();
			}
			else
			{
				presenter.removeDetailPage(this);
			}
		}
		else
		{
			presenter.removeDetailPage(this);
		}
	}

	/**
	 * Picks one of three click behaviours from the session, any pending call to action, the
	 * service level and the config flags. Any exception is printed and the panel is hidden.
	 */
	private void setupViews()
	{
		try
		{
			if (getView() != null)
			{
				requestChangeButton = (Button) getView().findViewById(R.id.request_change_button);
				deliveryOptionsLayout = (LinearLayout) getView().findViewById(R.id.layoutDeliveryOptions);
				descriptionText = (TextView) getView().findViewById(R.id.request_change_desc);
				// Each pass starts from NONE, so when no branch below picks an option the panel
				// ends up hidden.
				changeOption = WelviNixEnum.NONE;

				// Signed-in users are routed only by the pending call to action; with none stored,
				// changeOption stays NONE.
				if (activity.hasUserSession())
				{
					CallToActionRequest callToActionRequest = UPSMobileApplicationData.getInstance().getCallToAction();
					if (callToActionRequest != null)
					{
						// A delivery-change action wins only when at least one option was loaded;
						// with an empty or missing map it falls through to the source-code and
						// request-type checks.
						if (callToActionRequest.getAction() == CallToActionRequest.CallToAction.DELIVERY_CHANGE && (dcrOptions != null && dcrOptions.size() > 0))
						{
							analyticsPath = "track/details~Tracking Details - Initiate DCR Selection~click~track";
							requestChangeButton.setText(R.string.view_options_text);
							((TextView) getView().findViewById(R.id.request_change_header)).setText(this.getString(R.string.request_delivery_change_header));
							changeOption = WelviNixEnum.DCR_OPTIONS;
						}
						else if (callToActionRequest.getSourceCode().equals("DAN") && applicationData.getSessionFlag())
						{
							((TextView) getView().findViewById(R.id.request_change_header)).setText(this.getString(R.string.want_to_know_when));
							if (AppValues.myChoiceEnabled)
							{
								changeOption = WelviNixEnum.JOIN_MYCHOICE;
							}
							else
							{
								changeOption = WelviNixEnum.LOGIN;
							}
						}
						else if (callToActionRequest.getRequestType() == CallToActionRequest.RequestType.NONE && applicationData.getSessionFlag())
						{
							requestChangeButton.setText(R.string.continue_text);
							changeOption = WelviNixEnum.JOIN_MYCHOICE;
							((TextView) getView().findViewById(R.id.request_change_header)).setText(this.getString(R.string.want_to_know_when));
						}
						else
						{
							((TextView) getView().findViewById(R.id.request_change_header)).setText(this.getString(R.string.want_to_know_when));
							requestChangeButton.setText(R.string.continue_text);
							changeOption = WelviNixEnum.LOGIN;
						}
					}
				}
				else
				{
					// For signed-out users, an excluded service level with the session flag set
					// goes to enrollment before any option check, so such shipments never get the
					// options button.
					if(ServiceLevelHelper.isExcludedServiceLevel(shipment.getServiceLevel().getBusServiceLevelCode()) && applicationData.getSessionFlag() && !AppValues.suppressLogin)
					{
						changeOption = WelviNixEnum.JOIN_MYCHOICE;
						requestChangeButton.setText(R.string.continue_text);
						((TextView) getView().findViewById(R.id.request_change_header)).setText(this.getString(R.string.want_to_know_when));
					}
					else
						// Offer the DCR options for a lead package that has a status
						if (shipment.getPackageForLeadTracking() != null && shipment.getPackageForLeadTracking().getCurrentStatus() != null && hasDcrOptions() && AppValues.myChoiceEnabled)
						{
							((TextView) getView().findViewById(R.id.request_change_header)).setText(this.getString(R.string.request_delivery_change_header));
							requestChangeButton.setText(R.string.view_options_text);
							descriptionText.setText(R.string.atAccessPointWelviNixDesc);
							changeOption = WelviNixEnum.DCR_OPTIONS;

							analyticsPath = "track/details~Tracking Details - Initiate DCR Selection~click~track";
						}
						else
						{
							// With myChoiceEnabled and the session flag this picks enrollment, and
							// with myChoiceEnabled but no session flag nothing is chosen, so the
							// panel is hidden. With the flag off it picks enrollment if the
							// session flag is set, else it removes the page.
							if (AppValues.myChoiceEnabled && applicationData.getSessionFlag())
							{
								requestChangeButton.setText(R.string.continue_text);
								changeOption = WelviNixEnum.JOIN_MYCHOICE;
								((TextView) getView().findViewById(R.id.request_change_header)).setText(this.getString(R.string.want_to_know_when));
								descriptionText.setText(R.string.mychoice_delivery_change_desc);
							}
							else if (!AppValues.myChoiceEnabled)
							{
								if (applicationData.getSessionFlag())
								{
									requestChangeButton.setText(R.string.continue_text);
									changeOption = WelviNixEnum.JOIN_MYCHOICE;
									((TextView) getView().findViewById(R.id.request_change_header)).setText(this.getString(R.string.want_to_know_when));
									descriptionText.setText(R.string.mychoice_delivery_change_desc);
								}
								else
								{
									// The method carries on after the removal, and since
									// changeOption is still NONE the view is hidden as well.
									presenter.removeDetailPage(this);
								}
							}
						}
				}

				if (changeOption == WelviNixEnum.NONE)
				{
					getView().setVisibility(View.GONE);
				}
				else
				{
					getView().setVisibility(View.VISIBLE);
				}

				// Each pass replaces the listener, and because it reads changeOption,
				// analyticsPath, trackingNumber and dcrOptions when clicked, it acts on the latest
				// pass.
				requestChangeButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (!Utils.isNullOrEmpty(analyticsPath))
						{
							Utils.trackEvent("onButtonClick", analyticsPath, activity, null);
						}

						if (changeOption == WelviNixEnum.LOGIN)
						{
							activity.startHybridLogin(true, false);
						}
						else if (changeOption == WelviNixEnum.JOIN_MYCHOICE)
						{
							// Both enrollment routes need the network; without it only a toast is
							// shown.
							if (!Utils.isNetworkAvailable(activity))
							{
								Utils.showToast(activity, R.string.code_9651084, true);
							}
							else if (AppValues.myChoiceEnabled)
							{
								// With myChoiceEnabled, enrollment is handed to
								// MyChoiceEligibility2; otherwise the fragment first asks the
								// service which subcategories the destination supports.
								MyChoiceEligibility2.startEnrollment(activity, null);
							}
							else
							{
								requestMyChoiceEnrollment();
							}
						}
						else if (changeOption == WelviNixEnum.DCR_OPTIONS && !Utils.isNullOrEmpty(trackingNumber) && dcrOptions != null)
						{
							launchOptions(dcrOptions);
						}
					}
				});

				// Runs after the listener and the option map are in place, so a pending
				// delivery-change action can launch the options screen straight away.
				if (activity.hasUserSession())
				{
					// Resume any pending call to action
					handleCallToAction();
				}
			}
		}
		catch (Exception e)
		{
			// Any failure during setup is printed and leaves the panel hidden instead of
			// propagating into the fragment lifecycle.
			e.printStackTrace();
			if (getView() != null)
			{
				getView().setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Determines if there are options for the Delivery Change.
	 * 
	 * @return true If there are options false Otherwise
	 */
	private boolean hasDcrOptions()
	{
		return (dcrOptions != null && dcrOptions.size() > 0);
	}

	@Override
	protected void updateDetails(TrackResponse details)
	{
		// Keeps the tracking number from the arguments and reruns the full flow, so the new
		// response can remove, hide or re-route the panel.
		trackResponse = details;
		resolveFlow();
	}

	/**
	 * Launch the DCR UI with the DCR options available to this package
	 * 
	 * @param dcrOptions the options to offer
	 */
	private void launchOptions(HashMap<String, String> dcrOptions)
	{
		// WelviNixMainActivity receives the extras "trackResponse", "DCR_STATIC_LIST_MAP" and
		// "DcrOptionsAvailable". Because the activity starts it with request code 180, the result
		// goes to the activity's onActivityResult, not this fragment's; onDcrResult takes the
		// result intent directly.
		Bundle bundle = new Bundle();
		bundle.putSerializable("trackResponse", trackResponse);
		bundle.putSerializable("DCR_STATIC_LIST_MAP", dcrOptions);
		Intent changeDelivery = new Intent(activity, WelviNixMainActivity.class);
		changeDelivery.putExtras(bundle);
		changeDelivery.putExtra("DcrOptionsAvailable", true);
		activity.startActivityForResult(changeDelivery, 180);
	}

	/**
	 * Handles the result of the DCR.
	 */
	public void onDcrResult(int requestCode, Intent data)
	{
		// Swaps the button for the summary layout and shows the text from the result's "DCR"
		// extra; requestChangeButton and deliveryOptionsLayout must already have been found by
		// setupViews.
		requestChangeButton.setVisibility(View.GONE);
		deliveryOptionsLayout.setVisibility(View.VISIBLE);

		if (getView() != null)
		{
			getView().findViewById(R.id.request_change_desc).setVisibility(View.GONE);

			((TextView) deliveryOptionsLayout.findViewById(R.id.dcrWelviNixText)).setText(R.string.requestedChange);
			((TextView) deliveryOptionsLayout.findViewById(R.id.dcrOptionText)).setText(data.getStringExtra("DCR"));

			animateSelection();
		}
	}

	/**
	 * Animate a text and view to show selection
	 */
	private void animateSelection()
	{
		Utils.fadeBackgroundColor(activity, deliveryOptionsLayout, R.drawable.view_selected_animate);
		// The background fade runs on every API level, but the text colour animation runs only
		// above HONEYCOMB_MR2 and only on direct TextView children of the layout.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			for (int i = 0; i < deliveryOptionsLayout.getChildCount(); i++)
			{
				if (deliveryOptionsLayout.getChildAt(i) instanceof TextView)
				{
					Utils.animateTextColor(activity, (TextView) deliveryOptionsLayout.getChildAt(i), 10000);
				}
			}
		}
	}

	private void loadShipmentAndPackage()
	{
		// Only the first shipment is used. trackPackage is assigned only for shipment type code
		// "01": the sole package when there is one, else the lead tracking package. For other
		// types it keeps its earlier value, which is null on the first pass.
		shipment = trackResponse.getShipments().get(0);
		if (shipment != null && shipment.getShipmentType().getCode().equals("01"))
		{
			if (shipment.getPackages().size() == 1)
			{
				trackPackage = shipment.getPackages().get(0);
			}
			else
			{
				trackPackage = shipment.getPackageForLeadTracking();
			}
		}
	}

	/**
	 * Load any service DCR options that may be available
	 */
	private void loadDcrOptions()
	{
		// Options are added only when the response carries a non-empty eligibility list; each
		// eligible key maps to the hours string HoursUtil.getServiceHours returns for it.
		if (trackResponse.getDCRDataResponse() != null && trackResponse.getDCRDataResponse().getDcrEligibility() != null
				&& trackResponse.getDCRDataResponse().getDcrEligibility().getEligibilityValues() != null
				&& trackResponse.getDCRDataResponse().getDcrEligibility().getEligibilityValues().size() > 0)
		{
			if(HoursUtil.isFeatureEligible("RTS", trackResponse))
			{
				String hours = HoursUtil.getServiceHours(activity, "RTS");
				dcrOptions.put("RTS", hours);
			}
			if(HoursUtil.isFeatureEligible("FD", trackResponse))
			{
				String hours = HoursUtil.getServiceHours(activity, "FD");
				dcrOptions.put("FD", hours);
			}
			if(HoursUtil.isFeatureEligible("RD", trackResponse))
			{
				String hours = HoursUtil.getServiceHours(activity, "RD");
				dcrOptions.put("RD", hours);
			}
			if(HoursUtil.isFeatureEligible("RETAIL", trackResponse))
			{
				String hours = HoursUtil.getServiceHours(activity, "RETAIL");
				dcrOptions.put("RETAIL", hours);
			}
			if(HoursUtil.isFeatureEligible("SDWC", trackResponse))
			{
				String hours = HoursUtil.getServiceHours(activity, "SDWC");
				// These checks rely on the order of the puts above: RETAIL suppresses SDWC, and
				// RETAIL or SDWC suppresses WC, so at most one of the three is offered. For
				// example, with RETAIL, SDWC and WC all eligible only RETAIL is added; with just
				// SDWC and WC, only SDWC is added.
				if(!dcrOptions.containsKey("RETAIL"))
				{
					dcrOptions.put("SDWC", hours);
				}
			}
			if(HoursUtil.isFeatureEligible("WC", trackResponse))
			{
				String hours = HoursUtil.getServiceHours(activity, "WC");
				if(!dcrOptions.containsKey("SDWC") && !dcrOptions.containsKey("RETAIL"))
				{
					dcrOptions.put("WC", hours);
				}
			}
			if(HoursUtil.isFeatureEligible("RMA", trackResponse))
			{
				String hours = HoursUtil.getServiceHours(activity, "RMA");
				dcrOptions.put("RMA", hours);
			}
		}
	}

	@Override
	public void handleCallToAction()
	{
		// Launches the options screen only for a package-type delivery-change action with a
		// tracking number and at least one option, and then removes this panel. Session data is
		// cleared whenever the user has a session, whether or not anything was launched.
		if (activity.hasUserSession())
		{
			CallToActionRequest ctaRequest = applicationData.getCallToAction();
			if (ctaRequest != null && ctaRequest.getActionType() == CallToActionRequest.CallToActionType.PACKAGE && ctaRequest.getAction() == CallToActionRequest.CallToAction.DELIVERY_CHANGE && !Utils.isNullOrEmpty(trackingNumber)
					&& dcrOptions != null && dcrOptions.size() > 0)
			{
				launchOptions(dcrOptions);
				presenter.removeDetailPage(this);
			}

			activity.clearSessionData();
		}
	}

	public void setButtonEnabled(boolean enabled)
	{
		if (requestChangeButton != null)
		{
			// Passing true enables the button.
			requestChangeButton.setEnabled(enabled);
		}
	}


	private void requestMyChoiceEnrollment()
	{
		// Enrollment needs the postal and country codes of the type "02" address; when the address
		// or either code is missing it falls back to hybrid login.
		TrackAddress address = shipment.getAddressByType("02");
		if (shipment != null && address != null)
		{
			Address myAdd = address.getAddress();
			String postalCode = myAdd.getPostalCode();
			String countryCode = myAdd.getCountry();

			if(Utils.isNullOrEmpty(postalCode)||Utils.isNullOrEmpty(countryCode))
			{
				activity.startHybridLogin(true, false);
			}
			else
			{
				MCELocale locale = new MCELocale();
				locale.setCountry(AppValues.getLocale(activity).getCountry());
				locale.setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));

				SubCategoryRequest categoryRequest = new SubCategoryRequest();
				categoryRequest.getAddress().setPostalCode(postalCode);
				categoryRequest.getAddress().setCountryCode(countryCode);

				GetAvailableMCSubcategoriesRequest mcEnrollmentRequest = new GetAvailableMCSubcategoriesRequest();
				mcEnrollmentRequest.setLocale(locale);
				mcEnrollmentRequest.setSubcategoryRequest(categoryRequest);

				WebServiceRequestObject request = new WebServiceRequestObject(mcEnrollmentRequest, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", this
						.getString(R.string.checkingMyChoiceAvailability));
				request.setParser(ParseGetAvailableMCSubcategoriesResponse.getInstance());
				// The callback ignores a null response. A fault opens MyChoiceAvailabilityActivity
				// with request code 2000. A success while the activity is not finishing continues
				// to registration only when the subcategory list is non-empty, so an empty list
				// ends the flow with nothing shown.
				activity.getWebServiceHandler().queueRequest(request, new WebServiceHandlerFragment.ResponseCallback()
				{
					@Override
					public void onWebServiceResponse(WebServiceResponse response)
					{
						if (response != null)
						{
							if (response.isFaultResponse())
							{
								Intent myChoiceAvailabilityActivity = new Intent(activity, MyChoiceAvailabilityActivity.class);
								myChoiceAvailabilityActivity.putExtra("HYBRID_ENROLLMENT", applicationData.getSessionFlag());
								activity.startActivityForResult(myChoiceAvailabilityActivity, 2000);
							}
							else if (!activity.isFinishing())
							{
								GetAvailableMCSubcategoriesResponse enrollResponse = (GetAvailableMCSubcategoriesResponse) response;
								if (enrollResponse != null && !enrollResponse.getListOfAvailableSubCategories().isEmpty())
								{
									SubCategory category = new SubCategory();
									category.setSubCategoryCode("018");
									// contains compares through SubCategory.equals, so this probe
									// with only code "018" set matches whatever that method treats
									// as equal.
									if (!enrollResponse.getListOfAvailableSubCategories().contains(category))
									{
										applicationData.setSubcategoryAvailable(false);
									}
									startRegistration();
								}
							}
						}
					}
				});
			}
		}
		else
		{
			activity.startHybridLogin(true, false);
		}
	}

	/**
	 * Marks the user as enrolled before starting RegistrationActivity with request code 2000, the
	 * same code the availability screen uses. The serialized address copies city, state, postal
	 * and country from the delivery address, while the separate postal and country extras come
	 * from the type "02" address.
	 */
	private void startRegistration()
	{
		UPSMobileApplicationData.getInstance().setEnrolled(true);

		Address destAddress = new Address();
		destAddress.setCity(shipment.getDeliveryAddress().getCity());
		destAddress.setStateProvince(shipment.getDeliveryAddress().getStateProvince());
		destAddress.setPostalCode(shipment.getDeliveryAddress().getPostalCode());
		destAddress.setCountry(shipment.getDeliveryAddress().getCountry());

		Intent registrationActivity = new Intent(activity, RegistrationActivity.class);
		registrationActivity.putExtra("ENROLLMENT_POSTAL", shipment.getAddressByType("02").getAddress().getPostalCode());
		registrationActivity.putExtra("ENROLLMENT_COUNTRY", shipment.getAddressByType("02").getAddress().getCountry());
		registrationActivity.putExtra("HYBRID_ENROLLMENT", true);
		registrationActivity.putExtra("PREMIUM_MC_ENROLL", false);
		// TRACK_NUMBER starts as the argument number. When that number passes
		// Utils.isTrackingNumber and a package is known, the package's own number replaces it if
		// non-empty. For example, argument "A" with package "B" sends "B"; with an empty package
		// number it stays "A".
		registrationActivity.putExtra("TRACK_NUMBER", trackingNumber);
		if (Utils.isTrackingNumber(trackingNumber) && trackPackage != null)
		{
			if (!Utils.isNullOrEmpty(trackPackage.getTrackingNumber()))
			{
				registrationActivity.putExtra("TRACK_NUMBER", trackPackage.getTrackingNumber());
			}
			else
			{
				registrationActivity.putExtra("TRACK_NUMBER", trackingNumber);
			}
		}
		registrationActivity.putExtra("SERIALIZED_ADDRESS", destAddress);

		activity.startActivityForResult(registrationActivity, 2000);
	}
}
