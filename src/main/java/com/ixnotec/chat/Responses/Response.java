package com.ixnotec.chat.Responses;

import org.json.JSONObject;

/**
 * Result of a call to the chat server: its status code, its raw body and a message.
 */
public class Response {
    private int statusCode;
    private String rawData;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public Response setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public void setRawData(JSONObject rawData) {
        this.rawData = rawData == null ? null : rawData.toString();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
