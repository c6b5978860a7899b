package com.galberio.mobile.webservices.CustomContent.type;

import java.util.ArrayList;

/**
 * A group of request data entries. It does not implement Serializable, so the serialVersionUID has
 * no effect.
 */
public class CCRequestGroup {

   private static final long serialVersionUID = -5455581459392167168L;
   private ArrayList<CCRequestData> ccRequestData = new ArrayList<CCRequestData>();

   /**
    * Returns the value of the ccRequestData property.
    * 
    */
   public ArrayList<CCRequestData> getCcRequestData() {
      return ccRequestData;
   }

   /**
    * 
    * Sets the value of the ccRequestData property.
    * 
    * @param ccRequestData
    *           allowed object is {@link CCRequestData }
    * 
    */
   public void setCcRequestData(ArrayList<CCRequestData> ccRequestData) {
      this.ccRequestData = ccRequestData;
   }

   /**
    * Writes each entry as CustomContentRequestData in list order. The result is always a String,
    * even though the return type is Object.
    */
   public Object buildXML(String tag, String prefix)
   {
      StringBuilder buffer = new StringBuilder();
      buffer.append("<" + prefix + ":" + tag + ">");
      for (CCRequestData data : ccRequestData) {
         buffer.append(data.buildXML("CustomContentRequestData", prefix));
      }
      buffer.append("</" + prefix + ":" + tag + ">");
      return buffer.toString();
   }
}
