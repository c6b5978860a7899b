/*
 * Builds and sends one data-collection POST. The constructor stores a DataCollection and a target
 * url, makeRequest passes the url and two callbacks to the inherited sendRequest, and getPostBody
 * turns the stored data into a JSON object. Customer, site and engagement IDs come from
 * getNuanInst() and the session ID comes from ProfileManager, not from the DataCollection. Each
 * optional field or list is written only when present, and lists that end up empty are left out.
 * SyncQueue calls makeRequest with two null listeners, so in that case both callbacks report
 * nothing.
 */
package com.ixnotec.profile;

import android.util.Log;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.interfaces.PostRequest;
import com.ixnotec.profile.dcapi.Attribute;
import com.ixnotec.profile.dcapi.ConversionAttribute;
import com.ixnotec.profile.dcapi.DataCollection;
import com.ixnotec.profile.dcapi.Product;
import com.ixnotec.profile.dcapi.ProductAttribute;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SyncRequest extends PostRequest {
    DataCollection dataCollection;
    String url;
    Long currentTimeMS;

    SyncRequest(DataCollection dataCollection, String url) {
        this.dataCollection = dataCollection;
        this.url = url;
        currentTimeMS = System.currentTimeMillis();
    }

    void makeRequest(final OnSuccessListener<Response> successListener, final OnErrorListener errorListener) {
        System.out.println(url);

        super.sendRequest(url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Response response1 = new Response();
                        // On success the reference to the sent data is dropped. A listener, if
                        // given, gets a fresh Response whose status is set to 200; the status is
                        // not read from the server reply string, which is ignored.
                        dataCollection = null;
                        if (successListener != null) {
                            response1.setStatusCode(200);
                            successListener.onResponse(response1);
                        }
                    }
                },
                new OnErrorListener() {
                    @Override
                    public void onErrorResponse(com.ixnotec.chat.Responses.Response errorResponse) {
                        // An error is passed on unchanged when a listener is given, and is
                        // otherwise dropped.
                        if (errorListener != null) {
                            errorListener.onErrorResponse(errorResponse);
                        }
                    }
                });
    }

    /**
     * Adds no key-value fields; the payload for this request is the JSON built in getPostBody.
     */
    @Override
    protected void appendPostBody(Map<String, String> postBody) {
    }

    @Override
    protected byte[] getPostBody() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("tcCustomerID", getNuanInst().getCustomerID());
            jsonBody.put("siteID", getNuanInst().getSiteID());
            // engagementID is optional, while tcCustomerID and siteID are put unconditionally.
            if(getNuanInst().getEngagementID()!=null) {
                jsonBody.put("engagementID", getNuanInst().getEngagementID());
            }
            if (dataCollection.getBusinessRuleID() != null)
                jsonBody.put("businessRuleID", dataCollection.getBusinessRuleID());
            if (dataCollection.getAgentGroupID() != null)
                jsonBody.put("agentGroupID", dataCollection.getAgentGroupID());
            if (dataCollection.getBusinessUnitID() != null)
                jsonBody.put("businessUnitID", dataCollection.getBusinessUnitID());
            // Put without a null check; org.json drops the key when the value is null.
            jsonBody.put("sessionID", ProfileManager.getInstance().getSessionId());

            if (dataCollection.getCustomVariables() != null) {
                JSONArray customVariables = new JSONArray();
                for (com.ixnotec.profile.dcapi.CustomVariable customVar : dataCollection.getCustomVariables()) {
                    // findItem always yields a new empty object, so each custom variable becomes
                    // its own array entry even when an earlier one has the same name.
                    JSONObject existingItem = findItem(customVariables, customVar.getName());
                    JSONObject custVariableJson = existingItem;
                    custVariableJson.put("name", customVar.getName());
                    // The object is added to the array before its value, action and persistence
                    // are set. The array keeps the reference, so those later fields still appear
                    // in the output.
                    customVariables.put(custVariableJson);
                    custVariableJson.put("value", customVar.getValue());
                    custVariableJson.put("action", customVar.getAction());
                    String persistence = customVar.getPersistence();
                    if (persistence != null) {
                        custVariableJson.put("persistence", persistence);
                    }
                }
                // An empty list produces no customVariables key rather than an empty array.
                if (customVariables.length() > 0) {
                    jsonBody.put("customVariables", customVariables);
                }
            }

            if (dataCollection.getAttributes() != null) {
                JSONArray attributes = new JSONArray();
                for (Attribute attr : dataCollection.getAttributes()) {
                    // As with custom variables, each attribute gets a fresh object and its own
                    // entry. attributeType is always written, and externalCustomerID only when it
                    // is set.
                    JSONObject existingItem = findItem(attributes, attr.getName());
                    JSONObject attrJson = existingItem;
                    attrJson.put("name", attr.getName());
                    attributes.put(attrJson);
                    attrJson.put("value", attr.getValue());
                    attrJson.put("action", attr.getAction());
                    attrJson.put("attributeType", attr.getAttributeType());
                    String externalCustId = attr.getExternalCustomerID();
                    if (externalCustId != null) {
                        attrJson.put("externalCustomerID", externalCustId);
                    }
                }
                if (attributes.length() > 0) {
                    jsonBody.put("attributes", attributes);
                }
            }

            if (dataCollection.getProducts() != null) {
                JSONArray products = new JSONArray();
                for (Product product : dataCollection.getProducts()) {
                    JSONObject productJson = new JSONObject();
                    productJson.put("product", product.getProduct());
                    productJson.put("count", product.getCount());
                    if (product.getType() != null) {
                        productJson.put("type", product.getType());
                    }
                    // The value is sent as a string: 19.5 becomes "19.5" and 20 becomes "20.0".
                    Double value = product.getValue();
                    if (value != null) {
                        productJson.put("value", Double.toString(value));
                    }
                    // Product attributes are nested inside the product object and are omitted when
                    // the product has none.
                    JSONArray prodAttrs = new JSONArray();
                    for (ProductAttribute prodAttr : product.getProductAttributes()) {
                        JSONObject pAttr = new JSONObject();
                        pAttr.put("name", prodAttr.getName());
                        pAttr.put("value", prodAttr.getValue());
                        prodAttrs.put(pAttr);
                    }
                    if (prodAttrs.length() > 0) {
                        productJson.put("productAttributes", prodAttrs);
                    }
                    products.put(productJson);
                }
                if (products.length() > 0) {
                    jsonBody.put("products", products);
                }
            }

            if (dataCollection.getConversionAttributes() != null) {
                JSONArray convAttrs = new JSONArray();
                for (ConversionAttribute convAttr : dataCollection.getConversionAttributes()) {
                    JSONObject convAttrJson = new JSONObject();
                    convAttrJson.put("name", convAttr.getName());
                    convAttrJson.put("value", convAttr.getValue());
                    convAttrs.put(convAttrJson);
                }
                if (convAttrs.length() > 0) {
                    jsonBody.put("conversionAttributes", convAttrs);
                }
            }
            // Order number and order type are plain strings, each added only when non-null.
            String clientOrderNumber = dataCollection.getClientOrderNumber();
            if (clientOrderNumber != null) {
                jsonBody.put("clientOrderNumber", clientOrderNumber);
            }
            String orderType = dataCollection.getOrderType();
            if (orderType != null) {
                jsonBody.put("orderType", orderType);
            }
        } catch (JSONException e) {
            Log.e("Nuan Vistor Profile", e.getMessage());
        }
        // String.getBytes() uses the platform default charset.
        return jsonBody.toString().getBytes();
    }

    /**
     * Ignores both arguments and returns a new empty JSONObject on every call.
     */
    private JSONObject findItem(JSONArray array, String name) throws JSONException {
        return new JSONObject();
    }

    @Override
    protected String getBodyContentType() {
        return "application/json";
    }

}
