/*
 * Holds start and end date strings, kept unparsed, a list of HoursOfOperation and a closed flag,
 * all bound to JSON. The closed flag has two setters: the boolean one can set either value, while
 * the String one annotated for JSON can only turn it on.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class NonStandardHoursType implements Serializable{
	@JsonProperty("HoursOfOperation")
	private ArrayList<HoursOfOperation> hoursOfOperation = new ArrayList<HoursOfOperation>();
		
	@JsonProperty("isClosedIndicator")
	private boolean isClosedIndicator = false;
	@JsonProperty("StartDate")
	private String startDate = "";
	@JsonProperty("EndDate")
	private String endDate = "";
	public boolean isClosedIndicator() {
		return isClosedIndicator;
	}
	
	public void setClosedIndicator(boolean isClosedIndicator) {
		this.isClosedIndicator = isClosedIndicator;
	}

    /**
     * Any non-null string, even "false" or "", sets the flag true; null leaves it unchanged, so
     * this overload never clears it.
     */
    @JsonProperty("isClosedIndicator")
    public void setClosedIndicator(String isClosedIndicator) {
        if (isClosedIndicator != null)
            this.isClosedIndicator = true;
    }

	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public ArrayList<HoursOfOperation> getHoursOfOperation() {
		return hoursOfOperation;
	}
	public void setHoursOfOperation(ArrayList<HoursOfOperation> hoursOfOperation) {
		this.hoursOfOperation = hoursOfOperation;
	}
	
	

}
