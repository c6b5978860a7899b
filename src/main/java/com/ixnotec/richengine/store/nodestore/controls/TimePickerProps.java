/*
 * Holds the bounds of a time picker (start and end hour and minute), a step, a format and an
 * alignment, plus the chosen time string and its list index. getSnapShot turns the current choice
 * into a JSON string. Reset does nothing, and output and validation return null.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.text.TextUtils;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import org.json.JSONException;
import org.json.JSONObject;

public class TimePickerProps extends PropsBase {
    private int startHour;
    private int startMinute;
    private int endMinute;
    private int endHour;
    private int step;
    private String format;
    private String alignment;
    private String selectedTime;
    /**
     * -1 means no entry in the picker's list is chosen.
     */
    private int selectedIndex = -1;

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public String getAlignment() {
        return alignment;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void reset() {

    }

    /**
     * Writes time and index only when a time is set, so with none chosen, or an empty string, the
     * result is "{}". With time "10:30" at index 4 it is {"time":"10:30","index":4}. A
     * JSONException is printed rather than thrown.
     */
    public String getSnapShot() {
        JSONObject json = new JSONObject();
        if (!TextUtils.isEmpty(selectedTime)) {
            try {
                json.put("time", selectedTime);
                json.put("index", selectedIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }
}
