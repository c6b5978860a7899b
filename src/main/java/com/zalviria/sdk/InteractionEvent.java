/*
 * Holds one recorded interaction, from touch coordinates and three tags to screen size, and
 * renders it as two JSON shapes. toUploadJson writes each field flat under short keys.
 * toTrackingJson nests values into sub-objects and derives an event name and a track string from
 * the tags. The full constructor rejects null strings, while the no-argument one leaves strings
 * empty and numbers at 0.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.json.JSONException;
import org.json.JSONObject;

public final class InteractionEvent {
    private int orientation;
    private int screenHeight;
    private int screenWidth;
    private String taskCode;
    private int touchX;
    private int touchY;
    private String userCode;
    private String firstTag;
    private String location;
    private String secondTag;
    private String thirdTag;
    private String timeStamp;
    private String title;

    public InteractionEvent(int touchX, int touchY, String tag1, String tag2, String tag3, String timeStamp, String userCode, String taskCode, String location, String title, int orientation, int screenWidth, int screenHeight) {
        Intrinsics.checkNotNullParameter(tag1, "tag1");
        Intrinsics.checkNotNullParameter(tag2, "tag2");
        Intrinsics.checkNotNullParameter(tag3, "tag3");
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        Intrinsics.checkNotNullParameter(userCode, "userCode");
        Intrinsics.checkNotNullParameter(taskCode, "taskCode");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(title, "title");
        this.touchX = touchX;
        this.touchY = touchY;
        firstTag = tag1;
        secondTag = tag2;
        thirdTag = tag3;
        this.timeStamp = timeStamp;
        this.userCode = userCode;
        this.taskCode = taskCode;
        this.location = location;
        this.title = title;
        this.orientation = orientation;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public InteractionEvent(int touchX, int touchY, String tag1, String tag2, String tag3, String timeStamp, String userCode, String taskCode, String location, String title, int orientation, int screenWidth, int screenHeight, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so touchX becomes 0 and tag1 becomes "", and all
        // other arguments pass through. Defaults are chosen before the target constructor's null
        // checks run, so a null argument is accepted whenever its bit is set.
        this((mask & 1) != 0 ? 0 : touchX, (mask & 2) != 0 ? 0 : touchY, (mask & 4) != 0 ? "" : tag1, (mask & 8) != 0 ? "" : tag2, (mask & 16) != 0 ? "" : tag3, (mask & 32) != 0 ? "" : timeStamp, (mask & 64) != 0 ? "" : userCode, (mask & 128) != 0 ? "" : taskCode, (mask & 256) != 0 ? "" : location, (mask & 512) == 0 ? title : "", (mask & 1024) != 0 ? 0 : orientation, (mask & 2048) != 0 ? 0 : screenWidth, (mask & 4096) == 0 ? screenHeight : 0);
    }

    private final String buildTrackString() {
        // Yields the three tags joined by " - " unless firstTag is "UZ", in which case it yields
        // "". For tags A, B and C the result is "A - B - C".
        return !Intrinsics.areEqual(firstTag, "UZ") ? firstTag + " - " + secondTag + " - " + thirdTag : "";
    }

    private final String getEventName() {
        // Returns "gesture" only for the exact tag triple UZ, TOUCH, END, and "" for every other
        // combination.
        return Intrinsics.areEqual(firstTag, "UZ") && Intrinsics.areEqual(secondTag, "TOUCH") && Intrinsics.areEqual(thirdTag, "END") ? "gesture" : "";
    }

    public final int getTouchX() {
        return touchX;
    }

    public final void setTouchX(int x) {
        touchX = x;
    }

    public final int getTouchY() {
        return touchY;
    }

    public final void setTouchY(int y) {
        touchY = y;
    }

    public final String getLocation() {
        return location;
    }

    public final void setLocation(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        location = value;
    }

    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        title = value;
    }

    public InteractionEvent() {
        // 8191 has all thirteen low bits set, so every argument takes its default and the nulls
        // passed here never reach the null checks.
        this(0, 0, null, null, null, null, null, null, null, null, 0, 0, 0, 8191, null);
    }

    public final GestureType getGestureType() {
        // Only the tags UZ and GESTURE lead to parsing; thirdTag must then equal a GestureType
        // name exactly, or parse yields UNKNOWN.
        return (Intrinsics.areEqual(firstTag, "UZ") && Intrinsics.areEqual(secondTag, "GESTURE")) ? GestureType.COMPANION.parse(thirdTag) : GestureType.UNKNOWN;
    }

    public final JSONObject toUploadJson() {
        JSONObject jsonObject = new JSONObject();
        // Any JSONException is dropped, and the object is returned holding whatever keys were
        // added before the failure.
        try {
            jsonObject.put("uc", userCode);
            jsonObject.put("ct", taskCode);
            jsonObject.put("lt", location);
            jsonObject.put("tl", title);
            jsonObject.put("kw", "");
            // Numbers are stored as decimal strings here and below, except orientation, which goes
            // in as an int. Location is written under both lt and vn.
            jsonObject.put("tx", touchX + "");
            jsonObject.put("ty", touchY + "");
            jsonObject.put("or", orientation);
            jsonObject.put("sw", screenWidth + "");
            jsonObject.put("sh", screenHeight + "");
            jsonObject.put("vt", "");
            jsonObject.put("vn", location);
            jsonObject.put("t1", firstTag);
            jsonObject.put("t2", secondTag);
            jsonObject.put("t3", thirdTag);
            jsonObject.put("ts", timeStamp);
            jsonObject.put("pt", "150");
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }

    public final JSONObject toTrackingJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ts", timeStamp);
            // atr and sc get freshly built objects whose keys all hold empty strings, whatever
            // this event's fields are.
            jsonObject.put("atr", new AttributesJson());
            jsonObject.put("sc", new PositionJson());
            jsonObject.put("evt", getEventName());
            // These anonymous JSONObject subclasses fill themselves in an instance initializer,
            // reading location and the touch coordinates through the getters when this method
            // runs. A JSONException thrown there reaches the surrounding catch.
            jsonObject.put("lc", new JSONObject() {
                {
                    put("sf", getLocation());
                }
            });
            jsonObject.put("ti", title);
            jsonObject.put("cl", new JSONObject() {
                {
                    put("x", String.valueOf(getTouchX()));
                    put("y", String.valueOf(getTouchY()));
                }
            });
            jsonObject.put("kw", "");
            jsonObject.put("track", buildTrackString());
            // toUploadJson writes taskCode under ct, but this shape always sends an empty ct.
            jsonObject.put("ct", "");
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }
}
