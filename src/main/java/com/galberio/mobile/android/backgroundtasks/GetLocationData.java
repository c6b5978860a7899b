/*
 * Finds drop-off locations near an address or position by posting a hand-built XML request to a
 * locator service and parsing the reply into DropLocation objects. doInBackground takes the
 * LocationRequestObject, builds the request text with getLocationRequestString, and sends it with
 * sendLocateToolRequest, which makes at most two attempts. It then parses the reply with
 * ParseLocationsResponse. onPostExecute passes the locations and the original options to the
 * UPSLocationListener unless the task was cancelled. The progress dialog comes from appContext and
 * is dismissed on both the normal and the cancelled path.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.locator.ParseLocationsResponse;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.android.locator.common.LocationRequestObject;
import com.galberio.mobile.android.locator.common.LocatorResponseStatus;
import com.galberio.mobile.android.util.DebugUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.security.ServiceAccessToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class GetLocationData extends AsyncTask<LocationRequestObject, Void, Void> {

	private AppBase appContext = null;
	/**
	 * Filled on the worker thread and read in onPostExecute. It stays null when no request object
	 * was passed, and the listener then receives null.
	 */
	private ArrayList<DropLocation> dropLocations = null;
	private LocationRequestObject options = null;
	private ProgressDialog dialog = null;
	/**
	 * Set in onCancelled. onPostExecute checks it so that a cancelled lookup never notifies the
	 * listener.
	 */
	private boolean cancelled = false;
	UPSLocationListener locListner = null;

	public GetLocationData(AppBase context, UPSLocationListener listener) {
		appContext = context;
		locListner = listener;
	}

	protected void onPreExecute() {
		dialog = appContext.getProgressDialog();
		dialog.setTitle(R.string.retrieve_ups_locations);
		dialog.show();
	}

	public interface UPSLocationListener {
		public void onRetrieveLocations(ArrayList<DropLocation> locations,
				LocationRequestObject options);
	}

	@Override
	protected void onCancelled(Void result) {
		cancelled = true;
		// AsyncTask calls this instead of onPostExecute after cancel(), so the dialog must be
		// dismissed here as well.
		appContext.dismissProgressDialog();
	}

	@Override
	protected Void doInBackground(LocationRequestObject... params) {
		String response = "";

		// params must hold at least one element. A null first element skips the whole lookup, so
		// options and dropLocations both reach the listener as null.
		if(params[0] != null) {
			options = params[0];
			String data = getLocationRequestString(options);

			// A blank request is not sent. response then stays empty but is still handed to the
			// parser below.
			if (!data.trim().equals("")) {
				response = sendLocateToolRequest(data);
			}
			DebugUtils.sliceStringToOutput(response);

			// Parse the response XML string
			dropLocations = ParseLocationsResponse.getInstance(
					new LocatorResponseStatus()).parseDocument(response);
		}
		return null;
	}

	protected void onPostExecute(Void result) {

		appContext.dismissProgressDialog();

		if(!cancelled && locListner != null) {
			locListner.onRetrieveLocations(dropLocations, options);
		}

	}

	/**
	 * Builds the request body as two XML documents back to back: an AccessRequest with the license
	 * number and credentials, then a LocatorRequest with the origin, units, list size, radius and
	 * search options. requestObj.getCountryCode() must be non-null, because equals is called on it
	 * further down.
	 */
	private String getLocationRequestString(LocationRequestObject requestObj) {

		String countryCode = requestObj.getCountryCode();
		String strUserName = "";
		String strPassword = "";

		// Server modes 0 and 1 use the xolt_userid and xolt_password strings. Every other mode
		// uses the _uat pair.
		if (UPSMobileApplicationData.getInstance().getServerMode() == 1
				|| UPSMobileApplicationData.getInstance().getServerMode() == 0) {
			strUserName = appContext.getString(R.string.xolt_userid);
			strPassword = appContext.getString(R.string.xolt_password);
		} else {
			strUserName = appContext.getString(R.string.xolt_userid_uat);
			strPassword = appContext.getString(R.string.xolt_password_uat);
		}

		String strAccessLicenseNumber = ServiceAccessToken
				.getAccessLicenseNumber();

		StringBuffer locateToolRequest = new StringBuffer("");

		locateToolRequest.append("<?xml version=\"1.0\" ?>");
		locateToolRequest.append("<AccessRequest xml:lang=\"");

		if (AppValues.locale != null) {
			String country = AppValues.locale.getCountry();
			// Only the first two characters of the country are kept, and the language is
			// lower-cased. For example, language "FR" with country "CA" gives xml:lang "fr-CA". An
			// empty country, or no locale at all, gives "en-US".
			if (country != null && country.length() > 2) {
				country = country.substring(0, 2);
			}

			if (!Utils.isNullOrEmpty(country)) {
				locateToolRequest.append(String.format("%s-%s",
						AppValues.locale.getLanguage().toLowerCase(),
						country.toUpperCase()));
			} else {
				locateToolRequest.append("en-US");
			}
		} else {
			locateToolRequest.append("en-US");
		}

		locateToolRequest.append("\">");

		locateToolRequest.append("<AccessLicenseNumber>");
		locateToolRequest.append(strAccessLicenseNumber);
		locateToolRequest.append("</AccessLicenseNumber>");

		locateToolRequest.append("<UserId>");
		locateToolRequest.append(strUserName);
		locateToolRequest.append("</UserId>");

		locateToolRequest.append("<Password>");
		locateToolRequest.append(strPassword);
		locateToolRequest.append("</Password>");
		locateToolRequest.append("</AccessRequest>");

		locateToolRequest.append("<?xml version=\"1.0\" ?>");
		locateToolRequest.append("<LocatorRequest>");
		locateToolRequest.append("<Request>");
		locateToolRequest
				.append("<RequestAction>Locator</RequestAction>");
		locateToolRequest.append("<RequestOption>1</RequestOption>");
		locateToolRequest.append("<TransactionReference>");
		locateToolRequest
				.append("<CustomerContext>Android Locator</CustomerContext>");
		locateToolRequest
				.append("<TransactionIdentifier></TransactionIdentifier>");
		locateToolRequest.append("</TransactionReference>");
		locateToolRequest.append("</Request>");
		locateToolRequest.append("<OriginAddress>");

		// The geocode is sent only when it is requested and a position exists. The postcode below
		// uses the opposite test, so exactly one of geocode or postcode is sent.
		if (requestObj.getUseGeocode() && requestObj.getCurrentPosition() != null) {
			locateToolRequest.append("<Geocode>");
			locateToolRequest.append("<Latitude>"
					+ Double.toString(requestObj.getCurrentPosition().latitude)
					+ "</Latitude>");
			locateToolRequest.append("<Longitude>"
					+ Double.toString(requestObj.getCurrentPosition().longitude)
					+ "</Longitude>");
			locateToolRequest.append("</Geocode>");
		}

		locateToolRequest.append("<AddressKeyFormat>");

		// Each optional address part is escaped, and its element is left out entirely when the
		// value is null or empty.
		if (!Utils.isNullOrEmpty(requestObj.getAddressLine())) 
			locateToolRequest.append("<AddressLine>" + escapeXml(requestObj.getAddressLine()) + "</AddressLine>");
		if (!Utils.isNullOrEmpty(requestObj.getAddressLine2())) 
			locateToolRequest.append("<AddressLine2>" + escapeXml(requestObj.getAddressLine2()) + "</AddressLine2>");
		if (!Utils.isNullOrEmpty(requestObj.getAddressLine3())) 
			locateToolRequest.append("<AddressLine3>" + escapeXml(requestObj.getAddressLine3()) + "</AddressLine3>");

		if (!Utils.isNullOrEmpty(requestObj.getPoliticalDivision2()))
			locateToolRequest.append("<PoliticalDivision2>" + escapeXml(requestObj.getPoliticalDivision2()) + "</PoliticalDivision2>");
		if (!Utils.isNullOrEmpty(requestObj.getPoliticalDivision1())) 
			locateToolRequest.append("<PoliticalDivision1>" + escapeXml(requestObj.getPoliticalDivision1()) + "</PoliticalDivision1>");

		// The country code is always sent, escaped like the address parts.
		locateToolRequest.append("<CountryCode>" + escapeXml(countryCode) + "</CountryCode>");

		if (!requestObj.getUseGeocode() || requestObj.getCurrentPosition() == null) 
			locateToolRequest.append("<PostcodePrimaryLow>" + escapeXml(requestObj.getZipString()) + "</PostcodePrimaryLow>");

		locateToolRequest.append("</AddressKeyFormat>");
		locateToolRequest.append("</OriginAddress>");
		locateToolRequest
				.append("<Translate><LanguageCode>ENG</LanguageCode></Translate>");

		// US searches use miles and every other country uses kilometres. The unit also applies to
		// the fixed search radius below.
		if (countryCode.equals("US")) {
			locateToolRequest
					.append("<UnitOfMeasurement><Code>MI</Code></UnitOfMeasurement>");
		} else {
			locateToolRequest
					.append("<UnitOfMeasurement><Code>KM</Code></UnitOfMeasurement>");
		}

		locateToolRequest
				.append("<LocationSearchCriteria>");
		// Check if MaxListSize desired is 10 or 1
		if (requestObj.isFromDCROptions()) {
			locateToolRequest.append("<MaximumListSize>1</MaximumListSize>");
		} else {
			locateToolRequest.append("<MaximumListSize>10</MaximumListSize>");
		}

		// The radius is fixed at 100 of the unit chosen above, whatever the list size.
		locateToolRequest.append("<SearchRadius>100</SearchRadius>");
		locateToolRequest.append("<SearchOption>");

		// Outside the US and Canada the request sends option type 05 with exactly one option code.
		// Inside them it sends option type 01 with one code for each enabled flag, which can mean
		// none or several.
		if (!(countryCode.equals("US") || countryCode.equals("CA"))) {
			locateToolRequest.append("<OptionType><Code>05</Code></OptionType>");

			// Map the selected international location index to its option code
			if (requestObj.getInternationalLocationIndex() == 1) {
				locateToolRequest.append("<OptionCode><Code>01</Code></OptionCode>");
			} else if (requestObj.getInternationalLocationIndex() == 2) {
				locateToolRequest.append("<OptionCode><Code>03</Code></OptionCode>");
			} else if (requestObj.getInternationalLocationIndex() == 3) {
				locateToolRequest.append("<OptionCode><Code>04</Code></OptionCode>");
			} else if (requestObj.getInternationalLocationIndex() == 4) {
				locateToolRequest.append("<OptionCode><Code>07</Code></OptionCode>");
			} else {
				// Any index other than 1 to 4, including 0 or a negative value, falls back to 02.
				// For example, index 3 sends 04.
				locateToolRequest.append("<OptionCode><Code>02</Code></OptionCode>");
			}

		} else {
			locateToolRequest.append("<OptionType><Code>01</Code></OptionType>");
			// 001 - UPS Center
			if(requestObj.getFindUPSCenter())
				locateToolRequest.append("<OptionCode><Code>001</Code></OptionCode>");
			// 002 - UPS Store
			if(requestObj.getFindPelvaVik())
				locateToolRequest.append("<OptionCode><Code>002</Code></OptionCode>");
			// 003 - UPS Drop Box
			if(requestObj.getFindUPSDropBox())
				locateToolRequest.append("<OptionCode><Code>003</Code></OptionCode>");
			// The ASO flag adds 004 in both countries and also adds 013 for US searches only, so a
			// Canadian ASO search sends 004 alone.
			if(requestObj.getFindASO()) {
				locateToolRequest.append("<OptionCode><Code>004</Code></OptionCode>");
				if (countryCode.equals("US")) {
					locateToolRequest.append("<OptionCode><Code>013</Code></OptionCode>");
				}
			}
			if(requestObj.getFindUPSAccessPoint())
				locateToolRequest.append("<OptionCode><Code>018</Code></OptionCode>");
			if(requestObj.isUPSAllianceLocations())
				locateToolRequest.append("<OptionCode><Code>007</Code></OptionCode>");
		}

		locateToolRequest.append("</SearchOption>");

		// Add a will-call search by SLIC for DCR options.
		if (requestObj.isFromDCROptions()) {
			// The will-call block is added only for DCR options with a non-empty SLIC. It repeats
			// the escaped country code and postcode inside the block.
			if (!Utils.isNullOrEmpty(requestObj.getSLICcode())) {
				locateToolRequest.append("<WillCallSearch>");
				locateToolRequest.append("<SLIC>");
				locateToolRequest.append(escapeXml(requestObj.getSLICcode()));
				locateToolRequest.append("</SLIC>");
				locateToolRequest.append("<CountryCode>");
				locateToolRequest.append(escapeXml(countryCode));
				locateToolRequest.append("</CountryCode>");
				locateToolRequest.append("<PostcodePrimaryLow>");
				locateToolRequest.append(escapeXml(requestObj.getZipString()));
				locateToolRequest.append("</PostcodePrimaryLow>");
				locateToolRequest.append("</WillCallSearch>");
			}
		}

		locateToolRequest.append("</LocationSearchCriteria>");

		locateToolRequest.append("</LocatorRequest>");

		String locationRequestStr = locateToolRequest.toString();
		return locationRequestStr;
	}

	/**
	 * Uses TextUtils.htmlEncode to escape <, >, & and quote characters, so user text cannot close
	 * or open elements. A null input returns null.
	 */
	private static String escapeXml(String value) {
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	/**
	 * Closes the reader and ignores any error, then disconnects. Either argument may be null.
	 */
	private static void closeQuietly(BufferedReader reader, HttpURLConnection conn) {
		if (reader != null) {
			try {
				reader.close();
			} catch (Exception ignored) {
			}
		}
		if (conn != null) {
			conn.disconnect();
		}
	}

	/**
	 * POSTs data to a URL made from wsDomain plus the version-token and locator-path strings. It
	 * returns the reply lines joined into one string, or an empty string if every attempt failed
	 * or came back empty.
	 */
	private String sendLocateToolRequest(String data) {
		StringBuffer strResponseBuffer = new StringBuffer("");
		BufferedReader oBufReader = null;
		PrintWriter oOut = null;
		String inputLine = null;
		final int iMaxRetryCount = 2;
		int iCurrentRetryCount = 0;
		HttpURLConnection oHttpURLConn = null;

		try {
			URL url = new URL(AppValues.wsDomain
					+ appContext.getString(R.string.xolt_request_version_token)
					+ appContext.getString(R.string.xolt_locate_tool_path));
			// Makes at most iMaxRetryCount (2) attempts. A non-empty reply ends the loop early,
			// while an exception or an empty body moves on to the next attempt.
			while (iCurrentRetryCount < iMaxRetryCount) {
				iCurrentRetryCount++;
				// The buffer is cleared at the start of each attempt, so text read before a
				// failure is not mixed into the next reply.
				strResponseBuffer.setLength(0);

				try {
					oHttpURLConn = (HttpURLConnection) url.openConnection();
					oHttpURLConn.setRequestMethod("POST");
					oHttpURLConn.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
					oHttpURLConn.setDoOutput(true);
					oHttpURLConn.setUseCaches(false);
					// Each attempt waits at most 30 seconds to connect and 30 seconds for each
					// read.
					oHttpURLConn.setConnectTimeout(30000);
					oHttpURLConn.setReadTimeout(30000);

					oOut = new PrintWriter(oHttpURLConn.getOutputStream());
					// println writes a line separator after the XML body. The writer must be
					// closed before the input stream is read.
					oOut.println(data);
					oOut.close();

					oBufReader = new BufferedReader(new InputStreamReader(
							oHttpURLConn.getInputStream()));

					while ((inputLine = oBufReader.readLine()) != null) {
						// readLine drops the line breaks, so the reply is stored as one continuous
						// string.
						strResponseBuffer.append(inputLine);
					}

					oBufReader.close();
					oHttpURLConn.disconnect();

					if (!Utils.isNullOrEmpty(strResponseBuffer.toString())
							|| iCurrentRetryCount > 2) {
						break;
					}
				} catch (Exception e) {
					// A failed attempt is logged, its reader and connection are closed, and the
					// loop goes on to the next attempt.
					e.printStackTrace();
					closeQuietly(oBufReader, oHttpURLConn);
				}
			}

		} catch (Throwable e) {
			// Catches anything that escapes the loop, such as a malformed URL. Whatever the buffer
			// holds, usually nothing, is then returned.
			e.printStackTrace();
		}

		return strResponseBuffer.toString();
	}

}
