/*
 * Static helpers run during app startup. checkVersion downloads a versions XML over HTTP, picks
 * the entry for the running version (or "default") and turns its action into a
 * VersionCheckResponse. doVersionCheck turns that response into an alert dialog plus a continue
 * flag, and checkAppStatus into the flag alone. refreshTrackingData loads saved tracking numbers
 * from the database, sends one Track request per number and hands each parsed reply to
 * updateTrackingDetails, which writes the lead package status back to that number's row. autoLogin
 * and getAutoLoginOptions decrypt credentials kept in the same preferences file that checkVersion
 * stamps with a cache time.
 */
package com.galberio.mobile.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.LoginRequestObject;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.common.VersionObject;
import com.galberio.mobile.android.common.VersionsCollection;
import com.galberio.mobile.android.database.TrackingNumberQueryHelper;
import com.galberio.mobile.android.startup.ParseVersionsXml;
import com.galberio.mobile.android.startup.SplashScreen;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse;
import com.galberio.mobile.webservices.track.request.TrackRequest;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * UPSMobile Utility class used in startup.
 * 
 */
public class StartupUtils {
	/**
	 * Fetch the version list from the server and return the status for the
	 * given App version
	 * 
	 * @param context
	 *            Current Context
	 * @param pkgVersion
	 *            Version which App check for
	 * @return VersionCheckResponse
	 * @throws Exception
	 */
	public static VersionCheckResponse checkVersion(AppBase context, String pkgVersion) throws Exception {
		//first get the version check url
		final HttpParams httpParams = new BasicHttpParams();
		// The connect and read timeouts are both 10 000 ms, so a stalled connection or read ends
		// in an exception after ten seconds.
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		HttpConnectionParams.setSoTimeout(httpParams, 10000);

		DefaultHttpClient httpclient = new DefaultHttpClient(httpParams);
		// The check URL is the shared app domain with the version_check string resource appended.
		HttpGet httpget = new HttpGet(UPSMobileApplicationData.getInstance().getDomain() + context.getString(R.string.version_check));

		HttpEntity entity;

		StringBuffer versionsXml = new StringBuffer("");

		try {
			HttpResponse response = httpclient.execute(httpget);

			entity = response.getEntity(); 

            // The body is read line by line and appended without separators, so the XML handed to
            // the parser has its line breaks removed.
            BufferedReader in = new BufferedReader(new InputStreamReader(entity.getContent()));
            String inputLine;

            while ((inputLine = in.readLine()) != null)
				versionsXml.append(inputLine);
            in.close();
			// The connection manager is shut down on success and in each catch branch, so every
			// exit from the try releases the client.
			httpclient.getConnectionManager().shutdown();
		} catch (ConnectException e) {
			httpclient.getConnectionManager().shutdown();
			return new VersionCheckResponse(-1,null);
		} catch (SocketTimeoutException e) {
			httpclient.getConnectionManager().shutdown();
			return new VersionCheckResponse(-1,null);
		} catch (Exception e) {
			httpclient.getConnectionManager().shutdown();
			// Any other failure is rethrown as a plain Exception carrying only the original
			// message, so callers cannot catch it by its original type.
			throw new Exception(e.getMessage());
		}

		VersionsCollection versions = ParseVersionsXml.parseResponse(versionsXml.toString());

		VersionCheckResponse response = null;
		VersionObject version = null;

		if (versions != null && versions.size() > 0) {
			// An exact version match wins; otherwise the entry named "default" applies. If neither
			// exists, control falls through to the code-0 response below.
			version = versions.getVersionObjectByVersion(pkgVersion);
			if (version == null)
				version = versions.getVersionObjectByVersion("default");

			if (version != null) {
				// The action text must be an integer; a non-numeric value throws
				// NumberFormatException out of this method. The number becomes the code that
				// doVersionCheck and checkAppStatus switch on.
				int iCode = Integer.parseInt(version.getAction());
				response = new VersionCheckResponse(iCode, version.getMessage());

				// Global state is changed here: the Facebook switch is set from the matched entry
				// before returning.
				AppValues.disableFacebook = version.isDiableFacebookIndicator();

				checkClearCache(context, version.getDaysToExpire());
				
				return response;
			}
		}

		// Reached when parsing gave no list, the list is empty, or no entry matched; code 0 means
		// unknown version.
		if (response == null)
			response = new VersionCheckResponse(0, null);

		return response;
	}

	/**
	 * Display correct alerts to user according to VersionCheckResponse
	 * 
	 * @param context
	 * @param vcr
	 * @return True - if should continue and valid
	 */
	public static boolean doVersionCheck(AppBase context, VersionCheckResponse vcr, final SplashScreen.InitValidationListener listener) {
		boolean appStatusOK = false;
		boolean shouldAlert = false;
		String alertMsg = null;
		String displayMessage = "";

		// A null response skips the code switch: an HTTP error dialog is shown, and its close
		// button reports false to the listener.
		if (vcr == null) {
			shouldAlert = false;
			
			try {
				new AlertDialog.Builder(context)
					.setMessage(R.string.MSG_LOGIN_HTTP_ERROR)
					.setNeutralButton(context.getString(R.string.close_button_text), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							if (listener != null)
								listener.onInitValiationCompleted(false);
						}
					})
					.setCancelable(false)
					.show();
			} catch (Exception exc) {
			}

			return appStatusOK;
		}

		// An empty message or the literal "ok" counts as no message, so only real server text is
		// shown or appended in the alert.
		if (vcr.getMessage() != null && !vcr.getMessage().equals("")&& !vcr.getMessage().equals("ok"))
			alertMsg = vcr.getMessage();

		// Code mapping: -1 and 0 mean unknown version (stop), 1 current (continue, alert only with
		// a message), 2 deprecated (continue with alert), 3 obsolete (stop), and anything else
		// HTTP error (stop). For example, code 2 with message "Update soon" shows the deprecated
		// text followed by "Update soon" and returns true.
		switch (vcr.getCode()) {
		case -1:
			shouldAlert = true;
			appStatusOK = false;
			displayMessage = context.getString(R.string.MSG_VERSION_UNKNOWN);
			break;
		case 0:
			shouldAlert = true;
			appStatusOK = false;
			displayMessage = context.getString(R.string.MSG_VERSION_UNKNOWN);
			break;
		case 1:
			appStatusOK = true;
			if (alertMsg != null && !alertMsg.equals("")) {
				shouldAlert = true;
				displayMessage = alertMsg;
			}
			break;
		case 2:
			appStatusOK = true;
			shouldAlert = true;
			displayMessage = context.getString(R.string.MSG_VERSION_DEPRECATED) + (alertMsg != null ? alertMsg : "");
			break;
		case 3:
			appStatusOK = false;
			shouldAlert = true;
			displayMessage = context.getString(R.string.MSG_VERSION_OBSOLETE) + (alertMsg != null ? alertMsg : "");
			break;
		default:
			appStatusOK = false;
			shouldAlert = true;
			displayMessage = context.getString(R.string.MSG_LOGIN_HTTP_ERROR);
			break;
		}

		// Only code 1 without a message reaches here with shouldAlert false. Then no dialog is
		// shown and the listener is not called, so the caller must act on the returned value.
		if (shouldAlert) {
			// Copied into a final local so the anonymous click listener can capture it.
			final boolean statusOK = appStatusOK;
			// If building or showing the dialog throws, the exception is ignored and the listener
			// is never told the result; the return value still carries it.
			try {
				new AlertDialog.Builder(context)
					.setMessage(displayMessage)
					.setNeutralButton(context.getString(R.string.close_button_text), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							if (listener != null)
								listener.onInitValiationCompleted(statusOK);
						}
					})
					.setCancelable(false)
					.show();
			} catch (Exception exc) {
			}
		}

		return appStatusOK;
	}

	/**
	 * Store the time of the last cache purge if none is stored yet; otherwise
	 * compute the elapsed and expiry times without acting on them
	 * 
	 * @param context
	 * @param days
	 */
	private static void checkClearCache(Context context, int days) {
		// Uses the same private preferences file that autoLogin and getAutoLoginOptions read
		// credentials from.
		SharedPreferences settings = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);

		final long currTime = System.currentTimeMillis();

		// When no timestamp is stored yet, the current time is saved as the last purge time;
		// commit writes it synchronously.
		if (!settings.contains("time_cache_last_purged")) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong("time_cache_last_purged", currTime);
			editor.commit();
		} else {
			long lastTime = settings.getLong("time_cache_last_purged", 0);
			long elapsed = currTime - lastTime;
			long expiryMillis = days * 24 * 60 * 60 * 1000;
		}
	}

	/**
	 * Return the status of the App according to the version check response
	 * 
	 * @return True if the App is OK
	 */
	public static boolean checkAppStatus(VersionCheckResponse vcr) {
		// Uses the same pass/fail split as doVersionCheck, without any UI: codes 1 and 2 give
		// true, and every other code or a null response gives false.
		boolean appStatusOK = false;

		if (vcr != null) {
			switch (vcr.getCode()) {
			case 1:
			case 2:
				appStatusOK = true;
				break;
			default:
				appStatusOK = false;
				break;
			}
		}

		return appStatusOK;
	}

	/**
	 * This utility function will populate the track history list by calling
	 * Track Service Synchronously And updates the DB with latest status.
	 * 
	 * @param context
	 */
	public static void refreshTrackingData(final AppBase context) {
		boolean isOperationFailed = false;
		ArrayList<TrackingItem> trackItems = null;
		TrackingNumberQueryHelper dbHelper = null;
		try {
			// dbHelper starts null, so this condition holds on every call and a fresh helper loads
			// the list. If opening fails, trackItems stays null and nothing is refreshed.
			if (isOperationFailed || (dbHelper == null || !dbHelper.isOpen())) {
				dbHelper = new TrackingNumberQueryHelper(context);
				trackItems = dbHelper.populateTrackingNumberListFromDB();
			}
		} catch (SQLException ex) {
			Utils.showToast(context, R.string.cannot_open_db);
		}

		if (trackItems != null) {
			// The list is reversed in place, so requests go out in the opposite order from the one
			// the database returned.
			Collections.reverse(trackItems);

			TrackResponse trknRsp;
			List<TrackResponse> trknRspList = new ArrayList<TrackResponse>();

			for (TrackingItem item : trackItems) {
				try {
					TrackRequest trknRqst = new TrackRequest();
					trknRqst.getRequest().getRequestOptions().add("1");
					trknRqst.setTrackingOption("02");
					trknRqst.setUPSLocale(AppValues.localeString);

					trknRqst.setLockerBarcodeIndicator(true);

					// Clearing the shared response list on each pass ensures updateTrackingDetails
					// sees only this item's response.
					trknRspList.clear();
					trknRqst.getInquiryNumbers().clear();

					String inquiryNumber = item.getTrackingNumber();

					trknRqst.getInquiryNumbers().add(inquiryNumber);

					// The call is synchronous, so numbers are refreshed one at a time; a null or
					// empty reply skips the database update for this item.
					String response = context.getWebServiceHandler().sendWebServiceRequest(trknRqst, AppValues.wsDomain, "Track", "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0", 3000, false); 
					if(!Utils.isNullOrEmpty(response)){
						trknRsp = ParseTrackResponse.parseResponse(response);

						if (trknRsp != null) {
							trknRspList.add(trknRsp);
						}
						
						// Called even when parsing returned null. The list is then empty, and
						// updateTrackingDetails only logs an error.
						updateTrackingDetails(context, trknRspList, item.getTrackingNumber());
					}
				} catch (Exception ex) {
					// A failure for one number is printed and the loop continues with the next.
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Updates the DB row of the tracking number with the current status from
	 * the first track response
	 * 
	 * @param context
	 * @param responses
	 * @param trackNum
	 * @return True if the row was updated
	 */
	private static boolean updateTrackingDetails(
			final AppBase context,
			List<TrackResponse> responses,
			String trackNum) {

		boolean returnVal = false;
		boolean isOperationFailed = false;
		TrackingNumberQueryHelper dbHelper = null;
		try {
			// As in refreshTrackingData, dbHelper is null here, so a new helper is always created.
			if (isOperationFailed || (dbHelper == null || !dbHelper.isOpen())) {
				dbHelper = new TrackingNumberQueryHelper(context);
			}
		} catch (SQLException ex) {
			Log.e(context.TAG, context.getString(R.string.cannot_open_db));
		}

		// Only the first response is read. A null or empty list, or a helper that failed to open,
		// just logs and returns false.
		if (responses != null && responses.size() > 0 && dbHelper != null) {
			TrackResponse response = responses.get(0);

			if (response.isFaultResponse()) {
				Log.d("Refresh Data", response.getError().toString());
			} else {
				TrackShipment shipment = response.getShipment(trackNum);
				// Only shipments of type "01" update the row. Other types, or a number missing
				// from the response, leave the database untouched and return false.
				if(shipment != null && shipment.getShipmentType().getCode().equals("01")){

					TrackPackage leadPackage = shipment.getPackageForLeadTracking();
					CodeDescription status = leadPackage.getCurrentStatus();
					Log.d("debug", "Current Status:" + status.getDescription());
					// The row is re-read by tracking number; if it no longer exists, nothing is
					// written.
					TrackingItem item = dbHelper.getRow(trackNum);
					if (item != null) {
						item.getStatus().setDescription(status.getDescription());
						item.getStatus().setCode(status.getCode());
						// The pattern uses kk, the 1-to-24 hour field, followed by milliseconds
						// after a colon.
						item.setTimestamp(DateTimeUtils.formatDateTime(new Date(), "yyyy-MM-dd kk:mm:ss:SSS"));
						returnVal = dbHelper.updateRow(item);
					}
				}
			}
		} else {
			Log.d("Refresh Data", "Error while processing data.");

		}

		return returnVal;
	}

	/**
	 * Try to log in automatically according to the Shared Preferences
	 * 
	 * @param context
	 */
	public static LoginResponseObject autoLogin(AppBase context) {

		// Create a new activity object to pull saved preferences from:
		SharedPreferences settings = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);
		LoginResponseObject loginResponse = null;
		// Static token values are cleared first, so a skipped or failed auto-login leaves no
		// earlier credentials in place.
		UsernameToken.resetValues();

		// The global keepLogin flag is overwritten from preferences on every call, defaulting to
		// false when it was never saved.
		AppValues.keepLogin = settings.getBoolean("keepLoggedIn", false);

		if (AppValues.keepLogin) {

			String encryptedUsrName = settings.getString("usrId", null);
			String encryptedPassword = settings.getString("password", null);

			// Both encrypted values must be present; if either is missing, null is returned
			// without a request.
			if (encryptedUsrName != null && encryptedPassword != null) {

				try {
					String passWord = CryptoHelper.decrypt(
							"SecretPassword", encryptedPassword);
					String usrName = CryptoHelper.decrypt(
							"SecretPassword", encryptedUsrName);

					// Credentials are HTML-escaped for the request but stored unescaped in
					// UsernameToken after a successful login.
					loginResponse = LoginUtils.logIn(
							AppBase.sharedAppData.getDomain(),
							Utils.specialToHtml(usrName),
							Utils.specialToHtml(passWord), false, context);

					// A non-null response is returned even when the login failed, so callers must
					// check its code, not just null. Exceptions from decryption or the login call
					// are swallowed and leave the result null.
					if (loginResponse != null && LoginUtils.loginSuccessful(loginResponse.getResponseCode())) {
						UsernameToken.setUsername(usrName);
						UsernameToken.setPassword(passWord);
						AppValues.loggedIn = true;
					}
				} catch (Exception e) {
				}
			}
		}

		return loginResponse;
	}

	/**
	 * Build the login request from the credentials saved in the Shared
	 * Preferences
	 * 
	 * @param context
	 */
	public static LoginRequestObject getAutoLoginOptions(AppBase context) {
		// Unlike autoLogin, this does not check keepLoggedIn and sends no request. It only builds
		// the request object and returns null when either value is missing or decryption fails.
		LoginRequestObject requestObj = null;

		// Create a new activity object to pull saved preferences from:
		SharedPreferences settings = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);

		String encryptedUsrName = settings.getString("usrId", null);
		String encryptedPassword = settings.getString("password", null);

		if (encryptedUsrName != null && encryptedPassword != null) {
			try {
				String passWord = CryptoHelper.decrypt("SecretPassword", encryptedPassword);
				String usrName = CryptoHelper.decrypt("SecretPassword", encryptedUsrName);
	
				requestObj = new LoginRequestObject();
				requestObj.setActivity(context);
				// The user name goes through TextUtils.htmlEncode and the password through
				// Utils.specialToHtml, the encoder autoLogin uses for both values.
				requestObj.setUsername(TextUtils.htmlEncode(usrName));
				requestObj.setPassword(Utils.specialToHtml(passWord));
				requestObj.setDomain(UPSMobileApplicationData.getInstance().getDomain());
				requestObj.setKeepLoggedIn(true);
			} catch (Exception e) {
			}
		}

		return requestObj;
	}

	/**
	 * Housekeep (database) tasks
	 * 
	 * @param context
	 */
	public static void cleanUpDatabase(AppBase context) {
		// History is removed before deleted-flag rows. Each step catches its own exceptions, so a
		// failure in the first does not stop the second.
		removeHistoryFromDB(context);
		removeOldDeletedEntries(context);
	}

	/**
	 * To remove Old Deleted items from the table
	 * 
	 * @param context
	 */
	private static void removeOldDeletedEntries(AppBase context) {
		try {
			TrackingNumberQueryHelper dbHelper = new TrackingNumberQueryHelper(context);
			dbHelper.removeDeleteFlagRow();

		} catch (SQLException ex) {
			Log.d(context.TAG, " Exception:setupDatabase()= " + ex.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Remove Entries from the table based on the number of days preference
	 * 
	 * @param context
	 */
	private static void removeHistoryFromDB(AppBase context) {
		try {
			TrackingNumberQueryHelper dbHelper = new TrackingNumberQueryHelper(context);
			dbHelper.autoDeleteRow();
		} catch (SQLException ex) {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
