/*
 * Carries one batch of visitor data for SyncRequest: scalar IDs, order details and four lists of
 * items. Each field has a plain getter and setter with no validation. Every field starts null, and
 * getPostBody treats a null field or list as absent and skips it.
 */
package com.ixnotec.profile.dcapi;

import java.util.List;

public class DataCollection {

    /**
     * getPostBody does not read tcCustomerID, siteID, sessionID or engagementID from here; it
     * takes those values from getNuanInst() and ProfileManager instead.
     */
    private String tcCustomerID;
    private Integer siteID;
    private String sessionID;
    private String clientOrderNumber;
    private String orderType;
    /**
     * viewID is not written to the SyncRequest body either.
     */
    private String viewID;
    private Integer engagementID;
    private String businessUnitID;
    private String agentGroupID;
    private String businessRuleID;
    /**
     * Lists are stored by reference and the setter does not copy them. Later changes to the
     * caller's list show up here and in any body built afterward.
     */
    private List<Product> products;
    private List<ConversionAttribute> conversionAttributes;
    /**
     * The explicit null here is the same as the default value of the other lists.
     */
    private List<Attribute> attributes = null;
    /**
     * Holds dcapi CustomVariable objects; SyncRequest reads name, value, action and persistence
     * from each one.
     */
    private List<CustomVariable> customVariables;

    public String getTcCustomerID() {
        return tcCustomerID;
    }

    public void setTcCustomerID(String tcCustomerID) {
        this.tcCustomerID = tcCustomerID;
    }

    public Integer getSiteID() {
        return siteID;
    }

    public void setSiteID(Integer siteID) {
        this.siteID = siteID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getClientOrderNumber() {
        return clientOrderNumber;
    }

    public void setClientOrderNumber(String clientOrderNumber) {
        this.clientOrderNumber = clientOrderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getViewID() {
        return viewID;
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }

    public Integer getEngagementID() {
        return engagementID;
    }

    public void setEngagementID(Integer engagementID) {
        this.engagementID = engagementID;
    }

    public String getBusinessUnitID() {
        return businessUnitID;
    }

    public void setBusinessUnitID(String businessUnitID) {
        this.businessUnitID = businessUnitID;
    }

    public String getAgentGroupID() {
        return agentGroupID;
    }

    public void setAgentGroupID(String agentGroupID) {
        this.agentGroupID = agentGroupID;
    }

    public String getBusinessRuleID() {
        return businessRuleID;
    }

    public void setBusinessRuleID(String businessRuleID) {
        this.businessRuleID = businessRuleID;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public List<ConversionAttribute> getConversionAttributes() {
        return conversionAttributes;
    }

    public void setConversionAttributes(List<ConversionAttribute> conversionAttributes) {
        this.conversionAttributes = conversionAttributes;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public List<CustomVariable> getCustomVariables() {
        return customVariables;
    }

    public void setCustomVariables(List<CustomVariable> customVariables) {
        this.customVariables = customVariables;
    }
}
