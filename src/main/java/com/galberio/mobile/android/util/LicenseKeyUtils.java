/*
 * Gets a web service access license number in two requests to the same License endpoint on
 * AppValues.wsDomain: first the license agreement text, then a license request that embeds that
 * text along with a fixed registration profile. Each request picks a prod or UAT developer number
 * by comparing wsDomain with the prod domain resource. getNewLicenseKey runs the sequence, saves a
 * returned number in private shared preferences under WSLicenseKey and installs it in
 * ServiceAccessToken. When either step yields nothing, it falls back to a built-in access key
 * resource for the current domain.
 */
package com.galberio.mobile.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.galberio.mobile.android.R;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.license.parse.ParseAccessLicenseAgreementResponse;
import com.galberio.mobile.webservices.license.parse.ParseAccessLicenseResponse;
import com.galberio.mobile.webservices.license.request.AccessLicenseAgreementRequest;
import com.galberio.mobile.webservices.license.request.AccessLicenseRequest;
import com.galberio.mobile.webservices.license.request.LicenseRequestSender;
import com.galberio.mobile.webservices.license.response.AccessLicenseAgreementResponse;
import com.galberio.mobile.webservices.license.response.AccessLicenseResponse;
import com.galberio.mobile.webservices.security.ServiceAccessToken;

/**
 * This Class Obtains a New Web Service License Key.
 * 
 */
public class LicenseKeyUtils
{

	/***
	 * This Methods Obtain New License, Updates preferences, sets Access License
	 * to ServiceAccessToken.
	 * 
	 * @param context
	 *            Application Context.
	 */
	public static void getNewLicenseKey(Context context)
	{
		SharedPreferences settings = null;
		String licenseKey = "";
		boolean validFlag = true;

		// The agreement text must come first because the license request carries it; an empty
		// result skips the second call entirely and leads to the fallback key.
		String licenseText = callTermsAndConditions(context);

		if (!Utils.isNullOrEmpty(licenseText))
		{
			licenseKey = callLicenseService(context, licenseText);
		}

		if (!Utils.isNullOrEmpty(licenseKey))
		{
			if (validFlag)
			{
				settings = context.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE);
			}
			// commit() writes the preference synchronously, so the key is stored before it is
			// handed to ServiceAccessToken.
			SharedPreferences.Editor edit = settings.edit();

			edit.putString("WSLicenseKey", licenseKey);

			edit.commit();
			ServiceAccessToken.setAccessLicenseNumber(licenseKey);
		}
		else
		{
			// Fallback when either request failed or gave no number: only an exact match with the
			// prod domain string selects the prod key, and any other domain gets the UAT key.
			if (AppValues.wsDomain.equals(context.getString(R.string.prod_ws_domain)))
			{
				ServiceAccessToken.setAccessLicenseNumber(context.getString(R.string.prod_ws_access_key));
			}
			else
			{
				ServiceAccessToken.setAccessLicenseNumber(context.getString(R.string.uat_ws_access_key));
			}
		}
	}

	/**
	 * Generates Access License Request for the web services and sends request
	 * to the server. It Returns Access License Number.
	 * 
	 * @param context
	 *            App Context
	 * @return Access License Number
	 */
	private static String callLicenseService(Context context, String licenseText)
	{
		String licenseKey = "";
		AccessLicenseResponse licenseResponse;

		AccessLicenseRequest accessLicenseRequest = new AccessLicenseRequest();
		// Same domain test as in callTermsAndConditions and the fallback; keep all three in step
		// so the developer number matches the environment the request is sent to.
		if (AppValues.wsDomain.equals(context.getString(R.string.prod_ws_domain)))
		{
			accessLicenseRequest.setDeveloperLicenseNumber("YOUR_PROD_DEVELOPER_LICENSE_NUMBER");
		}
		else
		{
			accessLicenseRequest.setDeveloperLicenseNumber("YOUR_UAT_DEVELOPER_LICENSE_NUMBER");
		}
		accessLicenseRequest.getAddress().setAddressLine1("100 Main Street");
		accessLicenseRequest.getAddress().setCity("Anytown");
		accessLicenseRequest.getAddress().setStateProvince("GA");
		accessLicenseRequest.getAddress().setPostalCode("00000");
		accessLicenseRequest.getAddress().setCountry("US");
		accessLicenseRequest.setCompanyName("Sample Carrier");
		accessLicenseRequest.setCompanyURL("www.carrier.example");
		accessLicenseRequest.getRequest().setRequestAction("AccessLicense");
		accessLicenseRequest.getRequest().setRequestOption("AllTools");
		accessLicenseRequest.getPrimaryContact().setName("Sample Carrier");
		accessLicenseRequest.getPrimaryContact().setTitle("Sample Carrier App");
		accessLicenseRequest.getPrimaryContact().setPhoneNumber("15555550100");
		accessLicenseRequest.getPrimaryContact().setEmailAddress("contact@carrier.example");
		accessLicenseRequest.getClientSoftwareProfile().setSoftwareInstaller("Google Play Store");
		accessLicenseRequest.getClientSoftwareProfile().setSoftwareProductName("Sample Carrier App");
		accessLicenseRequest.getClientSoftwareProfile().setSoftwareProvider("Sample Carrier");
		accessLicenseRequest.getClientSoftwareProfile().setSoftwareVersionNumber("2.0.0");
		// Country and language come from the app locale and are upper-cased, so a language of en
		// is sent as EN.
		accessLicenseRequest.getAccessLicenseProfile().setCountryCode(AppValues.getLocale(context).getCountry().toUpperCase());
		accessLicenseRequest.getAccessLicenseProfile().setLanguageCode(AppValues.getLocale(context).getLanguage().toUpperCase());
		// The agreement text is HTML-escaped before it goes into the request, so characters such
		// as < and & in it don't break the XML body.
		accessLicenseRequest.getAccessLicenseProfile().setAccessLicenseText(TextUtils.htmlEncode(licenseText));

		String licenseRequestXML = accessLicenseRequest.buildXML();

		// The third argument is true only when the device runs an SDK level below 9.
		String licenseResult = LicenseRequestSender.sendXMLRequest(licenseRequestXML, AppValues.wsDomain + "/ups.app/xml/License", Build.VERSION.SDK_INT < 9);

		// A null or empty reply, or a reply the parser turns into null, leaves licenseKey as "",
		// which getNewLicenseKey treats as failure.
		if (!Utils.isNullOrEmpty(licenseResult))
		{
			licenseResponse = ParseAccessLicenseResponse.parseResponse(licenseResult);
			if (licenseResponse != null)
			{
				licenseKey = licenseResponse.getAccessLicenseNumber();
			}
		}

		return licenseKey;
	}

	/**
	 * Generates Access License Agreement Request for the web services and sends
	 * request to the server. This method is part of Get New Licence Key
	 * functionality. Returns Access License Agreement Text.
	 * 
	 * @param context
	 *            App Context
	 * @return Access License Agreement Text
	 */
	private static String callTermsAndConditions(Context context)
	{
		String licenseAgreementXML = "";
		AccessLicenseAgreementResponse accessLicenseResponse;

		AccessLicenseAgreementRequest accessLicenseAgreementRequest = new AccessLicenseAgreementRequest();

		accessLicenseAgreementRequest.getAccessLicenseProfile().setCountryCode(AppValues.getLocale(context).getCountry().toUpperCase());
		accessLicenseAgreementRequest.getAccessLicenseProfile().setLanguageCode(AppValues.getLocale(context).getLanguage().toUpperCase());
		accessLicenseAgreementRequest.getRequest().getTransactionReference().setCustomerContext("LicenseAgreement");
		accessLicenseAgreementRequest.getRequest().getTransactionReference().setXpciVersion("1.0");
		accessLicenseAgreementRequest.getRequest().setRequestAction("AccessLicense");
		accessLicenseAgreementRequest.getRequest().setRequestOption("AllTools");
		if (AppValues.wsDomain.equals(context.getString(R.string.prod_ws_domain)))
		{
			accessLicenseAgreementRequest.setDeveloperLicenseNumber("YOUR_PROD_DEVELOPER_LICENSE_NUMBER");
		}
		else
		{
			accessLicenseAgreementRequest.setDeveloperLicenseNumber("YOUR_UAT_DEVELOPER_LICENSE_NUMBER");
		}

		licenseAgreementXML = accessLicenseAgreementRequest.buildXML();

		// licenseAgreementXML is reused: it holds the request XML, then the raw reply, then the
		// extracted agreement text.
		licenseAgreementXML = LicenseRequestSender.sendXMLRequest(licenseAgreementXML, AppValues.wsDomain + "/ups.app/xml/License", Build.VERSION.SDK_INT < 9);
		if (!licenseAgreementXML.equals(""))
		{
			accessLicenseResponse = ParseAccessLicenseAgreementResponse.parseResponse(licenseAgreementXML);
			if (accessLicenseResponse != null)
			{
				licenseAgreementXML = accessLicenseResponse.getAccessLicenseText();

				return licenseAgreementXML;
			}
		}
		// Reached when the reply is empty or cannot be parsed; the empty string makes
		// getNewLicenseKey skip the license call.
		return "";
	}
}
