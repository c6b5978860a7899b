/*
 * Shows a tracking-details panel whose button opens UpgradeSurepostFragment for the loaded
 * package, first requiring acceptance of terms when the response says they are not agreed.
 * onViewCreated loads the arguments, may toast an enrollment-expiration notice, wires the button,
 * and resumes a pending call to action before the base class sets up. Acceptance runs
 * UpdateTermsOfUse; pendingAction keeps the requested action while that request is retried, so
 * updateDetails can replay the click. onActivityResult replays the click after a successful
 * authentication with request code 2030.
 */
package com.galberio.mobile.android.tracking.details;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.MyChoiceAction;
import com.galberio.mobile.android.tracking.UpgradeSurepostFragment;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.DCO.response.UpdateTermsOfUseResponse;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.android.backgroundtasks.UpdateTermsOfUse;

/**
 * Fragment to show the call to action panel for dco/surepost upgrade to UPS
 * ground.
 * 
 * 
 */
public class SurePostUpgradeFragment extends TrackDetailsPageFragment
{

	private View rootView = null;
	private TrackResponse trackResponse = null;
	private TrackShipment shipment = null;
	private TrackPackage trackPackage = null;
	private String trackingNumber = "";
	/**
	 * Holds the action recorded when terms are accepted; updateDetails replays a click only when
	 * it is TaldaRel.
	 */
	private MyChoiceAction pendingAction = MyChoiceAction.None;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.track_surepost_upgrade_panel, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// Must run first, because it sets trackResponse, shipment, trackPackage and rootView,
		// which everything after it reads.
		loadArguments();
		showExpirationMessage();

		if (activity.hasUserSession())
		{
			// resume any pending call to action
			handleCallToAction();
		}

		super.onViewCreated(view, savedInstanceState);

		if(model != null)
		{
			model.showContent();
		}
	}

	protected void loadArguments()
	{

		Bundle arguments = getArguments();

		if (arguments != null)
		{
			trackingNumber = arguments.getString("trackingNumber");
			trackResponse = (TrackResponse) arguments.getSerializable("trackResponse");
			if (trackResponse != null)
			{
				// Only the first shipment is used; its sole package is taken, or the lead tracking
				// package when there are several.
				shipment = trackResponse.getShipments().get(0);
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

		// getView already returns the inflated view inside onViewCreated, so rootView is valid
		// from here on.
		rootView = getView();
		rootView.findViewById(R.id.upgradeToUPSGroundButton).setVisibility(View.VISIBLE);
	}

	/**
	 * Show the dialog for the expiration message.
	 */

	private void showExpirationMessage()
	{
		try
		{
			// The notice needs status "0", enrollment status "03", an expiration date and no
			// renewal activation date. Any missing object along these chains throws, is printed
			// and skips only the notice, since setupUpgradeButton sits after the try.
			if (trackResponse.getMyChoiceResponse().getStatus().equals("0"))
			{
				if (trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentStatus().equals("03"))
				{
					if (!Utils.isNullOrEmpty(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getExpirationDate())
							&& Utils.isNullOrEmpty(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getRenewalActivationDate()))
					{
						String expirationText = buildExpirationText();
						if (!expirationText.equals(""))
						{
							Utils.showToast(activity, Html.fromHtml(expirationText));
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		setupUpgradeButton();
	}

	/**
	 * Build the message and change the localized string to include trademark
	 * tag
	 * 
	 * @return message to display
	 */
	private String buildExpirationText()
	{
		String expirationDateString = DateTimeUtils.formatDateTime(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getExpirationDate(), "yyyyMMdd", "MM/dd/yyyy");
		// Every "SM" in the localized text is wrapped in superscript markup for Html.fromHtml, and
		// the "{XX/XX/XXXX}" placeholder is then replaced by the expiration date reformatted from
		// yyyyMMdd to MM/dd/yyyy.
		String expirationText = getString(R.string.myChoice_expiration_Text).replace("SM", "<sup><small><tt>SM</tt></small></sup>");
		expirationText = expirationText.replace("{XX/XX/XXXX}", expirationDateString);

		return expirationText;
	}

	/**
	 * Set up the upgrade to UPS Ground panel button click.
	 */
	private void setupUpgradeButton()
	{
		// Eligibility is judged on the activity's response, and the label changes only when
		// getPremiumTypeUser is true; the click listener is set either way and replaced on every
		// refresh from updateDetails.
		if (TrackingUtils.surePostUpgradeEligible(activity.getTrackResponse()))
		{
			TextView text = ((TextView) rootView.findViewById(R.id.surepostHasDCOLayout).findViewById(R.id.upgradeToUPSGroundText));
			if (trackResponse.getMyChoiceResponse().getEnrollmentOptions().getPremiumTypeUser())
			{
				text.setText(getString(R.string.upgradeThisPackage) + " " + getString(R.string.surepost_free_for_premium_user_text));
			}
		}

		rootView.findViewById(R.id.upgradeToUPSGroundButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onUpgradeClicked();
				Utils.trackEvent("onButtonClick", "track/dco/surepost/upgradetoground~Tracking Details - SurePost Upgrade to UPS Ground Selection~click~track", activity, null);
			}
		});
	}

	/**
	 * Handle the upgrade click.
	 * 
	 * Open the view to show the DCO
	 */
	private void onUpgradeClicked()
	{
		// A null response or agreed terms opens the upgrade directly; otherwise the terms dialog
		// runs first, and the upgrade opens only after a successful terms request.
		if (trackResponse != null && !trackResponse.getMyChoiceResponse().isAgreedToMyChoiceTerms())
		{
			// show modal terms of use
			showTermsDialog(MyChoiceAction.TaldaRel);
		}
		else
		{
			openUpgradeFragment();
		}

		// A pending upgrade is consumed here. It is recorded again only when the user accepts the
		// terms, and kept only while that request is retried, so a refresh from updateDetails
		// resumes it.
		pendingAction = MyChoiceAction.None;
	}

	/**
	 * Open the upgrade to UPS Ground fragment
	 */
	private void openUpgradeFragment()
	{
		UpgradeSurepostFragment upgradeFragment = new UpgradeSurepostFragment();
		upgradeFragment.setTrackNumber(trackingNumber);
		upgradeFragment.setTrackResponse(trackResponse);
		upgradeFragment.setTrackPackage(trackPackage);
		activity.addFragment(upgradeFragment, R.id.trackDetailsLayout, false, true);
	}

	@Override
	public void updateDetails(TrackResponse details)
	{
		// Reruns the notice and button setup on the new response, replays a pending upgrade, and
		// hands the response to an upgrade fragment already shown in trackDetailsLayout.
		trackResponse = details;
		showExpirationMessage();
		
		// Resume a pending package upgrade
		if(pendingAction == MyChoiceAction.TaldaRel)
		{
			onUpgradeClicked();
		}

		UPSFragment frag = (UPSFragment) activity.getSupportFragmentManager().findFragmentById(R.id.trackDetailsLayout);
	    if(frag instanceof UpgradeSurepostFragment)
	    {
	    	((UpgradeSurepostFragment)frag).setTrackResponse(details);
	    }
	}

	/**
	 * Display the term of user for myChoice users
	 */

	private void showTermsDialog(final MyChoiceAction action)
	{
		// Display terms of use modal
		Utils.showConfirmDialog(activity, new DialogInterface.OnClickListener()
		{
			// Runs on a later user click, after onUpgradeClicked has reset pendingAction, so the
			// value recorded here is the one updateDetails sees.
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Recorded so that updateDetails resumes the upgrade after a retried request
				pendingAction = action;
				// Set up the bundle to pass into agree terms task
				Bundle bundle = new Bundle();
				// The package's own number is sent when it is non-empty and differs from the
				// argument number, otherwise the argument number is sent; for example argument "A"
				// with package "B" sends "B".
				String trackingNumber = SurePostUpgradeFragment.this.trackingNumber;
				bundle.putString("TRACK_NUMBER", (trackPackage != null && !Utils.isNullOrEmpty(trackPackage.getTrackingNumber()) && !SurePostUpgradeFragment.this.trackingNumber
						.equals(trackPackage.getTrackingNumber())) ? trackPackage.getTrackingNumber() : trackingNumber);
				// Execute the terms of use task
				UpdateTermsOfUse termsTask = new UpdateTermsOfUse(activity, new UpdateTermsOfUse.OnUpdateTermsOfUseListener()
				{
					@Override
					public void onUpdateTermsOfUseRequestComplete(UpdateTermsOfUseResponse response)
					{
						// Do nothing if the activity is retrying
						if (!activity.retryAction)
						{
							pendingAction = MyChoiceAction.None;
							if (getView() != null)
							{
								String errMessage = "";
								if (response == null)
								{
									// A null response and any status other than fault or success
									// both end in the generic unavailable toast.
									Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
								}
								else
								{
									ResponseStatusCode statusCode = response.getResponseStatusCode();

									if (statusCode == ResponseStatusCode.FAULT_RESPONSE)
									{
										errMessage = ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails());
										Utils.showToast(activity, errMessage);
									}
									else if (statusCode == ResponseStatusCode.SUCCESSFUL_RESPONSE)
									{
										activity.dismissProgressDialog();

										openUpgradeFragment();
									}
									else
									{
										Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
									}
								}
							}
						}
					}
				});
				termsTask.execute(bundle);
			}
		}, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Cancel only dismisses the dialog; pendingAction stays as onUpgradeClicked left
				// it.
				dialog.dismiss();
			}
		});
	}

	@Override
	public void handleCallToAction()
	{
		if (activity.hasUserSession())
		{
			// Only an UPGRADE_SUREPOST action is acted on: the click is replayed and this panel is
			// removed from the presenter.
			if (UPSMobileApplicationData.getInstance().getCallToAction().getAction() == CallToActionRequest.CallToAction.UPGRADE_SUREPOST)
			{
				this.onUpgradeClicked();
				presenter.removeDetailPage(this);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// For request code 2030, a returned response replaces the current one, and the click is
		// replayed only for RESULT_OK with AUTH_SUCCESS true; other codes go to the base class.
		if (requestCode == 2030)
		{
			if (data != null)
			{
				if (data.getSerializableExtra("trackResponse") != null)
				{
					trackResponse = (TrackResponse) data.getSerializableExtra("trackResponse");
				}

				if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("AUTH_SUCCESS", false))
				{	
					onUpgradeClicked();
				}
			}
		}
		else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
