package com.galberio.mobile.webservices.rate.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class DeliveryOptions implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("LiftGateAtDeliveryIndicator")
	private boolean liftGateAtDeliveryIndicator = false;
	@JsonProperty("DropOffAtFacilityIndicator")
	private boolean dropOffAtFacilityIndicator = false;

	public boolean isLiftGateAtDeliveryIndicator() {
		return liftGateAtDeliveryIndicator;
	}

	public void setLiftGateAtDeliveryIndicator(boolean liftGateAtDeliveryIndicator) {
		this.liftGateAtDeliveryIndicator = liftGateAtDeliveryIndicator;
	}

	public boolean isDropOffAtFacilityIndicator() {
		return dropOffAtFacilityIndicator;
	}

	public void setDropOffAtFacilityIndicator(boolean dropOffAtFacilityIndicator) {
		this.dropOffAtFacilityIndicator = dropOffAtFacilityIndicator;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return !liftGateAtDeliveryIndicator
				&& !dropOffAtFacilityIndicator;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildDeliveryOptionsRequestXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		if (liftGateAtDeliveryIndicator) {
			xml.append(namespace.length() == 0 ? "<LiftGateAtDeliveryIndicator/>" : "<" + namespace + ":LiftGateAtDeliveryIndicator/>");
		}
		if (dropOffAtFacilityIndicator) {
			xml.append(namespace.length() == 0 ? "<DropOffAtFacilityIndicator/>" : "<" + namespace + ":DropOffAtFacilityIndicator/>");
		}
		return xml.append("</" + tag + ">").toString();
	}
}
