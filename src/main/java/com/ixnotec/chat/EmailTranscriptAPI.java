/*
 * Asks the server to email the current conversation transcript to an address. A staged builder
 * fixes the order of calls: builder() returns the EmailAddress interface, whose only method takes
 * the email address and returns the full builder. That builder then takes the optional customer
 * name, email spec ID and listeners, and build() copies these values into a new request.
 * sendTranscriptByEmail posts the request, and appendPostBody adds the engagement, customer and
 * site IDs from the chat instance.
 */
package com.ixnotec.chat;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.interfaces.PostRequest;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * API call to send an email transcript.
 */
public class EmailTranscriptAPI extends PostRequest {
    private static final String EMAIL_PATH = "/engagementAPI/v2/customer/emailTranscript";

    private String emailAddress, siteID, emailSpecID, customerName;
    private OnSuccessListener<Response> successRef;
    private OnErrorListener errorListener;

    /**
     * @param builder Builder class.
     */
    private EmailTranscriptAPI(EmailTranscriptBuilder builder) {
        // Values are copied out of the builder, so builder calls made after build() do not change
        // a request that is already built.
        this.emailAddress = builder.emailAddrs;
        this.emailSpecID = builder.emailSpec;
        customerName = builder.custName;
        successRef = builder.sListener;
        errorListener = builder.eListener;

    }

    /**
     * @return EmailAddress interface.
     */
    public static EmailAddress builder() {
        // Returning the interface type makes emailAddress the first call a caller can make.
        return new EmailTranscriptBuilder();
    }

    public void sendTranscriptByEmail(){
        super.send(getNuanInst().getApiURL() + EMAIL_PATH, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply body is not read; a Response with status 200 is built locally for the
                // success listener.
                if(successRef != null) {
                    Response res = new Response();
                    res.setStatusCode(HttpURLConnection.HTTP_OK);
                    successRef.onResponse(res);
                }
            }
        }, errorListener);
    }

    protected void appendPostBody(Map<String, String> postBody) {
        postBody.put("engagementID", getNuanInst().getEngagementID());
        postBody.put("customerID", getNuanInst().getCustomerID());
        postBody.put("emailAddress", emailAddress);
        // The site ID here comes from the chat instance, not from a builder value.
        postBody.put("siteID", getNuanInst().getSiteID());
        // Optional fields that were not set are left out of the body entirely rather than sent
        // empty.
        if(emailSpecID != null)
            postBody.put("emailSpecID", emailSpecID);
        if(customerName != null)
            postBody.put("customerName", customerName);
    }


    /**
     * Builder class.
     */

    public static class EmailTranscriptBuilder implements EmailAddress {
        private String emailAddrs, emailSpec, custName;
        private OnSuccessListener<Response> sListener;
        private OnErrorListener eListener;

        /**
         * Private, so instances can only come from builder().
         */
        private EmailTranscriptBuilder() {
        }

        @Override
        public EmailTranscriptBuilder emailAddress(String emailAddrs) {
            this.emailAddrs = emailAddrs;
            return this;
        }

        /**
         * @param name Customers Name.
         * @return
         */
        public EmailTranscriptBuilder customerName(String name) {
            this.custName = name;
            return this;
        }

        /**
         * @param emailSpecID String email spec Id, only sent when provided.
         * @return
         */
        public EmailTranscriptBuilder emailSpecID(String emailSpecID) {
            emailSpec = emailSpecID;
            return this;
        }

        /**
         * @param sListener OnSuccessListener
         * @return
         */
        public EmailTranscriptBuilder successListener(OnSuccessListener<Response> sListener) {
            this.sListener = sListener;
            return this;
        }

        /**
         * @param eListener ErrorListener
         * @return
         */
        public EmailTranscriptBuilder errorListener(OnErrorListener eListener) {
            this.eListener = eListener;
            return this;
        }

        /**
         * Each call creates a separate request object from the builder's current values.
         */
        public EmailTranscriptAPI build() {
            return new EmailTranscriptAPI(this);
        }

    }

    /**
     * Builder interface
     */
    public interface EmailAddress {

        /**
         * @param emailAddrs Customers email address
         * @return
         */
        public EmailTranscriptBuilder emailAddress(String emailAddrs);

    }
}
