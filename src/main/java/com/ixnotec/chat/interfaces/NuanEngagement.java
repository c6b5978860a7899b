/*
 * Declares an engagement that can be started with or without callbacks, plus a staged builder
 * whose nested interfaces fix the order of the required values. Each stage returns the next:
 * PhoneNumber gives SiteID, then BusinessUnitID, AgentGroupID, BusinessRuleID and InitialMessage,
 * which yields the EngagementBuilder. Its optional setters return the same builder for chaining
 * until build() produces the NuanEngagement.
 */
package com.ixnotec.chat.interfaces;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.EngageStatusResponse;
import com.ixnotec.chat.constants.LaunchTypes;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public interface NuanEngagement {

	void setInitialText(String message);

	/**
	 * Both overloads declare UnsupportedEncodingException, so callers must catch or declare it.
	 */
	void startNewEngagement(OnSuccessListener<EngageStatusResponse> successListener, OnErrorListener errorListener) throws UnsupportedEncodingException;

	void startNewEngagement() throws UnsupportedEncodingException;

	interface InitialMessage {

		EngagementBuilder initialMessage(String initialMessage);

	}

	interface BusinessRuleID {
		InitialMessage businessRuleID(String businessRuleID);
	}

	interface AgentGroupID {
		BusinessRuleID agentGroupID(String agentGroupID);
	}

	interface BusinessUnitID {
		AgentGroupID businessUnitID(String businessUnitID);
	}

	interface SiteID {
		BusinessUnitID siteID(String siteID);
	}

	/**
	 * The types only expose this builder once every required stage has been passed; its setters
	 * may be called in any order or skipped before build().
	 */
	interface EngagementBuilder {

		EngagementBuilder setSuccessListener(OnSuccessListener<EngageStatusResponse> successListener);

		EngagementBuilder setErrorListener(OnErrorListener errorListener);

		EngagementBuilder launchType(LaunchTypes launchTypes);

		EngagementBuilder pageID(long pageID);

		EngagementBuilder scriptID(String scriptID);

		EngagementBuilder brAttributes(String brattributes);

		EngagementBuilder openerMessage(String openerMessage);

		EngagementBuilder automationID(long automationID);

		EngagementBuilder prioity(long priority);

		EngagementBuilder businessRuleName(String businessRuleName);

		EngagementBuilder queueThreshold(double queueThreshold);

		EngagementBuilder isAsyncEngagement(boolean isAsyncEngagement);

		EngagementBuilder agentAttributes(HashMap<String, String> attributes);

		EngagementBuilder setAutoDataMap(String AutoDataMap);

		EngagementBuilder queueMessagingSpecID(long queueMessagingSpecID);

		EngagementBuilder setAutomatonFields(String automatonFields);

		NuanEngagement build();

	}


	interface PhoneNumber {
		SiteID phoneNumber(String mobileNumber);
	}

}
