/*
 * Holds the settings for one web service call in one of three forms: a SOAP request with domain,
 * action and schema; a JSON request; or a locator request. For the JSON and locator forms, the
 * address goes in the same domain field and the answer is read into responseType. Callers fill an
 * object through a constructor or the setters, then read it back through the getters. The nested
 * Builder collects only the SOAP settings and copies them into a new object when build is called.
 */
package com.galberio.mobile.android.common;

import com.galberio.mobile.locator.request.MasterLocatorRequest;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

/**
 * This Class encapsulates all the details required for consuming a Web Service.
 */
public class WebServiceRequestObject {

	/*
	 * Fields required for consuming a Web Service
	 */
	private WebServiceRequest soapRequest = null;
	/**
	 * No constructor sets the parser, so it stays null unless setParser or the Builder supplies
	 * one.
	 */
	private WebServiceResponseParser parser = null;

	private String domain = "";
	private String soapAction = "";
	private String soapSchema = "";
	private String actionMessage = "";
	/**
	 * Every constructor keeps this default of 30000, and the Builder starts from the same value,
	 * so both paths give the same timeout unless a caller changes it.
	 */
	private int readTimeOut = 30000;

	private boolean storeCookie = false;
	/**
	 * Both setActionCancellable and setBlocking write this flag, and the last call wins; for
	 * example, setBlocking(true) followed by setActionCancellable(true) leaves it true.
	 */
	private boolean actionCancellable = false;

	/*
	 * The JSON and locator forms: the request, the class its answer is read into, and the
	 * service's call type ("DCO", "Login" ...).
	 */
	private JsonRequest jsonRequest = null;
	private MasterLocatorRequest locatorRequest = null;
	private Class<?> responseType = null;
	private String callType = "";
	/**
	 * No method in this class changes showError, so isShowError returns true for every object.
	 */
	private boolean showError = true;

	/**
	 * Being private, this constructor stops outside code from creating an object with none of the
	 * three request forms set.
	 */
	private WebServiceRequestObject() {

	}

	/**
	 * In the SOAP form, jsonRequest, locatorRequest and responseType stay null and callType stays
	 * empty.
	 */
	public WebServiceRequestObject(WebServiceRequest tempSoapRequest,
			String domain2, String soapAction2, String soapSchema2) {
		soapRequest = tempSoapRequest;
		domain = domain2;
		soapAction = soapAction2;
		soapSchema = soapSchema2;
	}

	/**
	 * Builder.build creates its object through this constructor.
	 */
	public WebServiceRequestObject(WebServiceRequest tempSoapRequest,
			String domain2, String soapAction2, String soapSchema2,
			String actionMessage2) {
		soapRequest = tempSoapRequest;
		domain = domain2;
		soapAction = soapAction2;
		soapSchema = soapSchema2;
		actionMessage = actionMessage2;
	}

	/**
	 * A JSON request to the given address, whose answer is read into responseType; the message
	 * shows while it runs.
	 */
	public WebServiceRequestObject(JsonRequest jsonRequest, String url, Class<?> responseType, String actionMessage) {
		// Passes an empty call type, so getCallType returns "" rather than null.
		this(jsonRequest, url, responseType, actionMessage, "");
	}

	public WebServiceRequestObject(JsonRequest jsonRequest, String url, Class<?> responseType, String actionMessage,
			String callType) {
		this.jsonRequest = jsonRequest;
		// The address is stored in domain, so getDomain returns the target in every form.
		this.domain = url;
		this.responseType = responseType;
		this.actionMessage = actionMessage;
		this.callType = callType;
	}

	/** A locator search to the given address, whose answer is read into responseType. */
	public WebServiceRequestObject(MasterLocatorRequest locatorRequest, String url, Class<?> responseType,
			String actionMessage) {
		// callType stays "" and jsonRequest stays null here, so the request getter that returns a
		// non-null value shows which form was built.
		this.locatorRequest = locatorRequest;
		this.domain = url;
		this.responseType = responseType;
		this.actionMessage = actionMessage;
	}

	public JsonRequest getJsonRequest() {
		return jsonRequest;
	}

	public MasterLocatorRequest getLocatorRequest() {
		return locatorRequest;
	}

	public Class<?> getResponseType() {
		return responseType;
	}

	public String getCallType() {
		return callType;
	}

	public boolean isShowError() {
		return showError;
	}

	/** A blocking request can't be cancelled by the user while it runs. */
	public void setBlocking(boolean blocking) {
		// Stores the inverse of the argument, so setBlocking(true) makes isActionCancellable
		// return false.
		actionCancellable = !blocking;
	}

	public boolean isActionCancellable() {
		return actionCancellable;
	}

	public WebServiceRequest getSoapRequest() {
		return soapRequest;
	}

	public void setSoapRequest(WebServiceRequest soapRequest) {
		this.soapRequest = soapRequest;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getSoapAction() {
		return soapAction;
	}

	public void setSoapAction(String soapAction) {
		this.soapAction = soapAction;
	}

	public String getSoapSchema() {
		return soapSchema;
	}

	public void setSoapSchema(String soapSchema) {
		this.soapSchema = soapSchema;
	}

	public String getActionMessage() {
		return actionMessage;
	}

	public void setActionMessage(String actionMessage) {
		this.actionMessage = actionMessage;
	}

	public WebServiceResponseParser getParser() {
		return parser;
	}

	public void setParser(WebServiceResponseParser parser) {
		this.parser = parser;
	}

	public void setActionCancellable(boolean actionCancellable) {
		this.actionCancellable = actionCancellable;
	}

	public int getReadTimeOut() {
		return readTimeOut;
	}

	public void setReadTimeOut(int readTimeOut) {
		this.readTimeOut = readTimeOut;
	}

	public boolean isStoringCookie() {
		return storeCookie;
	}

	public void setStoreCookie(boolean storeCookie) {
		this.storeCookie = storeCookie;
	}

	/**
	 * Builder class to facilitate building of request object
	 */
	public static class Builder {
		/**
		 * These fields mirror the outer SOAP fields and use the same defaults; only the request is
		 * required, and each setter returns the builder for chaining.
		 */
		private WebServiceRequest soapRequest = null;
		private WebServiceResponseParser parser = null;

		private String domain = "";
		private String soapAction = "";
		private String soapSchema = "";
		private String actionMessage = "";
		private int readTimeOut = 30000;

		private boolean storeCookie = false;
		private boolean actionCancellable = false;

		public Builder(WebServiceRequest request) {
			this.soapRequest = request;
		}

		public Builder setDomain(String dom) {
			domain = dom;
			return this;
		}

		public Builder setSoapAction(String soapAct) {
			soapAction = soapAct;
			return this;
		}

		public Builder setSoapSchema(String soapSch) {
			soapSchema = soapSch;
			return this;
		}

		public Builder setActionMessage(String actionMsg) {
			actionMessage = actionMsg;
			return this;
		}

		public Builder setReadTimeOut(int timeout) {
			readTimeOut = timeout;
			return this;
		}

		/**
		 * Despite its name, this method sets the flag and returns the builder.
		 */
		public Builder isStoringCookie(boolean value) {
			storeCookie = value;
			return this;
		}

		public Builder setParser(WebServiceResponseParser parser) {
			this.parser = parser;
			return this;
		}

		public Builder setActionCancellable(boolean actionCancellable) {
			this.actionCancellable = actionCancellable;
			return this;
		}

		/**
		 * Each call creates a new object from the builder's current values, so later setter calls
		 * do not change objects already built, though they share the same request and parser
		 * instances.
		 */
		public WebServiceRequestObject build() {
			WebServiceRequestObject objToBuild = new WebServiceRequestObject(
					soapRequest, domain, soapAction, soapSchema, actionMessage);

			// The constructor does not take these values, so they are copied with setters
			// afterward; the JSON and locator fields stay at their defaults.
			objToBuild.setReadTimeOut(readTimeOut);
			objToBuild.setStoreCookie(storeCookie);
			objToBuild.setParser(parser);
			objToBuild.setActionCancellable(actionCancellable);

			return objToBuild;
		}
	}
}
