/*
 * Wraps a GetLocationsResponse under the "GetLocationsResponse" JSON key on top of
 * WebserviceResponseExt. The field starts null and stays null until setGetLocationsResponse runs
 * or the JSON supplies the key.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class GetLocationsResponseExt extends WebserviceResponseExt {

    @JsonProperty("GetLocationsResponse")
    private GetLocationsResponse getLocationsResponse;

    public GetLocationsResponseExt(){
        this.getLocationsResponse = null;
    }

    public GetLocationsResponse getGetLocationsResponse() {
        return getLocationsResponse;
    }

    public void setGetLocationsResponse(GetLocationsResponse getLocationsResponse) {
        this.getLocationsResponse = getLocationsResponse;
    }

}
