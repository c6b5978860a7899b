package com.ixnotec.chat;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.EngageStatusResponse;
import com.ixnotec.chat.constants.LaunchTypes;
import com.ixnotec.chat.interfaces.Engage;
import com.ixnotec.chat.interfaces.NuanEngagement;

import java.util.HashMap;

/**
 * The messaging engagement, built stage by stage: site, business unit, agent group, business
 * rule and initial message, then the optional settings.
 */
public class MessagingAPI extends Engage implements NuanEngagement {

    private MessagingAPI() {
    }

    public static NuanEngagement.SiteID builder() {
        return new Builder();
    }

    private static class Builder implements NuanEngagement.SiteID, NuanEngagement.BusinessUnitID,
            NuanEngagement.AgentGroupID, NuanEngagement.BusinessRuleID, NuanEngagement.InitialMessage,
            NuanEngagement.EngagementBuilder {
        private String siteID, businessUnitID, agentGroupID, businessRuleID, initialMessage;
        private OnSuccessListener<EngageStatusResponse> successListener;
        private OnErrorListener errorListener;
        private LaunchTypes launchType;
        private long pageID, automationID, priority, queueMessagingSpecID;
        private String scriptID, brAttributes, openerMessage, businessRuleName, autoDataMap, automatonFields;
        private double queueThreshold;
        private boolean isAsync;
        private HashMap<String, String> agentAttributes;

        @Override
        public NuanEngagement.BusinessUnitID siteID(String siteID) {
            this.siteID = siteID;
            return this;
        }

        @Override
        public NuanEngagement.AgentGroupID businessUnitID(String businessUnitID) {
            this.businessUnitID = businessUnitID;
            return this;
        }

        @Override
        public NuanEngagement.BusinessRuleID agentGroupID(String agentGroupID) {
            this.agentGroupID = agentGroupID;
            return this;
        }

        @Override
        public NuanEngagement.InitialMessage businessRuleID(String businessRuleID) {
            this.businessRuleID = businessRuleID;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder initialMessage(String initialMessage) {
            this.initialMessage = initialMessage;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder setSuccessListener(OnSuccessListener<EngageStatusResponse> successListener) {
            this.successListener = successListener;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder setErrorListener(OnErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder launchType(LaunchTypes launchType) {
            this.launchType = launchType;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder pageID(long pageID) {
            this.pageID = pageID;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder scriptID(String scriptID) {
            this.scriptID = scriptID;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder brAttributes(String brAttributes) {
            this.brAttributes = brAttributes;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder openerMessage(String openerMessage) {
            this.openerMessage = openerMessage;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder automationID(long automationID) {
            this.automationID = automationID;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder prioity(long priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder businessRuleName(String businessRuleName) {
            this.businessRuleName = businessRuleName;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder queueThreshold(double queueThreshold) {
            this.queueThreshold = queueThreshold;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder isAsyncEngagement(boolean isAsyncEngagement) {
            this.isAsync = isAsyncEngagement;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder agentAttributes(HashMap<String, String> attributes) {
            this.agentAttributes = attributes;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder setAutoDataMap(String autoDataMap) {
            this.autoDataMap = autoDataMap;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder queueMessagingSpecID(long queueMessagingSpecID) {
            this.queueMessagingSpecID = queueMessagingSpecID;
            return this;
        }

        @Override
        public NuanEngagement.EngagementBuilder setAutomatonFields(String automatonFields) {
            this.automatonFields = automatonFields;
            return this;
        }

        @Override
        public NuanEngagement build() {
            MessagingAPI api = new MessagingAPI();
            api.siteID = siteID;
            api.businessUnitID = businessUnitID;
            api.agentGroupID = agentGroupID;
            api.businessRuleID = businessRuleID;
            api.initialMessage = initialMessage;
            api.successRef = successListener;
            api.errorRef = errorListener;
            api.launchType = launchType;
            api.pageID = pageID;
            api.scriptID = scriptID;
            api.brAttributes = brAttributes;
            api.openerMsg = openerMessage;
            api.automationID = automationID;
            api.priority = priority;
            api.businessRuleName = businessRuleName;
            api.qThreshold = queueThreshold;
            api.isAsync = isAsync;
            api.agentAttributes = agentAttributes;
            api.autoDataMap = autoDataMap;
            api.qMsgSpecID = queueMessagingSpecID;
            api.automatonField = automatonFields;
            return api;
        }
    }
}
