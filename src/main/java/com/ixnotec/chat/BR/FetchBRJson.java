/*
 * Requests server-side business rules over an HTTP GET through the shared Volley queue and hands
 * the body to a BRParser, which parses it off the main thread and reports through the same
 * listeners. The URL is the tag server URL plus BRPATH, with siteID and ruleType=serverSide added.
 * isSynced blocks later requests once a non-empty response has started parsing. getConstants and
 * getRules delegate to the most recent parser and return null before any non-empty response
 * arrives.
 */
package com.ixnotec.chat.BR;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.BR.BRPojo.BusinessRuleType;
import com.ixnotec.chat.BR.BRPojo.Constants;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.interfaces.GetRequest;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

public class FetchBRJson extends GetRequest {

  /**
   * Appended as an encoded path, so its slashes are kept as separate segments.
   */
  static final String BRPATH = "tagserver/v1/jsonBRApi/getRules";
  BRParser parser;
  /**
   * Set when parsing starts rather than when it succeeds, so a failed parse still prevents another
   * request.
   */
  private boolean isSynced = false;

    /**
     * Requests the server side Business Rules for the site from the tag server and parses them.
     *
     * Does nothing once the rules have already been fetched.
     */
    public void getRules(OnSuccessListener<Response> onSuccess, OnErrorListener onError) {
        String url = getNuanInst().getTagServerURL().toString();
        if(isSynced) return;
        if (url != null) {
            //Get the tagserver url
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendEncodedPath(BRPATH);

            //Append siteID
            builder.appendQueryParameter("siteID", getNuanInst().getSiteID());
            builder.appendQueryParameter("ruleType", "serverSide");
            //Create Request
            StringRequest request = new StringRequest(Request.Method.GET, builder.toString(), new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                   // A null or empty body calls neither listener and leaves isSynced false, so a
                   // later call requests again.
                   if(response != null && !response.isEmpty()){
                       parser = new BRParser(onSuccess,onError);
                       InputStream stream = new ByteArrayInputStream(response.getBytes(Charset.defaultCharset()));
                       //Parse the response.
                       parser.execute(stream);
                       isSynced = true;
                   }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley failure is reported as status 500, whatever the HTTP status was,
                    // and isSynced stays false.
                    Response response = new Response();
                    response.setStatusCode(500);
                    if(onError != null){
                        onError.onErrorResponse(response);
                    }
                }
            });
            //Add to queue.
            getNuanInst().getRequestQueue().add(request);
        }
    }

    @Override
    protected void setRequestTag(StringRequest volleyRequest) {
        volleyRequest.setTag("BR TAG");
    }

    /**
     * Left empty because getRules adds the query parameters itself.
     */
    @Override
    protected void appendQueryParam(Uri.Builder builder) {

    }

    Constants getConstants() {
        return parser != null ? parser.getConstants() : null;
    }

    List<BusinessRuleType> getRules() {
        return parser!=null ? parser.getRules() : null;
    }
}
