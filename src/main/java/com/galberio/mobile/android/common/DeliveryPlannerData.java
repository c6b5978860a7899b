/*
 * Groups shipments into date buckets: a TreeMap whose keys are yyyyMMdd strings or "TBD" and whose
 * values are lists of shipments, ordered by a comparator that parses the dates. The constructor
 * always creates today's bucket. add sends reminder shipments to that bucket and files every other
 * shipment under the key from getDateKey. getListAt and getKeyAt read buckets by position in key
 * order, and containsSameShipments compares two instances by the tracking numbers they hold.
 */
package com.galberio.mobile.android.common;

import com.galberio.mobile.webservices.deliveryplanner.type.Shipments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.TreeMap;

import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.DateTimeUtils;

public class DeliveryPlannerData extends TreeMap<String, ArrayList<Shipments>> implements Serializable {

    /**
     * Today's date as yyyyMMdd, fixed when the instance is built. Used for reminder shipments and
     * by hasTodayShipments.
     */
    private String todayKey = "";

    private static Comparator<String> shipmentDateComparator = new ShipmentDateComparator();

    /**
     * Orders keys by calendar date. Null or empty keys come first, keys that do not parse come
     * before parsed ones, and "TBD" comes after every other non-empty key.
     */
    private static class ShipmentDateComparator implements Comparator, Serializable {

        @Override
        public int compare(Object first, Object second) {
            return compareStrings((String) first, (String) second);
        }

        public int compareStrings(String str1, String str2) {
            if (Utils.isNullOrEmpty(str1)) {
                return -1;
            }
            if (Utils.isNullOrEmpty(str2)) {
                return 1;
            }

            if (Utils.isNullOrEmpty(str1) || Utils.isNullOrEmpty(str2)) {
                return 0;
            }

            if (str1.equals(str2)) {
                return 0;
            }

            if (str1.equals("TBD")) {
                return 1;
            }
            if (str2.equals("TBD"))
                return -1;

            Date date1 = DateTimeUtils.fromString(str1, "yyyyMMdd");
            Date date2 = DateTimeUtils.fromString(str2, "yyyyMMdd");

            if (date1 == null) {
                return -1;
            }
            if (date2 == null) {
                return 1;
            }

            return date1.compareTo(date2);
        }
    }

    public DeliveryPlannerData() {
        // TreeMap uses this comparator both for ordering and for key lookups, so containsKey and
        // get match keys by comparator result rather than by equals.
        super(shipmentDateComparator);
        todayKey = DateTimeUtils.formatDateTime(new Date(), "yyyyMMdd");
        // Creates today's bucket even when it is empty, so that get(todayKey) in add always has a
        // list to append to.
        if (!containsKey(todayKey)) {
            put(todayKey, new ArrayList<Shipments>());
        }
    }

    public void addAll(ArrayList<Shipments> list) {
        for (Shipments shipment : list) {
            add(shipment);
        }
    }

    public void add(Shipments shipment) {
        // Reminder shipments go to today's bucket whatever dates they carry.
        if (shipment.isReminderShipment()) {
            get(todayKey).add(shipment);
            return;
        }

        String key = getDateKey(shipment);

        // A key's bucket is created on its first use. Later shipments with the same key are
        // appended, which keeps arrival order within a date.
        if (containsKey(key)) {
            get(key).add(shipment);
        } else {
            ArrayList<Shipments> list = new ArrayList<Shipments>();
            list.add(shipment);
            put(key, list);
        }
    }

    /**
     * Returns the first date that applies. A shipment with status code "D" and a delivery date
     * uses that date; otherwise the rescheduled date, then the scheduled date, then any delivery
     * date; otherwise "TBD". Rescheduled and scheduled dates are trimmed, and delivery dates are
     * returned as stored.
     */
    public String getDateKey(Shipments shipment) {
        if (shipment == null) {
            return "";
        }

        if (shipment.getStatus().getCode().equals("D")
                && !Utils.isNullOrEmpty(shipment.getDeliveryDate())) {
            return shipment.getDeliveryDate();
        }
        if (!Utils.isNullOrEmpty(shipment.getRescheduledDeliveryDate())) {
            return shipment.getRescheduledDeliveryDate().trim();
        }
        if (!Utils.isNullOrEmpty(shipment.getScheduledDeliveryDate())) {
            return shipment.getScheduledDeliveryDate().trim();
        }
        if (!Utils.isNullOrEmpty(shipment.getDeliveryDate())) {
            return shipment.getDeliveryDate();
        }
        return "TBD";
    }

    /**
     * Linear search for the first position whose tracking number equals the given one. Returns -1
     * when nothing matches or the list is empty.
     */
    public int indexOfTrackingNumber(ArrayList<Shipments> list, String trackingNumber) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTrackingNumber().equals(trackingNumber)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Position i means the i-th bucket in key order. Returns null when i is out of range, while
     * getKeyAt returns "" in that case.
     */
    public ArrayList<Shipments> getListAt(int i) {
        int index = 0;
        for (ArrayList<Shipments> list : values()) {
            if (index == i) {
                return list;
            }
            index++;
        }
        return null;
    }

    public String getKeyAt(int i) {
        int index = 0;
        for (String key : keySet()) {
            if (i == index) {
                return key;
            }
            index++;
        }
        return "";
    }

    public boolean hasTodayShipments() {
        return get(todayKey) != null && get(todayKey).size() > 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("<keys>");
        for (String key : keySet()) {
            builder.append("<key>");
            builder.append(key);
            builder.append("</key>\n");
        }
        builder.append("</keys>");
        return builder.toString();
    }


    /**
     * Compares the count and membership of tracking numbers, ignoring which bucket holds each one.
     * Returns true for the same instance and false for null or another class.
     */
    public boolean containsSameShipments(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DeliveryPlannerData other = (DeliveryPlannerData) obj;
        ArrayList<String> trackingNumbers1 = collectTrackingNumbers(other);
        ArrayList<String> trackingNumbers2 = collectTrackingNumbers(this);
        if(trackingNumbers1.size() != trackingNumbers2.size() || !(trackingNumbers1.containsAll(trackingNumbers2)))
        	return false;
        return true;
    }

    private ArrayList<String> collectTrackingNumbers(DeliveryPlannerData other){
		ArrayList<String> trackingNumbers = new ArrayList<String>();
		for (int i = 0; i < other.size() ;i++ ) {
			for  (Shipments shipment :   other.getListAt(i)) {
				trackingNumbers.add(shipment.getTrackingNumber());
			}
		}
		return trackingNumbers;
	}
}
