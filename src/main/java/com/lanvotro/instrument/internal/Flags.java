package com.lanvotro.instrument.internal;

/**
 * Process-wide switches of the SDK, set from the loaded configuration, and the names of the
 * style properties and message keys the capture writes.
 */
public final class Flags {
    public static final String ROOT_STYLE = "display";
    public static final String BACKGROUND = "background";
    public static final String BACKGROUND_COLOR = "background-color";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String TOP = "top";
    public static final String LEFT = "left";
    public static final String Z_INDEX = "z-index";
    public static final String SCREEN_WIDTH = "width";
    public static final String SCREEN_HEIGHT = "height";
    public static final String SCROLL_LEFT = "scroll-left";
    public static final String SCROLL_TOP = "scroll-top";
    public static final String POINTER_EVENTS = "pointer-events";
    public static final String HIDDEN = "hidden";
    public static final String UNIT = "px";
    public static final String UNIT_PX = "px";
    public static final String paddingLeftStyle = "padding-left";
    public static final String borderStyle = "border";
    public static final String borderStyleValue = "1px solid";
    public static final String KEY_REQUEST = "request";
    public static final String KEY_RESPONSE = "response";
    public static final String VALUE_ONCE = "once";
    public static final String VALUE_UNIQUE = "unique";
    /** Set when the SDK is switched off for this build; nothing is captured then. */
    public static final boolean DISABLED = false;

    public static volatile boolean testMode;
    public static volatile boolean offlineMode;
    public static volatile boolean fromDevBuild;
    public static volatile boolean certificatePinning;
    public static volatile boolean recorderEnabled;
    public static volatile boolean resolveRecorderLabels;
    public static volatile boolean textLabels;
    public static volatile boolean accessibilityEnabled;
    public static volatile boolean trackDialogTranslation;
    public static volatile boolean showMatchedConditions;
    public static volatile boolean monitor = true;
    public static volatile boolean printXmlId = true;
    public static volatile boolean contDesc;
    public static volatile boolean captureTestId = true;
    public static volatile boolean captureQmRnProps = true;
    public static volatile boolean blockNumericId;
    public static volatile boolean skipNumericIds;
    public static volatile boolean useContentDescription;
    public static volatile boolean useSliderLabel;
    public static volatile boolean lowerCase;
    public static volatile boolean elevationEnabled = true;
    public static volatile boolean drawingOrderEnabled = true;
    public static volatile boolean nonInteractiveFlag;
    public static volatile boolean reactNative;
    public static volatile boolean reactNativeApp;
    public static volatile boolean smartPageDetection;
    public static volatile String reactNativeModuleVersion = "";
    public static volatile String queryParamForSessionId = "";
    public static volatile String queryParamForUserId = "";
    /** A view tag key and the colour that marks views carrying it; 0 means unused. */
    public static volatile int tagKey;
    public static volatile int tagValue;

    private Flags() {
    }
}
