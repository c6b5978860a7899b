package com.ixnotec.chat;

import android.net.Uri;

import com.android.volley.Response;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.AgentStatusResponse;
import com.ixnotec.chat.interfaces.GetRequest;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks whether agents of a group are available before a chat is offered.
 */
public class AgentStatusAPI extends GetRequest {
    private static final String AVAILABILITY_PATH = "/engagementAPI/v2/customer/agentAvailability";
    private final AgentAvailabilityBuilder settings;

    private AgentStatusAPI(AgentAvailabilityBuilder settings) {
        this.settings = settings;
    }

    public static AgentAvailabilityBuilder builder() {
        return new AgentAvailabilityBuilder();
    }

    public void getAgentAvailabilityStatus() {
        get(AVAILABILITY_PATH, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                try {
                    JSONObject json = new JSONObject(body);
                    AgentStatusResponse response = new AgentStatusResponse();
                    response.setStatusCode(HttpURLConnection.HTTP_OK);
                    response.setRawData(body);
                    response.setStatus(json.getString("status"));
                    response.setInHOP(json.optBoolean("inHOP", true));
                    if (settings.successListener != null) {
                        settings.successListener.onResponse(response);
                    }
                } catch (JSONException e) {
                    if (settings.errorListener != null) {
                        com.ixnotec.chat.Responses.Response error = new com.ixnotec.chat.Responses.Response();
                        error.setStatusCode(HttpURLConnection.HTTP_INTERNAL_ERROR);
                        error.setMessage(e.getMessage());
                        settings.errorListener.onErrorResponse(error);
                    }
                }
            }
        }, settings.errorListener);
    }

    @Override
    protected void appendQueryParam(Uri.Builder builder) {
        builder.appendQueryParameter("siteID", settings.siteID);
        builder.appendQueryParameter("businessUnitID", settings.businessUnitID);
        builder.appendQueryParameter("agentGroupID", settings.agentGroupID);
        if (settings.queueThreshold != null) {
            builder.appendQueryParameter("queueThreshold", String.valueOf(settings.queueThreshold));
        }
        if (settings.agentAttributes != null) {
            StringBuilder attributes = new StringBuilder();
            for (Map.Entry<String, String> entry : settings.agentAttributes.entrySet()) {
                if (attributes.length() > 0) {
                    attributes.append(',');
                }
                attributes.append(entry.getKey()).append(',').append(entry.getValue());
            }
            builder.appendQueryParameter("agentAttributes", attributes.toString());
        }
    }

    /**
     * Settings of one availability request; site, business unit and agent group are required.
     */
    public static class AgentAvailabilityBuilder {
        private String siteID, businessUnitID, agentGroupID;
        private Double queueThreshold;
        private HashMap<String, String> agentAttributes;
        private OnSuccessListener<AgentStatusResponse> successListener;
        private OnErrorListener errorListener;

        public AgentAvailabilityBuilder siteID(String siteID) {
            this.siteID = siteID;
            return this;
        }

        public AgentAvailabilityBuilder businessUnitID(String businessUnitID) {
            this.businessUnitID = businessUnitID;
            return this;
        }

        public AgentAvailabilityBuilder agentGroupID(String agentGroupID) {
            this.agentGroupID = agentGroupID;
            return this;
        }

        public AgentAvailabilityBuilder queueThreshold(double queueThreshold) {
            this.queueThreshold = queueThreshold;
            return this;
        }

        public AgentAvailabilityBuilder agentAttributes(HashMap<String, String> agentAttributes) {
            this.agentAttributes = agentAttributes;
            return this;
        }

        public AgentAvailabilityBuilder setSuccessListener(OnSuccessListener<AgentStatusResponse> successListener) {
            this.successListener = successListener;
            return this;
        }

        public AgentAvailabilityBuilder setErrorListener(OnErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public AgentStatusAPI build() {
            if (siteID == null || businessUnitID == null || agentGroupID == null) {
                throw new IllegalStateException("siteID, businessUnitID and agentGroupID are required");
            }
            return new AgentStatusAPI(this);
        }
    }
}
