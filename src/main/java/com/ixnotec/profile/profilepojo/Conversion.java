/*
 * Plain data holder for one conversion, with a getter and setter per field and an open map for
 * properties that have no dedicated field. No method computes or checks anything.
 */
package com.ixnotec.profile.profilepojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Conversion {
    private String orderID;
    /**
     * Primitive doubles read 0.0 when never set, while the Long conversionDate and the object
     * fields stay null.
     */
    private double totalConversionValue;
    private String orderType;
    private Long conversionDate;
    private double conversionUnit;
    private OrderAttributes orderAttributes;
    /**
     * Starts as an empty list, so the getter returns non-null until setProducts stores another
     * reference, which may be null. Product here is this package's class, not dcapi.Product.
     */
    private List<Product> products= new ArrayList<Product>();
    /**
     * Catch-all for named values with no field of their own; setAdditionalProperty overwrites an
     * existing name.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getOrderID() {
        return orderID;
    }
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public double getTotalConversionValue() {
        return totalConversionValue;
    }
    public void setTotalConversionValue(double totalConversionValue) {
        this.totalConversionValue = totalConversionValue;
    }

    public String getOrderType() {
        return orderType;
    }
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Long getConversionDate() {
        return conversionDate;
    }
    public void setConversionDate(Long conversionDate) {
        this.conversionDate = conversionDate;
    }

    public double getConversionUnit() {
        return conversionUnit;
    }
    public void setConversionUnit(double conversionUnit) {
        this.conversionUnit = conversionUnit;
    }

    public OrderAttributes getOrderAttributes() {
        return orderAttributes;
    }

    public void setOrderAttributes(OrderAttributes orderAttributes) {
        this.orderAttributes = orderAttributes;
    }

    public List<Product> getProducts() {
        return products;
    }
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
