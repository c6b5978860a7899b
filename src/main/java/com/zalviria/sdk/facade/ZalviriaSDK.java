package com.zalviria.sdk.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import com.zalviria.sdk.AlertDialogHelper;
import com.zalviria.sdk.Coordinator;
import com.zalviria.sdk.intercept.custom.IShowCustomInterceptCallback;
import com.zalviria.sdk.log.LOG_LEVEL;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static facade over a single shared Coordinator. Settings made before init are kept in static
 * fields and replayed onto each newly created Coordinator.
 */
public class ZalviriaSDK {
    private static final String LOG_TAG = "ZalviriaSDK";
    /**
     * Kept so a callback set before init can be reapplied when a Coordinator is created.
     */
    private static ZalviriaSDKCallback sCallback;
    private static Coordinator sCoordinatorInit;
    /**
     * -1 means no icon was set, so no notification icon is applied on init.
     */
    private static int sNotificationIconResource = -1;
    private static LOG_LEVEL sLogLevel = LOG_LEVEL.SILENT;
    private static boolean sBlockRecord = false;
    private static boolean sUseExitSurvey = false;
    /**
     * Stays null until a custom var is added or cleared, so customVars() may return null.
     */
    private static JSONObject customVars;
    private static boolean shouldClearExpirationData;
    private static String closeAppAlertMessageText = "Please go to the study email you received and tap on 'Start study' to begin. If you have already completed this study, you may uninstall the app.";
    private static String closeAppButtonText = "Ok";
    private static IShowCustomInterceptCallback customInterceptCallback;

    /**
     * Stores the pair in the shared JSON; adding an existing name overwrites its value. JSON
     * errors are logged, not thrown.
     */
    public static void addCustomVar(final String varName, final String varValue) {
        if (customVars == null) {
            customVars = new JSONObject();
        }

        try {
            customVars.put(varName, varValue);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "ERROR: Could not add custom var due to " + e.getMessage());
        }
    }

    /**
     * Copies every key of the given object as a string value, so a number 5 is stored as "5". A
     * null argument only logs a warning, but the shared object is still created first.
     */
    public static void addCustomVar(final JSONObject varsJsonValue) {
        if (customVars == null) {
            customVars = new JSONObject();
        }

        if (varsJsonValue == null) {
            Log.w(LOG_TAG, "WARNING: Empty json.");
            return;
        }

        try {
            Iterator<String> keysIterator = varsJsonValue.keys();
            while(keysIterator.hasNext()) {
                String customVarName = keysIterator.next();
                // Each value is turned into its string form before storing, so nested objects are
                // kept as their JSON text.
                String customVarTempValue = varsJsonValue.get(customVarName) != null ? String.valueOf(varsJsonValue.get(customVarName)) : "";
                customVars.put(customVarName, customVarTempValue);
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "ERROR: Could not add custom var due to " + e.getMessage());
        }
    }

    /**
     * Prevents the recording of screens or interactions.
     * If the SDK is not initialized yet, the value is stored and applied
     * when the SDK is initialized.
     * Default value is false.
     *
     * @param blockRecord If true is passed, recording of screens will be prevented and
     *                    interactions with the screen won't be recorded.
     */
    public static void blockRecord(boolean blockRecord) {
        // Before init the flag is only stored; initializeCoordinatorInit applies it when the
        // Coordinator is created.
        if (isInstanceInitialized("blockRecord")) {
            sCoordinatorInit.setRecordMode(blockRecord);
        } else {
            sBlockRecord = blockRecord;
        }
    }

    /**
     * Replaces the object instead of setting it to null, so customVars() returns an empty object
     * afterwards.
     */
    public static void clearCustomVars() {
        customVars = new JSONObject();
    }

    /**
     * Remove data from previous saved study. Useful to start all over again for a study
     */
    public static void clearExpirationData() {
        if (!isValidApi()) {
            return;
        }

        // Set first so a call made before init still takes effect: initializeCoordinatorInit
        // checks this flag and calls back in here.
        shouldClearExpirationData = true;

        if (sCoordinatorInit != null) {
            sCoordinatorInit.clearExpiration();
            // Reset once applied so later Coordinators do not clear the data again.
            shouldClearExpirationData = false;
        }
    }

    /**
     * Asks for the exit survey to be used; the flag is kept for the life of the process.
     */
    public static void useExitSurvey() {
        sUseExitSurvey = true;
    }

    public static JSONObject customVars() {
        return customVars;
    }

    /**
     * Deactivates the app after the study. If a study started by URL is running, the SDK
     * handles the deactivation; otherwise an alert is shown and the app is closed
     * when it is accepted, using the following default texts:
     * <p>
     * Alert message: 'Please go to the study email you received and tap on 'Start study' to begin. If you have
     * already completed this study, you may uninstall the app.'.
     * Alert button text: 'Ok'.
     *
     * @param context is the Android context
     * @see ZalviriaSDK#deactivateAppAfterStudy(Context, String, String)
     */
    public static void deactivateAppAfterStudy(final Context context) {
        // Studies started by URL are deactivated by the Coordinator; otherwise the alert with the
        // current texts is shown.
        if (sCoordinatorInit != null && sCoordinatorInit.isStudyByUrl()) {
            sCoordinatorInit.setDeactivateAfterStudy(true);
        } else {
            deactivateAppAfterStudy(context, null, null);
        }
    }

    /**
     * Null texts keep the previous values, and non-null ones replace them for all later calls as
     * well.
     */
    public static void deactivateAppAfterStudy(final Context context, final String alertMessage, final String buttonText) {
        if (sCoordinatorInit != null && sCoordinatorInit.isStudyByUrl()) {
            sCoordinatorInit.setDeactivateAfterStudy(true);
        } else {
            if (alertMessage != null) {
                closeAppAlertMessageText = alertMessage;
            }

            if (buttonText != null) {
                closeAppButtonText = buttonText;
            }

            showAlertBeforeKillingApp(context);
        }

    }

    public static void finalizeStudy() {
        if (!isValidApi()) {
            return;
        }

        if (!isInstanceInitialized("finalizeStudy")) {
            return;
        }

        sCoordinatorInit.endStudy();
    }

    /**
     * How a study is started again from the data an intent carries.
     */
    public enum RelaunchType {
        FROM_EXIT_SURVEY,
        FROM_NOTIFICATION
    }

    /**
     * Starts the study again from the validation data that a notification or the exit survey
     * carried, through the same start as init with URL data. Without a tag or validation data
     * nothing starts. The resource data is downloaded again by the study itself.
     */
    public static void relaunch(Context context, RelaunchType type, String tag, String validUrl,
                                String validData, String resourceUrl, String resourceData,
                                String welcomeUrl) {
        if (!isValidApi()) {
            return;
        }

        if (tag == null || validData == null) {
            Log.e(LOG_TAG, "ERROR: Cannot relaunch " + type + ". No study data.");
            return;
        }

        JSONObject validModel;
        try {
            validModel = new JSONObject(validData);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "ERROR: Cannot relaunch " + type + ". " + e.getMessage());
            return;
        }

        initializeCoordinatorInit((Application) context.getApplicationContext(), null);
        sCoordinatorInit.startStudyByUrl(tag, welcomeUrl != null ? welcomeUrl : "", validModel, 0, null);
    }

    public static String getCloseAppAlertMessageText() {
        return closeAppAlertMessageText;
    }

    public static String getCloseAppButtonText() {
        return closeAppButtonText;
    }

    /**
     * Reads defaultTag from the bundled zalviria.properties. A missing file or load error is
     * logged and "" is returned; a missing key gives null.
     */
    private static String getDefaultTag() {
        String tag = "";
        try {
            Properties properties = new Properties();
            InputStream in = ZalviriaSDK.class.getResourceAsStream("/zalviria.properties");
            try {
                properties.load(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            tag = properties.getProperty("defaultTag");
        } catch (Exception e) {
            Log.d("ZalviriaSDK", "Exception: " + e.getMessage());
        }
        return tag;
    }

    public static String getInfo(){
        String info = "Version: 19.4.1.2 Commit: 5dd2074d04e802c20c554a67b367989504e80b38";
        return info;
    }

    /**
     * Initialize the SDK with the default tag.
     * <p>
     * Note: This method does not imply showing a study.
     * To show a study you need to call {@link ZalviriaSDK#show(Activity)}.
     *
     * @param activity is related to invoke init by activity's context.
     */
    public static void init(Activity activity) {
        init(activity, getDefaultTag());
    }

    /**
     * The tag starts a study by tag with true, while show(Activity, String) passes false for the
     * same tag.
     */
    public static void init(Activity activity, String tag) {
        if (!isValidApi()) {
            return;
        }

        initializeCoordinatorInit(activity);
        init(tag);
    }

    /**
     * Starts a study from URL data; it goes to the Coordinator as given, with no tag lookup.
     */
    public static void init(Activity activity, String url, String section, int error, JSONObject jsonObject) {
        if (!isValidApi()) {
            return;
        }

        initializeCoordinatorInit(activity);
        sCoordinatorInit.startStudyByUrl(url, section, jsonObject, error, null);
    }

    /**
     * Relies on initializeCoordinatorInit having run first, otherwise sCoordinatorInit may be
     * null.
     */
    private static void init(String tag) {
        sCoordinatorInit.startStudyByTag(tag, true);
    }

    /**
     * Builds a new Coordinator only when none exists or its validation failed, then replays all
     * stored settings. An existing valid one is reused, and its activity is not updated.
     */
    private static void initializeCoordinatorInit(Activity activity) {
        initializeCoordinatorInit(activity.getApplication(), activity);
    }

    private static void initializeCoordinatorInit(Application application, Activity activity) {
        if (sCoordinatorInit == null || sCoordinatorInit.isValidationFailed()) {
            sCoordinatorInit = new Coordinator(application, null);
            if (activity != null) {
                sCoordinatorInit.notifyActivityCreated(activity);
            }

            if (sNotificationIconResource != -1) {
                setIconResourceNotification(sNotificationIconResource);
            }

            // Runs after the new Coordinator is assigned, so clearExpirationData reaches it and
            // resets the flag.
            if (shouldClearExpirationData) {
                clearExpirationData();
            }

            setDebugLevel(sLogLevel);

            if (sCallback != null) {
                setCallback(sCallback);
            }

            if (customInterceptCallback != null) {
                sCoordinatorInit.setCustomInterceptCallback(customInterceptCallback);
            }

            // Applied last and always, so the default false is passed even when blockRecord was
            // never called.
            sCoordinatorInit.setRecordMode(sBlockRecord);
        }
    }

    /**
     * Logs an error naming the caller and returns false when init has not run yet.
     */
    private static boolean isInstanceInitialized(String methodName) {
        if (sCoordinatorInit == null) {
            Log.e(LOG_TAG, "ERROR: Cannot perform " + methodName + ". ZalviriaSDK not initialized.");
            return false;
        } else {
            return true;
        }
    }

    private static boolean isValidApi() {
        return true;
    }

    public static void sendEvent(String category, String action, String label) {
        if (!isValidApi()) {
            return;
        }

        if (!isInstanceInitialized("sendEvent")) {
            return;
        }

        sCoordinatorInit.sendEvent(category, action, label);
    }

    /**
     * Touches are forwarded only after init; earlier events are dropped after logging.
     */
    public static void sendTouches(MotionEvent ev) {
        if (!isValidApi()) {
            return;
        }

        if (!isInstanceInitialized("sendTouches")) {
            return;
        }

        sCoordinatorInit.onTouchEvent(ev);
    }

    /**
     * Set a callback to manage different types of events.
     * <p>
     * ZalviriaSDKCallback return events for different purpose as:
     * <p>
     * NavigationalTaskStart|NavigationalTaskEnd:Gives information about the navigation for tasks in the study.
     * StudyFinalized: Called when the study has finished or abandoned.
     * StudyStarted: Informs that the study has started.
     *
     * @param callback for manage different event studies as start or finish.
     * @see ZalviriaSDKCallback
     */
    public static void setCallback(final ZalviriaSDKCallback callback) {
        if (!isValidApi()) {
            return;
        }

        sCallback = callback;

        if (sCoordinatorInit != null) {
            sCoordinatorInit.setCallback(callback);
        }
    }

    /**
     * Set a custom Log level.
     *
     * @param level The log level
     * @see LOG_LEVEL
     */
    public static void setDebugLevel(final LOG_LEVEL level) {
        if (!isValidApi()) {
            return;
        }

        sLogLevel = level;

        if (sCoordinatorInit != null) {
            sCoordinatorInit.setLogLevel(sLogLevel);
        }
    }

    public static void setIconResourceNotification(final int resourceIcon) {
        if (!isValidApi()) {
            return;
        }

        sNotificationIconResource = resourceIcon;

        if (sCoordinatorInit != null) {
            sCoordinatorInit.handleNotification(resourceIcon);
        }
    }

    public static void setShowCustomInterceptCallback(IShowCustomInterceptCallback callback) {
        customInterceptCallback = callback;

        if (sCoordinatorInit != null) {
            sCoordinatorInit.setCustomInterceptCallback(callback);
        }
    }

    /**
     * Requires a Coordinator; the public show methods create one first.
     */
    private static void show() {
        sCoordinatorInit.startStoredStudy();
    }

    /**
     * Shows the stored study, initializing the SDK first if needed.
     *
     * @param activity is where the study should be show.
     */
    public static void show(Activity activity) {
        if (!isValidApi()) {
            return;
        }

        initializeCoordinatorInit(activity);
        show();
    }

    public static void show(Activity activity, String tag) {
        if (!isValidApi()) {
            return;
        }

        initializeCoordinatorInit(activity);
        show(tag);
    }

    private static void show(String tag) {
        sCoordinatorInit.startStudyByTag(tag, false);
    }

    /**
     * Accepting the alert ends the whole process with exit code 0, not just the activity.
     */
    private static void showAlertBeforeKillingApp(Context context) {
        AlertDialogHelper.show(context, getCloseAppAlertMessageText(), getCloseAppButtonText(), new AlertDialogHelper.AcceptListener() {
            @Override
            public void onAcceptAction() {
                System.runFinalization();
                System.exit(0);
            }
        });
    }
}
