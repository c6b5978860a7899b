/*
 * Keeps general profile figures for a visitor as a bean whose accessors store and return values as
 * given. No field is derived from another, so totals and counts stay whatever the last setter
 * wrote. Extra properties without a field go into an open map.
 */
package com.ixnotec.profile.profilepojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenInfo {
    /**
     * The underscore name carries into get_id and set_id.
     */
    private String _id;
    /**
     * Visit dates are boxed Longs and stay null until set.
     */
    private Long firstVisitDate;
    private Long lastVisitDate;
    private Long penultimateVisitDate;
    /**
     * Counters and totals are primitives that read 0 or 0.0 when never set. No method here updates
     * them from conversion data.
     */
    private int loyalty;
    private int frequency;
    private int recency;
    private double totalVisitingTime;
    private int conversionCount;
    private double totalConversionValue;
    /**
     * Created eagerly, so getVisitorAttributes returns non-null unless setVisitorAttributes stores
     * null.
     */
    private VisitorAttributes visitorAttributes=new VisitorAttributes();
    /**
     * Resolves to this package's CustomVariable, not the dcapi one that DataCollection uses. It
     * starts empty, and the setter replaces it by reference.
     */
    private List<CustomVariable> customVariables=new ArrayList<CustomVariable>();
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Long getFirstVisitDate() {
        return firstVisitDate;
    }
    public void setFirstVisitDate(Long firstVisitDate) {
        this.firstVisitDate = firstVisitDate;
    }

    public Long getLastVisitDate() {
        return lastVisitDate;
    }
    public void setLastVisitDate(Long lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    public Long getPenultimateVisitDate() {
        return penultimateVisitDate;
    }
    public void setPenultimateVisitDate(Long penultimateVisitDate) {
        this.penultimateVisitDate = penultimateVisitDate;
    }

    public int getLoyalty() {
        return loyalty;
    }
    public void setLoyalty(int loyalty) {
        this.loyalty = loyalty;
    }

    public int getFrequency() {
        return frequency;
    }
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getRecency() {
        return recency;
    }
    public void setRecency(int recency) {
        this.recency = recency;
    }

    public int getConversionCount() {
        return conversionCount;
    }
    public void setConversionCount(int conversionCount) {
        this.conversionCount = conversionCount;
    }

    public double getTotalConversionValue() {
        return totalConversionValue;
    }
    public void setTotalConversionValue(double totalConversionValue) {
        this.totalConversionValue = totalConversionValue;
    }

    public double getTotalVisitingTime() {
        return totalVisitingTime;
    }
    public void setTotalVisitingTime(double totalVisitingTime) {
        this.totalVisitingTime = totalVisitingTime;
    }

    public VisitorAttributes getVisitorAttributes() {
        return visitorAttributes;
    }

    public void setVisitorAttributes(VisitorAttributes visitorAttributes) {
        this.visitorAttributes = visitorAttributes;
    }

    public List<CustomVariable> getCustomVariables() {
        return customVariables;
    }
    public void setCustomVariables(List<CustomVariable> customVariables) {
        this.customVariables = customVariables;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites the earlier value in the HashMap.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
