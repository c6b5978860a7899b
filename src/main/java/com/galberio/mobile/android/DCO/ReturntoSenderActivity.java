/*
 * Lets the user ask for a tracked shipment to be returned to its sender. onCreate reads a
 * serialized TrackResponse from the intent, and loadShipmentData uses it to fill the reason
 * spinner, the header, the address and the contact fields. The return button checks the name and
 * phone, then opens a confirmation dialog. Its positive button copies the entered contact into
 * requesterContactInfo, packs it into a Bundle, and submitReturnRequest turns that into a
 * ReturnToSenderRequest queued on the web service handler. The dcrOptionsAvailable and
 * selectedReason fields carry state between these steps.
 */
package com.galberio.mobile.android.DCO;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.webservices.DCO.request.ReturnToSenderRequest;
import com.galberio.mobile.webservices.DCO.response.ReturnToSenderResponse;
import com.galberio.mobile.webservices.DCO.response.ReturnToSenderResponseExt;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.Arrays;

import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

public class ReturntoSenderActivity extends DCOBaseActivity
{
	private TextView nameLabel, addressLabel;
	private LinearLayout contactInfoLayout = null;
	private Spinner reasonSpinner;
	/**
	 * Created on first use in openSocialShare and then reused, so a later submission overwrites
	 * the same object instead of making a new one.
	 */
	private ContactInfo requesterContactInfo = null;
	private Button returnButton;
	/**
	 * Read from the intent extra. When true, the spinner is gated on the DCR data response and the
	 * request gets inquiry code "C". When false, the MyChoice response is used, the contact fields
	 * are prefilled and the code is "M".
	 */
	private boolean dcrOptionsAvailable = false;
	/**
	 * Holds the code from dcr_return_to_sender_reason_code at the spinner's position. It is
	 * assigned only by the spinner listener and stays null until that listener runs.
	 */
	private String selectedReason;
	private ClearableEditText contactNameField = null, contactPhoneField = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up views. initViews must run before
		// loadShipmentData, which writes to the labels and the pageHeader found there.
		this.setContentView(R.layout.dco_returntosender);
		this.initCommonViews();
		this.initViews();
		try
		{
			// Any exception here, such as a missing extra or an empty shipment list, reaches the
			// catch block, which closes the activity.
			trackResponse2 = (TrackResponse) this.getIntent().getSerializableExtra("trackResponse");
			// This first value comes from the first shipment's inquiry number and is used for the
			// lookup in loadShipmentData. setHeaderTrackingNumber later replaces it with the
			// selected package's number.
			trackingNumber = trackResponse2.getShipments().get(0).getInquiryNumber().getValue();
			dcrOptionsAvailable = this.getIntent().getExtras().getBoolean("DcrOptionsAvailable");
			if (trackResponse2 == null)
			{
				this.finish();
				return;
			}
			this.loadShipmentData();
			Utils.trackEvent("onScreenView", "track/return/form~Tracking-Return to Sender Form~view~track", this, null);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			finish();
		}
	}

	private void initViews()
	{
		nameLabel = (TextView) findViewById(R.id.ReturnlblContactOrCompanyName);
		addressLabel = (TextView) findViewById(R.id.ReturnlblContactAddress);
		contactInfoLayout = (LinearLayout) findViewById(R.id.returnEditContactInfo);
		contactNameField = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName);
		contactPhoneField = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone);
		returnButton = (Button) findViewById(R.id.ContReturnButton);
		returnButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				boolean mandatoryNotProvided = false;
				// Both fields are checked before deciding, so both errors show at once. Trimming
				// makes a whitespace-only entry count as missing.
				if (Utils.isNullOrEmpty(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName)).getText().toString().trim()))
				{
					mandatoryNotProvided = true;
					contactNameField.showError(getString(R.string.requestor_name_required), null);
				}
				if (Utils.isNullOrEmpty(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone)).getText().toString().trim()))
				{
					mandatoryNotProvided = true;
					contactPhoneField.showError(getString(R.string.requestor_phone_required), null);
				}
				if (mandatoryNotProvided)
				{
					Utils.showToast(ReturntoSenderActivity.this, R.string.missingRequiredField);
				}
				else
				{
					showReturnConfirmDialog();
				}
			}

		});

		pageHeader = (PageHeaderView) findViewById(R.id.return_page_header);
	}

	private void showReturnConfirmDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.return_to_sender_alert_text));
		builder.setPositiveButton(R.string.return_package, new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if (Utils.isNullOrEmpty(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone)).getText().toString()))
				{
					Utils.showToast(ReturntoSenderActivity.this, R.string.mc_9600511);
				}
				else
				{
					// openSocialShare must run first because createRequestBundle captures the
					// requesterContactInfo that it fills.
					openSocialShare();
					submitReturnRequest(createRequestBundle());
				}

			}
		});
		// A null listener means Cancel just dismisses the dialog.
		builder.setNegativeButton(R.string.cancel_button_text, null);
		builder.create();
		builder.show();
	}

	private void setHeaderTrackingNumber()
	{
		// Depends on trackPackage, which selectTrackPackage sets earlier in loadShipmentData.
		pageHeader.setSubHeaderTextValue(trackPackage.getTrackingNumber());
		this.trackingNumber = trackPackage.getTrackingNumber();
	}

	private void loadShipmentData()
	{
		// The order below matters: selectTrackPackage must come before setHeaderTrackingNumber.
		// setupReasonSpinner may call finish(), but the later steps still run in this call.
		trackShipment = trackResponse2.getShipment(trackingNumber);
		loadTrackingNumber();
		setupReasonSpinner();
		selectTrackPackage();
		setHeaderTrackingNumber();
		populateAddressFields();
		populateContactInfo();
	}

	private void populateContactInfo()
	{
		// Exceptions are caught here, so a missing part of the MyChoice chain leaves the fields as
		// they are and the screen stays open.
		try
		{
			ClearableEditText phoneTextfield;
			String contactPhone = "";

			contactInfoLayout = (LinearLayout) findViewById(R.id.returnEditContactInfo);
			contactInfoLayout.findViewById(R.id.layoutEditContactInfo).setVisibility(View.VISIBLE);
			ClearableEditText txtContactName = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName);
			txtContactName.setHint(getString(R.string.full_name_text) + "*");
			phoneTextfield = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone);
			// A US locale limits the phone to 10 characters; any other country allows 15.
			String countryCode = AppValues.getLocale(this).getCountry();
			if (countryCode.equalsIgnoreCase("US"))
			{
				phoneTextfield.setMaxLength(10);
			}
			else
			{
				phoneTextfield.setMaxLength(15);
			}

			// Prefill happens only without DCR options. The phone has its formatting stripped, and
			// the extension field is set only when the response's extension is non-empty.
			if (!dcrOptionsAvailable)
			{
				((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName)).setText(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName());
				contactPhone = trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getNumber();
				contactPhone = Utils.removePhoneFormatting(contactPhone);
				if (!trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getExtension().equals(""))
				{
					((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhoneExt)).setText(Utils.removePhoneFormatting(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getExtension()));
				}
			}

			// With DCR options, contactPhone is still "", so this clears the phone field.
			if (phoneTextfield != null)
				phoneTextfield.setText(contactPhone);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void selectTrackPackage()
	{
		// This local variable shadows the trackShipment field and always reads the first shipment.
		// A package is chosen only when the shipment type code is "01".
		TrackShipment trackShipment = trackResponse2.getShipments().get(0);
		if (trackShipment.getShipmentType().getCode().equals("01"))
		{
			// A single package is taken directly; otherwise the shipment supplies its
			// lead-tracking package.
			if (trackShipment.getPackages().size() == 1)
			{
				this.trackPackage = trackShipment.getPackages().get(0);
			}
			else
			{
				this.trackPackage = trackShipment.getPackageForLeadTracking();
			}
		}

	}

	private void populateAddressFields()
	{
		if (trackResponse2 == null && trackResponse2.getShipments().size() <= 0)
		{
			nameLabel.setVisibility(View.GONE);
			addressLabel.setText(R.string.noAddressOnFile);
		}
		else
		{
			String contactOrCompanyName = "";
			// The name is read only when every link in the chain is non-null. Otherwise it stays
			// empty and the name label is hidden below.
			if (trackResponse2.getMyChoiceResponse() != null && trackResponse2.getMyChoiceResponse().getEnrollmentOptions() != null && trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo() != null)
			{
				contactOrCompanyName = trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName();
			}
			// Takes the address of type "02" from the first shipment.
			Address address = trackResponse2.getShipments().get(0).getAddressByType("02").getAddress();

			if (!Utils.isNullOrEmpty(contactOrCompanyName))
				nameLabel.setText(contactOrCompanyName);
			else
				nameLabel.setVisibility(View.GONE);
			// A null or empty address shows the noAddressOnFile text instead of a formatted
			// address.
			if (address != null && !address.isEmpty())
			{
				addressLabel.setText(Utils.formatAddress(address, true, this));
			}
			else
			{
				addressLabel.setText(R.string.noAddressOnFile);
			}
		}

	}

	private void setupReasonSpinner()
	{
		final String[] reasonCodes;
		reasonSpinner = (Spinner) findViewById(R.id.ReturntoSenderSpinner);

		// The response only decides whether reasons exist, meaning its first eligibility option
		// has at least one RTS reason. The spinner entries themselves come from resource arrays.
		Boolean reasonsFound = false;
		if (dcrOptionsAvailable)
		{
			if (trackResponse2.getDCRDataResponse() != null && trackResponse2.getDCRDataResponse().getDcrEligibilityOptionList().size() > 0 && trackResponse2.getDCRDataResponse().getDcrEligibilityOptionList().get(0).getReasonOptionsForRTS().size() > 0)
			{
				reasonsFound = true;
			}
		}
		else
		{
			if (trackResponse2.getMyChoiceResponse().getEligibilityOptionList().size() > 0 && trackResponse2.getMyChoiceResponse().getEligibilityOptionList().get(0).getReasonOptionsForRTS().size() > 0)
			{
				reasonsFound = true;
			}
		}
		if (reasonsFound)
		{
			ArrayAdapter<CharSequence> reasonListAdapter = ArrayAdapter.createFromResource(this, R.array.dcr_return_to_sender_reasons, R.layout.spinner_selected_item_layout);
			reasonListAdapter.setDropDownViewResource(R.layout.simple_list_item_layout);
			reasonSpinner.setAdapter(reasonListAdapter);
			// Labels and codes are matched by index, so both arrays must have the same length. For
			// example, picking position 2 stores reasonCodes[2].
			reasonCodes = getResources().getStringArray(R.array.dcr_return_to_sender_reason_code);
			reasonSpinner.setSelection(0);
			reasonSpinner.setEnabled(true);
			reasonSpinner.setClickable(true);
			reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
				{
					selectedReason = Arrays.asList(reasonCodes).get(position);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent)
				{

				}
			});
		}
		else
		{
			// The application context is used for the toast because this activity is finishing.
			Utils.showToast(getApplicationContext(), R.string.noRTSReasonsFound);
			finish();
		}
	}

	public void openSocialShare()
	{
		try
		{
			if (requesterContactInfo == null)
				requesterContactInfo = new ContactInfo();
			hideSoftInput();
			// The name is HTML-encoded, so "A & B" is sent as "A &amp; B"; the phone and extension
			// are only trimmed.
			requesterContactInfo.setRequesterName(TextUtils.htmlEncode(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName)).getText().toString().trim()));
			requesterContactInfo.getPhone().setNumber(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone)).getText().toString().trim());
			requesterContactInfo.getPhone().setExtension(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhoneExt)).getText().toString().trim());
		}
		catch (Exception e)
		{
			// Failures are only logged, so submitReturnRequest still runs with whatever contact
			// data was set.
			e.printStackTrace();
		}
	}

	private Bundle createRequestBundle()
	{
		Bundle bundle = new Bundle();
		// These keys must match the ones read in submitReturnRequest; the bundle only carries
		// values between the two methods.
		bundle.putSerializable("ContantInfo", requesterContactInfo);
		bundle.putSerializable("TRACK_NUMBER", trackingNumber);
		bundle.putString("RETURN_TO_SENDER_REASON", selectedReason);
		return bundle;
	}

	public void onReturnResponse(ReturnToSenderResponse dcoResponse)
	{

		// Responses that arrive while the activity is closing are dropped.
		if (!isFinishing())
			handleServiceResponse(dcoResponse, false, getString(R.string.returnToSender));
	}

	private void submitReturnRequest(Bundle bundle)
	{
		try
		{
			ReturnToSenderRequest request = new ReturnToSenderRequest();
			request.setTrackingNumber(bundle.getString("TRACK_NUMBER"));
			request.setLocale(AppValues.localeString);
			request.setReturnReason(bundle.getString("RETURN_TO_SENDER_REASON"));
			request.setRequesterContactInfo((ContactInfo) bundle.getSerializable("ContantInfo"));
			// The inquiry code follows the same flag that chose which reason source gated the
			// spinner.
			if (dcrOptionsAvailable)
				request.setInquiryCode("C");
			else
				request.setInquiryCode("M");

			JsonRequest serviceRequest = new JsonRequest();
			serviceRequest.setWebServiceRequest(request);
			// Passing ReturnToSenderResponseExt as the response class is what makes the cast in
			// the callback valid.
			WebServiceRequestObject webRequest = new WebServiceRequestObject(serviceRequest, AppValues.wsDomain, ReturnToSenderResponseExt.class, this.getString(R.string.request_dco), "DCO");
			this.getWebServiceHandler().queueRequest(webRequest, new WebServiceHandlerFragment.ExtResponseCallback()
			{
				@Override
				public void onResponse(WebserviceResponseExt response)
				{
					// A null response shows a system-unavailable toast. A fault shows the error
					// text that ErrorUtils builds from the fault's error details. Only a non-fault
					// response reaches onReturnResponse.
					if (response == null)
					{
						Utils.showToast(ReturntoSenderActivity.this, R.string.SYSTEM_UNAVAILABLE, true);
					}
					else
					{
						if (response.isFaultResponse() == true)
						{
							Utils.showToast(ReturntoSenderActivity.this, ErrorUtils.getDCRErrorString(getApplicationContext(), response.getFault().getDetail().getErrors().getErrorDetails()), true);
						}
						else
						{
							onReturnResponse(((ReturnToSenderResponseExt) response).getReturnToSenderResponse());
						}
					}
				}

			});

		}
		catch (Exception e)
		{
			// Errors while building or queuing the request are only logged, and the user sees no
			// message.
			e.printStackTrace();
		}
	}
}
