package com.ixnotec.chat;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.interfaces.PostRequest;
import com.ixnotec.logger.NLog;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 * API call to send application specific key/value parameters to the connected agent.
 */
public class DataPassAPI extends PostRequest {

    private static final String DATAPASS_PATH = "/engagementAPI/v2/customer/dataPass";

    private HashMap<String, String> dataPassMap;
    private OnSuccessListener<Response> successRef;
    private OnErrorListener errorListener;

    private String adp;

    /**
     *
     * @param builder Builder class.
     */
    private DataPassAPI(DataPassBuilder builder) {
        dataPassMap = builder.dpMap;
        successRef = builder.sListener;
        errorListener = builder.eListener;
        adp = builder.adp;
    }

    /**
     *
     * @return DataPassProps interface.
     */
    public static DataPassProps builder() {
        return new DataPassBuilder();
    }

    /**
     * Sends the datapass; does nothing when no agent is connected.
     *
     * @throws IllegalStateException
     */
    public void sendDataPassToAgent() throws IllegalStateException {
        // Returns quietly with no callback when no agent is connected.
        if (getNuanInst().getAgentID() == null)
            return;

        super.send(getNuanInst().getApiURL() + DATAPASS_PATH, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Response res = new Response();
                res.setStatusCode(HttpURLConnection.HTTP_OK);
                if (successRef != null)
                    successRef.onResponse(res);
            }
        }, errorListener);

    }


    protected void appendPostBody(Map<String, String> postBody) {
        postBody.put("engagementID", getNuanInst().getEngagementID());
        // Only logs; the request still sends a null agentID if the agent disconnected after the
        // send check.
        if (getNuanInst().getAgentID() == null) {
            NLog.e("Agent id missing");
        }

        postBody.put("agentID", getNuanInst().getAgentID());

        // Custom keys are added after the fixed fields, so a key named "engagementID" or "agentID"
        // overwrites them.
        for (Map.Entry<String, String> entry : dataPassMap.entrySet()) {
            postBody.put(entry.getKey(), entry.getValue());
        }

        // The ADP payload goes in its own "datapass" field, after the custom entries, so it wins
        // over a custom key of the same name.
        if (adp != null)
            postBody.put("datapass", adp);
    }

    /**
     *
     * Builder class
     */
    public static class DataPassBuilder implements DataPassProps {
        private HashMap<String, String> dpMap;
        private OnSuccessListener<Response> sListener;
        private OnErrorListener eListener;

        private String adp;

        private DataPassBuilder() {
            dpMap = new HashMap<String, String>();
        }

        /**
         *
         * @param key String key.
         * @param val String value.
         * @return
         */
        public DataPassBuilder add(String key, String val) {
            // A repeated key replaces the earlier value.
            dpMap.put(key, val);
            return this;
        }

        /**
         *
         * @param json JSON containing the ADP datapass.
         * @return
         */
        public DataPassBuilder addAutoDatapass(JSONObject json) {
            // Calling this again replaces the earlier payload; a null json throws.
            adp = json.toString();
            return this;
        }

        /**
         *
         * @param sListener OnSuccessListener.
         * @return
         */
        public DataPassBuilder setSuccessListener(OnSuccessListener<Response> sListener) {
            this.sListener = sListener;
            return this;
        }

        /**
         *
         * @param eListener OnErrorListener.
         * @return
         */
        public DataPassBuilder setErrorListener(OnErrorListener eListener) {
            this.eListener = eListener;
            return this;
        }

        public DataPassAPI build() {
            return new DataPassAPI(this);
        }
    }

    /**
     *
     * Interface to build the Datapass request.
     */
    public interface DataPassProps {

        /**
         *
         * @param key String key.
         * @param val String value.
         * @return
         */
        public DataPassBuilder add(String key, String val);

        /**
         *
         * @param json JSON containing the ADP datapass.
         * @return
         */
        public DataPassBuilder addAutoDatapass(JSONObject json);

    }

}
