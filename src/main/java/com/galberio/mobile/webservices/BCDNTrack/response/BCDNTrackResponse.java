package com.galberio.mobile.webservices.BCDNTrack.response;

import com.galberio.mobile.webservices.BCDN.type.BCDNPackageInfo;
import com.galberio.mobile.webservices.BCDN.type.EligiblityDetailsinfo;
import com.galberio.mobile.webservices.BCDN.type.ShipToInfo;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

/**
 * Response for a bar-code delivery number lookup; string fields start empty and the package list
 * starts as an empty list set by the constructor.
 */
public class BCDNTrackResponse extends WebServiceResponse
{
   private static final long serialVersionUID = 490406762799553252L;

   private String barCodeDeliveryNumber = "";
   private String numberBCDNPackages = "";
   private ShipToInfo shipToInfo = new ShipToInfo();
   private ArrayList<BCDNPackageInfo> packageInfoLists = null;

   public BCDNTrackResponse()
   {
      setPackageInfoLists(new ArrayList<BCDNPackageInfo>());
   }

   /**
    * @return the barCodeDeliveryNumber
    */
   public String getBarCodeDeliveryNumber()
   {
      return barCodeDeliveryNumber;
   }

   /**
    * @param barCodeDeliveryNumber
    *           the barCodeDeliveryNumber to set
    */
   public void setBarCodeDeliveryNumber(String barCodeDeliveryNumber)
   {
      this.barCodeDeliveryNumber = barCodeDeliveryNumber;
   }

   /**
    * @return the numberBCDNPackages
    */
   public String getNumberBCDNPackages()
   {
      return numberBCDNPackages;
   }

   /**
    * @param numberBCDNPackages
    *           the numberBCDNPackages to set
    */
   public void setNumberBCDNPackages(String numberBCDNPackages)
   {
      this.numberBCDNPackages = numberBCDNPackages;
   }

   /**
    * @return the shipToInfo
    */
   public ShipToInfo getShipToInfo()
   {
      return shipToInfo;
   }

   /**
    * @param shipToInfo
    *           the shipToInfo to set
    */
   public void setShipToInfo(ShipToInfo shipToInfo)
   {
      this.shipToInfo = shipToInfo;
   }

   /**
    * @return the packageInfoLists
    */
   public ArrayList<BCDNPackageInfo> getPackageInfoLists()
   {
      return packageInfoLists;
   }

   /**
    * @param packageInfoLists
    *           the packageInfoLists to set
    */
   public void setPackageInfoLists(ArrayList<BCDNPackageInfo> packageInfoLists)
   {
      this.packageInfoLists = packageInfoLists;
   }

   /**
    * True only when the first package lists a detail whose code equals optionName and that
    * detail's status type code is "1", ignoring case. The status is read from the matching detail.
    */
   public boolean isDCROptionEligible(String optionName)
   {
      // Calls get(0) on the package list, so it throws if the list is empty; it also assumes
      // status info and the detail list are non-null once eligibility info is present.
      if (getPackageInfoLists().get(0).getEligiblityInfo() != null
            && getPackageInfoLists().get(0).getEligiblityInfo().getStatusInfo().getDetailsList().size() > 0)
      {
         for (EligiblityDetailsinfo eligiblityDetailsinfo : getPackageInfoLists().get(0).getEligiblityInfo()
               .getStatusInfo().getDetailsList())
         {
            if (eligiblityDetailsinfo.getCode().equals(optionName))
            {
               if (eligiblityDetailsinfo.getStatusTypeInfo()
                     .getCode().equalsIgnoreCase("1"))
               {
                  return true;
               }
            }
         }
      }
      return false;
   }
}
