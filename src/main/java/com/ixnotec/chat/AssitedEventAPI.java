package com.ixnotec.chat;

import com.android.volley.Response;
import com.ixnotec.chat.interfaces.PostRequest;
import com.ixnotec.logger.NLog;

import java.util.Map;

/**
 * Reports that the chat has become an assisted conversation under a business rule.
 */
public class AssitedEventAPI extends PostRequest {
    private static final String ASSISTED_PATH = "/engagementAPI/v2/customer/assisted";
    private String businessRuleID;

    public void sendAssistedEvent(String businessRuleID) {
        this.businessRuleID = businessRuleID;
        send(getNuanInst().getApiURL() + ASSISTED_PATH, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                NLog.d("assisted event sent");
            }
        }, null);
    }

    @Override
    protected void appendPostBody(Map<String, String> postBody) {
        postBody.put("engagementID", getNuanInst().getEngagementID());
        postBody.put("siteID", getNuanInst().getSiteID());
        if (businessRuleID != null) {
            postBody.put("businessRuleID", businessRuleID);
        }
    }
}
