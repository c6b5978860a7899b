/*
 * Carries the parameters of a call-to-action request: the action, the kind of item it applies to,
 * a tracking number, member or non-member, and reference, source and page values. Instances come
 * from Builder, whose constructor takes the tracking number and whose with-methods each set one
 * field and return the builder for chaining. build then copies the builder's fields into a new
 * request through its setters. Both classes default enums to NONE and strings to empty, so a field
 * is null only if a caller passes null.
 */
package com.galberio.mobile.android.common;

/**
 * Describes a call-to-action request. Instances are created through the
 * Builder.
 */
public class CallToActionRequest {

	private boolean enabled;
	private boolean requiresLogin;
	private String referenceCode;
	private String trackingNumber;
	private CallToAction callToAction;
	private CallToActionType callToActionType;
	private String pageName;
	private String sourceCode;
	private RequestType requestType;

	/*
	 * Do not allow general construction. This class always needs to be
	 * constructed through the builder.
	 */
	private CallToActionRequest() {
		super();

		enabled = false;
		requiresLogin = false;
		callToAction = CallToAction.NONE;
		callToActionType = CallToActionType.NONE;
		referenceCode = "";
		trackingNumber = "";
		pageName = "";
		sourceCode = "";
		requestType = RequestType.NONE;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}	

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setRequiresLogin(boolean requiresLogin) {
		this.requiresLogin = requiresLogin;
	}

	public CallToAction getCallToAction() {
		return callToAction;
	}

	public void setCallToAction(CallToAction callToAction) {
		this.callToAction = callToAction;
	}

	public String getReferenceCode() {
		return referenceCode;
	}

	public void setReferenceCode(String referenceCode) {
		this.referenceCode = referenceCode;
	}

	public CallToActionType getCallToActionType() {
		return callToActionType;
	}

	public void setCallToActionType(CallToActionType callToActionType) {
		this.callToActionType = callToActionType;
	}

	/** The action and its type under the names that the later screens read. */
	public CallToAction getActionRequest() {
		return callToAction;
	}

	public CallToAction getAction() {
		return callToAction;
	}

	public CallToActionType getActionType() {
		return callToActionType;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
	
	public String getSourceCode() {
		return sourceCode;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}
	
	public RequestType getRequestType() {
		return requestType;
	}

	public void setRequestType(RequestType requestType) {
		this.requestType = requestType;
	}
	
	/**
	 * Builder class to construct the CallToActionRequest class.
	 */
	public static class Builder {
		private boolean enabled;
		private boolean requiresLogin;
		private CallToAction callToAction;
		private String referenceCode;
		private String trackingNumber;
		private CallToActionType callToActionType;
		private String pageName;
		private String sourceCode;
		private RequestType requestType;

		/**
		 * The tracking number is first defaulted to an empty string and then replaced by the
		 * argument, so a null argument leaves it null.
		 */
		public Builder(String trackingNumber) {
			super();

			callToAction = CallToAction.NONE;
			enabled = false;
			callToActionType = CallToActionType.NONE;
			requiresLogin = false;
			referenceCode = "";
			pageName = "";
			this.trackingNumber = "";
			sourceCode = "";
			requestType = RequestType.NONE;
			
			this.trackingNumber = trackingNumber;
		}

		public Builder withCallToAction(CallToAction callToAction) {
			this.callToAction = callToAction;

			return this;
		}

		public Builder withReferenceCode(String referenceCode) {
			this.referenceCode = referenceCode;

			return this;
		}
		
		public Builder withCallToActionType(CallToActionType callToActionType) {
			this.callToActionType = callToActionType;

			return this;
		}

		public Builder withPageName(String pageName) {
			this.pageName = pageName;

			return this;
		}

		public Builder withSourceCode(String sourceCode) {
			this.sourceCode = sourceCode;

			return this;
		}

		public Builder withRequestType(RequestType requestType) {
			this.requestType = requestType;
			
			return this;
		}

		/**
		 * Each call makes a new request from the builder's current fields; enabled and
		 * requiresLogin have no builder methods, so built requests carry false for both.
		 */
		public CallToActionRequest build() {
			CallToActionRequest cta = new CallToActionRequest();

			cta.setTrackingNumber(this.trackingNumber);
			cta.setCallToAction(this.callToAction);
			cta.setCallToActionType(this.callToActionType);
			cta.setRequiresLogin(this.requiresLogin);
			cta.setEnabled(this.enabled);
			cta.setReferenceCode(this.referenceCode);
			cta.setPageName(this.pageName);
			cta.setSourceCode(this.sourceCode);
			cta.setRequestType(requestType);
			
			return cta;
		}
	}
	
	/**
	 * Kind of item the call to action applies to.
	 */
	public enum CallToActionType {
		PACKAGE, 
		MYCHOICE_MEMBERSHIP,
		/**
		 * Marks an unset type and is the default in both classes.
		 */
		NONE
	};

	/**
	 * Possible calls to action.
	 */
	public enum CallToAction {
		SHIPMENT_RELEASE, 
		LEAVE_AT, 
		MY_CHOICE_DELIVERY_CHANGE, 
		DELIVERY_CHANGE, 
		HOLD_AT_UPS, 
		TRACK_PACKAGE, 
		DELIVERY_ALERTS, 
		DELIVERY_PLANNER, 
		RESCHEDULE, 
		UPGRADE_SUREPOST, 
		DELIVERY_INSTRUCTIONS,
		/**
		 * Marks an unset action and is the default in both classes.
		 */
		NONE
	};
	
	/**
	 * Whether the request is made for a member or a non-member.
	 */
	public enum RequestType {
		MEMBER,
		NON_MEMBER,
		/**
		 * Marks an unset request type and is the default in both classes.
		 */
		NONE
	};
}
