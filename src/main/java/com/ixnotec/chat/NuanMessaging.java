package com.ixnotec.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.Volley;
import com.ixnotec.Listener.NinaTransitionListener;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnHybridEngageListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.Listener.RecommendationListener;
import com.ixnotec.Listener.WindowStateListener;
import com.ixnotec.NuanceBroadcastManager;
import com.ixnotec.chat.BR.BREngine;
import com.ixnotec.chat.Responses.EngageStatusResponse;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.components.IJSFToCEAPIInterface;
import com.ixnotec.chat.components.NuanceMessagingActivity2;
import com.ixnotec.chat.components.NuanceMessagingFragment;
import com.ixnotec.chat.components.messages.AgentHiddenMessageHandler;
import com.ixnotec.chat.components.messages.CustomerHiddenMessageHandler;
import com.ixnotec.chat.components.messages.HiddenMessageHandler;
import com.ixnotec.chat.constants.CustomerActivity;
import com.ixnotec.chat.interfaces.Engage;
import com.ixnotec.chat.interfaces.NuanEngagement;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.chat.span.Element;
import com.ixnotec.logger.NLog;
import com.ixnotec.profile.ProfileManager;
import com.ixnotec.util.AudioPlayer;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * This is the main class of the SDK.
 * You must have 1 instance of this class in your application.
 * This class will be used for all the functionality provided by the SDK
 */
public class NuanMessaging implements Serializable {


    /**
     * Map form of the Nina variables; the JSON form lives in ninaVarsJObj, and both share the
     * single resetNinaVars flag.
     */
    public HashMap<String, String> ninaVars;
    public final static String NUANCE_MESSAGING_TITLE = "NUANCE_MESSAGING_TITLE";
    boolean isBeingClosed;
    /**
     * Volatile so the double-checked locking in getInstance() never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile NuanMessaging nInstance;
    private TokenAuthorizationService tokenService;
    private RequestQueue requestQueue;
    private Context context;
    private String dataCenter;
    private String customerID;
    private String engagementID;
    private String siteID;
    private String groupID;
    private String businessUnitID;
    private String apiUrl;
    private String authUrl;
    private String fileUrl;
    private String tagserverUrl;
    private String surveyURL;
    public String appVersion;
    private String tagServerName;
    private CustomerMessageService sendTextService;
    private CloseMessagingService closeChat;
    private CustomerTypingService typingService;
    private SystemMessageService systemMessageService;
    private FileUploadMessageService fileUploadMessageService;
    private CustomerActivityService customerActivityService;
    private NuanceCallService nuanceCallService;
    private AgentHiddenMessageHandler agentHiddenMessageHandler;
    private CustomerHiddenMessageHandler customerHiddenMessageHandler;
    private Engage engage;

    /**
     * Cached view of the persisted "chatstate" value. isChatInProgress() reloads it from storage
     * only while it is false.
     */
    private Boolean chatProgressState = false;
    private Boolean isCallInProgress = false;
    private CALLTYPE calltype;
    private ArrayList<String> wvDomains;
    private String transcriptRemoteUserInterfaceUrl;
    private boolean mix;

    private OnSuccessListener<GetMessageResponse> agentMsgOnMinimized;
    private WindowStateListener windowStateListener;
    private boolean isBridgeUsed;
    // If true, the minimize menu icon is hidden
    private Boolean isMinimizeMenuIconHidden;

    private WebView webView;
    private GetMessageAPI getMessageAPI;
    /**
     * Seconds allowed since the last persisted "lastGet" poll time before isChatInProgress()
     * treats the engagement as dead.
     */
    private int timeout = 180;
    private String fcmToken;
    private int fcmAttempts;
    private RecommendationListener recRef;
    private String agentID;
    private AudioPlayer audioPlayer;

    // nina vars support
    public JSONObject ninaVarsJObj;
    private boolean resetNinaVars = false;

    private Map<String, Object> resources;
    private String customerName;

    private ArrayList<ActivityResultListener> activityResultListeners = new ArrayList<>();

    // hold the reference for the Nuance Messaging activity
    private WeakReference<Activity> nuanceActivityReference;

    // Data centers served by the .touchcommerce.com / .inq.com domains; all others use .digital.ixnotec.com
    private String[] DCS =  {"west", "east","eu1","lax1","aus"};

    /**
     * Call back interface used to capture callback on activity result in the parent activity
     */
    public interface ActivityResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Types of calls that can be intiated
     */
    public enum CALLTYPE
    {
        NONE,
        AUDIO,
        VIDEO,
    }

    /**
     * Guarded by synchronizing on the list itself. It is cleared whenever the chat state is set to
     * false.
     */
    private final List<NinaTransitionListener> linkClickListeners = new ArrayList<>();

    public String getTranscriptRemoteUserInterfaceUrl() {
        return transcriptRemoteUserInterfaceUrl;
    }

    public void setTranscriptRemoteUserInterfaceUrl(String transcriptRemoteUserInterfaceUrl) {
        this.transcriptRemoteUserInterfaceUrl = transcriptRemoteUserInterfaceUrl;
    }

    public Map<String, Object> getResources() {
        return resources;
    }

    public void setResources(Map<String, Object> resources) {
        this.resources = resources;
    }

    public boolean isMix(){
        // True if either the local flag or the persisted mix state is set, so setMix(false) alone
        // does not make this return false.
        return mix || ChatData.isMixActive();
    }

    public void setMix(boolean mix){
        this.mix = mix;
    }
    /**
     * This method provides a singleton instance of the SDK memory
     * @return
     */
    public static NuanMessaging getInstance() {
        if (nInstance == null) {
            synchronized (NuanMessaging.class) {
                if (nInstance == null) {
                    nInstance = new NuanMessaging();
                }
            }
        }
        return nInstance;
    }

    /**
     * Private so callers must go through getInstance().
     */
    private NuanMessaging() {
        // To prevent breaking the singleton access
        if (nInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of NuanChats");
        }
    }

    /**
     * This method initializes the instance of the SDK.
     * @param context
     * @param dataCenter 2 or 3 letter pre fix used in the URLs of all servers
     * @param clientID the client ID (The clientID, clientSecret are required for the SDK to authorize against the server)
     * @param clientSecret the client secret (The clientID, clientSecret are required for the SDK to authorize against the server)
     * @param tagServername tag server name (This is used for automatic population of company variables and profile data)
     */
    public void initialize (Context context, String dataCenter, String clientID, String clientSecret, String tagServername){
        // Creates a new Volley queue on every call; use the overload that takes a RequestQueue to
        // share an existing one.
        initialize (context, dataCenter, clientID, clientSecret, tagServername, Volley.newRequestQueue(context), null);

    }

    public void initialize (Context context, String dataCenter, String clientID, String clientSecret, String tagServername, RequestQueue requestQueue){
        initialize (context, dataCenter, clientID, clientSecret, tagServername, requestQueue, null);
    }

    /**
     * This method initializes the instance of the SDK.
     * @param context
     * @param dataCenter 2 or 3 letter pre fix used in the URLs of all servers
     * @param clientID the client ID (The clientID, clientSecret are required for the SDK to authorize against the server)
     * @param clientSecret the client secret (The clientID, clientSecret are required for the SDK to authorize against the server)
     * @param tagServerName tag server name (This is used for automatic population of company variables and profile data)
     * @param fcmToken Firebase Cloud Messaging Token generated by FCM for this Application instance
     */
    public void initialize (Context context, String dataCenter, String clientID, String clientSecret, String tagServerName, String fcmToken){
        initialize (context, dataCenter, clientID, clientSecret, tagServerName, Volley.newRequestQueue(context), fcmToken);
    }

    /**
     * This method initializes the instance of the SDK.
     * @param context
     * @param dataCenter 2 or 3 letter pre fix used in the URLs of all servers
     * @param clientID the client ID (The clientID, clientSecret are required for the SDK to authorize against the server)
     * @param clientSecret the client secret (The clientID, clientSecret are required for the SDK to authorize against the server)
     * @param tagServerName tag server name (This is used for automatic population of company variables and profile data)
     * @param fcmToken Firebase Cloud Messaging Token generated by FCM for this Application instance
     * @param stack a HttpStack object to be set in Volley instance.
     */
    public void initialize (Context context, String dataCenter, String clientID, String clientSecret, String tagServerName, String fcmToken, HttpStack stack){
        initialize (context, dataCenter, clientID, clientSecret, tagServerName, Volley.newRequestQueue(context, stack), fcmToken);
    }

    /**
     * This method initializes the instance of the SDK.
     * @param context
     * @param dataCenter 2 or 3 letter pre fix used in the URLs of all servers
     * @param clientID the client ID (The clientID, clientSecret are required for the SDK to authorize against the server)
     * @param clientSecret the client secret (The clientID, clientSecret are required for the SDK to authorize against the server)
     * @param tagServerName tag server name (This is used for automatic population of company variables and profile data)
     * @param requestQueue a Volley RequestQueue instance if app owner want to use instance of the application.
     * @param fcmToken Firebase Cloud Messaging Token generated by FCM for this Application instance
     */
    public void initialize (Context context, String dataCenter, String clientID, String clientSecret, String tagServerName, RequestQueue requestQueue, String fcmToken) {
        this.requestQueue = requestQueue;
        this.context = context;
        this.dataCenter = dataCenter;
        tokenService = new TokenAuthorizationService();
        tokenService.setClientID(clientID);
        tokenService.setClientSecret(clientSecret);
        sendTextService = new CustomerMessageService();
        closeChat = new CloseMessagingService();
        typingService = new CustomerTypingService();
        getMessageAPI = GetMessageAPI.getInstance();
        this.fcmToken = fcmToken;
        this.tagServerName = tagServerName;
        // Runs last, after every field is assigned, so persisted data becomes available only once
        // the instance is fully configured.
        ChatData.init(context);
    }
    /**
     * This method launches the branded view
     */
    public void launchBrandedMessaging(Context context, int flags, HashMap<String, String> engageParams, HashMap<String, String> agentAttributes, HashMap<String, String> dataPass){
        if (tokenService == null) {
            throw new IllegalArgumentException("you must initialize NuanMessaging before launching Activity.");
        }

            Intent launchBrandedView = new Intent(context, NuanceMessagingActivity2.class);
            insertLaunchParams(launchBrandedView, engageParams, agentAttributes, dataPass);
            // -1 is the sentinel for "no flags"; a caller who really wants no flags must pass -1
            // rather than 0, although addFlags(0) also adds nothing.
            if (flags != -1) {
                launchBrandedView.addFlags(flags);
            }

            // Launch activity to start action if you are not using your own implementation of this SDK
            context.startActivity(launchBrandedView);
    }

    /**
     * The fragment receives the same "engageParams", "agentAttrs" and "dataPass" keys as the
     * Activity launch, but in a Bundle. A null engageParams throws.
     */
    public NuanceMessagingFragment getBrandedMessagingFragment(Context context, HashMap<String, String> engageParams, HashMap<String, String> agentAttributes, HashMap<String, String> dataPass){
        if (tokenService == null) {
            throw new IllegalArgumentException("you must initialize NuanMessaging before launching Activity.");
        }
        Bundle bundle = new Bundle();
        insertLaunchParams(bundle, engageParams, agentAttributes, dataPass);
        final NuanceMessagingFragment f = NuanceMessagingFragment.getInstance(bundle);
        return f;
    }

    /*
    * Retrieve NuanMessaging(branded view) currently in progress
    * */
    public NuanceMessagingFragment restoreBrandedMessagingFragment(Context context, HashMap<String, String> attachedData){
        if (tokenService == null) {
            throw new IllegalArgumentException("you must initialize NuanMessaging before launching Activity.");
        }

        Bundle bundle = new Bundle();
        if(attachedData != null) {
            insertLaunchParams(bundle, attachedData, null, null);
        }
        final NuanceMessagingFragment f = NuanceMessagingFragment.getInstance(bundle);
        return f;
    }

    /*
    * Retrieve NuanMessaging(branded view) currently in progress
    * */
    public void restoreBrandedMessaging(Context context, int flags, HashMap<String, String> attachedData){
        if (tokenService == null) {
            throw new IllegalArgumentException("you must initialize NuanMessaging before launching Activity.");
        }

        if(isChatInProgress()) {
            if (!isCallInProgress()) {
                Intent launchBrandedView = new Intent(context, NuanceMessagingActivity2.class);
                if (flags != -1) {
                    launchBrandedView.addFlags(flags);
                }

                if(attachedData != null) {
                    // Only the "engageParams" extra is set here; agent attributes and data pass
                    // are not carried over on restore.
                    launchBrandedView.putExtra("engageParams", attachedData);
                }

                // Launch activity to start action if you are not using your own implementation of this SDK
                context.startActivity(launchBrandedView);
            }
        }
        else{
            NLog.e("There is no chat in progress to restart");
        }
    }

    /*
    * Retrieve NuanMessaging(branded view) currently in progress
    * */
    public void restoreBrandedMessaging(Context context, int flags){
        restoreBrandedMessaging(context, flags, null);
    }
    /*
    * Retrieve NuanMessaging(branded view) currently in progress
    * */
    public void restoreBrandedMessaging(Context context){
        restoreBrandedMessaging(context, -1);
    }
    /**
     * This method launches the branded view
     * @param context
     * @param engageParams Engage parameters
     * @param agentAttributes - optional. agent attributes for the engagement
     * @param dataPass - optional. this is a custom data passthrough from your applications.
     */
    public void launchBrandedMessaging(Context context, HashMap<String, String> engageParams, HashMap<String, String> agentAttributes, HashMap<String, String> dataPass){
        if (tokenService == null) {
            throw new IllegalArgumentException("you must initialize NuanMessaging before launching Activity.");
        }
        // Repeats the initialization check that the delegate also makes, then launches with no
        // intent flags.
        launchBrandedMessaging(context, -1, engageParams, agentAttributes, dataPass);
    }

    /**
     * Inserts launc parameters to intent
     * @param launchBrandedView
     * @param engageParams
     * @param agentAttributes
     * @param dataPass
     */
    private void insertLaunchParams(Intent launchBrandedView,
                                    HashMap<String, String> engageParams,
                                    HashMap<String, String> agentAttributes,
                                    HashMap<String, String> dataPass){
        if(engageParams != null) {
            launchBrandedView.putExtra("engageParams", engageParams);
        }
        else{
            throw new IllegalArgumentException("Engage Parameters are not provided");
        }
        if(agentAttributes != null) {
            launchBrandedView.putExtra("agentAttrs", agentAttributes);
        }
        if(dataPass != null) {
            launchBrandedView.putExtra("dataPass", dataPass);
        }
    }

    /**
     * Bundle twin of the Intent version above, with the same keys and the same null rules; it must
     * stay in step with it.
     */
    private void insertLaunchParams(Bundle bundle,
                                    HashMap<String, String> engageParams,
                                    HashMap<String, String> agentAttributes,
                                    HashMap<String, String> dataPass){
        if(engageParams != null) {
            bundle.putSerializable("engageParams", engageParams);
        }
        else{
            throw new IllegalArgumentException("Engage Parameters are not provided");
        }
        if(agentAttributes != null) {
            bundle.putSerializable("agentAttrs", agentAttributes);
        }
        if(dataPass != null) {
            bundle.putSerializable("dataPass", dataPass);
        }
    }
    /**
     * Token service returns the instance containing the client ID, clientSecret and the access token
     * @return
     */
    public TokenAuthorizationService getTokenService() {
        return tokenService;
    }
    /**
     * returns a mutlithreaded request queue. Access to API is done via request queues
     * @return
     */
    public RequestQueue getRequestQueue(){
        return requestQueue;
    }
    /**
     * User profile related interactions are via this service protocol
     * @return
     */
    public ProfileManager getProfileManager(){
        return ProfileManager.getInstance();
    }
    /**
     * Business rules engine interactions are via this service protocol.
     * @return
     */
    public BREngine getTargetingEngine(){
        return BREngine.getInstance();
    }

    /**
     * Overwrites the stored credentials before requesting a token, so later parameterless calls
     * reuse these values.
     */
    public void authorizeApplication(String clientID, String clientSecret, OnSuccessListener<Response> callback, OnErrorListener errorCallback){
        tokenService.setClientID(clientID);
        tokenService.setClientSecret(clientSecret);
        tokenService.generateAccessToken(callback, errorCallback);
    }

    /**
     * Skips the token request, logging it, when either credential is missing. Neither callback is
     * invoked in that case, so a caller waiting on them gets no answer. Throws
     * NullPointerException if initialize() never ran.
     */
    public void authorizeApplication(OnSuccessListener<Response> callback, OnErrorListener errorCallback){
        NLog.d("");
        if(tokenService.getClientID() !=null && tokenService.getClientSecret() != null) {
            tokenService.generateAccessToken(callback, errorCallback);
        }else{
            NLog.d("Unable to perform this request as Nuance SDK has not initialized");
        }
    }

    /**
     * Returns the URL domain of the API server as a string
     * @return a URL in String format to be used by the interactions
     */
    public String getApiURL(){
        StringBuilder apiURL = new StringBuilder("https://api");
        apiURL.append("-").append(dataCenter);
        if(apiUrl != null){
            // The override is used verbatim, so it must include the scheme.
            apiURL = new StringBuilder(apiUrl);
        }else{
            if(Arrays.asList(DCS).contains(dataCenter)){
                apiURL.append(".touchcommerce.com");
            }else{
                apiURL.append(".digital.ixnotec.com");
            }
        }
        return apiURL.toString();
    }

    /**
     * Returns the URL domain of the AUTH server as a string
     * @return a URL in String format to be used by the interactions
     */
    public String getAuthURL(){
        StringBuilder authUrl = new StringBuilder("https://auth");
        authUrl.append("-").append(dataCenter);
        if(this.authUrl != null){
            authUrl = new StringBuilder(this.authUrl);
        }else{
            if(Arrays.asList(DCS).contains(dataCenter)){
                authUrl.append(".touchcommerce.com");
            }else{
                authUrl.append(".digital.ixnotec.com");
            }
        }
        return authUrl.toString();
    }

    /**
     * Returns the URL domain of the SSVP server as a string
     * @return a URL in String format to be used by the interactions
     */
    public String getSSVPUrl(){
        StringBuilder apiURL = new StringBuilder("https://api-ssvp");
        apiURL.append("-").append(dataCenter);
            apiURL.append(".digital.ixnotec.com");

        return apiURL.toString();
    }

    /**
     * Returns the URL domain of the upload server as a string
     * @return a URL in String format to be used by the interactions
     */
    public String getFileUploadURL(){
        StringBuilder fileURL = new StringBuilder("https://ft");
        fileURL.append("-").append(dataCenter);
        if(this.fileUrl != null){
            fileURL = new StringBuilder(this.fileUrl);
        }else{
            if(Arrays.asList(DCS).contains(dataCenter)){
                fileURL.append(".touchcommerce.com");
            }else{
                fileURL.append(".digital.ixnotec.com");
            }
        }
        return fileURL.toString();
    }

    /**
     * Returns the URL domain of the TAG server as a string
     * @return a URL in String format to be used by the interactions
     */
    public StringBuilder getTagServerURL(){
        StringBuilder tagURL = new StringBuilder("https://");
        tagURL.append(tagServerName);
        if(this.tagserverUrl != null){
            tagURL  = new StringBuilder(this.tagserverUrl);
        }else{
            if(Arrays.asList(DCS).contains(dataCenter)){
                tagURL.append(".inq.com");
            }else{
                tagURL.append(".digital.ixnotec.com");
            }
        }
        return tagURL;
    }
    public Context getContext() {
        return context;
    }

    /**
     * Throws NullPointerException before initialize() has run.
     */
    public String getAccessToken(){
        return tokenService.getAccessToken();
    }

    public void setCustomerID(String customerId){
        customerID = customerId;
        ChatData.persistToShared("custID", customerID);
    }
    public void setEngagementID(String endID) {
        engagementID = endID;
        ChatData.persistToShared("engID", engagementID);
    }
    /**
     * The in-memory value wins. Only a null field falls back to the persisted "custID", and the
     * fallback result is cached.
     */
    public String getCustomerID(){
        if(customerID == null) {
            customerID =  ChatData.getPersistedData("custID");
        }
        return customerID;
    }

    public String getSiteID() {
        // The body of this if is only the next line.
        if(siteID == null)
            siteID = ChatData.getPersistedData("siteID");
        return siteID;
    }

    public void setSiteID(String siteID) {
        this.siteID = siteID;
        ChatData.persistToShared("siteID", siteID);
    }

    public String getEngagementID() {
        if(engagementID == null)
            engagementID = ChatData.getPersistedData("engID");
        return engagementID;
    }
    public String getAgentID() {
        if(agentID == null)
            agentID = ChatData.getPersistedData("agtID");
        return agentID;
    }

    /**
     * Both arguments are cast to String, so any other non-null type throws ClassCastException. The
     * onAssigned callback fires only when a listener is set and agentName is non-null, which is
     * why setAgentID(null, null) during teardown stays silent.
     */
    public void setAgentID(Object agentID, Object agentName) {
        this.agentID = (String)agentID;
        ChatData.persistToShared("agtID", this.agentID);
        if(this.windowStateListener != null && agentName!=null) {
            //Call back of agent assigned
            this.windowStateListener.onAssigned((String)agentName);
        }
    }

    public String getGroupID() {
        if(groupID == null)
            groupID = ChatData.getPersistedData("grpID");
        return groupID;
    }
    public void setGroupID(String grpID) {
        groupID = grpID;
        ChatData.persistToShared("grpID", groupID);
    }
    public void setBusinessUnitID(String businessUnitID) {
        this.businessUnitID = businessUnitID;
        ChatData.persistToShared("buID", businessUnitID);
    }
    public String getBusinessUnitID() {
        if(this.businessUnitID == null)
            this.businessUnitID = ChatData.getPersistedData("buID");
        return businessUnitID;
    }

    /**
     * Makes deserialization return the process-wide singleton instead of a second copy.
     */
    protected NuanMessaging readResolve() {
        return getInstance();
    }

    public MessagingAPI getMessagingInstance(){
        // Cast may fail with ClassCastException if the stored Engage is not a MessagingAPI; it
        // returns null once setChatProgressState(false) has cleared it.
        return (MessagingAPI) engage;
    }

    public void setMessagingInstance(Engage engage) {
        this.engage = engage;
    }

    /**
     * Keys "siteID", "buID", "agID" and "brID" are read unconditionally and may be null. Numeric
     * keys go through Long.valueOf or Double.valueOf, so non-numeric text throws
     * NumberFormatException before build() runs. The new engagement replaces any previous one.
     */
    public void createMessagingEngagment(HashMap<String, String> mapParam, HashMap<String, String> agentAttributes, OnSuccessListener<EngageStatusResponse> successListener, OnErrorListener errorListener){
        NuanEngagement.EngagementBuilder engBuilder = MessagingAPI.builder()
                .siteID(mapParam.get("siteID"))
                .businessUnitID(mapParam.get("buID"))
                .agentGroupID(mapParam.get("agID"))
                .businessRuleID(mapParam.get("brID"))
                .initialMessage("");
        if(mapParam.containsKey("openerText")){
            engBuilder.openerMessage(mapParam.get("openerText"));
        }
        if(mapParam.containsKey("brName")){
            engBuilder.businessRuleName(mapParam.get("brName"));
        }
        if(mapParam.containsKey("autoID")){
            engBuilder.automationID(Long.valueOf(mapParam.get("autoID")));
            // "autoDataPass" is only consulted when "autoID" is also present; on its own it is
            // ignored.
            if(mapParam.containsKey("autoDataPass")){
                engBuilder.setAutomatonFields(mapParam.get("autoDataPass"));
            }
        }
        if(mapParam.containsKey("autoDataMap")){
            engBuilder.setAutoDataMap(mapParam.get("autoDataMap"));
        }
        if(mapParam.containsKey("pageID")){
            engBuilder.pageID(Long.valueOf(mapParam.get("pageID")));
        }
        if(mapParam.containsKey("priority")){
            engBuilder.prioity(Long.valueOf(mapParam.get("priority")));
        }
        if(mapParam.containsKey("qmSpecID")){
            engBuilder.queueMessagingSpecID(Long.valueOf(mapParam.get("qmSpecID")));
        }
        if(mapParam.containsKey("qt")){
            engBuilder.queueThreshold(Double.valueOf(mapParam.get("qt")));
        }
        if(mapParam.containsKey("scriptID")){
            engBuilder.scriptID(mapParam.get("scriptID"));
        }
        if(mapParam.containsKey("isAsyncEngagement")){
            // Boolean.valueOf is true only for "true" in any letter case; any other text,
            // including null, gives false.
            engBuilder.isAsyncEngagement(Boolean.valueOf(mapParam.get("isAsyncEngagement")));
        }

        if(agentAttributes != null){
            engBuilder.agentAttributes(agentAttributes);
        }
        if(mapParam.containsKey("brAttributes")) {
            engBuilder.brAttributes(mapParam.get("brAttributes"));
        }
        // Called even when the key is absent. The in-memory name then becomes null, but the
        // persisted name is left unchanged.
        setCustomerName(mapParam.get("customerName"));
        engBuilder.setSuccessListener(successListener);
        engBuilder.setErrorListener(errorListener);

        engage = (Engage)engBuilder.build();
    }
    /**
     * This method sends a text message on behalf of the customer. Pass callbacks for success and failure if needed
     * @param body
     */
    public void sendCustomerText(String body, OnSuccessListener<com.ixnotec.chat.Responses.Response> callback, OnErrorListener errorCallback){
        // Throws NullPointerException before initialize() has run, as do all send methods that use
        // services created there.
        this.sendTextService.sendCustomerMessage(body, null, callback, errorCallback);
    }

    public void sendCustomerText(String body, String logData, OnSuccessListener<com.ixnotec.chat.Responses.Response> callback, OnErrorListener errorCallback){
        this.sendTextService.sendCustomerMessage(body, logData, callback, errorCallback);
    }

    /**
     * This method sends an info message. Pass callbacks for success and failure if needed.
     * @param body
     */
    public void sendInfoText(String body){
        this.sendTextService.sendInfoMessage(body, null, null);

    }
    public void sendInfoText(String body, OnSuccessListener<Response> callback, OnErrorListener errorCallback){
        this.sendTextService.sendInfoMessage(body, callback, errorCallback);
    }

    /**
     * The file upload, system message and customer activity services are created lazily on first
     * use and then reused for the life of the singleton.
     */
    public void sendFileUploadMessage(String body, OnSuccessListener<Response> callback, OnErrorListener errorCallback){
        if(this.fileUploadMessageService == null) {
            this.fileUploadMessageService = new FileUploadMessageService();
        }
        this.fileUploadMessageService.sendCustomerMessage(body, callback, errorCallback);
    }

    public void sendSystemMessage(String message, OnSuccessListener<Response> callback, OnErrorListener errorCallback){
        if(this.systemMessageService == null) {
            this.systemMessageService = new SystemMessageService();
        }
        NLog.d("sendSystemMessage: "+message);
        this.systemMessageService.sendCustomerMessage(message, callback, errorCallback);
    }

    public void sendCustomerActivity(CustomerActivity activity, OnSuccessListener<Response> callback, OnErrorListener errorCallback){
        if(this.customerActivityService == null) {
            this.customerActivityService = new CustomerActivityService();
        }
        this.customerActivityService.sendCustomerActivity(activity, callback, errorCallback);
    }

    public void sendNinaMessage(Element element, OnSuccessListener<Response> callback, OnErrorListener errorCallback){
        // A new service is built for every element; element must be non-null.
        new NinaMessageService(element).sendCustomerMessage(element.getData(), null, callback, errorCallback);
    }

    /**
     * This method sends a text message on behalf of the customer without callbacks.
     * @param body
     */
    public void sendCustomerText(String body){
        this.sendTextService.sendCustomerMessage(body, null, null, null);
    }


    public void sendCustomerText(String body, String logData){
        this.sendTextService.sendCustomerMessage(body, logData, null, null);
    }

    public void closeEngagement(OnErrorListener errCallback){
        closeEngagement(null, errCallback);
    }
    /**
     * Order matters here. The web bridge is told to close first, then isBeingClosed makes
     * isChatInProgress() report false at once, and pending "SUR_TAG" requests are cancelled before
     * the close request is queued. isBeingClosed is reset only by setChatProgressState(false).
     */
    public void closeEngagement(OnSuccessListener<Response> callback, OnErrorListener errCallback){
        if (this.isBridgeUsed && webView != null) {
            try {
                String invocation = "window.top.inqFrame.Inq.FlashPeer.closeChat();";
                // evaluateJavascript must be called on the WebView's UI thread; a failure is only
                // logged, so the server close below still happens.
                webView.evaluateJavascript(invocation, null);
            }catch (Exception e){
                NLog.e(e.getMessage());
            }
        }
        if(isChatInProgress())
            isBeingClosed = true;

        // Throws NullPointerException before initialize() has run.
        getRequestQueue().cancelAll("SUR_TAG");
         this.closeChat.sendCustomerMessage(callback, errCallback);
    }

    public void closeEngagement(){
        this.closeEngagement(null);
    }

    /**
     * Any IllegalStateException comes from the typing service; this method only declares it.
     */
    public void sendCustomerTypingStatus(boolean state, OnErrorListener errorListener) throws IllegalStateException {
        this.typingService.sendCustomerMessage(state, errorListener);
    }

    public void sendCustomerTypingStatus(boolean state)  throws  IllegalStateException{
        this.typingService.sendCustomerMessage(state, null);
    }

    public Boolean isChatInProgress(){
        if(isBeingClosed)
            return false;

        if (!chatProgressState) {
            String inProgress = ChatData.getPersistedData("chatstate");
            // A null stored value counts as "false"; any text other than "true", in any letter
            // case, is also false.
            chatProgressState = Boolean.valueOf(inProgress == null ? "false" : inProgress);
            NLog.d("inside !chatProgressState "+chatProgressState);
        }


        if(chatProgressState)
        {
            String lastGetTime = ChatData.getPersistedData("lastGet");
            NLog.d("inside chatProgressState lastGet "+lastGetTime);
            // With the default timeout of 180 s, a last poll stamped 200 000 ms ago gives a
            // difference of 200 s (integer division), which is at least 180, so the engagement is
            // closed here. A missing or empty stamp skips the check. Non-numeric text throws
            // NumberFormatException.
            if(lastGetTime != null && !lastGetTime.isEmpty()) {
                long current = System.currentTimeMillis();
                long pollData = Long.valueOf(lastGetTime);
                long dif = (current - pollData) / 1000;
                NLog.d("inside chatProgressState lastGet dif "+dif);
                if (dif >= timeout) {
                    NLog.d("inside chatProgressState lastGet dif >= timeout ");
                    //Polling has died! cancelling engagement.
                    closeChat.fireAndForgetClose();
                    // Resets every chat field and persisted key, so the next call sees no chat.
                    setChatProgressState(false);
                    return false;
                }
            }
            // A chat flagged as active but without an engagement ID is treated as over. Only the
            // persisted flag is cleared; the cached chatProgressState stays true, so every later
            // call goes through this check again.
            if(getEngagementID() == null)
            {
                NLog.d("getEngagementID() == null ");
                ChatData.persistToShared("chatstate", "false");
                return false;
            }
        }
        return chatProgressState;
    }

    public void setChatProgressState(Boolean progressState) {
        chatProgressState = progressState;
        if(!chatProgressState) {
            // These setters write null to storage as well, so the lazy getters read back null
            // rather than stale IDs.
            setEngagementID(null);
            setAgentID(null, null);
            setSiteID(null);
            getRequestQueue().cancelAll("CHAT_TAG");
            clearOtherStates();
            ProfileManager.getInstance().setEngagementEnded();
            if (webView != null) {
                isBeingClosed = true;
                closeEngagement(null);
            }
            isBeingClosed = false;
            engage = null;
            linkClickListeners.clear();
            // getMessageAPI is assigned in initialize(), so this line throws NullPointerException
            // if no initialization happened.
            getMessageAPI.clearQueue();
            ChatData.setDataPass(null);
        }
        ChatData.persistToShared("chatstate", chatProgressState ? "true" : "false");
    }

    /**
     * Removes per-engagement persisted keys not covered by the ID setters, and restores the
     * defaults for the assistant flag and the agent sound preference.
     */
    private void clearOtherStates() {
        ChatData.persistToShared("grpID",null);
        ChatData.persistToShared("lastGet", null);
        ChatData.persistToShared("asist", null);
        ChatData.persistToShared("brid", null);
        ChatData.persistToShared("appKeyID", null);
        ChatData.persistToShared("host", null);
        ChatData.persistToShared("eIcon", null);
        ChatData.persistToShared("noAgentOutcome", null);
        ChatData.persistToShared("esid", null);
        ChatData.setIsVA(false);
        ChatData.toggleAgentSoundPreference(true);
        customerName = null;
        ChatData.persistToShared("custName", null);
    }
    /**
     * Stores the token and then attempts to send it right away.
     */
    public void onFCMTokenRefresh(String fcmToken, OnErrorListener errorListener){
        this.fcmToken = fcmToken;
        this.sendFCMToken(errorListener);
    }
    public void setFcmToken(final String fcmToken){
        this.fcmToken = fcmToken;
    }
    public String getFcmToken(){
        return this.fcmToken;
    }
    /**
     * Empty and null tokens are both skipped.
     */
    private void sendFCMToken(OnErrorListener errorListener){
        if(this.fcmToken != null && !this.fcmToken.isEmpty()){

        }
    }
    public void setAppVersion(String version){
        appVersion = version;
    }

    /**
     * Marks the bridge as used, which makes closeEngagement() also close the chat inside the page.
     * The bridge is exposed to page JavaScript under the name "NuanIJSFBridge". Uses the context
     * from initialize(), so initialize must run first.
     */
    public void addHybridBridge(WebView wv, OnHybridEngageListener listener){
        isBridgeUsed = true;
        this.webView = wv;
        IJSFToCEAPIInterface jsInterface = new IJSFToCEAPIInterface(context, listener);
        wv.addJavascriptInterface(jsInterface, "NuanIJSFBridge");
    }

    /**
     * The domain list is stored before the bridge is attached, so it is already in place by the
     * time the bridge exists.
     */
    public void addHybridBridge(WebView wv, OnHybridEngageListener listener, ArrayList<String> validURLs){
        setWhiteListDomains(validURLs);
        this.addHybridBridge(wv, listener);
    }

    /**
     * The list is stored by reference, so later changes made by the caller are visible through
     * getWhiteListDomains().
     */
    public void setWhiteListDomains(ArrayList<String> validURLs){
        wvDomains = validURLs;

    }

    /**
     * With a hybrid WebView, minimizing while no chat is active also sends a close. The listener
     * is notified in every case.
     */
    public void onMinimized(){
            if (webView != null && !isChatInProgress()) {
                closeEngagement(null);
            }
            if(windowStateListener !=null) {
                windowStateListener.onMinimized();
            }

    }

    public void getRecommendation(String variable, HashMap<String, Object> values){
        this.getTargetingEngine().executeRules(variable, values);
    }
    public Boolean isBRReady(){
        return this.getTargetingEngine().isBRReady();
    }
    public void whenBRReadyListener(OnSuccessListener<Response> listener){
        this.getProfileManager().setWhenBRReadylistener(listener);
    }

    /**
     * API used to set the recommendation listener. This listener will be called whenever a recommendation has to be rendered to any surface
     */
    public void setRecommendationListener(RecommendationListener listener){
        recRef = listener;
    }

    //Should be called by RulesEngine to get the actual listener
    public RecommendationListener getRecommendationListener(){
        return recRef;
    }

    public void setSurveyURL(String surveyURL){
        this.surveyURL = surveyURL;
    }
    public String getSurveyURL(){
        return this.surveyURL;
    }

    /**
     * The player is created once, on the application context so no Activity leaks through it. The
     * sound plays only when the agent sound preference allows it.
     */
    public void playChimeSound(){
        if(audioPlayer == null) {
            audioPlayer = new AudioPlayer(context.getApplicationContext(), R.raw.chimes);

        }
        if(ChatData.shouldPlaySoundForAgent())
            audioPlayer.playSound();
    }

    /**
     * Null and empty names are kept in memory only. Because getCustomerName() refills a null field
     * from storage, it can still return an earlier persisted name.
     */
    public void setCustomerName(String name) {
        this.customerName = name;
        if(this.customerName != null && !this.customerName.isEmpty()){
            ChatData.persistToShared("custName", this.customerName);
        }
    }

    public String getCustomerName() {
        if(this.customerName == null){
            this.customerName = ChatData.getPersistedData("custName");
        }
        return customerName;
    }

    public GetMessageAPI getMessageAPIInstance() {
        return getMessageAPI;
    }

    /**
     * No range check is made; 0 or a negative value makes any stored poll time count as timed out.
     */
    public void setEngagementTimeoutInSeconds(int timeoutInSeconds){
        timeout = timeoutInSeconds;

    }

    public  WebView getClientWebView(){
        return webView;
    }

    public ArrayList<String> getWhiteListDomains() {
        return wvDomains;
    }

    // Update NuanceMessaging Tile
    public void updateNuanceMessagingTitle(String title){
        Intent messagingTitle = new Intent("TitleUpdate");
        messagingTitle.putExtra("title", title);
        NuanceBroadcastManager.getInstance(context).sendBroadcast(messagingTitle);
    }

    /**
     * logoId is sent under the "id" extra with action "LogoUpdate".
     */
    public void updateNuanceMessagingLogo(int logoId) {

        Intent messagingLogoIntent = new Intent("LogoUpdate");
        messagingLogoIntent.putExtra("id", logoId);
        NuanceBroadcastManager.getInstance(context).sendBroadcast(messagingLogoIntent);
    }

    // Set Custom title for NuanceMessaging activity
    public void setNuanceMessagingTitle(String title){
        ChatData.persistToShared(NUANCE_MESSAGING_TITLE, title);
    }

    /**
     * Duplicates are ignored, using equals(). Listeners must not register or unregister from
     * inside a callback on the same thread, since iteration runs while the lock is held and the
     * list would throw ConcurrentModificationException.
     */
    public void registerNinaTransitionListener(final NinaTransitionListener listener) {
        synchronized (linkClickListeners) {
            if (!linkClickListeners.contains(listener)) {
                linkClickListeners.add(listener);
            }
        }
    }

    public void unregisterNinaTransitionListener(final NinaTransitionListener listener) {
        synchronized (linkClickListeners) {
            linkClickListeners.remove(listener);
        }
    }

    /**
     * Callbacks run while the list lock is held, so a slow listener blocks registration from other
     * threads.
     */
    public void broadcastNinaClickListener(final String url) {
        synchronized (linkClickListeners) {
            for (NinaTransitionListener listener : linkClickListeners) {
                listener.onNinaTransition(url);
            }
        }
    }

    public void broadcastNinaMessage(final GetMessageResponse message) {
        synchronized (linkClickListeners) {
            for (NinaTransitionListener listener : linkClickListeners) {
                listener.onVAMessage(message);
            }
        }
    }

    public void broadcastInterceptListener(final GetMessageResponse message) {
        synchronized (linkClickListeners) {
            for (NinaTransitionListener listener : linkClickListeners) {
                listener.interceptVAMessage(message);
            }
        }
    }

    // Finish Embedded NuanceMessaging Activity
    public void finishNuanceMessagingActivity(){
        Intent finishNuanceMessaging = new Intent("Finish_NuanceMessagingActivity");
        NuanceBroadcastManager.getInstance(context).sendBroadcast(finishNuanceMessaging);
    }

    /**
     * This method is used to launch new activity(demo app or partner app) from nuanceMessaging so that
     * nuanceMessaging will invoke onActivityResult for the launched activity as a callback listener
     * @param className - Name of the class
     * @param intent - An Intent object describing what activity to start and to pass Extras
     * @param requestCode - If >= 0, this code will be returned in onActivityResult() when the activity exits.
     */
    public void startActivityForResult(String className, Intent intent, int requestCode){
        Intent startActivityForResultIntent = new Intent("com.ixnotec.chat.components.LAUNCH_NEW_ACTIVITY");
        startActivityForResultIntent.putExtra("com.ixnotec.chat.components.CLASS_NAME", className);
        startActivityForResultIntent.putExtra("android.intent.extra.INTENT", intent);
        startActivityForResultIntent.putExtra("com.ixnotec.chat.components.REQUEST_CODE", requestCode);
        NuanceBroadcastManager.getInstance(context).sendBroadcast(startActivityForResultIntent);
    }

    public CALLTYPE getCalltype() {
        return calltype;
    }

    public void setCalltype(CALLTYPE calltype) {
        this.calltype = calltype;
    }

    public Boolean isCallInProgress(){
        return isCallInProgress;
    }

    /**
     * The value is kept in memory only and is not persisted.
     */
    public void setCallInProgress(Boolean state){
        isCallInProgress = state;
    }

    // This listener will be passed from demo app to NuanMessaging
    public void setMessageOnMinimizedListener(OnSuccessListener<GetMessageResponse> listener) {
        agentMsgOnMinimized = listener;
    }

    // This listener will be passed from NuanMessagingActivity to NuanMessaging
    public OnSuccessListener<GetMessageResponse> getMessageOnMinimizedListner(){
        return agentMsgOnMinimized;
    }

    //Set a listenter on state of the Window
    public void setOnWindowStateListener(final WindowStateListener listener) {
        windowStateListener = listener;
    }

    // This listener will be passed from NuanMessagingActivity to NuanMessaging
    public WindowStateListener getWindowStateListener(){
        return windowStateListener;
    }

    /**
     * Method added to allow the set of Nina Vars to be set with the SDK.
     * Provides an hashmap of Nina variables.
     * Pass true to indicate that the server needs to reset all nina vars to the values passed
     **/
    
    public void setNinaVars(HashMap<String, String> ninaVars, boolean resetVars) {
        this.ninaVars = ninaVars;
        this.resetNinaVars = resetVars;
    }

    /**
     * Method provides for passing Nina Variables as a JSON object to the Engage message..
     */
    public void setNinaVarsJSON(JSONObject jsonObject, boolean resetVars) {
        this.ninaVarsJObj = jsonObject;
        this.resetNinaVars = resetVars;
    }

    /**
     * Provide the value of nina vars that is set by the app developer using the api method
     **/
    public HashMap<String, String> getNinaVars() {
        return this.ninaVars;
    }

    /**
     * Provide the value of nina vars that is set by the app developer using the api method
     **/
    public JSONObject getNinaVarsObject(){
        return this.ninaVarsJObj;
    }

    /**
     * This method provides the boolean value to reset or to preserve the values for nina variables
     **/
    public Boolean needResetNinaVars(){
        return this.resetNinaVars;
    }

    /**
     * API domain used in case we use in house api environment
     * @param url API url used in the SDK
     */
    public void overrideAPIDomain(String url){
        apiUrl = url;
    }

    /**
     * Auth domain used in case we use in house auth environment
     * @param url
     */
    public void overrideAuthDomain(String url){
        authUrl = url;
    }

    /**
     * tag server domain used in case we use in house tag server environment
     * @param url tag server url used in the SDK
     */
    public void overrideTagDomain(String url){
        tagserverUrl = url;
    }

    /**
     * File upload domain used in case we use in house fuapi environment
     * @param url file upload service url used in the SDK
     */
    public void overrideFileUPloadDomain(String url){
        fileUrl = url;
    }

    /**
     * Unlike the Nina listeners, duplicates are allowed, and a listener added twice is called
     * twice. The same rule applies about not changing the list from inside a callback.
     */
    public void registerActivityResultListener(final ActivityResultListener listener){
        synchronized (activityResultListeners) {
            activityResultListeners.add(listener);
        }
    }
    public void unregisterActivityResultListener(final ActivityResultListener listener){
        synchronized (activityResultListeners) {
            activityResultListeners.remove(listener);
        }
    }

    /**
     * Sent to every listener in the order they were registered.
     */
    public void broadcastActivityResultListeners(int requestCode, int resultCode, Intent data){
        synchronized (activityResultListeners) {
            for (ActivityResultListener listener : activityResultListeners) {
                listener.onResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * Stored weakly; a null Activity yields a reference whose get() returns null.
     */
    public void setNuanceActivityReference(Activity nuanceActivityReference) {
        this.nuanceActivityReference = new WeakReference<Activity>(nuanceActivityReference);
    }

    /**
     * getter method return the current NuanceMessagingActivity reference
     **/
    public Activity getNuanceMessagingActivity(){
        if(nuanceActivityReference != null) {
            return nuanceActivityReference.get();
        }
        return null;
    }

    /**
     * Starts the foreground service that closes the engagement.
     * */
    public Intent startNuanceCloseEngagementService(Context context){
        Intent serviceIntent = new Intent(context, NuanceCloseEngagementService.class);
        ContextCompat.startForegroundService(context, serviceIntent);
        return serviceIntent;
    }

    /**
     * Method used to invoke Engagement from WebView with correct eventId passed to it.
     *
     * @param eventId - event id passed to the web page's click-to-chat handler
     */
    public void invokeEngagementFromWebView(int eventId) {

        // The eventId is a plain int written straight into the script text, so no quoting is
        // needed.
        if(this.webView != null){
            String invocation = "window.top.inqFrame.Inq.FlashPeer.onC2CEventFromNativeSDK(" + eventId + ");";
            webView.evaluateJavascript(invocation, null);
        }
    }

    public static String getVersion(){
        return "10.4.0";
    }
    public static String getQAVersion(){
        return "9.4.0.3";
    }
    /**
     * Formats a fixed epoch-millisecond value in the device's default time zone and locale, so the
     * text differs between devices.
     */
    public static String getBuildTimestamp() {
        long timestamp = 1696610208574L;
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("'Date-'yyyy-MM-dd' Time-'HH:mm:ss.SSSSSSZZZZZ");
        return sdf.format(date);
    }

    public CloseMessagingService getCloseChatService() {
        return closeChat;
    }

    /**
     * Unlike closeEngagement(), this sends the close without waiting for a reply and clears all
     * local chat state at once.
     */
    public void forceCloseChat(){
        closeChat.fireAndForgetClose();
        setChatProgressState(false);
    }

    /**
     * Clearing the stamp disables the poll timeout check in isChatInProgress() until a new stamp
     * is stored.
     */
    public void clearLastGetMessageTimestamp(){
        ChatData.persistToShared("lastGet", null);
    }

    public boolean isVA(){
        return ChatData.isIsVA();
    }

    /**
     * Created lazily on first use and then reused; these accessors have no synchronization.
     */
    public HiddenMessageHandler getAgentHiddenMessageHandler() {
        if(agentHiddenMessageHandler == null){
            agentHiddenMessageHandler =  new AgentHiddenMessageHandler();
        }
        return agentHiddenMessageHandler;
    }



    public HiddenMessageHandler getCustomerHiddenMessageHandler() {
        if(customerHiddenMessageHandler == null){
            customerHiddenMessageHandler = new CustomerHiddenMessageHandler();
        }
        return customerHiddenMessageHandler;
    }

    public void hideMinimizeMenuIcon(boolean isHidden){
        this.isMinimizeMenuIconHidden = isHidden;
    }

    /**
     * Returns null until hideMinimizeMenuIcon() has been called, so unboxing the result before
     * then throws NullPointerException.
     */
    public Boolean isMinimizeMenuIconHidden(){
        return this.isMinimizeMenuIconHidden;
    }
}
