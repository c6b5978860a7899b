package com.galberio.mobile.android.util;

import android.database.SQLException;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.database.TrackingNumberQueryHelper;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.track.response.DeliveryDetail;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a common utilities class for track and any track response based processing
 *
 */
public final class TrackingUtils {
  
	/**
	 * Returns track history from db as an arraylist
	 * @return Tracking history from db
	 * @param activity Activity object
	 */
	public static ArrayList<TrackingItem> getTrackHistoryFromDatabase(AppBase activity) {		
		ArrayList<TrackingItem> trackingItemList = new ArrayList<TrackingItem>();
		
		try{
			TrackingNumberQueryHelper dbHelper = new TrackingNumberQueryHelper(activity);			
			trackingItemList = dbHelper.populateTrackingNumberListFromDB();
		}
		catch(SQLException se){
		}				
		
		return trackingItemList;
	}
	
	
	/**
	 * Gets a tracking item from database 
	 * @param activity activity object,
	 * @param trackingNumber tracking item to be retrieved from db.
	 * @return TrackingItem
	 */
	public static TrackingItem getTrackingItemFromDatabase(AppBase activity, String trackingNumber)
	{
		TrackingItem trackingItem = null;
		
		try{
			TrackingNumberQueryHelper dbHelper = new TrackingNumberQueryHelper(activity);
			 trackingItem = dbHelper.getRow(trackingNumber);
		}
		catch (SQLException se) {
		}
		
		return trackingItem;
	}
	
	
	/**
	 * Saves a tracking item to the db.
	 * @param activity activity object
	 * @param trackingItem trackingitem to be added to db.
	 */
    public static void saveTrackingItemToDatabase(AppBase activity, TrackingItem trackingItem)
    {
    	try{
    		TrackingNumberQueryHelper dbHelper = new TrackingNumberQueryHelper(activity);
    		dbHelper.updateRow(trackingItem);
    	}catch(SQLException se){
    		throw se;
    	}    	
    }
    
    
    /**
     * 	This method checks if the shipment is eligible for a sure post upgrade.
     * @param track response
     * @return true if eligible, else false.
     */
    public static boolean surePostUpgradeEligible(TrackResponse trackResponse){
    	return isSurePostDCOEligible("CREATE", trackResponse) || trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleForFeatures("CREATE", "UGD");
    }
    
    
    /**
     * Checks only if the surepost dco feature is eligible for the given action.
     * @return return true if surepost else false.
     */
    public static boolean isSurePostDCOEligible(String dcoOption, TrackResponse trackResponse){
    	return trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleForFeatures(dcoOption, "URD", "UFD", "URETAIL", "UWC");
    }
    
    
    /**
     * checks if the code is a sure post eligible code.
     * @param code
     * @return return true if the respective code is a sure post type.
     */
    public static boolean isSurePostCode(String code){
    	return (code.equals("092") || code.equals("093") || code.equals("094") || code.equals("095") || code.equals("031"));
    }
    
    /**
	 *	This utility returns what the status is for a type 01 (package) or type 02 (shipment) shipment.
	 *	If there is only ONE package in the shipment, then it will return the status for just the package.
	 *	If there is more than ONE package in the shipment, then it will return the shipment level status,
	 *		or the lead package status if the shipment level status code is empty.
	 *	For a type 02 shipment it returns the shipment level status.
	 * @param trackShipment
	 * @return CodeDescription
	 */
	public static CodeDescription getPackageStatus(TrackShipment trackShipment){
		CodeDescription currentStatus = null;
		TrackPackage trackPackage;
		if (trackShipment.getShipmentType().getCode().equals("01")) {
			if(trackShipment.getPackages().size() == 1){
				trackPackage = trackShipment.getPackages().get(0);
				
				currentStatus = trackPackage.getCurrentStatus();
				
				//look up the delivery detail of the package, else the one of the shipment (result is not used)
				if(trackPackage.getDeliveryDetail().size() > 0){
					getDeliveryDetail(trackPackage.getDeliveryDetail());
				}
				else if(trackShipment.getDeliveryDetails().size() > 0){
					getDeliveryDetail(trackShipment.getDeliveryDetails());
				}
			}
			else{
				trackPackage = trackShipment.getPackageForLeadTracking();
				
				//use the top level status unless its code is empty
				if(!trackShipment.getCurrentStatus().getCode().equals("")){
					currentStatus = trackShipment.getCurrentStatus();
				}
				else{
					currentStatus = trackPackage.getCurrentStatus();
				}
								
				//look up the delivery detail of the LEAD package, 
				//else the one of the shipment (result is not used)
				if(trackPackage.getDeliveryDetail().size() > 0){
					getDeliveryDetail(trackPackage.getDeliveryDetail());
				}
				else if(trackShipment.getDeliveryDetails().size() > 0){
					getDeliveryDetail(trackShipment.getDeliveryDetails());
				}
			}
		}
		else if(trackShipment.getShipmentType().getCode().equals("02")){
			currentStatus = trackShipment.getCurrentStatus();
			
			//look up the delivery detail of the shipment (result is not used)
			if(trackShipment.getDeliveryDetails().size() > 0){
				getDeliveryDetail(trackShipment.getDeliveryDetails());
			}
		}
		return currentStatus;
	}
    
	
	/**
	 * Returns the first delivery detail of type 03 or 04 from the list
	 * @param detailsList List<DeliveryDetail> deliveryDetailList
	 * @return DeliveryDetail
	 */
	public static DeliveryDetail getDeliveryDetail(List<DeliveryDetail> detailsList) {
		DeliveryDetail detail = null;
		for(DeliveryDetail dd: detailsList){
			if(dd.getType().getCode().equals("03")){
				detail = dd;
				break;
			}
			if(dd.getType().getCode().equals("04")){
				detail = dd;
				break;
			}
		}
		return detail;
	}
	

	/**
	 * This utility method is used to retrieve the deliverdetail based on the type.
	 * @param detailsList List<DeliveryDetail>
	 * @param type String type.
	 * @return DeliveryDetail delivery detail
	 */
	public static DeliveryDetail getDeliveryDetail(List<DeliveryDetail> detailsList, String type) {
		DeliveryDetail detail = null;
		for(DeliveryDetail dd: detailsList){
			if(dd.getType().getCode().equals(type)){
				detail = dd;
				break;
			}
		}
		return detail;
	}	

	
	/**
	 * Returns a new, empty TrackingItem; the shipment is not used.
	 * @return the new TrackingItem
	 */
	public static TrackingItem getTrackingItem(TrackShipment shipment){
		TrackingItem item = new TrackingItem();
		return item;
	}
	
	/**
	 * This will create the UserInfo object based on track response.
	 * @return the object with a userInfo
	 */
	public static UserInfo getContactInfo(TrackResponse trackResponse){
		UserInfo userData = new UserInfo();
		if(trackResponse != null && trackResponse.getMyChoiceResponse() != null && trackResponse.getMyChoiceResponse().getEnrollmentOptions() != null) {
			Address userAddress = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactAddress();
			userData.setFirstName(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName());
			userData.setLastName("");
			if(userAddress.getAddressLines().size() > 0)
				userData.getProfileAddress().setAddressLine1(userAddress.getAddressLines().get(0));
			if(userAddress.getAddressLines().size() > 1)
				userData.getProfileAddress().setAddressLine2(userAddress.getAddressLines().get(1));
			if(userAddress.getAddressLines().size() > 2)
				userData.getProfileAddress().setAddressLine3(userAddress.getAddressLines().get(2));
			userData.getProfileAddress().setCity(userAddress.getCity());
			userData.getProfileAddress().setStateProvince(userAddress.getStateProvince());
			userData.getProfileAddress().setPostalCode(userAddress.getPostalCode());
			userData.getProfileAddress().setCountry(userAddress.getCountry());
		}
		return userData;
	}
}
