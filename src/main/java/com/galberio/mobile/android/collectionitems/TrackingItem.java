package com.galberio.mobile.android.collectionitems;

import com.galberio.mobile.webservices.common.Status;

import java.io.Serializable;

/**
 * Model which represents an individual tracking item.
 * 
 * 
 */
public class TrackingItem implements Serializable, Comparable {

    private Status status;
    private String trackingNumber;
    private String reference;
    private String note;
    private String message;
    private String date;
    private String label;
    private int itemCount;
    private String comment = "";
    /** The row of the item in the guest's tracking history: when it was last tracked, its delivery date, and the sync and delete marks. */
    private String timestamp;
    private String deliveryDate;
    private String syncFlag;
    private String deleteFlag;
    private Integer rowId;
    /** The name the user gave the shipment, and when its last activity happened (yyyyMMddkkmmss). */
    private String shipmentNickName;
    private String lastActivityTime;
    
    /**
     * Throws ClassCastException for objects that are not a TrackingItem.
     */
    @Override
    public int compareTo(Object otherObject) {
    	
    	// Casts the other object without checking its type.
    	TrackingItem trkItem = (TrackingItem)otherObject;
    	return this.compareByLabel(trkItem);
    }
    
    public void setComment(String comments)
    {
    	comment = comments;
    }
    
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Initializes an instance of TrackingItem.
     */
    public TrackingItem() {
        // Starts with an empty Status so getStatus returns non-null until setStatus replaces it.
        status = new Status();
    }

    /**
     * Setter method for the date field.
     * 
     * @param date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Setter method for the note field.
     * 
     * @param note
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Setter method for the message field.
     * 
     * @param message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Getter method for the tracking number field.
     * 
     * @return trackingNumber
     */
    public String getTrackingNumber() {
        return trackingNumber;
    }

    /**
     * Setter method for the tracking number field.
     * 
     * @param trackingNumber
     */
    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    /**
     * Getter method for the reference field.
     * 
     * @return reference
     */
    public String getReference() {
        return reference;
    }

    /**
     * Setter method for the reference field.
     * 
     * @param reference
     */
    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Getter method for the item count field.
     * 
     * @return itemCount
     */
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Setter method for the item count field.
     * 
     * @param itemCount
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Getter method for the status field.
     * 
     * @return status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Setter method for the status field.
     * 
     * @param sts
     */
    public void setStatus(Status sts) {
        this.status = sts;
    }

    /**
     * Getter method for the date field.
     * 
     * @return date
     */
    public String getDate() {
        return date;
    }

    /**
     * Getter method for the note field.
     * 
     * @return note
     */
    public String getNote() {
        // Returns "" instead of null so callers can use the note directly.
        return note == null ? "" : note;
    }

    /**
     * Getter method for the message field.
     * 
     * @return message
     */
    public String getMessage() {
        // Returns "" instead of null so callers can use the message directly.
        return message == null ? "" : message;
    }

    /**
     * Sorts in descending label order, because the other item is the receiver. For example, "B"
     * sorts before "A". Throws NullPointerException if the other item's label is null.
     */
    public int compareByLabel(TrackingItem other) {
        return other.label.compareTo(this.label);
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setSyncFlag(String syncFlag) {
        this.syncFlag = syncFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public Integer getRowId() {
        return rowId;
    }

    public void setRowId(Integer rowId) {
        this.rowId = rowId;
    }

    public String getSyncFlag() {
        return syncFlag;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getShipmentNickName() {
        return shipmentNickName;
    }

    public void setShipmentNickName(String shipmentNickName) {
        this.shipmentNickName = shipmentNickName;
    }

    public String getLastActivityTime() {
        return lastActivityTime;
    }

    public void setLastActivityTime(String lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }
}
