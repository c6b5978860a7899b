package com.ixnotec.profile.dcapi;

/**
 * A product of a reported conversion.
 */
public class Product {
    private String product;
    private String type;
    private int count;
    private double value;
    private java.util.List<ProductAttribute> productAttributes = new java.util.ArrayList<>();

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public java.util.List<ProductAttribute> getProductAttributes() {
        return productAttributes;
    }
}
