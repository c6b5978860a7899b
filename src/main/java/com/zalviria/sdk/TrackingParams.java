/*
 * Holds the query values for a tracking request and renders them as a form-encoded body.
 */
package com.zalviria.sdk;

public class TrackingParams
{
  private String iView;
  private String packet;
  private String sdkVersion;
  private String session;
  private String user;
  
  public void setIView(String paramString)
  {
    iView = paramString;
  }
  
  public void setPacket(String paramString)
  {
    packet = paramString;
  }
  
  public void setSdkVersion(String paramString)
  {
    sdkVersion = paramString;
  }
  
  public void setSession(String paramString)
  {
    session = paramString;
  }
  
  public void setUser(String paramString)
  {
    user = paramString;
  }
  
  @Override
  public String toString()
  {
    // Joins the five fields in a fixed order: p, u, s, sdkv, iview. A field never set appears as
    // the text null.
    return "p=" + packet + "&u=" + user + "&s=" + session + "&sdkv=" + sdkVersion + "&iview=" + iView;
  }
}
