/*
 * Loads, on a background thread, the user's enrollment list, the details of one enrollment and the
 * list of suffix names, then hands them to PreferencesMainActivity in one Bundle. doInBackground
 * calls getEnrollments first, and only calls getEnrollmentData and then getSuffix when at least
 * one enrollment came back. The three results are kept in fields until they are copied into the
 * Bundle. onCancelled clears the running flag, which is checked between requests and before
 * delivery. When the activity's retryAction flag is set, no Bundle is built and nothing is
 * delivered.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.os.AsyncTask;
import android.os.Bundle;

import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.mychoice.preferences.PreferencesMainActivity;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentInformationRequest;
import com.galberio.mobile.webservices.enrollment.request.GetEnrollmentsRequest;
import com.galberio.mobile.webservices.enrollment.request.GetSuffixNamesRequest;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.Enrollment;
import com.galberio.mobile.webservices.enrollment.type.SuffixNamesList;

/**
 * AsyncTask to load any preference data.
 */
public class LoadPreferences extends AsyncTask<Void, Void, Bundle>
{
	/**
	 * Owning activity: it supplies the locale and sends each request, and it receives both the
	 * suffix list and the final Bundle.
	 */
	private PreferencesMainActivity context = null;
	private GetSuffixNamesResponse response = null;
	private SuffixNamesList suffixNamesList = null;
	private GetEnrollmentsResponse enrollments;
	private MCEnrollmentResponse enrollmentData;
	/**
	 * Cleared only by onCancelled; doInBackground then returns null after the request in progress
	 * instead of sending the next one.
	 */
	private boolean running = true;
	
	public LoadPreferences(PreferencesMainActivity context)
	{
		this.context = context;		
	}
	
	@Override 
	protected void onPreExecute()
	{
		// Records in the activity which background action is running.
		context.CURRENT_ASYNC_TASK = WebServiceAsyncAction.LOAD_PREFERENCES;
	}

	@Override 
	protected void onCancelled()
	{
		this.running = false;
	}
	
	@Override 
	protected void onPostExecute(Bundle result)
	{	
		// Delivery needs both conditions: no retry requested by the activity and no cancellation
		// seen.
		if(!this.context.retryAction && running)
			context.onCompletedDataRetrieval(result);
	}
	
	/**
	 * Optional caller-supplied Bundle whose "EnrollmentNumber" entry replaces the first
	 * enrollment's number.
	 */
	private Bundle bundle = null;
	
	@Override 
	protected Bundle doInBackground(Void... params)
	{
		// Stays null when a retry is pending, so a retry yields a null result.
		Bundle data = null;
		
		getEnrollments();
		
		if(!running)
			return null;
		
		//Check if enrollments was returned correctly
		if(!context.retryAction)
		{
			// A missing or empty enrollment list skips the detail and suffix requests, but the
			// Bundle is still built with null entries.
			if(enrollments != null && enrollments.getEnrollments().getEnrollment().size() > 0)
			{
				// Default choice is the first enrollment: with enrollments A and B and no override
				// Bundle, details are requested for A.
				String enrollmentNumber = ((Enrollment) enrollments.getEnrollments().getEnrollment().get(0)).getEnrollmentNumber();
				
				if (bundle != null)
				{
					try
					{
						// A missing key gives null, which is then used as the number; the catch
						// restores the first enrollment only when the lookup throws.
						enrollmentNumber = bundle.getString("EnrollmentNumber");
					}
					catch(Exception e)
					{
						enrollmentNumber= ((Enrollment) enrollments.getEnrollments().getEnrollment().get(0)).getEnrollmentNumber();
					}
				}
				getEnrollmentData(enrollmentNumber);
				
				if(!running)
					return null;
				
				getSuffix();
			}

			// The activity reads the keys "EnrollmentNames", "EnrollmentNameData" and
			// "SuffixList", and any of them may hold null.
			data = new Bundle();
			data.putSerializable("EnrollmentNames", enrollments);
			data.putSerializable("EnrollmentNameData", enrollmentData);
			data.putSerializable("SuffixList", suffixNamesList);			
		}

		return data;
	}
	
	/**
	 * Get Enrollment Data
	 */
	private void getEnrollmentData(String enrollmentNumber)
	{
		// Requests details for one enrollment number, using the app locale and four media type
		// codes. A non-empty reply is parsed into enrollmentData; an exception is printed and
		// leaves the field unchanged.
		GetEnrollmentInformationRequest request = new GetEnrollmentInformationRequest();
		request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
		
		request.setEnrollmentNumber(enrollmentNumber);
		
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");
		
		try
		{
			String response = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			if (!Utils.isNullOrEmpty(response))
			{
				enrollmentData = ParseMCEnrollmentResponse.parseResponse(response);					
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Get Enrollments
	 */
	private void getEnrollments()
	{
		// Requests all enrollments with one request option. An empty reply or any exception leaves
		// enrollments null, which doInBackground treats as having no enrollments.
		GetEnrollmentsRequest request = new GetEnrollmentsRequest();
		
		request.getRequest().getRequestOptions().add("00");
		request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
		
		try {
			
			String response = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			
			if (!Utils.isNullOrEmpty(response))
			{
				enrollments = ParseGetEnrollmentsResponse.parseResponse(response);
			}						
		} catch (Exception e) {
						
		}
	}
	
	/**
	 * Get Suffix
	 */
	private void getSuffix()
	{
		// Uses the reply only when it succeeded and no retry is pending, and pushes the list to
		// the activity before the Bundle is built; failures are silently ignored.
		GetSuffixNamesRequest request = new GetSuffixNamesRequest();
		request.getLocale().setCountry(AppValues.getLocale(context).getCountry());
		request.getLocale().setLanguage(AppValues.getLocale(context).getLanguage());
		
		try
		{
			String responseXML = context.sendWebServiceRequest(request, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");
			
			if (!Utils.isNullOrEmpty(responseXML))
			{
				response = ParseGetSuffixNamesResponse.parseResponse(responseXML);
				
				if(response.isSuccessResponse() && !context.retryAction)
				{
					suffixNamesList = response.getSuffixNamesList();
					
					if(suffixNamesList != null)
					{
						// A leading label entry is inserted, so [Jr, Sr] becomes [Suffix, Jr, Sr]
						// and real names start at index 1.
						suffixNamesList.getSuffixName().add(0, "Suffix");
					}
					
					context.setSuffixNamesList(suffixNamesList);
				}
			}
		}
		catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Takes effect only if called before doInBackground reaches the override check.
	 */
	public void setBundle(Bundle bundle)
	{
		this.bundle = bundle;
	}
	
}
