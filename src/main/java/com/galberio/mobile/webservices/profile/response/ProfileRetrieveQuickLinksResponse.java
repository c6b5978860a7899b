package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.profile.type.QuickLink;

import java.util.ArrayList;

/**
 * The type Profile retrieve quick links response.
 */
public class ProfileRetrieveQuickLinksResponse extends WebServiceResponse {

    /**
     * The constant serialVersionUID.
     */
    @JsonIgnore
    private static final long serialVersionUID = -7036242853564059325L;

    /**
     * Each "QuickLink" value fills this list, which starts empty. There is no setter, so the
     * returned list is the live instance, and changes to it affect this response.
     */
    @JsonProperty("QuickLink")
    private ArrayList<QuickLink> quickLinks = new ArrayList<QuickLink>();

    /**
     * Gets quick links.
     *
     * @return the quick links
     */
    public ArrayList<QuickLink> getQuickLinks() {
        return quickLinks;
    }


}
