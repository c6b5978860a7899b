package com.ixnotec.profile;

import com.ixnotec.chat.interfaces.NuanChatInstance;
import com.ixnotec.profile.dcapi.ConversionAttribute;
import com.ixnotec.profile.dcapi.DataCollection;
import com.ixnotec.profile.dcapi.Product;
import com.ixnotec.profile.dcapi.ProductAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Built only through builder(), which forces a product name and then a count before any optional
 * attribute or build() becomes reachable.
 */
public class ConversionEvent extends NuanChatInstance {

    /**
     * Get DataCollection object for Conversion event
     * @return Data Collection object
     */
    public DataCollection getDataCollection() {
        return dataCollection;
    }

    /**
     * Get previously built Attribute Builder, if set.
     * @return AttributeBuilder object
     */
    public DCEvent.AttributeBuilder getEventBuilder() {
        return eventBuilder;
    }

    //DataCollection instance for conversion event.
    DataCollection dataCollection;
    //Optional DCEvent AttributeBuilder instance which encapsulates other custom variables.
    DCEvent.AttributeBuilder eventBuilder;

    /**
     * A static method to start to build a conversion event.
     *
     * @return ProductName interface reference, with the ability to add product name for conversion.
     */
    public static ProductName builder() {
        // Returned as ProductName so callers must start with a product name; the concrete builder
        // is hidden until addCount is called.
        return new ConversionBuilder();
    }

    private ConversionEvent(ConversionBuilder builder) {
        // The event shares the builder's DataCollection rather than a copy, so further calls on
        // the same builder after build() change this event's data too.
        this.dataCollection = builder.dc;
        this.eventBuilder = builder.otherAttributes;
    }

    //--------------------------------- Conversion Builder API ----------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------

    /**
     * ProductName interface, providing ability to add product name, and use ProductCount object for further building
     */
    public interface ProductName {
        ProductCount addProductName(String product);
    }

    /**
     * ProductCount interface, providing ability to add the product count, and use ConversionBuilder for further building
     */
    public interface ProductCount {
        ConversionBuilder addCount(int count);
    }

    /**
     * A conversion event builder class, for producing a Conversion event
     */
    public static class ConversionBuilder implements ProductName, ProductCount {
        //DataCollection instance for conversion event.
        private DataCollection dc = new DataCollection();
        //Optional DCEvent AttributeBuilder instance which encapsulates other custom variables.
        private DCEvent.AttributeBuilder otherAttributes;
        private List<Product> products = new ArrayList<>();

        private ConversionBuilder() {
            // The builder registers its own list with the DataCollection up front, so every
            // product added later through products.add lands in dc without any copy at build time.
            dc.setProducts(products);
        }

        /**
         * A mandatory method to add a product name like Stamps, Envelopes etc
         *
         * @param product
         * @return ProductCount reference, which provides the ability to add count
         */
        public ProductCount addProductName(String product) {
            Product p = new Product();
            p.setProduct(product);
            products.add(p);
            return this;
        }

        /**
         * A method to add the count of the last added product
         *
         * @param count
         * @return ConversionBuilder reference, which provides multiple options of adding different attributes,
         * or the build method
         */
        public ConversionBuilder addCount(int count) {
            // Applies to the most recently added product; the ProductName step always runs first,
            // so the list is never empty when reached through builder(), and each call overwrites
            // the previous count.
            products.get(products.size() -1).setCount(count);
            return this;
        }

        /**
         * A method to add different type of product like bought, donated etc
         *
         * @param type
         * @return ConversionBuilder reference
         */
        public ConversionBuilder addType(String type) {
            // Like addCount, this targets only the last product added; to set a type on an earlier
            // product it must be set before the next addProductName call.
            products.get(products.size() -1).setType(type);
            return this;
        }

        /**
         * A method to add value of product as double
         *
         * @param value
         * @return ConversionBuilder reference
         */
        public ConversionBuilder addValue(double value) {
            products.get(products.size() -1).setValue(value);
            return this;
        }

        /**
         * A method to add product attributes like grower,supplier etc
         *
         * @param name
         * @param value
         * @return ConversionBuilder reference
         */
        public ConversionBuilder addProductAttrs(String name, String value) {
            // Each call appends a new attribute rather than replacing one by name, so repeating a
            // name keeps both entries.
            ProductAttribute pa = new ProductAttribute();
            pa.setName(name);
            pa.setValue(value);
            products.get(products.size() -1).getProductAttributes().add(pa);

            return this;
        }

        /**
         * A method to add a named conversion attribute
         *
         * @param name
         * @param value
         * @return ConversionBuilder reference
         */
        public ConversionBuilder addConversionAttrs(String name, String value) {
            ConversionAttribute ca = new ConversionAttribute();
            ca.setName(name);
            ca.setValue(value);
            // Conversion attributes are created lazily, so a conversion with none leaves this list
            // null on the DataCollection rather than empty.
            if(dc.getConversionAttributes() == null) {
                dc.setConversionAttributes(new ArrayList<ConversionAttribute>());
            }
            dc.getConversionAttributes().add(ca);

            return this;
        }

        /**
         * A method to add conversion's OrderID
         *
         * @param order
         * @return ConversionBuilder reference
         */
        public ConversionBuilder addOrderId(String order) {
            dc.setClientOrderNumber(order);
            return this;
        }

        /**
         * A method to add conversion's OrderType
         *
         * @param type
         * @return ConversionBuilder reference
         */
        public ConversionBuilder addOrderType(String type) {
            dc.setOrderType(type);
            return this;
        }

        /**
         * A method to add other built attributes through DCEvents instance.
         * @param attributes
         * @return ConversionBuilder reference
         */
        public ConversionBuilder addOtherDCAttrs(DCEvent.AttributeBuilder attributes) {
            // Only one attribute builder is kept; a second call replaces the first.
            this.otherAttributes =  attributes;
            return this;
        }

        /**
         * A build method to build the Conversion event.
         * @return ConversionEvent instance
         */
        public ConversionEvent build() {
            // Building does not reset the builder; calling build() twice yields two events sharing
            // one DataCollection.
            return new ConversionEvent(this);
        }
    }
}
