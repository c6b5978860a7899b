/*
 * Routes a URI opened from an email link. A URI that matches one of several known site addresses
 * becomes a call-to-action request, which is stored on the shared application data. Any other URI
 * is handed to the system to view. processCallToActionRequest picks a branch by substring matching
 * and reads query parameters such as tracknum, loc, Requester and type into a
 * CallToActionRequest.Builder. containsEmailCallToAction is the gate for both the incoming URI and
 * any nested return address. A URI carrying returnto= is unwrapped and processed again by
 * recursion instead of being stored itself.
 */
package com.galberio.mobile.android.util;

import android.content.Intent;
import android.net.Uri;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.CallToActionRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * This class exist for the processing of call to actions coming from emails
 */
public class EmailCallToActionUtils {
	/**
	 * Returns nothing. Its effect is one setCallToAction call, one activity start through appbase,
	 * or nothing at all when a known address matches none of the branches below.
	 */
	public static void processCallToActionRequest(AppBase appbase, Uri urlObj) {
		
		// A null URI ends the call with no effect.
		if(urlObj == null) {
			return;
		}
		
		String url = urlObj.toString();
		
		// Known addresses are handled inside the app; everything else falls to the else branch and
		// is opened externally.
		if(containsEmailCallToAction(url)) {
			// The builder is seeded with the full URL string, and each branch below adds fields
			// and calls create only when it stores the request.
			CallToActionRequest.Builder ctaRequest = new CallToActionRequest.Builder(url);
			String returnToQueryString = "returnto=";
			// The returnto check runs before the address checks, so a known URL holding returnto=
			// is never stored itself; only its unwrapped target can be.
			if(url.contains(returnToQueryString)) {
				if(url.indexOf(returnToQueryString)  < (url.length() + returnToQueryString.length())) {
					// Takes everything after the first returnto=, including any later parameters.
					// For example, ...mcRequest?returnto=abc&x=1 yields abc&x=1.
					String uriString = url.substring(
							url.indexOf(returnToQueryString) + returnToQueryString.length());
					
					if (!Utils.isNullOrEmpty(uriString)) {
						// the return url may be encoded twice
						try {
							uriString = URLDecoder.decode(uriString, "utf-8");
							// %3A%2F%2F is the percent-encoded form of "://", so finding it after
							// one decode means the target was encoded twice and needs a second
							// pass.
							if(uriString.contains("%3A%2F%2F")) {
								uriString = URLDecoder.decode(uriString, "utf-8");
							}
						} catch (UnsupportedEncodingException e) {
							// On either failure the string keeps whatever decoding already
							// succeeded and is still parsed below.
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						}

						Uri uri = Uri.parse(uriString);
						// Recursion continues only when the target is itself a known address, so a
						// returnto pointing elsewhere is dropped rather than opened. The nesting
						// ends once a target has no returnto=.
						if (uri != null && containsEmailCallToAction(uri.toString())) {
							EmailCallToActionUtils.processCallToActionRequest(appbase, uri);
						}
					}
				}
			// verify we are going to get the tracking number
			} else if (url.contains("https://www.galberio.com/WebTracking/processInputRequest")
					|| url.contains("http://www.galberio.com/WebTracking/processInputRequest")) {

				// getQueryParameter returns the decoded value, or null when the parameter is
				// absent, and either is passed to the builder as is.
				ctaRequest.setTrackingNumber(urlObj.getQueryParameter("tracknum"));
				ctaRequest.setLocation(urlObj.getQueryParameter("loc"));

				// TRACK_PACKAGE is only a default, because the Requester and type checks below
				// overwrite the action and type runs last. For example, Requester=UPGR&type=MFD
				// ends with RESCHEDULE, requester UPGR and request type MEMBER.
				ctaRequest.setActionRequest(CallToActionRequest.CallToAction.TRACK_PACKAGE)
						.setActionType(CallToActionRequest.CallToActionType.PACKAGE);

			// check what we need to do based on the Requester call to action.
				String callToAction = urlObj.getQueryParameter("Requester");

				if (!Utils.isNullOrEmpty(callToAction)) {
					// Requester codes compare case-sensitively, unlike the type codes. Any other
					// non-empty value keeps the current action but is still recorded as the
					// requester.
					if (callToAction.equals("UPGR")) {
						ctaRequest.setActionRequest(CallToActionRequest.CallToAction.UPGRADE_SUREPOST);
					} else if (callToAction.equals("MSC-UAP")) {
						ctaRequest.setActionRequest(CallToActionRequest.CallToAction.DELIVERY_CHANGE);
					}

					ctaRequest.setRequester(callToAction);
				}

			// the type decides the request type and the action
				String type = urlObj.getQueryParameter("type");
				// M-prefixed codes map to MEMBER and NM-prefixed codes to NON_MEMBER with the same
				// action. An unknown type leaves the request type unset and the action unchanged.
				if (!Utils.isNullOrEmpty(type)) {
					if (type.equalsIgnoreCase("MASR")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER)
								.setActionRequest(CallToActionRequest.CallToAction.SHIPMENT_RELEASE);
					} else if (type.equalsIgnoreCase("MCHDL")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER)
								.setActionRequest(CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE);
					} else if (type.equalsIgnoreCase("MFD")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER)
								.setActionRequest(CallToActionRequest.CallToAction.RESCHEDULE);
					} else if (type.equalsIgnoreCase("MWC")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER)
								.setActionRequest(CallToActionRequest.CallToAction.HOLD_AT_UPS);
					} else if (type.equalsIgnoreCase("NMASR")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER)
								.setActionRequest(CallToActionRequest.CallToAction.SHIPMENT_RELEASE);
					} else if (type.equalsIgnoreCase("NMCHDL")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER)
								.setActionRequest(CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE);
					} else if (type.equalsIgnoreCase("NMFD")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER)
								.setActionRequest(CallToActionRequest.CallToAction.RESCHEDULE);
					} else if (type.equalsIgnoreCase("NMWC")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER)
								.setActionRequest(CallToActionRequest.CallToAction.HOLD_AT_UPS);
					}
				}

				UPSMobileApplicationData.getInstance().setCallToAction(ctaRequest.create());
				// verify we are now going to go directly to the Delivery planner
			} else if (url.contains("https://wwwapps.galberio.com/mcdp")) {
				// Only the action is set here, and no query parameters are read for this address.
				ctaRequest.setActionRequest(CallToActionRequest.CallToAction.DELIVERY_PLANNER);
				UPSMobileApplicationData.getInstance().setCallToAction(ctaRequest.create());
			} else if (url.contains("https://www.galberio.com/pea/preferences")) {
				ctaRequest.setActionType(CallToActionRequest.CallToActionType.MYCHOICE_MEMBERSHIP).setRequester(urlObj.getQueryParameter("Requester"));
				if (url.contains("#")) {
					// The fragment after # picks the action. For example,
					// ...preferences#alertOptions splits into two parts and gives DELIVERY_ALERTS.
					// Two # signs give three parts and leave the action unset. A lone trailing #
					// gives one part, because split drops trailing empty strings.
					String[] preferenceActions = url.split("#");
					if (preferenceActions.length == 2) {
						if (preferenceActions[1].equalsIgnoreCase("alertOptions")) {
							ctaRequest.setActionRequest(CallToActionRequest.CallToAction.DELIVERY_ALERTS);
						} else if (preferenceActions[1].equalsIgnoreCase("driverOptions")) {
							ctaRequest.setActionRequest(CallToActionRequest.CallToAction.SHIPMENT_RELEASE);
						} else if (preferenceActions[1].equalsIgnoreCase("deliveryOptions")) {
							ctaRequest.setActionRequest(CallToActionRequest.CallToAction.LEAVE_AT);
						}
					}
				}
				UPSMobileApplicationData.getInstance().setCallToAction(ctaRequest.create());
			} else if (url.contains("http://www.galberio.com/WebTracking/mcRequest")) {
				// This uses the same type table as the tracking branch but without the
				// TRACK_PACKAGE default, so with no recognised type the action stays unset. Only
				// the http form of this address reaches here.
				ctaRequest.setLocation(urlObj.getQueryParameter("loc")).setRequester(urlObj.getQueryParameter("Requester"))
						.setActionType(CallToActionRequest.CallToActionType.PACKAGE).setTrackingNumber(urlObj.getQueryParameter("tracknum"));
				String type = urlObj.getQueryParameter("type");

				if (!Utils.isNullOrEmpty(type)) {
					if (type.equalsIgnoreCase("MASR")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER).setActionRequest(CallToActionRequest.CallToAction.SHIPMENT_RELEASE);
					} else if (type.equalsIgnoreCase("MCHDL")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER).setActionRequest(
								CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE);
					} else if (type.equalsIgnoreCase("MFD")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER).setActionRequest(CallToActionRequest.CallToAction.RESCHEDULE);
					} else if (type.equalsIgnoreCase("MWC")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER).setActionRequest(CallToActionRequest.CallToAction.HOLD_AT_UPS);
					} else if (type.equalsIgnoreCase("NMASR")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER).setActionRequest(
								CallToActionRequest.CallToAction.SHIPMENT_RELEASE);
					} else if (type.equalsIgnoreCase("NMCHDL")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER).setActionRequest(
								CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE);
					} else if (type.equalsIgnoreCase("NMFD")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER).setActionRequest(
								CallToActionRequest.CallToAction.RESCHEDULE);
					} else if (type.equalsIgnoreCase("NMWC")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER).setActionRequest(
								CallToActionRequest.CallToAction.HOLD_AT_UPS);
					}
				}
				UPSMobileApplicationData.getInstance().setCallToAction(ctaRequest.create());
			} else if (url.contains("https://m.galberio.com/mobile/downloadapp")) {
				// Works like the mcRequest branch, but it sets no action type.
				ctaRequest.setLocation(urlObj.getQueryParameter("loc")).setRequester(urlObj.getQueryParameter("Requester"))
						.setTrackingNumber(urlObj.getQueryParameter("tracknum"));
				String type = urlObj.getQueryParameter("type");
				if (!Utils.isNullOrEmpty(type)) {
					if (type.equalsIgnoreCase("MASR")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER).setActionRequest(CallToActionRequest.CallToAction.SHIPMENT_RELEASE);
					} else if (type.equalsIgnoreCase("MCHDL")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER).setActionRequest(
								CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE);
					} else if (type.equalsIgnoreCase("MFD")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER).setActionRequest(CallToActionRequest.CallToAction.RESCHEDULE);
					} else if (type.equalsIgnoreCase("MWC")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.MEMBER).setActionRequest(CallToActionRequest.CallToAction.HOLD_AT_UPS);
					} else if (type.equalsIgnoreCase("NMASR")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER).setActionRequest(
								CallToActionRequest.CallToAction.SHIPMENT_RELEASE);
					} else if (type.equalsIgnoreCase("NMCHDL")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER).setActionRequest(
								CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE);
					} else if (type.equalsIgnoreCase("NMFD")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER).setActionRequest(CallToActionRequest.CallToAction.RESCHEDULE);
					} else if (type.equalsIgnoreCase("NMWC")) {
						ctaRequest.setRequestType(CallToActionRequest.RequestType.NON_MEMBER).setActionRequest(
								CallToActionRequest.CallToAction.HOLD_AT_UPS);
					}
				}
				UPSMobileApplicationData.getInstance().setCallToAction(ctaRequest.create());
			}
		} else {
			try {
				// ACTION_VIEW lets the system choose a handler. Any failure to start, such as no
				// matching activity, is printed and swallowed.
				Intent intent = new Intent(Intent.ACTION_VIEW).setData(urlObj);
				appbase.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Matching is by substring anywhere in the string, so one of these addresses inside another
	 * URL's query also counts. The login address has no branch of its own, so a URL matching only
	 * it has an effect only through a returnto target.
	 */
	private static boolean containsEmailCallToAction(String url){
		return (url.contains("https://www.galberio.com/WebTracking/processInputRequest") 
				|| url.contains("http://www.galberio.com/WebTracking/processInputRequest")
				|| url.contains("https://wwwapps.galberio.com/mcdp")
				|| url.contains("https://www.galberio.com/pea/preferences")
				|| url.contains("http://www.galberio.com/WebTracking/mcRequest")
				|| url.contains("https://www.galberio.com/one-to-one/login")
				|| url.contains("https://m.galberio.com/mobile/downloadapp"));
	}
}
