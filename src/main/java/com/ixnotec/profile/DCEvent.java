package com.ixnotec.profile;

import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.interfaces.NuanChatInstance;
import com.ixnotec.profile.dcapi.Attribute;

import java.util.ArrayList;

/**
 * An event carrying custom attributes, an optional custom variable builder and an optional view
 * id; create it through builder().
 */
public class DCEvent extends NuanChatInstance {
    /**
     * Get the built attributes.
     * @return attribute object array list
     */
    public ArrayList<Attribute> getNewAttributes() {
        return attributes;
    }

    /**
     * Get the custom variable builder, if set.
     * @return CustomVariableBuilder object
     */
    public CustomVariable.CustomVariableBuilder getVariableBuilder() {
        return customVariableBuilder;
    }

    /**
     * Get the view Id, if set.
     * @return view Id
     */
    public String getViewId() {
        return viewId;
    }

    /**
     * This is the builder's own list, not a copy, so later changes on the builder show up here.
     */
    private ArrayList<Attribute> attributes;
    private CustomVariable.CustomVariableBuilder customVariableBuilder;
    private String viewId;

    /**
     * Enum Type(visitor, engagement, application) to help client to indicate the scope that an attribute can
     * act on.
     */
    public enum Type {
        ENGAGEMENT_ATTRIBUTE("engagementAttribute"),
        APPLICATION_ATTRIBUTE("applicationAttribute"),
        VISITOR_ATTRIBUTE("visitorAttribute");

        private String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Enum Action(append, set, remove), which helps client to provide a session attribute to perform under a mode
     * mentioned by the action type like append to older value or set a new one.
     */
    public enum Action {
        APPEND("append"),
        SET("set"),
        REMOVE("remove");

        private String action;

        Action(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }

    /**
     * Enum UniqueID(yes, no) helps client to indicate if the attribute they are building contains a
     * a unique Id that can help to maintain state for a visitor, so that the system can recognize
     * visitor.
     */
    public enum UniqueID {
        YES("yes"),
        NO("no");

        private String unique;

        UniqueID(String unique) {
            this.unique = unique;
        }

        public String getUnique() {
            return unique;
        }
    }

    /**
     * A static factory method to start the builder pattern
     *
     * @return
     */
    public static AttributeName builder() { return new AttributeBuilder(); }

    private DCEvent(AttributeBuilder builder) {
        this.attributes = builder.newCustomAttrs;
        this.customVariableBuilder = builder.customVariableBuilder;
        this.viewId = builder.viewId;
    }

    //--------------------------------- DCEvent API ----------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------

    // Mandatory steps interfaces
    /**
     * AttributeName interface. Name of the attribute.
     */
    public interface AttributeName {
        AttributeValue addName(String name);
    }

    /**
     * AttributeValue interface. An attribute must have a value.
     */
    public interface AttributeValue {
        DCEvent.AttributeType addValue(String value);
    }

    /**
     * AttributeType interface. type of the attribute to provide.
     */
    public interface AttributeType {
        DCEvent.AttributeAction addType(Type type);
    }

    /**
     * AttributeAction interface. action to perform on the attribute.
     */
    public interface AttributeAction {
        DCEvent.AttributeBuilder addAction(Action action);
    }

    // Optional steps interfaces
    /**
     * UniqueCustomer interface. An optional interface to attach an attribute to a consumer.
     */
    public interface UniqueCustomer {
        DCEvent.AttributeBuilder isUniqueCustomerID(DCEvent.UniqueID unique);
    }

    /**
     * This is builder class which produces DCEvent object. Using this class user can choose to set
     * session level attributes along with the DCEvent object.
     */
    public static class AttributeBuilder implements AttributeName, AttributeValue, AttributeType, AttributeAction, UniqueCustomer {
        /**
         * An array to hold list of Attribute objects before building the dc.
         */
        private ArrayList<Attribute> newCustomAttrs = new ArrayList<>();

        //Optional Custom Variable
        private CustomVariable.CustomVariableBuilder customVariableBuilder;

        //Optional viewID for attribute scope
        private String viewId;

        protected AttributeBuilder() {
        }

        /**
         * A method for providing the name for a custom attribute.
         *
         * @param name
         * @return AttributeValue reference for providing value for the assigned custom attribute.
         */
        public AttributeValue addName(String name) {
            Attribute attribute = new Attribute();
            attribute.setName(name);
            newCustomAttrs.add(attribute);
            return this;
        }

        /**
         * A method for providing the value of the custom attribute.
         *
         * @param value
         * @return AttributeType that allows adding type for custom attribute.
         */
        public AttributeType addValue(String value) {
            // Targets the attribute created by the most recent addName; calling it on a fresh
            // AttributeBuilder with no name would throw IndexOutOfBoundsException.
            newCustomAttrs.get(newCustomAttrs.size() - 1).setValue(value);
            return this;
        }

        /**
         * A method for providing the attribute type for custom attribute.
         *
         * @param type is Visitor or Engagement or Application
         * @return AttributeAction that allows adding action for custom attribute.
         */
        public AttributeAction addType(Type type) {
            // The type is stored before the engagement check; when the check throws, the
            // rejected attribute is removed from the list.
            newCustomAttrs.get(newCustomAttrs.size() - 1).setAttributeType(type.getType());
            // Engagement-scoped attributes need an active engagement; without an engagement id the
            // builder rejects them with IllegalArgumentException.
            if (type == Type.ENGAGEMENT_ATTRIBUTE && (NuanMessaging.getInstance().getEngagementID() == null)) {
                newCustomAttrs.remove(newCustomAttrs.size() - 1);
                throw new java.lang.IllegalArgumentException("No active engagement found.");
            }
            return this;
        }

        /**
         * A method for providing the attributeAction for custom attribute.
         *
         * @param action
         * @return AttributeBuilder reference to build custom attributes.
         */
        public AttributeBuilder addAction(Action action) {
            // Completes the mandatory steps; after this, another addName starts the next attribute
            // or build() can be called.
            newCustomAttrs.get(newCustomAttrs.size() - 1).setAction(action.getAction());
            return this;
        }

        /**
         * A method for providing optional uniqueID for a custom attribute.
         *
         * @param unique yes or no
         * @return AttributeBuilder reference to build custom attributes.
         */
        public AttributeBuilder isUniqueCustomerID(UniqueID unique) {
            // Optional; attributes built without it carry no external customer id value.
            newCustomAttrs.get(newCustomAttrs.size() - 1).setExternalCustomerID(unique.getUnique());
            return this;
        }

        /**
         * A method for adding optional custom variables to a session.
         *
         * @param builder
         * @return AttributeBuilder instance, which provides a method to build the Attribute objects.
         */
        public AttributeBuilder addCustomVariable(CustomVariable.CustomVariableBuilder builder) {
            // Stores the builder itself, not built variables, so the variables it holds when the
            // event is used are the ones sent, including any added after this call.
            this.customVariableBuilder = builder;
            return this;
        }

        /**
         * An optional method for providing view Id for the event
         *
         * @param viewId
         * @return
         */
        public AttributeBuilder viewID(String viewId) {
            // Kept on the builder and passed as-is to the event; null when not set.
            this.viewId = viewId;
            return this;
        }

        public DCEvent build() { return new DCEvent(this);}
    }
}
