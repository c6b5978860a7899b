/*
 * Turns incoming push intents into delivery-alert notifications, and adds this device's push
 * registration ID to the delivery alerts of the user's enrollments. The enrollment path starts in
 * enablePushNotificationForMyChoice on a new thread. It waits for registration, then
 * getEnrollmentsForPush loads the enrollment list and processEnrollmentAlertsforPush fetches each
 * enrollment's details. Finally updateAlertsForPush sends the alerts back with the ID added. The
 * steps share static state in AppValues (GCMRegID, enrollmentList, wsDomain), and each one returns
 * early once the calling activity is finishing.
 */
package com.galberio.mobile.android.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.google.android.gcm.GCMRegistrar;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.UPSMobile;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentInformationRequest;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentsRequest;
import com.galberio.mobile.webservices.enrollment.request.UpdateSyleRixRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentSummary;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Executor;

public class PushUtilities {

	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	/**
	 * Used as the title only on the Jelly Bean and later branch; older versions show the package
	 * text as the title instead.
	 */
	private static final String alertTitle = "UPS Delivery Alert";

	/**
	 * Posts nothing unless the intent carries both a tracking number and an alert type code that
	 * getMessage maps to text.
	 */
	public static void generateNotification(Context context, Intent intent) {
		final NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notificationMessage;
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				context);

		final String trackingNumber = intent
				.getStringExtra("trackingNumber");
		final String alertTypeCode = intent.getStringExtra("alertTypeCode");
		final String shipperName = intent.getStringExtra("shipper");
		if (!Utils.isNullOrEmpty(alertTypeCode)
				&& !Utils.isNullOrEmpty(trackingNumber)) {
			String message = getMessage(context, alertTypeCode);
			if (!Utils.isNullOrEmpty(message)) {
				Intent notificationIntent = new Intent(context, UPSMobile.class);
				PendingIntent contentIntent;
				Bundle res = new Bundle();
				res.putString("Track", trackingNumber);
				notificationIntent.putExtras(res);
				// The request code is the tracking number's hash, so each tracking number gets its
				// own pending intent. FLAG_UPDATE_CURRENT refreshes the extras of an existing one
				// for the same number.
				contentIntent = PendingIntent.getActivity(context,
						trackingNumber.hashCode(), notificationIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				String contentText;
				// With a shipper, the package text names the shipper through the R.string.from
				// resource; without one, it falls back to the tracking number itself.
				if (Utils.isNullOrEmpty(shipperName))
					contentText = context.getString(R.string.yourPackage,
							trackingNumber + " ");
				else
					contentText = context
							.getString(
									R.string.yourPackage,
									context.getString(R.string.from,
											shipperName) + " ");
				// Jelly Bean and later use the fixed title plus a subtext line for the alert
				// message; older versions fold both into title and content text.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					mBuilder.setSmallIcon(R.drawable.ups_logo)
							.setContentTitle(alertTitle)
							.setContentText(contentText)
							.setSubText(message)
							.setTicker(contentText + message)
							.setContentIntent(contentIntent)
							.setAutoCancel(true)
							.setDefaults(
									Notification.DEFAULT_LIGHTS
											| Notification.DEFAULT_SOUND
											| Notification.DEFAULT_VIBRATE)
							.setWhen(
									Calendar.getInstance()
											.getTimeInMillis());
				} else {
					mBuilder.setSmallIcon(R.drawable.ups_logo)
							.setContentTitle(contentText)
							.setContentText(message)
							.setTicker(contentText + message)
							.setContentIntent(contentIntent)
							.setAutoCancel(true)
							.setDefaults(
									Notification.DEFAULT_LIGHTS
											| Notification.DEFAULT_SOUND
											| Notification.DEFAULT_VIBRATE)
							.setWhen(
									Calendar.getInstance()
											.getTimeInMillis());
				}
				notificationMessage = mBuilder.build();
				// Tag plus id identify the notification, so a later alert for the same tracking
				// number replaces the earlier one rather than stacking.
				notificationManager.notify(trackingNumber,
						getUniqueCode(trackingNumber), notificationMessage);
			}
		}
	}

	/**
	 * Method to build the push notification message based on Alert Type code.
	 * 
	 * @param context
	 *            Notification context.
	 * @param alertCode
	 *            Alert code.
	 * @return Message string
	 */
	private static String getMessage(Context context, String alertCode) {
		// Only codes 001, 002, 003, 005 and 012 produce text; any other code returns an empty
		// string, which makes generateNotification skip the alert.
		StringBuilder msgBuilder = new StringBuilder();
		if (alertCode.equals("001")) {
			msgBuilder.append(context
					.getString(R.string.day_before_delivery_notif_message));
		} else if (alertCode.equals("002")) {
			msgBuilder.append(context
					.getString(R.string.day_of_delivery_notif_message));
		} else if (alertCode.equals("003")) {
			msgBuilder.append(context
					.getString(R.string.delivery_confirm_notif_message));
		} else if (alertCode.equals("005")) {
			msgBuilder
					.append(context
							.getString(R.string.delivered_to_ups_location_notif_message));
		} else if (alertCode.equals("012")) {
			msgBuilder.append(context
					.getString(R.string.unexpected_circumstances_notif_message));
		}
		return msgBuilder.toString();
	}

	/**
	 * Method to generate the code for push notifications from the last three
	 * digits of the tracking number. It is used together with the tracking
	 * number as the notification id.
	 * 
	 * @param trackingNumeber
	 *            Tracking number.
	 * @return Code for push notification, or -1 if it is not numeric.
	 */
	private static int getUniqueCode(String trackingNumeber) {
		int uniqueCode = -1;
		// Takes the last three characters: for "1Z999AA10123456784" this is "784", giving 784; for
		// a number ending in "X9Z" parsing fails and -1 is returned.
		String uniqueCodeStr = trackingNumeber.substring(trackingNumeber
				.length() - 3);
		if (!Utils.isNullOrEmpty(uniqueCodeStr)) {
			try {
				uniqueCode = Integer.parseInt(uniqueCodeStr);
			} catch (Exception e) {
				// not numeric, keep -1
			}
		}
		return uniqueCode;
	}

	public static void enablePushNotificationForMyChoice(
			final AppBase context) {

		// Runs off the calling thread because it sleeps in a loop and makes blocking web service
		// calls.
		final Runnable enablePushRunnable = new Runnable() {

			@Override
			public void run() {
				// An existing AppValues.GCMRegID skips registration and goes straight to the
				// enrollment lookup.
				if (Utils.isNullOrEmpty(AppValues.GCMRegID)) {
					if (GCMRegistrar.getRegistrationId(context).equals("")) {
						// Registration is only requested when the registrar has no stored ID, but
						// the wait below runs either way.
						GCMRegistrar.register(context, SENDER_ID);
					}
					// Polls every 200 ms until the activity reports its action completed; an
					// interrupt is printed and the loop keeps waiting.
					while (!context.isActionCompleted()) {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					getEnrollmentsForPush(context);
				} else {
					getEnrollmentsForPush(context);
				}
			}
		};
		// Local executor that starts one new thread per task.
		class ThreadPerTaskExecutor implements Executor {
			@Override
			public void execute(Runnable r) {
				new Thread(r).start();
			}
		}
		new ThreadPerTaskExecutor().execute(enablePushRunnable);
	}

	private static void getEnrollmentsForPush(AppBase context) {
		// Also guards the background thread against continuing after the user has left the
		// activity.
		if (context.isFinishing())
			return;
		// The enrollment list is fetched once and cached in AppValues; an empty or fault response
		// leaves it null, so the next call fetches again.
		if (AppValues.enrollmentList == null) {

			GetEnrollmentsRequest request = new GetEnrollmentsRequest();
			// The request option "00" and the locale are sent as the service expects; the locale
			// comes from AppValues.getLocale for the calling context.
			request.getRequest().getRequestOptions().add("00");
			request.getLocale().setCountry(
					AppValues.getLocale(context).getCountry());
			request.getLocale().setLanguage(
					AppValues.getLocale(context).getLanguage());

			String userAgent = AppValues.wsDomain;

			String response = context
					.sendWebServiceRequest(
							request,
							userAgent,
							"MCEnrollment",
							"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

			if (!Utils.isNullOrEmpty(response)) {
				GetEnrollmentsResponse responseObj = ParseGetEnrollmentsResponse
						.parseResponse(response);
				if (responseObj != null && !responseObj.isFaultResponse()) {
					AppValues.enrollmentList = responseObj
							.getEnrollmentSummaries();
					// Processing continues only after a successful parse, so no alerts are touched
					// when the enrollment fetch fails.
					processEnrollmentAlertsforPush(context);
				}
			}
		} else {
			processEnrollmentAlertsforPush(context);
		}
	}

	private static void processEnrollmentAlertsforPush(AppBase callingActivity) {
		if (callingActivity.isFinishing())
			return;
		// One details request per enrollment, sent in turn; a failed or fault response skips only
		// that enrollment.
		for (EnrollmentSummary summary : AppValues.enrollmentList) {
			GetEnrollmentInformationRequest request = new GetEnrollmentInformationRequest();
			request.getLocale().setCountry(
					AppValues.getLocale(callingActivity).getCountry());
			request.getLocale().setLanguage(
					AppValues.getLocale(callingActivity).getLanguage());
			request.setEnrollmentNumber(summary.getEnrollmentNumber());

			// The same four supported media type codes are sent here and in the update request
			// below.
			request.getSupportedMediaTypes().add("04");
			request.getSupportedMediaTypes().add("12");
			request.getSupportedMediaTypes().add("01");
			request.getSupportedMediaTypes().add("05");

			String userAgent = AppValues.wsDomain;

			String response = callingActivity
					.sendWebServiceRequest(
							request,
							userAgent,
							"MCEnrollment",
							"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			if (!Utils.isNullOrEmpty(response)) {
				EnrollmentResponse responseObj = ParseMCEnrollmentResponse
						.parseResponse(response);

				if (responseObj != null && !responseObj.isFaultResponse()) {
					updateAlertsForPush(callingActivity, responseObj);
				}
			}
		}
	}

	/**
	 * Each alert in the enrollment's delivery instructions is sent back. The registration ID is
	 * appended as a new type "05" destination only when it is set and not already listed.
	 */
	public static void updateAlertsForPush(AppBase callingActivity,
			EnrollmentResponse responseObj) {
		if (callingActivity.isFinishing())
			return;
		UpdateSyleRixRequest request;
		request = new UpdateSyleRixRequest();
		ArrayList<SyleRix> alerts = new ArrayList<SyleRix>();
		for (SyleRix da : responseObj.getEnrollmentInfo()
				.getDeliveryInstructions().getSyleRix()) {
			// Changes are made on the object returned by clone() and gathered in a new list for
			// the update request.
			SyleRix alert = da.clone();
			boolean isFound = false;
			for (EachAlertDestination alertDestination : alert
					.getAlertDestinations()) {
				// Only destinations of media type "05" are searched for the registration ID, which
				// is the same type used when a new destination is added below.
				if (alertDestination.getMediaType().getCode()
						.equals("05")) {
					for (String mediaTo : alertDestination.getMediaSendTo()) {
						// Without a registration ID nothing can match, and no destination is then
						// added.
						if (!Utils.isNullOrEmpty(AppValues.GCMRegID)
								&& mediaTo.equals(AppValues.GCMRegID))
							isFound = true;
					}
				}
			}
			// Example: a type "05" destination holds ["abc"] and GCMRegID is "xyz", so no match is
			// found and a new destination ["xyz"] is appended. If it already held "xyz", the alert
			// would be sent unchanged.
			if (!isFound && !Utils.isNullOrEmpty(AppValues.GCMRegID)) {
				ArrayList<String> list = new ArrayList<String>();
				list.add(AppValues.GCMRegID);
				EachAlertDestination pushAlertDestination = new EachAlertDestination(
						new CodeDescription("05", "", ""),
						list, false);
				alert.getAlertDestinations().add(pushAlertDestination);
			}
			alerts.add(alert);
		}

		request.getLocale().setCountry(
				AppValues.getLocale(callingActivity).getCountry());
		request.getLocale().setLanguage(
				AppValues.getLocale(callingActivity).getLanguage());
		// The enrollment number is taken from the fetched details, so the update applies to the
		// same enrollment that was read.
		request.setEnrollmentNumber(responseObj.getEnrollmentInfo()
				.getEnrollmentNumber());
		request.setSyleRix(alerts);

		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");

		String userAgent = AppValues.wsDomain;

		// The update is sent through the same service name and namespace as the two read requests.
		String response = callingActivity
				.sendWebServiceRequest(
						request,
						userAgent,
						"MCEnrollment",
						"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

		if (Utils.isNullOrEmpty(response)) {

		}
	}
}
