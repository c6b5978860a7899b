package com.ixnotec.profile;

import com.ixnotec.chat.interfaces.NuanChatInstance;
import com.ixnotec.profile.dcapi.DataCollection;

/**
 * An exposed event wrapping a DataCollection filled with rule, unit and agent group ids, plus
 * optional DCEvent attributes.
 */
public class ExposedEvent extends NuanChatInstance {

    /**
     * Get DataCollection object for Exposed event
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

    //DataCollection instance for exposed event.
    DataCollection dataCollection;
    //Optional DCEvent AttributeBuilder instance which encapsulates other custom variables.
    DCEvent.AttributeBuilder eventBuilder;

    /**
     * A static factory method to start the exposed event builder pattern
     *
     * @return BusinessRuleId interface reference, with the ability to add business rule id attributes
     */
    public static BusinessRuleId builder() {
        // Returns BusinessRuleId so the business rule id must be given before any other setter or
        // build() is reachable.
        return new ExposedEventBuilder();
    }

    private ExposedEvent(ExposedEventBuilder builder) {
        // The event shares the builder's DataCollection, so later setter calls on the same builder
        // also change already-built events.
        this.dataCollection = builder.dc;
        this.eventBuilder = builder.otherAttributes;
    }

    //--------------------------------- Exposed Event Builder API ----------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------------

    /**
     * BusinessRuleId interface. Provide the business rule id for exposed event.
     */
    public interface BusinessRuleId {
        ExposedEventBuilder addBusinessRuleID(String id);
    }

    /**
     * ExposedEventBuilder builder class, to build an exposed event
     */
    public static class ExposedEventBuilder implements BusinessRuleId {
        //DataCollection instance for exposed event.
        private DataCollection dc = new DataCollection();
        //Optional DCEvent AttributeBuilder instance which encapsulates other custom variables.
        DCEvent.AttributeBuilder otherAttributes;

        private ExposedEventBuilder() {
        }

        /**
         * A mandatory method for providing businessRuleID attribute for exposed event
         *
         * @param id
         * @return ExposedEventBuilder instance, supporting methods to add more attributes as well as to be built.
         */
        public ExposedEventBuilder addBusinessRuleID(String id) {
            // Overwrites any earlier business rule id; only one is held per event.
            dc.setBusinessRuleID(id);
            return this;
        }

        /**
         * A method for providing business unit id attribute for exposed event
         * @param id
         * @return
         */
        public ExposedEventBuilder addBusinessUnitId(String id) {
            // Optional; calling it again replaces the previous business unit id.
            dc.setBusinessUnitID(id);
            return this;
        }

        /**
         * A method for providing agent group id attribute for exposed event
         * @param id
         * @return
         */
        public ExposedEventBuilder addAgentGroupID(String id) {
            dc.setAgentGroupID(id);
            return this;
        }

        /**
         * A method to add other built attributes through DCEvents instance.
         * @param attributes
         * @return ExposedEventBuilder reference
         */
        public ExposedEventBuilder addDCAttrs(DCEvent.AttributeBuilder attributes) {
            // Only one DCEvent builder is kept; a second call replaces the first.
            this.otherAttributes =  attributes;
            return this;
        }

        /**
         * A build method for ExposedEvent
         *
         * @return ExposedEvent instance.
         */
        public ExposedEvent build() {
            return new ExposedEvent(this);
        }
    }
}
