/*
 * Holds the stored details of one engagement as a bean. Each field has a plain getter and setter,
 * and nothing is computed, validated or copied, so lists and attribute objects are shared with
 * whoever sets or reads them. Properties without a field of their own go into an open map.
 */
package com.ixnotec.profile.profilepojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Engagement {
    /**
     * The ID is a String here, while DataCollection keeps engagementID as an Integer.
     */
    private String engagementID;
    /**
     * Dates are boxed Longs, so null means unset; the other Long fields follow the same rule.
     */
    private Long engagementStartDate;
    private Long engagementEndDate;
    private String businessRuleName;
    private String businessRuleType;
    /**
     * Both attribute holders start null and change only through their setters.
     */
    private BusinessRuleAttributes businessRuleAttributes;
    private EngagementAttributes engagementAttributes;
    /**
     * Booleans default to false and the line counts to 0 when never set, so an unset flag reads
     * the same as an explicit false.
     */
    private boolean salesQualified;
    private Long salesQualifiedDate;
    private boolean conference;
    private boolean cobrowse;
    /**
     * Plain int counters with no range checks; a negative value is stored as given.
     */
    private int customerLineCount;
    private int agentLineCount;
    private String deviceType;
    private boolean abandoned;
    private boolean escalated;
    private boolean transferred;
    private RoutingAttributes routingAttributes;
    /**
     * The four lists start empty, so their getters return non-null until a setter stores another
     * reference, which may be null.
     */
    private List<Automaton> automatons = new ArrayList<Automaton>();
    private List<String> agentGroups = new ArrayList<String>();
    private List<String> businessUnits = new ArrayList<String>();
    private List<Agent> agents = new ArrayList<Agent>();
    /**
     * Boxed like the start and end dates, and stays null until set.
     */
    private Long lastUpdatedDate;
    /**
     * setAdditionalProperty puts into this HashMap, so a repeated name replaces the earlier value.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getEngagementID() {
        return engagementID;
    }
    public void setEngagementID(String engagementID) {
        this.engagementID = engagementID;
    }

    public Long getEngagementStartDate() {
        return engagementStartDate;
    }
    public void setEngagementStartDate(Long engagementStartDate) {
        this.engagementStartDate = engagementStartDate;
    }

    public Long getEngagementEndDate() {
        return engagementEndDate;
    }
    public void setEngagementEndDate(Long engagementEndDate) {
        this.engagementEndDate = engagementEndDate;
    }

    public String getBusinessRuleName() {
        return businessRuleName;
    }
    public void setBusinessRuleName(String businessRuleName) {
        this.businessRuleName = businessRuleName;
    }

    public String getBusinessRuleType() {
        return businessRuleType;
    }
    public void setBusinessRuleType(String businessRuleType) {
        this.businessRuleType = businessRuleType;
    }

    public BusinessRuleAttributes getBusinessRuleAttributes() {
        return businessRuleAttributes;
    }
    public void setBusinessRuleAttributes(BusinessRuleAttributes businessRuleAttributes) {
        this.businessRuleAttributes = businessRuleAttributes;
    }

    public EngagementAttributes getEngagementAttributes() {
        return engagementAttributes;
    }
    public void setEngagementAttributes(EngagementAttributes engagementAttributes) {
        this.engagementAttributes = engagementAttributes;
    }

    /**
     * Boolean getters use the is prefix and setters take primitives, so null cannot be stored in
     * these flags.
     */
    public boolean isSalesQualified() {
        return salesQualified;
    }
    public void setSalesQualified(boolean salesQualified) {
        this.salesQualified = salesQualified;
    }

    /**
     * Declared to return Object although the field is a Long. Callers get the boxed Long or null
     * and must cast it to use it as a number.
     */
    public Object getSalesQualifiedDate() {
        return salesQualifiedDate;
    }
    public void setSalesQualifiedDate(Long salesQualifiedDate) {
        this.salesQualifiedDate = salesQualifiedDate;
    }

    public boolean isConference() {
        return conference;
    }
    public void setConference(boolean conference) {
        this.conference = conference;
    }

    public boolean isCobrowse() {
        return cobrowse;
    }
    public void setCobrowse(boolean cobrowse) {
        this.cobrowse = cobrowse;
    }

    public int getCustomerLineCount() {
        return customerLineCount;
    }
    public void setCustomerLineCount(int customerLineCount) {
        this.customerLineCount = customerLineCount;
    }

    public int getAgentLineCount() {
        return agentLineCount;
    }
    public void setAgentLineCount(int agentLineCount) {
        this.agentLineCount = agentLineCount;
    }

    public String getDeviceType() {
        return deviceType;
    }
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isAbandoned() {
        return abandoned;
    }
    public void setAbandoned(boolean abandoned) {
        this.abandoned = abandoned;
    }

    public boolean isEscalated() {
        return escalated;
    }
    public void setEscalated(boolean escalated) {
        this.escalated = escalated;
    }

    public boolean isTransferred() {
        return transferred;
    }

    public void setTransferred(boolean transferred) {
        this.transferred = transferred;
    }

    public RoutingAttributes getRoutingAttributes() {
        return routingAttributes;
    }

    public void setRoutingAttributes(RoutingAttributes routingAttributes) {
        this.routingAttributes = routingAttributes;
    }

    public List<Automaton> getAutomatons() {
        return automatons;
    }
    public void setAutomatons(List<Automaton> automatons) {
        this.automatons = automatons;
    }

    /**
     * Agent groups and business units are kept as plain strings, while agents and automatons are
     * objects of this package's Agent and Automaton classes.
     */
    public List<String> getAgentGroups() {
        return agentGroups;
    }
    public void setAgentGroups(List<String> agentGroups) {
        this.agentGroups = agentGroups;
    }

    public List<String> getBusinessUnits() {
        return businessUnits;
    }
    public void setBusinessUnits(List<String> businessUnits) {
        this.businessUnits = businessUnits;
    }

    public List<Agent> getAgents() {
        return agents;
    }
    public void setAgents(List<Agent> agents) {
        this.agents = agents;
    }

    public Long getLastUpdatedDate() {
        return lastUpdatedDate;
    }
    public void setLastUpdatedDate(Long lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
