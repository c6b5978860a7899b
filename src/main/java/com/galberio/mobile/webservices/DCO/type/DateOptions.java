package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The Class DateOptions.
 */
public class DateOptions {
    /**
     * The date.
     */
    @JsonProperty("Date")
    private String date = "";

    /**
     * The day of week text.
     */
    @JsonProperty("DayOfWeekText")
    private String dayOfWeekText = "";

    /**
     * The day of week number.
     */
    @JsonProperty("DayOfWeekNumber")
    private String dayOfWeekNumber = "";

    /**
     * Gets the date.
     *
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * Sets the date.
     *
     * @param date the new date
     */
    public void setDate(String date) {
        // Fields start as empty strings, but this setter stores null as given, so callers reading
        // the getters back should not assume a non-null value once a setter has run.
        this.date = date;
    }

    /**
     * Gets the day of week text.
     *
     * @return the day of week text
     */
    public String getDayOfWeekText() {
        return dayOfWeekText;
    }

    /**
     * Sets the day of week text.
     *
     * @param dayOfWeek the new day of week text
     */
    public void setDayOfWeekText(String dayOfWeek) {
        // The parameter name differs from the field, but the value is still stored into
        // dayOfWeekText, which is what the "DayOfWeekText" JSON property reads and writes.
        this.dayOfWeekText = dayOfWeek;
    }

    /**
     * Gets the day of week number.
     *
     * @return the day of week number
     */
    public String getDayOfWeekNumber() {
        return dayOfWeekNumber;
    }

    /**
     * Sets the day of week number.
     *
     * @param dayOfWeekNumber the new day of week number
     */
    public void setDayOfWeekNumber(String dayOfWeekNumber) {
        this.dayOfWeekNumber = dayOfWeekNumber;
    }
}
