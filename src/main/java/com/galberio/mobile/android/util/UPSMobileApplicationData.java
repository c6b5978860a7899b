/*
 * Holds app-wide state for the running process: session and sign-in details, enrollment data,
 * tracking and promotion data, pending requests, the cookie manager and a bitmap cache. Other code
 * reaches it through getInstance, which returns the object Android created once its onCreate has
 * run. Most members are plain getters and setters. reset clears the session-bound values. A few
 * lists and the location fields are static, so they belong to the class rather than to the
 * instance.
 */
package com.galberio.mobile.android.util;

import com.galberio.mobile.constants.AppValues;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.CookieManager;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.DeliveryPlannerData;
import com.galberio.mobile.android.common.MyChoiceAction;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.mychoice.preferences.UPSLocationRequestType;
import com.galberio.mobile.webservices.CustomContent.type.PromotionData;
import com.galberio.mobile.webservices.CustomContent.type.PromotionGroup;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetAvailableMCSubcategoriesResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocation;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.util.ArrayList;
import java.util.HashMap;

import android.util.LruCache;
import com.galberio.mobile.android.common.AppActivityInfo;
import unnamed.LocatorFilter;

public class UPSMobileApplicationData extends Application {
    /**
     * Set from outside through setAppBase; getClientInfo uses it for the package name.
     */
    private AppBase appBase = null;
    /**
     * Null until onCreate has run.
     */
    private static UPSMobileApplicationData instance;
    private Activity currentActivity = null;
    private Class<?> activityClass = null;

    private String baseUrl = "";
    private int serverMode = 0;

    private int requestCode;

    private boolean initialized = false;
    private boolean updating = false;

    private CookieManager cookieManager = null;
    /**
     * Plain flags that are set from outside; reset clears both of them.
     */
    private boolean online = false;
    private boolean locked = false;
    private boolean pendingFlag = false;
    /**
     * Starts true, and reset sets it back to true, unlike the other flags.
     */
    private boolean dataReady = true;
    
    /**
     * Starts as "" and reset returns it to "", while zipCode and phone go back to null.
     */
    private String sessionToken = "";
    private String userName = "";
    private String zipCode = null;
    private String phone = null;
    private String email = null;
    private boolean termsAccepted = false;
    private boolean refreshNeeded = false;

    /**
     * Created on the first addBitmap call, so getBitmap returns null until then.
     */
    private LruCache<String, Bitmap> bitmapCache = null;

    private ArrayList<PaymentOptions> paymentOptions = null;
    
    /**
     * Static, and given an empty list in onCreate; reset leaves it alone.
     */
    private static ArrayList<AppActivityInfo> requestList = null;

    private boolean sessionFlag = false;
    /**
     * The value that sessionFlag takes back on reset.
     */
    private boolean defaultSessionFlag = false;

    private String trackingNumber = null;
    private String trackingReference = null;

    private String shipmentId = null;

    /**
     * reset clears neither the pending request nor the pending action.
     */
    private LocatorFilter pendingRequest = null;
    private String pendingAction = null;

    private CallToActionRequest callToAction = null;

    private boolean forceUpdate = false;

    /**
     * reset sets enrollments to null and the enrolled, subscribed and registered flags to false.
     */
    private EnrollmentsResponse enrollments = null;
    private boolean enrolled = false;
    private boolean subscribed = false;
    private boolean registered = false;
    private EnrollmentResponse enrollmentResponse = null;
    private DeliveryPlannerData plannerData = null;

    private ArrayList<PromotionGroup> promotionGroups = null;
    private boolean subcategoryAvailable = true;
    /**
     * Created with the object and never replaced in this class; getPromotionMap hands out this
     * same map rather than a copy.
     */
    private HashMap<String, PromotionData> promotionMap = new HashMap<String, PromotionData>();
    
    private GetAvailableMCSubcategoriesResponse mcSubcategories = null;
    
	/**
	 * These location fields are static and set through static methods, yet reset clears them as
	 * well.
	 */
	private static ArrayList<RetailLocation> retailLocations = null;
	private static ArrayList<RetailLocationDetails> retailLocationDetails = null;
	private static Address postalAddress = null;
	private static UPSLocationRequestType locationRequestType = null; 
    
    /**
     * Starts as MyChoiceAction.None, and only a setter is provided here.
     */
    private MyChoiceAction myChoiceAction = MyChoiceAction.None;
    
    /**
     * Static, and reset does not clear it.
     */
    private static ArrayList<String> stringList = null;

    /** The legal pages' addresses that the start-up reads from the version data; "" uses the defaults. */
    private String utaURL = "";
    private String myChoiceURL = "";
    private String privacyURL = "";

    public String getUtaURL() {
        return utaURL;
    }

    public String getMyChoiceURL() {
        return myChoiceURL;
    }

    public void setMyChoiceURL(String url) {
        myChoiceURL = url;
    }

    public String getPrivacyURL() {
        return privacyURL;
    }

    /** The MyChoice enrollment that the session works on: its token, its number, and whether it came with a sign-up. */
    private String enrollmentToken = "";
    private String enrollmentNumber = "";
    private boolean hybridEnrollment = false;

    public String getEnrollmentToken() {
        return enrollmentToken;
    }

    public void setEnrollmentToken(String token) {
        enrollmentToken = token;
    }

    public String getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public void setEnrollmentNumber(String number) {
        enrollmentNumber = number;
    }

    public void setHybridEnrollment(boolean hybrid) {
        hybridEnrollment = hybrid;
    }
    
    /** Whether the membership's enrollment offers the subcategory the join flow asks for. */
    public void setSubcategoryAvailable(boolean available) {
        this.subcategoryAvailable = available;
    }

    public boolean getSessionFlag() {
        return sessionFlag;
    }

    public void setSessionFlag(boolean flag) {
        this.sessionFlag = flag;
    }

    public void setDefaultSessionFlag(boolean flag) {
        this.defaultSessionFlag = flag;
    }

    public static UPSMobileApplicationData getInstance() {
        return instance;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // The request list gets an empty list before the instance is published through
        // getInstance.
        setRequestList(new ArrayList<AppActivityInfo>());
        
        instance = this;
    }

    public boolean getPendingFlag() {
        return pendingFlag;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    public boolean getDataReady() {
        return dataReady;
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean flag) {
        this.online = flag;
    }
    
    /** The device and app that sign in: "Android <release>/<app package>". */
    public String getClientInfo() {
        // With no appBase set, the part after the slash is empty, for example "Android 13/".
        return "Android " + android.os.Build.VERSION.RELEASE + "/" + (appBase != null ? appBase.getPackageName() : "");
    }

    /** MyChoice is offered to this user: the feature is on in the app's settings. */
    public boolean isMyChoiceEligible() {
        return AppValues.myChoiceEnabled;
    }

    /** The change-delivery options offer to join MyChoice: it is offered here and the user is not enrolled yet. */
    public boolean isJoinUpsAvailable() {
        return isMyChoiceEligible() && !isEnrolled();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean flag) {
        this.locked = flag;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String value) {
        this.sessionToken = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String value) {
        this.zipCode = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public boolean getTermsAccepted() {
        return termsAccepted;
    }

    public void setTermsAccepted(boolean flag) {
        this.termsAccepted = flag;
    }

    public void setAppBase(AppBase appBase) {
        this.appBase = appBase;
    }

    public AppBase getAppBase() {
        return appBase;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The web services' environment InitializeApp picked: 0 or 1 production, 2 and 3 the test ones. */
    public void setServerMode(int serverMode) {
        this.serverMode = serverMode;
    }

    public int getServerMode() {
        return serverMode;
    }

    /** The older app's home (UPSMobile) while it runs, which InitializeApp finishes starting. */
    public Activity getMainActivity() {
        // Returns what UPSMobile.getInstance returns, not anything held in this object.
        return com.galberio.mobile.android.UPSMobile.getInstance();
    }

    public void setRequestCode(int value) {
        requestCode = value;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public CookieManager getCookieManager() {
        // Fetched and set to accept cookies once, on first use; later calls return the same
        // manager.
        if (cookieManager == null) {
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
        }
        return cookieManager;
    }

	public void addBitmap(String key, Bitmap bitmap) {

        if (bitmapCache == null) {
            try {
                // Sizes are in kilobytes: a 64 MB heap limit is 67,108,864 bytes, which is 65,536
                // KB, and an eighth of that, 8,192 KB, becomes the cache's capacity.
                final int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);

                final int cacheSize = memClass / 8;

                bitmapCache = new LruCache<String, Bitmap>(cacheSize) {

                    @Override
                    protected int sizeOf(String key, Bitmap bitmap) {

                        // Bitmap.getByteCount only exists from API 12, so older systems compute
                        // row bytes times height. Both results are divided by 1024 to match the
                        // kilobyte capacity; a 100 by 100 ARGB_8888 bitmap of 40,000 bytes counts
                        // as 39.
                        if (Build.VERSION.SDK_INT < 12)
                            return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
                        else
                            return bitmap.getByteCount() / 1024;
                    }
                };
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An existing entry for the key is kept, so a second bitmap under the same key is dropped;
        // the lookup also marks that entry as recently used.
        if (getBitmap(key) == null) {
            bitmapCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmap(String key) {

        return bitmapCache != null ? bitmapCache.get(key) : null;
    }

    public static ArrayList<AppActivityInfo> getRequestList() {
        return requestList;
    }

    public static void setRequestList(ArrayList<AppActivityInfo> requestList) {
        UPSMobileApplicationData.requestList = requestList;
    }

    public ArrayList<PaymentOptions> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(ArrayList<PaymentOptions> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public CallToActionRequest getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(CallToActionRequest callToAction) {
        this.callToAction = callToAction;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getTrackingReference() {
        return trackingReference;
    }

    public void setTrackingReference(String value) {
        trackingReference = value;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    /**
     * Same effect as setCallToAction(null).
     */
    public void clearCallToAction() {
        callToAction = null;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean flag) {
        this.forceUpdate = flag;
    }

    public LocatorFilter getPendingRequest() {
        return pendingRequest;
    }

    public void setPendingRequest(LocatorFilter request) {
        pendingRequest = request;
    }

    public String getPendingAction() {
        return pendingAction;
    }

    public void setPendingAction(String value) {
        pendingAction = value;
    }

    public EnrollmentsResponse getEnrollments() {
        return enrollments;
    }

    public void setEnrollments(EnrollmentsResponse enrollments) {
        this.enrollments = enrollments;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean flag) {
        this.enrolled = flag;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean flag) {
        subscribed = flag;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean flag) {
        registered = flag;
    }

    public DeliveryPlannerData getPlannerData() {
        return plannerData;
    }

    public void setPlannerData(DeliveryPlannerData value) {
        plannerData = value;
    }

    public ArrayList<PromotionGroup> getPromotionGroups() {
        return promotionGroups;
    }

    public void setPromotionGroups(ArrayList<PromotionGroup> groups) {
        promotionGroups = groups;
    }

    public HashMap<String, PromotionData> getPromotionMap() {
        return promotionMap;
    }

    /**
     * Clears the session, enrollment and location state. Fields such as email, termsAccepted, the
     * tracking values, promotions, callToAction, pending requests, serverMode and the bitmap cache
     * keep their values.
     */
    public void reset() {
        initialized = false;
        updating = false;
        online = false;
        locked = false;
        pendingFlag = false;
        dataReady = true;
        sessionToken = "";
        userName = "";
        zipCode = null;
        phone = null;
        paymentOptions = null;

        // sessionFlag goes back to whatever setDefaultSessionFlag last stored, or false if it was
        // never called.
        sessionFlag = defaultSessionFlag;

        enrollments = null;
        enrolled = false;
        subscribed = false;
        registered = false;
        // Goes through the setter, which only assigns the field.
        setEnrollmentResponse((EnrollmentResponse) null);
        enrollmentToken = "";
        enrollmentNumber = "";
        hybridEnrollment = false;
        retailLocations = null;
        retailLocationDetails = null;
        locationRequestType = null;
        postalAddress = null;
        mcSubcategories = null;
    }

    public boolean getRefreshNeeded() {
        return refreshNeeded;
    }

    public void setRefreshNeeded(boolean flag) {
        refreshNeeded = flag;
    }

    public EnrollmentResponse getEnrollmentResponse() {
        return enrollmentResponse;
    }

    public void setEnrollmentResponse(EnrollmentResponse enrollmentResponse) {
        this.enrollmentResponse = enrollmentResponse;
    }

    public GetAvailableMCSubcategoriesResponse getMcSubcategories() {
        return mcSubcategories;
    }

    public void setMcSubcategories(GetAvailableMCSubcategoriesResponse mcSubcategories) {
        this.mcSubcategories = mcSubcategories;
    }

    public void setMyChoiceAction(MyChoiceAction myChoiceAction) {
        this.myChoiceAction = myChoiceAction;
    }
    
	public static ArrayList<RetailLocation> getRetailLocations() {
		return retailLocations;
	}

    public static void setRetailLocations(ArrayList<RetailLocation> RetailLocations) {
        UPSMobileApplicationData.retailLocations = RetailLocations;
    }

    public static ArrayList<RetailLocationDetails> getRetailLocationDetails() {
        return retailLocationDetails;
    }

    public static void setRetailLocationDetails(ArrayList<RetailLocationDetails> retailLocationDetails) {
        UPSMobileApplicationData.retailLocationDetails = retailLocationDetails;
    }
    
	public static Address getPostalAddress() {
		return postalAddress;
	}

	public static void setPostalAddress(Address postalAddress) {
		UPSMobileApplicationData.postalAddress = postalAddress;
	}
	
	public static  UPSLocationRequestType getLocationRequestType() {
		return locationRequestType;
	}
	
	public static void setLocationRequestType(UPSLocationRequestType aLocationRequestType) {
		UPSMobileApplicationData.locationRequestType = aLocationRequestType;
	}
	
	public static void setStringList(ArrayList<String> stringList) {
		UPSMobileApplicationData.stringList = stringList;		
	}
	
	public static ArrayList<String> getStringList() {
		return stringList;		
	}
}
