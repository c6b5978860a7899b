package unnamed;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.locator.response.LocatorResponse;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The locator service's answer: the locator response under its JSON key, beside the standard
 * error and authentication parts.
 */
public class LocatorServiceResponse extends WebserviceResponseExt {

	@JsonProperty("LocatorResponse")
	private LocatorResponse locatorResponse = null;

	public LocatorResponse getLocatorResponse() {
		return locatorResponse;
	}

	public void setLocatorResponse(LocatorResponse locatorResponse) {
		this.locatorResponse = locatorResponse;
	}
}
