/*
 * Starts a customer engagement by sending a GET to the engagement path, with the configured IDs
 * and options as query parameters, and authorizes first when there is no access token or it has
 * expired. Subclasses set the protected fields, then startNewEngagement runs startRequest, which
 * validates, builds the URL through appendOptionalParams and queues a Volley request. The
 * requestProgress flag and the pendingMessages list are shared by every path: while a request is
 * in flight, further texts are queued, sent through sendCustomerText after a non-denied reply and
 * dropped on any failure. A non-denied reply stores the customer and engagement IDs, records the
 * engagement in the profile and starts polling.
 */
package com.ixnotec.chat.interfaces;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.Responses.EngageStatusResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.constants.LaunchTypes;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.logger.NLog;
import com.ixnotec.profile.ProfileManager;
import com.ixnotec.profile.profilepojo.Engagement;
import com.ixnotec.profile.profilepojo.RoutingAttributes;
import com.ixnotec.util.Util;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for creating new messaging session.
 *
 */

public abstract class Engage extends NuanChatInstance {

	private static final String ENGAGE_PATH = "/engagementAPI/v2/customer/engagement";
	protected String initialMessage;

	protected String openerMsg;

	protected OnSuccessListener successRef;

	protected OnErrorListener errorRef;

	protected long automationID;

	protected String siteID;

	protected String businessUnitID;

	protected String agentGroupID;

	protected LaunchTypes launchType;

	protected String brAttributes;

	protected String automatonField;

	protected String businessRuleID;

	protected String businessRuleName;

	protected String scriptID;

	protected String autoDataMap;

	protected long pageID;

	protected long priority;

	protected long qMsgSpecID;

	protected double qThreshold;

	protected String phoneNumber;

	protected HashMap<String, String> agentAttributes;
	
	private boolean requestProgress;
	
	private ArrayList<String> pendingMessages = new ArrayList<String>();

	protected boolean isAsync;
	
	Engagement engagementProfile; 

	/**
	 * Registers this object with getNuanInst() as its messaging instance; engagementProfile
	 * collects the IDs, device type and routing attributes sent with this engagement.
	 */
	protected Engage() {
		getNuanInst().setMessagingInstance(this);
		engagementProfile = new Engagement();
	}

	/**
	 * 
	 * This method initiates engagement between the customer and agent. This is
	 * called with intent as the initial message field is not set.
	 * 
	 */
	public void startNewEngagement(OnSuccessListener<EngageStatusResponse> successListener,
			OnErrorListener errorListener) {
		// The listeners stay in successRef and errorRef and serve later calls until clear() nulls
		// them; the other overloads leave them unchanged.
		this.successRef = successListener;
		this.errorRef = errorListener;
		startNewEngagement();
	}

	/**
	 * 
	 * This method initiates engagement between the customer and agent.
	 * 
	 * @param initialText
	 * @param openerMessage
	 */
	public void startNewEngagement(String initialText, String openerMessage) {

		// A null argument keeps the text set earlier by setInitialText or setOpenerMsg, so passing
		// null does not clear it.
		if (initialText != null)
			this.initialMessage = initialText;

		if (openerMessage != null)
			this.openerMsg = openerMessage;

		startNewEngagement();
	}

	/**
	 * 
	 * This method initiates engagement between the customer and agent. This is
	 * called with intent as initial message has been set using the
	 * setInitialText and setOpenerMsg methods.
	 */
	public void startNewEngagement() {
		NLog.d("");
		// A call made while a request is in flight starts no second engagement. It queues the
		// current initialMessage, which is sent once the running request gets a non-denied reply
		// and discarded if that request fails.
		if(requestProgress){
			pendingMessages.add(initialMessage);
			return;
		}
		
		requestProgress = true;
		if (getNuanInst().getAccessToken() == null || getNuanInst().getTokenService().hasTokenExpired()) {
			getNuanInst().authorizeApplication(new OnSuccessListener<Response>() {
				// loaded makes this success callback start the request only once, even if
				// onResponse fires more than once on this listener.
				boolean loaded;

				@Override
				public void onResponse(Response response) {
					NLog.d("getNuanInst().authorizeApplication(new OnSuccessListener<Response>() " + response.getRawData());
					NLog.d("loaded " + loaded);
					if(loaded)
						return;
					loaded = true;
					startRequest();

				}
			}, new OnErrorListener() {

				@Override
				public void onErrorResponse(Response errorEvent) {
					NLog.d( "" + errorEvent.getRawData());
					// A failed authorization ends the in-flight state and drops the queued texts,
					// so a later call starts a fresh attempt.
					requestProgress = false;
					pendingMessages.clear();
					if (errorRef != null)
						errorRef.onErrorResponse(errorEvent);
				}
			});
		} else {
			NLog.d("getNuanInst().getAccessToken() != null && !getNuanInst().getTokenService().hasTokenExpired()");
			startRequest();
		}
	}

	/**
	 * 
	 * This method sets the initial message which will be send to the agent.
	 * 
	 * @param initialText
	 */
	public void setInitialText(String initialText) {
		this.initialMessage = initialText;
	}

	/**
	 * 
	 * This method sets the opener message.
	 * 
	 * @param openerMsg
	 */
	public void setOpenerMsg(String openerMsg) {
		this.openerMsg = openerMsg;
	}

	private void startRequest() {
		NLog.d("");
		// Throws IllegalArgumentException if a required field is empty, and NullPointerException
		// if one is null. requestProgress is reset and queued texts dropped before rethrowing.
		try {
			checkEmpty();
		} catch (RuntimeException e) {
			requestProgress = false;
			pendingMessages.clear();
			throw e;
		}
		// The group and business unit IDs are stored on the instance before sending, so they stay
		// set even if the request later fails.
		getNuanInst().setGroupID(agentGroupID);
		getNuanInst().setBusinessUnitID(businessUnitID);

		String endpoint = getNuanInst().getApiURL() + ENGAGE_PATH;

		// With siteID 10, businessUnitID 20, agentGroupID 30, initialMessage Hi and TABLET, the
		// query begins
		// siteID=10&businessUnitID=20&agentGroupID=30&InitialMessage=Hi&output=JSON&launchType=DTT,
		// and Uri.Builder encodes each value.
		Uri.Builder builder = Uri.parse(endpoint).buildUpon().appendQueryParameter("siteID", siteID)
				.appendQueryParameter("businessUnitID", businessUnitID)
				.appendQueryParameter("agentGroupID", agentGroupID)
				.appendQueryParameter("InitialMessage", initialMessage).appendQueryParameter("output", "JSON")
				.appendQueryParameter("launchType", launchType.getType());
		// adding user based out businessrule launch
		if(businessRuleName!=null && !businessRuleName.isEmpty()){
			// A non-empty businessRuleName overrides businessRuleID. The name is sent as both
			// businessRuleID and launchPageMarker and saved to the profile, yet checkEmpty still
			// requires businessRuleID.
			builder.appendQueryParameter("businessRuleID", businessRuleName);
			engagementProfile.setBusinessRuleName(businessRuleName);
			builder.appendQueryParameter("launchPageMarker", businessRuleName);
		}else{
		builder.appendQueryParameter("businessRuleID", businessRuleID);
		}
		
		// Each request adds to the profile's agent group and business unit collections, even one
		// that later fails.
		engagementProfile.getAgentGroups().add(agentGroupID);
		engagementProfile.getBusinessUnits().add(businessUnitID);
		appendOptionalParams(builder);

		com.android.volley.Response.Listener<String> responseListner = new com.android.volley.Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				NLog.d("" + response);
				try {
					JSONObject object = new JSONObject(response);
					EngageStatusResponse status = new EngageStatusResponse();
					status.setStatus(object.getString("status"));
					status.setStatusCode(HttpURLConnection.HTTP_OK);
					status.setRawData(object);
					// requestProgress is cleared before the status is checked, so a denied reply
					// also ends the in-flight state. On a denial the queued texts stay queued
					// until a later success sends them or a failure clears them.
					requestProgress=false;
					// Only a status other than denied stores the session IDs, marks chat in
					// progress, resets the last get-message timestamp and starts polling; any
					// other status string counts as accepted.
					if (!status.getStatus().equals("denied")) {
						getNuanInst().setCustomerID(object.getString("customerID"));
						getNuanInst().setEngagementID(object.getString("engagementID"));
						getNuanInst().setSiteID(siteID);
						getNuanInst().setChatProgressState(true);
						engagementProfile.setEngagementStartDate(System.currentTimeMillis());
						engagementProfile.setEngagementID(object.getString("engagementID"));
						engagementProfile.setLastUpdatedDate(System.currentTimeMillis());
						addEngagementToProfile();
						NuanMessaging.getInstance().clearLastGetMessageTimestamp();
						getNuanInst().getMessageAPIInstance().startPooling();
					}

					// The success listener is told of both accepted and denied replies and must
					// read the status itself; it runs before the queued texts go out.
					if (successRef != null)
						successRef.onResponse(status);

					if (!status.getStatus().equals("denied")) {
						sendPendingMessages();
					}

				} catch (JSONException e) {
					// A reply that is not JSON, or that lacks status, customerID or engagementID,
					// is reported as HTTP 500. Values set before the missing key stay set; for
					// example, customerID is already stored when engagementID is absent.
					NLog.e(e.getMessage());
					requestProgress = false;
					pendingMessages.clear();
					if (errorRef != null)
						errorRef.onErrorResponse(new Response().setStatusCode(HttpURLConnection.HTTP_INTERNAL_ERROR));
				}

			}
		};

		com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				NLog.d(""+(error != null && error.getMessage() != null ? error.getMessage() : ""));
				Response response =new Response();
				NetworkResponse networkResponse = error.networkResponse;

				// With no network response the error is reported as 500; a 401 also sets the token
				// service's access token to null before errorRef is called.
				if(networkResponse != null) {

					response.setStatusCode(networkResponse.statusCode);
					NLog.d(""+response.getStatusCode());
					if(response.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
						getNuanInst().getTokenService().setAccessToken(null);
					}

				} else {
					response.setStatusCode(HttpURLConnection.HTTP_INTERNAL_ERROR);
					NLog.d("500");

				}

				// Any HTTP or network failure ends the in-flight state and discards the queued
				// texts before errorRef is notified.
				requestProgress = false;
				pendingMessages.clear();

				if (errorRef != null) {
					errorRef.onErrorResponse(response);
				}
			}
		};

		Request<String> request = new StringRequest(Request.Method.GET, builder.toString(), responseListner,
				errorListener) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Authorization", "Bearer " + getNuanInst().getAccessToken());
				return headers;
			}
		};

		// Zero initial timeout, zero retries and a backoff of 1.0 mean Volley sends the GET once
		// and does not repeat it after a failure.
		request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));

		final String TAG = "CHAT_TAG";
		// Every engagement request carries the CHAT_TAG tag, so the queue's cancelAll with that
		// tag cancels them together.
		request.setTag(TAG);

		getNuanInst().getRequestQueue().add(request);
	}

	private void checkEmpty() {
		// All five fields must be non-empty; businessRuleID is checked even when businessRuleName
		// will be sent in its place.
		if (siteID.isEmpty() || agentGroupID.isEmpty() || initialMessage.isEmpty() || businessUnitID.isEmpty()
				|| businessRuleID.isEmpty()) {
			throw new IllegalArgumentException("Missing required fields.");
		}
	}

	/**
	 * Appends the optional engagement parameters to the request URL.
	 *
	 * @param uriBuilder
	 */
	protected void appendOptionalParams(Uri.Builder uriBuilder) {
		NLog.d("");
		// automatonID
		if (automationID != 0) {
			uriBuilder.appendQueryParameter("automatonID", Long.toString(automationID));

			// automatonFields
			if (automatonField != null) {
				uriBuilder.appendQueryParameter("automatonFields", automatonField);
			}

			// NinaVars
			JSONObject virtualAgentVarsJSON = new JSONObject();
			// NinaVars starts from Util.getNinaVars and overwrites businessRuleID (the name if
			// set, else the ID), businessUnitID and DeviceType. A JSONException is ignored and the
			// parameter is still sent, as {} if the failure comes before NinaVars is added.
			JSONObject ninaVars = null;
			try {
				ninaVars = Util.getNinaVars();
				ninaVars.put("businessRuleID", businessRuleName!=null?businessRuleName:businessRuleID);
				ninaVars.put("businessUnitID", businessUnitID);
				ninaVars.put("DeviceType", "Android_" + android.os.Build.VERSION.RELEASE + " " + Util.getDeviceName());
				virtualAgentVarsJSON.put("NinaVars", ninaVars);
			} catch (JSONException e) {
			}
			uriBuilder.appendQueryParameter("virtualAgent.NinaVars", virtualAgentVarsJSON.toString());
		}

		// opener
		if (openerMsg != null && !openerMsg.isEmpty()) {
			uriBuilder.appendQueryParameter("opener", openerMsg);
		}

		//pageID
		if(pageID != 0){
			uriBuilder.appendQueryParameter("pageID", Long.toString(pageID));
		}
		//priority
		if(priority != 0){
			uriBuilder.appendQueryParameter("priority", Long.toString(priority));
		}
		//queueMessagingSpecID
		if(qMsgSpecID != 0){
			uriBuilder.appendQueryParameter("queueMessagingSpecID", Long.toString(qMsgSpecID));
		}

		//queueThreshold
		if(qThreshold != 0){
			uriBuilder.appendQueryParameter("queueThreshold", Double.toString(qThreshold));
		}

		//scriptID
		if(scriptID != null && !scriptID.isEmpty()){
			uriBuilder.appendQueryParameter("scriptID", scriptID);
		}

		//automatonDataMap
		if (autoDataMap != null) {
			uriBuilder.appendQueryParameter("automatonDataMap", autoDataMap);
		}

		//customerName
		if(getNuanInst().getCustomerName() != null){
			uriBuilder.appendQueryParameter("customerName", getNuanInst().getCustomerName());
		}

		//deviceType
		String dType = android.os.Build.VERSION.RELEASE;
		uriBuilder.appendQueryParameter("deviceType", "Android_" + dType);
		engagementProfile.setDeviceType("Android_"+dType);

		// agentAttributes
		if (agentAttributes != null) { 
			// For {lang=en, tier=, plan=gold} the value is lang,en;plan,gold, in HashMap order.
			// Empty values are skipped, and ctr counts only kept entries, so no stray semicolons
			// appear; if every value is empty, an empty string is sent. Kept pairs are also copied
			// into the profile's routing attributes, which are created if missing.
			int ctr = 0;
			StringBuilder formattedAttributes = new StringBuilder();
			RoutingAttributes attributes = engagementProfile.getRoutingAttributes();
			if(attributes == null){
				attributes = new RoutingAttributes();
				engagementProfile.setRoutingAttributes(attributes);
			}
			for (Map.Entry<String, String> attribute : agentAttributes.entrySet()) {
				if (!attribute.getValue().isEmpty()) {
					if (ctr > 0) {
						formattedAttributes.append(";");
					}
					formattedAttributes.append(attribute.getKey());
					formattedAttributes.append(",");
					formattedAttributes.append(attribute.getValue());

					attributes.setAdditionalProperty(attribute.getKey(), attribute.getValue());
					ctr++;
				}
			}
			uriBuilder.appendQueryParameter("agentAttributes", formattedAttributes.toString());
		}

		// businessRuleAttributes
		if (brAttributes != null) {
			uriBuilder.appendQueryParameter("businessRuleAttributes", brAttributes);
		}
		
		NuanMessaging messaging = NuanMessaging.getInstance();

		// customerID
		if (messaging.getCustomerID() != null) {
			uriBuilder.appendQueryParameter("customerID", messaging.getCustomerID());
		}

		// isAsyncEngagement & pushNotificationDeviceID
		if (isAsync) {
			uriBuilder.appendQueryParameter("isAsyncEngagement", "true");
			String fcmToken = messaging.getFcmToken();

			if (fcmToken != null) {
				uriBuilder.appendQueryParameter("pushNotificationDeviceID", fcmToken);
			}
			
			ProfileManager pManager = ProfileManager.getInstance();
			HashMap<String, String> customerUniqueIDs = pManager.getUniqueIds();
			if(customerUniqueIDs != null){
				if(customerUniqueIDs.size() > 0){
					int ctr = 0;
					Iterator<Map.Entry<String, String>> entries = customerUniqueIDs.entrySet().iterator();
					StringBuilder persistentCustomerId = new StringBuilder();
					while (entries.hasNext()) {
				        Map.Entry<String, String> entry = entries.next();
				        if(ctr > 0){
				        	persistentCustomerId.append(";");
				        }
				        persistentCustomerId.append(entry.getKey());
				        persistentCustomerId.append(",");
				        persistentCustomerId.append(entry.getValue());
				        ctr++;
				    }
					uriBuilder.appendQueryParameter("persistentCustomerId", persistentCustomerId.toString());
				}
			}
			
			if(ChatData.getInitialCustID()!=null){
			uriBuilder.appendQueryParameter("initialCustomerID", ChatData.getInitialCustID());
			}
		}

	}
	
	/**
	 * Each queued text goes out through sendCustomerText in insertion order, then the list is
	 * emptied; this runs only after a non-denied reply.
	 */
	private void sendPendingMessages() {
		for(String message: pendingMessages) {
			getNuanInst().sendCustomerText(message);
		}
		pendingMessages.clear();
	}
	
	public boolean isRequestProgress() {
		return requestProgress;
	}
	
	/**
	 * A text queued here waits for the next non-denied engagement reply; a failed engagement
	 * clears it.
	 */
	public void addToQueue(String message) {
		pendingMessages.add(message);
	}
	
	/**
	 * The engagement goes into the stored profile only when a profile session ID exists.
	 */
	private void addEngagementToProfile(){
		ProfileManager profileManager = ProfileManager.getInstance();
		if(profileManager.getSessionId() != null){
			profileManager.getProfile().getEngagementsContainer().getEngagements().add(engagementProfile);
		}
	}


	/**
	 * With both listeners dropped, later replies still update state and start polling but notify
	 * no one, because each callback checks for null first.
	 */
	public void clear(){
		successRef = null;
		errorRef = null;
	}
}
