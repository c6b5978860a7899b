/*
 * Keeps one in-memory visitor profile (general info, visits, engagements, conversions and custom
 * variables), applies tracked events to it locally and queues each event for the tag server's
 * data-collection endpoint. startSession must run first: it sets the site, creates the sync queue,
 * requests a profile, fetches business rules and then starts the session. The public event methods
 * log an error and do nothing until setSessionId has stored a non-null id. Each event fills a
 * DataCollection, folds its attributes and custom variables into the profile, then goes to
 * syncProfile, which queues it. getProfileField reads profile values back by dotted paths, and the
 * profile and the cached current engagement are shared by all these methods.
 */
package com.ixnotec.profile;

import android.text.TextUtils;
import android.util.Log;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.BR.BREngine;
import com.ixnotec.chat.Responses.ProfileResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.interfaces.NuanChatInstance;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.profile.dcapi.Attribute;
import com.ixnotec.profile.dcapi.ConversionAttribute;
import com.ixnotec.profile.dcapi.DataCollection;
import com.ixnotec.profile.dcapi.Product;
import com.ixnotec.profile.dcapi.ProductAttribute;
import com.ixnotec.profile.profilepojo.ApplicationAttributes;
import com.ixnotec.profile.profilepojo.Conversion;
import com.ixnotec.profile.profilepojo.ConversionsContainer;
import com.ixnotec.profile.profilepojo.Engagement;
import com.ixnotec.profile.profilepojo.EngagementAttributes;
import com.ixnotec.profile.profilepojo.EngagementsContainer;
import com.ixnotec.profile.profilepojo.GenInfo;
import com.ixnotec.profile.profilepojo.OrderAttributes;
import com.ixnotec.profile.profilepojo.ProductAttributes;
import com.ixnotec.profile.profilepojo.Profile;
import com.ixnotec.profile.profilepojo.Visit;
import com.ixnotec.profile.profilepojo.VisitsContainer;
import com.ixnotec.profile.util.ProfileHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * getInstance hands out one shared instance, and readResolve makes deserialization return that
 * same instance instead of a second copy.
 */
public class ProfileManager extends NuanChatInstance implements Serializable {

    /**
     * syncProfile builds each upload URL as tag server URL + this path + "/" + event type, e.g.
     * ".../tagserver/v1/dataCollection/conversion".
     */
    private static final String DCAPI_PATH = "/tagserver/v1/dataCollection";
    /**
     * The three action names compared against attribute and custom-variable actions; any other
     * action is handled as APPEND by addCustomVariable and ignored by applyAttrAction.
     */
    private static final String SET = "set";
    private static final String APPEND = "append";
    private static  final String REMOVE = "remove";
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that skips the
     * lock still sees a fully built instance.
     */
    private static volatile  ProfileManager nInstance;
    /**
     * Null until setProfileId runs; getProfileId then falls back to the value persisted under
     * "PID".
     */
    private String profileId;
    private String sessionId;
    /**
     * Updated on every startSession call, but the SyncQueue keeps the interval from the first call
     * because it is built only once.
     */
    Interval syncInterval;
    /**
     * Notified with an empty Response when business rules become ready, from
     * setWhenBRReadylistener or after fetchRules succeeds.
     */
    OnSuccessListener<Response> brListener;
    private final RichProfileRestService rpService = new RichProfileRestService();
    private final StartSessionRequest startSessionRequest = new StartSessionRequest();
    private Profile profile = new Profile();
    /**
     * Maps an id type to its value; setting the same type again overwrites the earlier value.
     */
    HashMap<String,String> uniqueIds;
    /**
     * Null until the first startSession; syncProfile and flushEvents rely on it.
     */
    SyncQueue syncQueue;
    /**
     * Cached result of getEngagementFromProfile, cleared by setEngagementEnded.
     */
    Engagement curEngagemet;
    BREngine brEngine;
    /**
     * Logged by every public event method when no session id is set.
     */
    private static final String SES_EX = "Start Session method must be called to perform this request.";

    /**
     * Batching delay for the sync queue, in milliseconds; NOW is 0 and the longest is 30 s.
     */
    public enum Interval {
        NOW(0),
        FIVE_SECONDS(5000),
        TEN_SECONDS(10000),
        THIRTY_SECONDS(30000);

        private long timeMs;
        Interval( long time) {
            this.timeMs = time;
        }

        public long getTimeMs() {
            return timeMs;
        }
    }

    /**
     * Fresh containers are installed up front so later code can call getGenInfo,
     * getVisitsContainer and the others without null checks.
     */
    private ProfileManager(){
        profile.setGenInfo(new GenInfo());
        profile.setConversionsContainer(new ConversionsContainer());
        profile.setVisitsContainer(new VisitsContainer());
        profile.setEngagementsContainer(new EngagementsContainer());
        uniqueIds = new HashMap<>();
        brEngine = BREngine.getInstance();

    }

    /**
     * The unlocked null check skips synchronization once the instance exists; the second check
     * inside the lock stops two racing threads from each creating one.
     */
    public static ProfileManager getInstance(){
            if(nInstance==null) {
                synchronized (ProfileManager.class) {
                    if (nInstance == null) {
                        nInstance = new ProfileManager();
                    }
                }
            }
        return nInstance;
    }

    public Profile getProfile (){
        return this.profile;
    }


    /**
     * An empty type or value is ignored.
     */
    public void setUniqueCustomerId(String type, String value) {
        if(value.isEmpty() || type.isEmpty()){
            return;
        }
        uniqueIds.put(type,value);
    }

    /**
     * Site id and sync interval are applied right away. The business-rules fetch and the session
     * start only happen after the profile request answers, so success fires last, after both
     * requests.
     */
    public void  startSession(final String siteId, final String appId, final Interval syncInterval, final OnSuccessListener<ProfileResponse> success, final OnErrorListener errorListener){
        super.getNuanInst().setSiteID(siteId);
        this.syncInterval = syncInterval;
        // A later call with a different interval leaves the existing queue and its delay
        // unchanged.
        if(syncQueue == null){
            syncQueue = new SyncQueue(syncInterval.getTimeMs());
        }

        rpService.requestSSVPProfile(new OnSuccessListener<ProfileResponse>() {
            @Override
            public void onResponse(ProfileResponse profileResponse) {
                // Rules are fetched on both the success and the error path, so targeting can run
                // even when no profile came back.
                fetchRules();
                // The session request passes a null first argument and the appId; success is only
                // reported after this second request answers.
                startSessionRequest.startSession(null,appId,new OnSuccessListener<Response>(){
                    @Override
                    public void onResponse(Response response) {
                        // A null profile response is replaced by a synthetic 200 response that
                        // carries the local in-memory profile, after a unique key is added to it.
                        ProfileResponse pr = profileResponse!=null?profileResponse:new ProfileResponse();
                        if (profileResponse ==null){
                            pr.setStatusCode(200);
                            pr.setProfile(profile);
                            ProfileHelper.addUniqueKeyToProfile();
                        }
                        // A missing first-visit date marks a new visitor; both first and last
                        // visit dates get the same current timestamp.
                        if(profile.getGenInfo().getFirstVisitDate()==null)  //New visitor
                        {
                            GenInfo genInfo = profile.getGenInfo();
                            long currentTime = System.currentTimeMillis();
                            genInfo.setFirstVisitDate(currentTime);
                            genInfo.setLastVisitDate(currentTime);
                        }
                        // success is optional; the profile still gets its visit dates when no
                        // callback is given.
                        if(success!=null) {
                            success.onResponse(pr);
                        }
                    }
                },errorListener);

            }
        },new OnErrorListener() {
            @Override
            public void onErrorResponse(Response response) {
                // The rules fetch still runs before the caller's error listener is told about the
                // failed profile request.
                fetchRules();
                errorListener.onErrorResponse(response);
            }
        });
    }

    /**
     * Success only logs and notifies brListener if one is registered; the null second argument
     * means fetch errors get no callback here.
     */
    private void fetchRules(){
        super.getNuanInst().getTargetingEngine().fetchRules(new OnSuccessListener<Response>() {
            @Override
            public void onResponse(Response response) {
                Log.d("Nuan BR","Business Rule fetched");
                if(brListener != null){
                    brListener.onResponse(new Response());
                }
            }
        },null);
    }

    /**
     * The event's attributes and variables are applied to the local profile before the
     * DataCollection is queued under type "customEvent".
     */
    public void  sendCustomEvent(DCEvent.AttributeBuilder builder){
        if(sessionId==null){
            Log.e("Nuance BR engine",SES_EX);
            return;
        }
        DataCollection dataCollection = new DataCollection();
        sendCustomEvent(builder,dataCollection);
        syncProfile("customEvent",dataCollection,null,null);

    }

    /**
     * Shared by every event type. It copies the built event's attributes, custom variables and
     * view id into the given DataCollection and mirrors each attribute into the matching part of
     * the profile.
     */
    private void sendCustomEvent(DCEvent.AttributeBuilder builder,DataCollection dataCollection) {
        DCEvent dcEvent = builder.build();
        ArrayList<Attribute> attributes = dcEvent.getNewAttributes();
        dataCollection.setAttributes(attributes);
        if(dcEvent.getVariableBuilder()!=null) {
            dataCollection.setCustomVariables(dcEvent.getVariableBuilder().newCustomVars);
            addCustomVariable(dcEvent.getVariableBuilder());
        }
        // The same attribute list is then applied to the profile, by attribute type; unknown types
        // fall out of the switch without effect.
        dataCollection.setViewID(dcEvent.getViewId());
        for(Attribute attribute :attributes){
            switch (attribute.getAttributeType()){
                case "visitorAttribute":{
                    // Only attributes flagged "yes" as external customer ids touch the profile's
                    // key list, whose entries look like "name:value".
                    if(attribute.getExternalCustomerID() !=null && attribute.getExternalCustomerID().equals("yes")) {
                        List<String> keys = profile.getKeyObject();
                        String action = attribute.getAction();
                        int i;
                        // SET skips every key, so it never changes this list. REMOVE deletes each
                        // key containing both name and value. APPEND stops at the first such key.
                        for (i = 0; i < keys.size(); i++) {
                            String key = keys.get(i);
                            if (!key.contains(attribute.getName()) || action.equals(SET)) {
                                continue;
                            }
                            if (action.equals(REMOVE) && key.contains(attribute.getValue())) {
                                // Removing at i shifts the next key into slot i, so i steps back
                                // and that key is examined on the next pass.
                                keys.remove(i--);
                            } else if (action.equals(APPEND) && key.contains(attribute.getValue())) {
                                break;
                            }
                        }
                        // The loop only reaches the end when no matching key stopped it, so APPEND
                        // adds a key only if none exists: keys ["email:a"] plus APPEND email=b
                        // gives ["email:a","email:b"].
                        if (i == keys.size() && action.equals(APPEND)) {
                            String key = new StringBuilder(attribute.getName()).append(":").append(attribute.getValue()).toString();
                            keys.add(key);
                        }
                    }
                    // Apart from the key list, every visitor attribute also updates the profile's
                    // visitor attribute map.
                    applyAttrAction(profile.getGenInfo().getVisitorAttributes().getAdditionalProperties(),attribute);
                    break;
                }
                case "applicationAttribute":{
                    Visit currentVisit = null;
                    List<Visit> visits = profile.getVisitsContainer().getVisits();
                    // The last visit is treated as the current one, so at least one visit must
                    // exist before application attributes arrive.
                    currentVisit = visits.get(visits.size()-1);
                    ApplicationAttributes appAttr = currentVisit.getApplicationAttributes();
                    // Attribute holders are created lazily on first use, here and for engagements.
                    if(appAttr==null){
                        appAttr = new ApplicationAttributes();
                        currentVisit.setApplicationAttributes(appAttr);
                    }
                    applyAttrAction(appAttr.getAdditionalProperties(),attribute);
                    currentVisit.setLastUpdatedDate(System.currentTimeMillis());
                    break;

                }case "engagementAttribute":{
                    // Without a current engagement the attribute still goes into the
                    // DataCollection, but the profile is not changed.
                    Engagement currentEngagement = getEngagementFromProfile();
                    if(currentEngagement!=null){
                        EngagementAttributes engagementAttributes = currentEngagement.getEngagementAttributes();
                        if(engagementAttributes ==null){
                            engagementAttributes = new EngagementAttributes();
                            currentEngagement.setEngagementAttributes(engagementAttributes);
                        }
                        applyAttrAction(engagementAttributes.getAdditionalProperties(),attribute);
                        currentEngagement.setLastUpdatedDate(System.currentTimeMillis());
                    }
                    break;
                }
            }

        }
    }

    /**
     * Matches profile variables by name: SET overwrites, REMOVE drops matching entries, any other
     * action appends; an unmatched name is added as a new variable.
     */
    void addCustomVariable(CustomVariable.CustomVariableBuilder  cvBuilder) {
        CustomVariable customVariable = cvBuilder.build();
        List<com.ixnotec.profile.dcapi.CustomVariable> cvList = customVariable.getCustomVariables();
        List<com.ixnotec.profile.profilepojo.CustomVariable> profCusV = profile.getGenInfo().getCustomVariables();
        for (com.ixnotec.profile.dcapi.CustomVariable cVar : cvList) {
            // Stays true only when no profile variable has the incoming name, so each unmatched
            // name adds exactly one new variable.
            boolean addNew = true;
            for (com.ixnotec.profile.profilepojo.CustomVariable pVar : profCusV) {
                if (pVar.getName().equals(cVar.getName())) {
                    String action = cVar.getAction();
                    // SET also replaces the persistence; REMOVE keeps the old persistence.
                    if (action.equals(SET)) {
                        pVar.setValue(cVar.getValue());
                        pVar.setPersistence(cVar.getPersistence());
                        pVar.setLastUpdatedDate(System.currentTimeMillis());
                    } else if(action.equals(REMOVE)){
                        // REMOVE deletes entries equal to each comma-separated value, so removing
                        // "ab" from "ab,cab" leaves "cab".
                        List<String> entries = new ArrayList<>(Arrays.asList(pVar.getValue().split(",")));
                        entries.removeAll(Arrays.asList(cVar.getValue().split(",")));
                        pVar.setValue(TextUtils.join(",", entries));
                        pVar.setLastUpdatedDate(System.currentTimeMillis());
                    }
                    else {
                        // APPEND skips values already present as whole entries, so appending "a"
                        // to "a,b" changes nothing; otherwise "x" appended to "a" gives "a,x".
                        if (!("," + pVar.getValue() + ",").contains("," + cVar.getValue() + ",")) {
                            pVar.setValue(new StringBuilder(pVar.getValue()).append(",").append(cVar.getValue()).toString());
                        }
                        pVar.setLastUpdatedDate(System.currentTimeMillis());
                        pVar.setPersistence(cVar.getPersistence());
                    }
                    addNew = false;
                    break;
                }
            }
            if (addNew) {
                com.ixnotec.profile.profilepojo.CustomVariable pCv = new com.ixnotec.profile.profilepojo.CustomVariable();
                pCv.setName(cVar.getName());
                pCv.setValue(cVar.getValue());
                pCv.setPersistence(cVar.getPersistence());
                pCv.setLastUpdatedDate(System.currentTimeMillis());
                profile.getGenInfo().getCustomVariables().add(pCv);
            }
        }
    }

    /**
     * Turns the built conversion into a profile Conversion, updates totals and the current
     * engagement, and queues the event as "conversion".
     */
    public void sendConversionEvent(ConversionEvent.ConversionBuilder builder){
        if(sessionId==null){
            Log.e("Nuance BR engine",SES_EX);
            return;
        }
        ConversionEvent event = builder.build();
        Conversion conv = new Conversion();
        conv.setOrderID(event.getDataCollection().getClientOrderNumber());
        conv.setOrderType(event.getDataCollection().getOrderType());
        conv.setConversionDate(System.currentTimeMillis());
        // Order attributes are copied only when present; otherwise the conversion has no
        // OrderAttributes object.
        if(event.getDataCollection().getConversionAttributes()!=null){
            conv.setOrderAttributes(new OrderAttributes());
            for (ConversionAttribute attr : event.getDataCollection().getConversionAttributes()){
                conv.getOrderAttributes().setAdditionalProperty(attr.getName(),attr.getValue());
            }
        }

        // Conversion units sum product counts, while the total value sums product values as given,
        // without multiplying by count: counts 2 and 1 with values 10 and 5 give units 3 and total
        // 15.
        double convValue = 0;
        double totalConValue = 0;
        for( Product product :event.getDataCollection().getProducts()){
            com.ixnotec.profile.profilepojo.Product prod = new com.ixnotec.profile.profilepojo.Product();
            prod.setProductName(product.getProduct());
            int c= product.getCount();
            convValue+= c;
            prod.setCount(c);
            double v = product.getValue();
            totalConValue+=v;
            prod.setValue(v);
            prod.setProductType(product.getType());
            // Product attributes are attached only when the list is non-empty.
            if(product.getProductAttributes().size()>0){
                prod.setProductAttributes(new ProductAttributes());
                for(ProductAttribute pa: product.getProductAttributes()){
                   prod.getProductAttributes().setAdditionalProperty(pa.getName(),pa.getValue());
                }
            }
            conv.getProducts().add(prod);
        }

        conv.setConversionUnit(convValue);
        conv.setTotalConversionValue(totalConValue);
        profile.getConversionsContainer().getConversions().add(conv);
        // Any conversion marks the current engagement, if one is found, as sales qualified with
        // the current time.
        Engagement engagement = getEngagementFromProfile();
        if(engagement !=null){
            engagement.setSalesQualified(true);
            engagement.setSalesQualifiedDate(System.currentTimeMillis());
        }
        // Lifetime totals in GenInfo grow by this conversion's value, and the conversion count by
        // one.
        profile.getGenInfo().setTotalConversionValue(profile.getGenInfo().getTotalConversionValue() + totalConValue);
        profile.getGenInfo().setConversionCount(profile.getGenInfo().getConversionCount() + 1);
        // Optional attributes sent with the conversion go into the same DataCollection, so one
        // queued request carries both.
        if(event.getEventBuilder()!=null) {
            sendCustomEvent(event.getEventBuilder(),event.getDataCollection());
        }
        syncProfile("conversion", event.getDataCollection(), null, null);
    }

    /**
     * Only applies the optional attributes to the profile; the event's own DataCollection is
     * queued as type "exposed".
     */
    public void sendExposedEvent(ExposedEvent.ExposedEventBuilder builder){
        if(sessionId==null){
            Log.e("Nuance BR engine",SES_EX);
            return;
        }
        ExposedEvent exposedEvent = builder.build();
        if(exposedEvent.getEventBuilder()!=null) {
            sendCustomEvent(exposedEvent.getEventBuilder(),exposedEvent.getDataCollection());
        }
        syncProfile("exposed",exposedEvent.getDataCollection(),null,null);
    }

    /**
     * The request is only queued, and SyncQueue decides when it is sent; nothing is done here with
     * the two listener parameters.
     */
    private void syncProfile(String type,DataCollection dataCollection,final OnSuccessListener<Response> success, OnErrorListener errorListener){
        String url = new StringBuilder(super.getNuanInst().getTagServerURL()).append(DCAPI_PATH).append("/").append(type).toString();
        SyncRequest request = new SyncRequest(dataCollection,url);
        syncQueue.addToQueue(request);
    }

    /**
     * Java serialization calls this after deserializing, replacing the new object with the
     * process-wide instance.
     */
    protected ProfileManager readResolve(){
        return getInstance();
    }

    /**
     * The in-memory id wins, and the persisted "PID" value is only read while none is set.
     */
    public String getProfileId() {
        return (profileId==null)?ChatData.getPersistedData("PID"): profileId;
    }

    /**
     * Also persisted under "PID" so a later getProfileId call can return it once the in-memory
     * field is null.
     */
    public void setProfileId(String profileId) {
        this.profileId = profileId;
        ChatData.persistToShared("PID", profileId);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    public HashMap<String, String> getUniqueIds() {
        return uniqueIds;
    }

    /**
     * The first successful lookup is cached until setEngagementEnded. A failed lookup caches
     * nothing, so the list is searched again on the next call.
     */
    public Engagement getEngagementFromProfile(){
        if(curEngagemet==null){
           String engagementIdInSession = getNuanInst().getEngagementID();
            // Without a session there is no current engagement, even if the instance reports an
            // engagement id.
            if(sessionId==null){
                return null;
            }
            List<Engagement> allEngagements = this.profile.getEngagementsContainer().getEngagements();
            // Picks the first engagement whose id equals the instance's engagement id; engagements
            // with a null id are skipped.
            for (Engagement e :allEngagements){
                if(e.getEngagementID()!=null && e.getEngagementID().equals(engagementIdInSession)) {
                    curEngagemet = e;
                    break;
                }
            }
        }
        return curEngagemet;
    }

    /**
     * Does nothing before startSession has created the queue.
     */
    public void flushEvents(){
        if(syncQueue!=null){
            syncQueue.flush();
        }
    }

    /**
     * Stamps the end time on the cached engagement and clears the cache, so the next lookup
     * searches the profile again.
     */
    public void setEngagementEnded(){
            if(this.curEngagemet!=null) {
                curEngagemet.setEngagementEndDate(System.currentTimeMillis());
                curEngagemet = null;
            }
    }

    /**
     * Values are split on commas: SET "a,b" stores {a,b}, replacing the old set. APPEND adds to
     * the existing set or creates one. REMOVE on a missing name does nothing.
     */
    private void applyAttrAction(Map<String,Set<String>> attributes, Attribute attribute){
        String action = attribute.getAction();
        String[] values = attribute.getValue().split(",");
        if (action.equals(SET)){
            attributes.put(attribute.getName(),getAdditionalPropSet(values));
        } else if(action.equals(APPEND)){
            Set<String> existingValues = attributes.get(attribute.getName());
            if(existingValues!=null){
                existingValues.addAll(Arrays.asList(values));
            }
            else {
                attributes.put(attribute.getName(),getAdditionalPropSet(values));
            }
        }
        else if(action.equals(REMOVE)){
            Set<String> existingValues = attributes.get(attribute.getName());
            if(existingValues!=null){
                // REMOVE drops each comma-separated value, so "a,b" removes "a" and "b", matching
                // how SET and APPEND split on commas.
                existingValues.removeAll(Arrays.asList(values));
            }
        }
    }

    /**
     * A HashSet drops duplicate values, so SET "a,a" stores {a}, and its iteration order is not
     * fixed.
     */
    private Set<String> getAdditionalPropSet(String[] values){
        return new HashSet<>(Arrays.asList(values));
    }

    /**
     * Lets each lookup say what a missing segment means, "" for switch keys and null for optional
     * names.
     */
    private static String nextTokenOr(StringTokenizer tok, String fallback) {
        return tok.hasMoreTokens() ? tok.nextToken() : fallback;
    }

    /**
     * Resolves a dotted path such as "genInfo.loyalty", "visitsContainer.current.OS" or
     * "conversionsContainer.last.product.count". Unknown or incomplete paths yield null, and
     * results are boxed values or comma-joined strings.
     */
    public Object getProfileField(String field){
        if (profile==null){
            return  null;
        }
        StringTokenizer tok = new StringTokenizer(field, "."); // '.' = delimiter
        // A missing segment, e.g. "genInfo" with no field, yields null for null-checked tokens and
        // an empty string for switched ones, so the lookup returns null.
        String key = nextTokenOr(tok, "");

        if(key.equals("keyObject")) {
            return TextUtils.join(",", this.profile.getKeyObject());
        }
        else if(key.equals("genInfo")) {
            String fld = nextTokenOr(tok, "");
            GenInfo genInfo = profile.getGenInfo();
            Object genInfoKey;
            // The dates and counters come back as whatever their GenInfo getters return.
            switch (fld){
                case "firstVisitDate":genInfoKey =  genInfo.getFirstVisitDate();break;
                case "lastVisitDate":genInfoKey = genInfo.getLastVisitDate();break;
                case "penultimateVisitDate":genInfoKey = genInfo.getPenultimateVisitDate();break;
                case "loyalty":genInfoKey = genInfo.getLoyalty();break;
                case "frequency":genInfoKey = genInfo.getFrequency();break;
                case "recency":genInfoKey = genInfo.getRecency();break;
                case "totalVisitingTime":genInfoKey = genInfo.getTotalVisitingTime();break;
                case "conversionCount":genInfoKey = genInfo.getConversionCount();break;
                case "totalConversionValue":genInfoKey = genInfo.getTotalConversionValue();break;
                // When no attribute name follows, this case falls through to customVariables,
                // which finds no further token and returns null.
                case "visitorAttributes":{
                    String attr = nextTokenOr(tok, null);
                    if(attr!=null){
                        Map<String,Set<String>> vAttr= genInfo.getVisitorAttributes().getAdditionalProperties();
                        Set<String> attrValues = vAttr.get(attr);
                        // Set values are joined with commas in the set's iteration order.
                        genInfoKey= attrValues !=null?TextUtils.join(",",attrValues):null;
                        break;
                    }
                }
                case "customVariables":{
                    String customVKey = nextTokenOr(tok, null);
                    return getProfileCustomVariable(customVKey);

                }
                default:return null;

            }
            return genInfoKey;
        }else if(key.equals("visitsContainer")){
            Visit curVisit = null;
            String visitsKey = nextTokenOr(tok, null);
            List<Visit>allVisits = profile.getVisitsContainer().getVisits();
            if(visitsKey!=null) {
                if(visitsKey.equals("last") && allVisits.size()>1) {
                    curVisit = allVisits.get(allVisits.size() - 2);
                }else if(visitsKey.equals("current")){
                    curVisit = allVisits.get(allVisits.size() - 1);
                }

            }
            if (curVisit!=null){
                String visitField = nextTokenOr(tok, "");
                Object visitKey;
                // An applicationAttributes path without a name, or with no attributes on the
                // visit, falls through to default and returns null.
                switch (visitField){
                    case "startDate": visitKey = curVisit.getStartDate();break;
                    case "endDate": visitKey = curVisit.getEndDate();break;
                    case "browserType":visitKey = curVisit.getBrowserType();break;
                    case "deviceType":visitKey = curVisit.getDeviceType();break;
                    case "OS":visitKey = curVisit.getOS();break;
                    case "applicationAttributes":{
                        String attr = nextTokenOr(tok, null);
                        ApplicationAttributes  attributes = curVisit.getApplicationAttributes();
                        if(attr!=null && attributes!=null){
                            Map<String,Set<String>> vAttr= attributes.getAdditionalProperties();
                            Set<String> attrValues = vAttr.get(attr);
                            visitKey= attrValues !=null?TextUtils.join(",",attrValues):null;
                            break;
                        }
                    }
                    default: return null;

                }
                return visitKey;


            }
        }else if(key.equals("engagementsContainer")){
            // Only "last", the newest engagement, is supported; any other selector leaves
            // curEngagement null and the method ends with null.
            Object engagementKey=null;
            Engagement curEngagement = null;
            String engagementField = nextTokenOr(tok, null);
            List<Engagement>engagements = profile.getEngagementsContainer().getEngagements();
            if(engagementField!=null) {
                if(engagementField.equals("last") && engagements.size()>0) {
                    curEngagement = engagements.get(engagements.size() - 1);
                }

            }
            if (curEngagement!=null){
                String attrConst = nextTokenOr(tok, "");
                switch (attrConst){
                    case "salesQualified": engagementKey = curEngagement.isSalesQualified();break;
                    case "abandoned": engagementKey = curEngagement.isAbandoned();break;
                        case "engagementStartDate": engagementKey = curEngagement.getEngagementStartDate();break;
                    case "deviceType":engagementKey = curEngagement.getDeviceType();break;
                    case "salesQualifiedDate":engagementKey = curEngagement.getSalesQualifiedDate();break;
                    case "engagementEndDate": engagementKey = curEngagement.getEngagementEndDate();break;
                    case "escalated":engagementKey = curEngagement.isEscalated();break;
                    case "conference":engagementKey = curEngagement.isConference();break;
                    // As with visits, a missing name or missing attributes falls through to
                    // default and yields null.
                    case "engagementAttributes":{
                        String attr = nextTokenOr(tok, null);
                        EngagementAttributes  attributes = curEngagement.getEngagementAttributes();
                        if(attr!=null && attributes!=null){
                            Map<String,Set<String>> vAttr= attributes.getAdditionalProperties();
                            Set<String> attrValues = vAttr.get(attr);
                            engagementKey= attrValues !=null?TextUtils.join(",",attrValues):null;
                            break;
                        }
                    }
                    default: return null;

                }
                return engagementKey;

            }
        }else if(key.equals("conversionsContainer")){
            // Only "last", the newest conversion, can be selected.
            Conversion curConversion = null;
            String conId = nextTokenOr(tok, null);
            List<Conversion> conversions = profile.getConversionsContainer().getConversions();
            if(conId!=null) {
                if(conId.equals("last") && conversions.size()>0) {
                    curConversion = conversions.get(conversions.size() - 1);
                }

            }
            if (curConversion!=null){
                String conField = nextTokenOr(tok, "");
                Object cKey=null;
                switch (conField){
                    case "orderID":cKey = curConversion.getOrderID();break;
                    case "orderType":cKey = curConversion.getOrderType();break;
                    case "conversionDate": cKey = curConversion.getConversionDate();break;
                    case "conversionUnit": cKey = curConversion.getConversionUnit();break;
                    case "totalConversionValue":cKey = curConversion.getTotalConversionValue();break;
                    // "product.name" joins all product names; "product.count" returns the summed
                    // counts as an int. Any other or missing sub-field leaves cKey null.
                    case "product": {
                        String prodAttr = nextTokenOr(tok, null);
                        if(prodAttr!=null) {
                            if (prodAttr.equals("name")) {
                                StringBuilder productB = new StringBuilder();
                                for (com.ixnotec.profile.profilepojo.Product prod : curConversion.getProducts()) {
                                    // Every name is preceded by a comma and the leading one is
                                    // dropped, so products "a" and "b" give "a,b".
                                    productB.append(",").append(prod.getProductName());
                                }
                                cKey = productB.length() > 0 ? productB.substring(1) : productB.toString();
                                break;
                            } else if (prodAttr.equals("count")) {
                                int totalCount = 0;
                                for (com.ixnotec.profile.profilepojo.Product prod : curConversion.getProducts()) {

                                    totalCount += prod.getCount();
                                }
                                return totalCount;
                            }
                        }

                        break;
                    }
                        case "orderAttributes":{
                            String attr = nextTokenOr(tok, null);
                            OrderAttributes  attributes = curConversion.getOrderAttributes();
                            if(attr!=null && attributes!=null){
                                // Returns the stored order-attribute value directly, without
                                // joining.
                                return attributes.getAdditionalProperties().get(attr);
                            }
                        }
                        default:{
                            return null;
                        }
                    }
                return cKey;
                }

            }
        else if(key.equals("visitcount")){
            // Counts every stored visit, the current one included.
            return profile.getVisitsContainer().getVisits().size();
        }
        else if(key.equals("siteID")){
            return super.getNuanInst().getSiteID();
        }

        // Reached for unknown top-level keys and for container paths whose selector matched
        // nothing.
        return null;
    }

    /**
     * Returns the value of the first custom variable with this exact name, or null for a null key
     * or no match.
     */
    public String getProfileCustomVariable(String key){
        if(key!=null){
            List<com.ixnotec.profile.profilepojo.CustomVariable> customVariables =profile.getGenInfo().getCustomVariables();
            for (com.ixnotec.profile.profilepojo.CustomVariable cv: customVariables){
                if(cv.getName().equals(key)){
                    return cv.getValue();

                }
            }
        }
        return null;

    }

    /**
     * The listener replaces any earlier one. It fires at once if rules are already loaded and
     * again each time fetchRules later succeeds.
     */
    public void setWhenBRReadylistener(final OnSuccessListener<Response> listener){
        this.brListener =listener;
        boolean brReady = super.getNuanInst().getTargetingEngine().isBRReady();
        if(brReady) {
            brListener.onResponse(new Response());
        }
    }

}
