/*
 * Sends guide analytics events to a logging endpoint with Volley. init stores the host, the
 * request queue and a base JSON object of site, business unit, agent group, customer, page and
 * rule fields. Each event method copies that base, adds event-specific fields, gathers one to
 * three events into a JSONArray and passes it to sendToServer, which POSTs it as a form field.
 * init must run first, since the event builders and sendToServer read the static fields it sets.
 */
package com.ixnotec.richengine;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideEventsService {

    /**
     * Appended to the host given to init to form the POST URL.
     */
    final static String GUIDEPATH = "/tagserver/logging/logDataEvtList";
    /**
     * Shared base fields for every event. Stays null until init is called with non-null settings;
     * while it is null, automatonStartedEvent and automatonEnded send nothing.
     */
    static JSONObject eventParams;
    private static StringBuilder host;
    private static RequestQueue requestQueue;

    public static void init(Map<String, String> settings, String councurrentUrl, String silo, RequestQueue avatarRequestQueue) {
        host = new StringBuilder(silo);
        requestQueue = avatarRequestQueue;
        // Host and queue are stored before this check, so a call with null settings still sets
        // them but leaves eventParams as it was.
        if (settings == null) {
            return;
        }
        eventParams = new JSONObject();
        try {
            eventParams.put("siteID", settings.get("siteID"));
            eventParams.put("businessUnitID", settings.get("buID"));
            eventParams.put("agentGroupID", settings.get("agID"));
            eventParams.put("customerID", councurrentUrl);
            // Missing page or rule IDs are stored as the number -1 rather than left out.
            eventParams.put("pageID", settings.get("pageID") != null ? settings.get("pageID") : -1);
            eventParams.put("visitorAttributes", "deviceType,Android");
            eventParams.put("businessRuleID", settings.get("brID") != null ? settings.get("brID") : -1);
            eventParams.put("automatonType", "native_automaton");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void automatonStartedEvent(String decisionTreeId, String automatoninfo, GuideInfo guideInfo) {
        if (eventParams != null) {
            try {
                // Each event is rebuilt from the base's JSON text, giving a separate object so the
                // event-specific puts never change eventParams.
                JSONObject requested = new JSONObject(eventParams.toString());
                requested.put("_domain", "engagement");
                requested.put("evt", "requested");
                requested.put("automaton.automatonID", guideInfo.getId());

                JSONObject automatonStarted = new JSONObject(eventParams.toString());
                automatonStarted.put("_domain", "automaton");
                automatonStarted.put("evt", "started");
                automatonStarted.put("automatonID", guideInfo.getId());
                automatonStarted.put("automatonName", guideInfo.getName());
                automatonStarted.put("type", guideInfo.getType());
                // Uses the rule ID stored by init; for example, this gives "br,-1" when settings
                // had no brID.
                automatonStarted.put("automatonStartedBy", "br," + eventParams.get("businessRuleID"));
                automatonStarted.put("startedIn", "chat");

                JSONObject contentSend = contentSendToCustomer(guideInfo.getId(), decisionTreeId, automatoninfo);
                JSONArray individaData = new JSONArray();
                // The array order is engagement requested, automaton started, then content sent.
                individaData.put(0, requested);
                individaData.put(1, automatonStarted);
                individaData.put(2, contentSend);
                sendToServer(individaData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when eventParams is unset. A JSONException is printed, and the object is
     * returned with whatever fields were put before it.
     */
    public static JSONObject contentSendToCustomer(String automatonId, String decisionTreeId, String automatoninfo) {
        JSONObject contentSend = null;
        try {
            if (eventParams != null) {
                contentSend = new JSONObject(eventParams.toString());
                contentSend.put("_domain", "automaton");
                contentSend.put("evt", "contentSentToCustomer");
                contentSend.put("automatonID", automatonId);
                contentSend.put("custom.decisiontree.nodeID", decisionTreeId);
                contentSend.put("custom.decisiontree.questions", automatoninfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contentSend;
    }

    /**
     * Works like contentSendToCustomer but records the customer's reply by adding the answers
     * field; returns null when eventParams is unset.
     */
    static JSONObject getCustomerResponded(String automatonId, String decisionTreeId, String automatoninfo, String answer) {
        JSONObject customerRespond = null;
        try {
            if (eventParams != null) {
                customerRespond = new JSONObject(eventParams.toString());
                customerRespond.put("_domain", "automaton");
                customerRespond.put("evt", "customerResponded");
                customerRespond.put("automatonID", automatonId);
                customerRespond.put("custom.decisiontree.nodeID", decisionTreeId);
                customerRespond.put("custom.decisiontree.questions", automatoninfo);
                customerRespond.put("custom.decisiontree.answers", answer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return customerRespond;
    }


    public static void customerResponded(String automatonInfo, String prevContent, String answer, String previousDecisionTreeId, String newDecisionTreeId, GuideInfo guideInfo) {
        try {
            JSONArray individaData = new JSONArray();
            // The response is tagged with the new node ID, while the content-sent event uses the
            // previous node and its content.
            JSONObject customerRespond = getCustomerResponded(guideInfo.getId(), newDecisionTreeId, automatonInfo, answer);
            JSONObject contentSend = contentSendToCustomer(guideInfo.getId(), previousDecisionTreeId, prevContent);
            individaData.put(0, customerRespond);
            individaData.put(1, contentSend);
            sendToServer(individaData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void automatonEnded(String decisionTreeId, String automatoninfo, String answer, boolean navigatedToMessaging, boolean
            isWidgetCompleted, GuideInfo guideInfo) {
        if (eventParams != null) {
            try {
                JSONObject automatonEnded = new JSONObject(eventParams.toString());
                automatonEnded.put("_domain", "automaton");
                automatonEnded.put("evt", "ended");
                automatonEnded.put("automatonID", guideInfo.getId());
                automatonEnded.put("automatonName", guideInfo.getName());
                automatonEnded.put("type", guideInfo.getType());
                automatonEnded.put("custom.decisiontree.nodeID", decisionTreeId);
                // isWidgetCompleted picks the outcome type and navigatedToMessaging picks the
                // outcome text, independently of each other.
                automatonEnded.put("automaton.outcomeType", isWidgetCompleted ? "Completed" : "Refused");
                automatonEnded.put("automaton.outcome", navigatedToMessaging ? "Customer navigated to " +
                        "messaging screen" : "Customer closed Guide screen");

                JSONArray individaData = new JSONArray();
                // A completed guide sends the customer's final answer first and the ended event
                // second; otherwise only the ended event is sent.
                if (isWidgetCompleted) {
                    JSONObject customerRespond = getCustomerResponded(guideInfo.getId(), decisionTreeId, automatoninfo, answer);
                    individaData.put(0, customerRespond);
                    individaData.put(1, automatonEnded);
                } else {
                    individaData.put(0, automatonEnded);
                }
                sendToServer(individaData);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    static void sendToServer(final JSONArray params) {
        // The host is copied into a new builder, so appending the path leaves the stored host
        // unchanged.
        String fullUrl = new StringBuilder(host).append(GUIDEPATH).toString();

        // Both listeners do nothing, so responses and failures are not reported to callers.
        StringRequest sr = new StringRequest(Request.Method.POST, fullUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params2 = new HashMap<String, String>();
                params2.put("stringifiedDataArray", params.toString());
                return params2;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // Add the request to the RequestQueue.
        requestQueue.add(sr);
    }
}
