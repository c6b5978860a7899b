/*
 * Fetches the visitor's stored profile over HTTP and fills the shared profile held by
 * ProfileManager from the JSON reply. requestSSVPProfile builds the URL: a path naming site and
 * profile id when an id is known, otherwise the bare collection path, with appendQueryParam adding
 * the ids as query keys. The reply string goes to ParserTask, an AsyncTask that walks the JSON on
 * a background thread, writes into ProfileManager's Profile, then reports to the listeners on the
 * main thread. isSynced is shared between the request method and the task: once a reply starts
 * parsing, later calls answer from the in-memory profile through fireSuccess, and a failed parse
 * resets it.
 */
package com.ixnotec.profile;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.JsonReader;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.ProfileResponse;
import com.ixnotec.chat.interfaces.GetRequest;
import com.ixnotec.profile.profilepojo.Agent;
import com.ixnotec.profile.profilepojo.ApplicationAttributes;
import com.ixnotec.profile.profilepojo.Conversion;
import com.ixnotec.profile.profilepojo.ConversionsContainer;
import com.ixnotec.profile.profilepojo.CustomVariable;
import com.ixnotec.profile.profilepojo.Engagement;
import com.ixnotec.profile.profilepojo.EngagementAttributes;
import com.ixnotec.profile.profilepojo.EngagementsContainer;
import com.ixnotec.profile.profilepojo.GenInfo;
import com.ixnotec.profile.profilepojo.OrderAttributes;
import com.ixnotec.profile.profilepojo.Product;
import com.ixnotec.profile.profilepojo.ProductAttributes;
import com.ixnotec.profile.profilepojo.Profile;
import com.ixnotec.profile.profilepojo.RoutingAttributes;
import com.ixnotec.profile.profilepojo.Visit;
import com.ixnotec.profile.profilepojo.VisitsContainer;
import com.ixnotec.profile.util.ProfileHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public class RichProfileRestService extends GetRequest {
    /**
     * Instance state, so the cached answer lasts only as long as this service object is reused;
     * ParserTask, an inner class, reads and clears the same field.
     */
    private boolean isSynced = false;

    /**
     * Answers success with null when there is nothing to look up or no profile exists (a 404 or an
     * empty body). It answers with the in-memory profile when already synced, and otherwise only
     * after ParserTask finishes. Transport errors other than 404 go to errorListener, and parse
     * failures arrive there later as a 500.
     */
    public void requestSSVPProfile(final OnSuccessListener<ProfileResponse> success, final OnErrorListener
            errorListener) {
        // With neither unique ids nor a customer id, no query can identify a profile, so no
        // request is made and the listener gets null rather than an error.
        if (ProfileManager.getInstance().getUniqueIds() == null && getNuanInst().getCustomerID() == null) {
            success.onResponse(null);
            return;
        }
        // Served from ProfileManager's profile, wrapped with a 200 status, without a network round
        // trip.
        if(isSynced){
            fireSuccess(success);
            return;
        }
        StringBuilder builder = new StringBuilder(getNuanInst().getSSVPUrl());
        String id = ProfileManager.getInstance().getProfileId();
        // With base URL U, site S and profile id P the URL becomes U/profiles/S/P. Without an id
        // it is U/profiles, and appendQueryParam supplies siteId and keys so the server can find
        // the profile.
        if (id != null) {
            builder.append("/profiles/");
            builder.append(getNuanInst().getSiteID());
            builder.append("/");
            builder.append(id);
        } else {
            builder.append("/profiles");
        }
        profileRequest(builder.toString(), new Response.Listener<String>() {
            public void onResponse(String response) {
                if (response != null && !response.isEmpty()) {
                    // Turned into a stream because ParserTask reads through a JsonReader over an
                    // InputStreamReader rather than from a string.
                    InputStream stream = new ByteArrayInputStream(response.getBytes(Charset.defaultCharset()));
                    new ParserTask(success, errorListener).execute(stream);
                    // The flag is set when parsing starts and cleared again if parsing fails,
                    // so a failed parse leads to a fresh request next time.
                    isSynced=true;
                } else {
                    success.onResponse(null);
                }
            }
        }, new OnErrorListener() {
            public void onErrorResponse(com.ixnotec.chat.Responses.Response response) {
                // A 404 means no stored profile for these ids; it is treated as a normal empty
                // result rather than an error.
                if(response.getStatusCode()==404){
                    success.onResponse(null);
                }else {
                    errorListener.onErrorResponse(response);
                }
            }


        });
    }

    /**
     * The tag groups profile requests so they can be found or cancelled together through Volley's
     * request tags.
     */
    protected void setRequestTag(StringRequest req) {
        req.setTag("PROFILE TAG");
    }

    /**
     * siteId is always added. keys is added only when no profile id is known, because then the
     * path does not name the profile. Keys are the customer id, then each unique id as key:value,
     * each followed by a comma. For example, customer C and ids {email=a} give keys=C,email:a,
     * with the trailing comma kept.
     */
    protected void appendQueryParam(Uri.Builder builder) {
        StringBuilder idString = new StringBuilder();
        ProfileManager manager = ProfileManager.getInstance();
        builder.appendQueryParameter("siteId", getNuanInst().getSiteID());
        if (manager.getProfileId() == null) {
            if (getNuanInst().getCustomerID() != null) {
                idString.append(getNuanInst().getCustomerID());
                idString.append(",");
            }
            if (manager.getUniqueIds() != null) {
                for (Map.Entry<String, String> entry : manager.getUniqueIds().entrySet()) {
                    idString.append(entry.getKey());
                    idString.append(":");
                    idString.append(entry.getValue());
                    idString.append(",");
                }
            }
            // Empty when no customer id is set and the unique-id map is null or empty, in which
            // case no keys parameter is sent.
            if (!idString.toString().isEmpty()) {
                builder.appendQueryParameter("keys", idString.toString());
            }
        }
    }

    /**
     * Wraps the profile held by ProfileManager with a 200 status set here. It is used both for
     * answers served from the in-memory profile and after a successful parse.
     */
    private void fireSuccess(OnSuccessListener<ProfileResponse> success) {
        ProfileResponse response=new ProfileResponse();
        response.setProfile(ProfileManager.getInstance().getProfile());
        response.setStatusCode(200);
        success.onResponse(response);
    }

    /**
     * Holds the listeners weakly so a pending task does not keep a discarded caller alive; if a
     * listener has been collected by the time the task finishes, its result is dropped.
     */
    class ParserTask extends AsyncTask<InputStream, Void, Boolean> {
        WeakReference<OnSuccessListener<ProfileResponse>> successRef;
        WeakReference<OnErrorListener> weakError;

        ParserTask(OnSuccessListener<ProfileResponse> successListener, OnErrorListener errorHandler) {
            successRef = new WeakReference<OnSuccessListener<ProfileResponse>>(successListener);
            weakError = new WeakReference<OnErrorListener>(errorHandler);
        }

        @Override
        protected Boolean doInBackground(InputStream... strings) {
            // The first stream that parses to the end returns true, and an IOException returns
            // false at once. A stream that throws IllegalStateException falls through to the next,
            // and if none succeed the result is false. Parsed values are merged into the existing
            // profile: scalar fields are overwritten and list entries appended.
            for (InputStream stream : strings) {
                JsonReader jsonReader = null;
                // Fetched from ProfileManager rather than created, so parsed fields land in the
                // object that fireSuccess and the rest of the code read.
                Profile profile = ProfileManager.getInstance().getProfile();
                try {

                    jsonReader = new JsonReader(new InputStreamReader(stream, "UTF-8"));
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String name = jsonReader.nextName();
                        if (name.equals("_id")) {
                            // _id is stored on ProfileManager, not on the profile. Once it is set,
                            // later requests use the /profiles/site/id path and stop sending keys.
                            ProfileManager.getInstance().setProfileId(jsonReader.nextString());
                            continue;
                        }
                        if (name.equals("siteID")) {
                            profile.setSiteID(jsonReader.nextString());
                            continue;
                        }
                        if (name.equals("keyObject")) {
                            ProfileHelper.parseStringArray(jsonReader, profile.getKeyObject());
                            continue;
                        }
                        if (name.equals("genInfo")) {
                            parseGenInfo(jsonReader, profile);
                            continue;
                        }
                        if (name.equals("visitsContainer")) {
                            parseVisits(jsonReader, profile);
                            continue;
                        }
                        if(name.equals("conversionsContainer")){
                            parseConvertions(jsonReader,profile);
                            continue;
                        }
                        if(name.equals("engagementsContainer")){
                            parseEngagement(jsonReader,profile);
                            continue;
                        }
                        // Top-level fields not handled above are skipped whole, so extra server
                        // fields do not derail the reader's position.
                        jsonReader.skipValue();
                    }
                    jsonReader.endObject();
                    return true;
                } catch (final IOException e) {
                    Log.e("Nuance ProfileAPI", e.getMessage());
                    return false;
                } catch (IllegalStateException e) {
                    // malformed content: log and try the next stream
                    Log.e("Nuance ProfileAPI", e.getMessage());
                } finally {
                    if (jsonReader != null) {
                        try {
                            jsonReader.close();
                        } catch (final IOException e) {
                            Log.e("Nuance ProfileAPI", e.getMessage());
                        }
                    }
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (successRef.get() != null) {
                    fireSuccess(successRef.get());
                }
            } else {
                isSynced = false;
                com.ixnotec.chat.Responses.Response response = new com.ixnotec.chat.Responses.Response();
                response.setStatusCode(500);
                OnErrorListener onErrorListener = weakError.get();
                if (onErrorListener != null) {
                    onErrorListener.onErrorResponse(response);
                }
            }

        }

        /**
         * Expects the reader positioned at the start of the genInfo object, and consumes it
         * through its closing brace, leaving the reader at the next top-level name. Dates are read
         * as longs, loyalty, frequency, recency and conversion counts as ints, and value and
         * visiting time as doubles.
         */
        private void parseGenInfo(final JsonReader reader, Profile profile) throws IOException {
            reader.beginObject();
            GenInfo genInfo=profile.getGenInfo();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("firstVisitDate")) {
                    genInfo.setFirstVisitDate(reader.nextLong());
                    continue;
                }if (name.equals("lastVisitDate")) {
                genInfo.setLastVisitDate(reader.nextLong());
                continue;
            } if (name.equals("penultimateVisitDate")) {
                    genInfo.setPenultimateVisitDate(reader.nextLong());
                    continue;
                } if (name.equals("loyalty")) {
                    genInfo.setLoyalty(reader.nextInt());
                    continue;
                }if (name.equals("frequency")) {
                genInfo.setFrequency(reader.nextInt());
                continue;
            }if (name.equals("recency")) {
                genInfo.setRecency(reader.nextInt());
                continue;
            }if (name.equals("conversionCount")) {
                genInfo.setConversionCount(reader.nextInt());
                continue;
            }if (name.equals("totalConversionValue")) {
                genInfo.setTotalConversionValue(reader.nextDouble());
                continue;
            }if (name.equals("totalVisitingTime")) {
                genInfo.setTotalVisitingTime(reader.nextDouble());
                continue;
            }if (name.equals("visitorAttributes")) {
                ProfileHelper.parseAdditionalSet(reader,genInfo.getVisitorAttributes().getAdditionalProperties());
                continue;
            }if (name.equals("customVariables")) {
           // Each array element becomes a new CustomVariable appended to the list the GenInfo
           // already holds.
           reader.beginArray();
           List<CustomVariable> variables = genInfo.getCustomVariables();
           while (reader.hasNext()){
               CustomVariable variable=new CustomVariable();
               reader.beginObject();
               while (reader.hasNext()){
                   String varname=reader.nextName();
                   if(varname.equals("name")){
                       variable.setName(reader.nextString());
                       continue;
                   }if(varname.equals("value")){
                   // The value array is flattened to one string, each element followed by a comma.
                   // For example, ["a","b"] gives "a,b," and an empty array gives an empty string.
                   reader.beginArray();
                   String value="";
                   while (reader.hasNext()){
                       value+=reader.nextString();
                       value+=",";
                   }
                   variable.setValue(value);
                   reader.endArray();
                   continue;
               }if(varname.equals("lastUpdatedDate")){
                variable.setLastUpdatedDate(reader.nextLong());
                continue;
            }reader.skipValue();

               }
               variables.add(variable);
               reader.endObject();
           } reader.endArray();

           continue;
       } reader.skipValue();

        }
        reader.endObject();
    }

        /**
         * Same contract as parseGenInfo: it consumes the whole visitsContainer object. Each visit
         * object becomes a new Visit appended to the container's existing list, so visits already
         * there, such as one added by StartSessionRequest, stay in place. Fields other than visits
         * are skipped.
         */
        private void parseVisits(final JsonReader reader, Profile profile) throws IOException {
            Visit visit;
            VisitsContainer container = profile.getVisitsContainer();

            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("visits")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        visit = new Visit();
                        while (reader.hasNext()) {
                            String subname = reader.nextName();
                            if (subname.equals("startDate")) {
                                visit.setStartDate(reader.nextLong());
                                continue;
                            }
                            if (subname.equals("endDate")) {
                                visit.setEndDate(reader.nextLong());
                                continue;
                            }
                            if (subname.equals("deviceType")) {
                                visit.setDeviceType(reader.nextString());
                                continue;
                            }
                            if (subname.equals("OS")) {
                                visit.setOS(reader.nextString());
                                continue;
                            }
                            if (subname.equals("browserType")) {
                                visit.setBrowserType(reader.nextString());
                                continue;
                            }
                            if (subname.equals("lastUpdatedDate")) {
                                visit.setLastUpdatedDate(reader.nextLong());
                                continue;
                            }
                            if (subname.equals("applicationAttributes")) {
                                ApplicationAttributes attributes= new ApplicationAttributes();
                                // Collected into a fresh ApplicationAttributes object that
                                // replaces whatever the Visit held.
                                ProfileHelper.parseAdditionalSet(reader,attributes.getAdditionalProperties());
                                visit.setApplicationAttributes(attributes);
                                continue;
                            }
                            reader.skipValue();
                        }
                        container.getVisits().add(visit);
                        reader.endObject();
                    }
                    reader.endArray();
                    continue;
                }
                reader.skipValue();
            }
            reader.endObject();
        }


        /**
         * Consumes the conversionsContainer object and appends each conversion, with its nested
         * products, to the container. Order and product attributes are read with
         * parseAdditionalStrings, whereas genInfo, visit and engagement attributes use
         * parseAdditionalSet.
         */
        public void parseConvertions(JsonReader reader,Profile profile) throws IOException {
            reader.beginObject();
            ConversionsContainer container=profile.getConversionsContainer();
            while (reader.hasNext()){
                String name=reader.nextName();
                if(name.equals("conversions")){
                    reader.beginArray();
                    while (reader.hasNext()){
                        Conversion conversion=new Conversion();
                        reader.beginObject();
                        while (reader.hasNext()){
                            String subname=reader.nextName();

                            if(subname.equals("totalConversionValue")){
                                conversion.setTotalConversionValue(reader.nextDouble());
                                continue;
                            } if(subname.equals("orderType")){
                                conversion.setOrderType(reader.nextString());
                                continue;
                            }if(subname.equals("orderID")){
                            conversion.setOrderID(reader.nextString());
                            continue;
                        }if(subname.equals("conversionDate")){
                            conversion.setConversionDate(reader.nextLong());
                            continue;
                        }if(subname.equals("conversionUnit")){
                            conversion.setConversionUnit(reader.nextDouble());
                            continue;
                        }if(subname.equals("orderAttributes")){
                            OrderAttributes attributes = new OrderAttributes();
                            ProfileHelper.parseAdditionalStrings(reader,attributes.getAdditionalProperties());
                            conversion.setOrderAttributes(attributes);
                            continue;
                        }  if(subname.equals("products")){
                            // Each product object becomes a new Product appended to this
                            // conversion's product list; unknown product fields are skipped.
                            reader.beginArray();
                            while (reader.hasNext()){
                                Product product=new Product();

                                reader.beginObject();
                                while (reader.hasNext()) {
                                    String productName=reader.nextName();
                                    if(productName.equals("productName")){
                                        product.setProductName(reader.nextString());
                                        continue;
                                    }
                                    if(productName.equals("productType")){
                                        product.setProductType(reader.nextString());
                                        continue;
                                    }
                                    if(productName.equals("count")){
                                        product.setCount(reader.nextInt());
                                        continue;
                                    }
                                    if(productName.equals("value")){
                                        product.setValue(reader.nextDouble());
                                        continue;
                                    }
                                    if(productName.equals("productAttributes")){
                                        ProductAttributes productAttributes = new ProductAttributes();
                                        ProfileHelper.parseAdditionalStrings(reader,productAttributes.getAdditionalProperties());
                                        product.setProductAttributes(productAttributes);
                                        continue;
                                    }
                                    reader.skipValue();
                                }
                                conversion.getProducts().add(product);
                                reader.endObject();
                            } reader.endArray();
                            continue;
                        }
                        reader.skipValue();
                        }reader.endObject();
                        // Added only after its closing brace is consumed, so an entry that fails
                        // mid-object throws before it is added.
                        container.getConversions().add(conversion);
                    }reader.endArray();
                    continue;
                } reader.skipValue();
            }reader.endObject();
        }

        /**
         * Consumes the engagementsContainer object and appends a new Engagement for each array
         * element. Flags are read with nextBoolean, dates with nextLong and line counts with
         * nextInt. Routing attributes use parseAdditionalStrings, and engagement attributes use
         * parseAdditionalSet.
         */
        public void parseEngagement(JsonReader reader,Profile profile) throws IOException {
            reader.beginObject();
            EngagementsContainer container=profile.getEngagementsContainer();
            while (reader.hasNext()){
                String name=reader.nextName();
                if(name.equals("engagements")){
                    reader.beginArray();
                    while (reader.hasNext()){
                        Engagement engagement=new Engagement();
                        reader.beginObject();
                        while (reader.hasNext()){
                            String subname=reader.nextName();

                            if(subname.equals("engagementStartDate")){
                                engagement.setEngagementStartDate(reader.nextLong());
                                continue;
                            }if(subname.equals("engagementEndDate")){
                            engagement.setEngagementEndDate(reader.nextLong());
                            continue;
                        }if(subname.equals("salesQualified")){
                            engagement.setSalesQualified(reader.nextBoolean());
                            continue;
                        }if(subname.equals("salesQualifiedDate")){
                            engagement.setSalesQualifiedDate(reader.nextLong());
                            continue;
                        }if(subname.equals("abandoned")){
                            engagement.setAbandoned(reader.nextBoolean());
                            continue;
                        }if(subname.equals("escalated")){
                            engagement.setEscalated(reader.nextBoolean());
                            continue;
                        }if(subname.equals("conference")){
                            engagement.setConference(reader.nextBoolean());
                            continue;
                        }if(subname.equals("customerLineCount")){
                            engagement.setCustomerLineCount(reader.nextInt());
                            continue;
                        }if(subname.equals("agentLineCount")){
                            engagement.setAgentLineCount(reader.nextInt());
                            continue;
                        }if(subname.equals("transferred")){
                            engagement.setTransferred(reader.nextBoolean());
                            continue;
                        }if(subname.equals("routingAttributes")){
                            RoutingAttributes routingAttributes=new RoutingAttributes();
                            ProfileHelper.parseAdditionalStrings(reader,routingAttributes.getAdditionalProperties());
                            engagement.setRoutingAttributes(routingAttributes);
                            continue;
                        }if(subname.equals("engagementAttributes")){
                            EngagementAttributes attributes=new EngagementAttributes();
                            ProfileHelper.parseAdditionalSet(reader,attributes.getAdditionalProperties());
                            engagement.setEngagementAttributes(attributes);
                            continue;
                        } if(subname.equals("agents")){
                            // Each agent object becomes a new Agent appended to this engagement's
                            // agent list; fields other than id, name, alias and agentType are
                            // skipped.
                            reader.beginArray();
                            while (reader.hasNext()){
                                Agent agent=new Agent();
                                reader.beginObject();
                                while (reader.hasNext()) {
                                    String agentName=reader.nextName();
                                    if(agentName.equals("id")){
                                        agent.setId(reader.nextString());
                                        continue;
                                    }
                                    if(agentName.equals("name")){
                                        agent.setName(reader.nextString());
                                        continue;
                                    }
                                    if(agentName.equals("alias")){
                                        agent.setAlias(reader.nextString());
                                        continue;
                                    }if(agentName.equals("agentType")){
                                        agent.setAgentType(reader.nextString());
                                        continue;
                                    }
                                    reader.skipValue();
                                }
                                reader.endObject();
                                engagement.getAgents().add(agent);
                            }reader.endArray();
                            continue;
                        }
                        reader.skipValue();
                    }reader.endObject();
                        container.getEngagements().add(engagement);
                    }reader.endArray();
                    continue;
                } reader.skipValue();
            }reader.endObject();
        }


        public void addSavedKeyToProfile(){
            ProfileHelper.addUniqueKeyToProfile();
        }
    }


}
