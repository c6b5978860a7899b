/*
 * Holds the state of a date-picker control: date bounds, a weekend flag, an optional range
 * selection and the current selection, all kept as plain strings. The selected date is what the
 * control reports as its output, and reset returns it to the default. Nothing here parses dates or
 * checks their order, so callers own the format of these values and how they relate to each other.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

public class CalendarProps extends PropsBase {

    private Control   control;
    private boolean   allowWeekends;
    private boolean   hasRangeSelect;
    private String    startDate;
    private String    endDate;
    private String    defaultDate;
    private String    selectedDate;
    private String    rangeStartDate;
    private String    rangeEndDate;

    @Override
    public void reset() {
        this.selectedDate = defaultDate;
    }

    /**
     * This also overwrites the current selection, so calling it after setSelectedDate discards
     * that selection. The order of the two calls matters.
     */
    public void setDefaultDate(String date) {
        this.selectedDate = date;
        this.defaultDate = date;
    }

    public String getOutputText() {
        return getSelectedDate();
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getSelectedDate() {
        return this.selectedDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void allowWeekends(boolean value) {
        this.allowWeekends = value;
    }

    public boolean isAllowWeekends() {
        return this.allowWeekends;
    }

    public void shouldRangeSelect(boolean value) {
        this.hasRangeSelect = value;
    }

    public boolean rangeSelect() {
        return this.hasRangeSelect;
    }

    public void setRangeStartDate(String startDate) {
        this.rangeStartDate = startDate;
    }

    public String getRangeStartDate() {
        return this.rangeStartDate;
    }

    public void setRangeEndDate(String endDate) {
        this.rangeEndDate = endDate;
    }

    public String getRangeEndDate() {
        return this.rangeEndDate;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    public void setControl(Control control) {
        this.control = control;
    }

    public Control getControl() {
        return this.control;
    }
}
