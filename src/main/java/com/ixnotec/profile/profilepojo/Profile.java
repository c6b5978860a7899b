/*
 * Holds one visitor profile as a mutable bean: a site ID, a list of key strings, general info,
 * containers for conversions, engagements and visits, and a map of extra named values.
 */
package com.ixnotec.profile.profilepojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Profile
{

  private String siteID;
  /**
   * Starts as an empty ArrayList. ProfileHelper.addUniqueKeyToProfile casts this list to ArrayList
   * and appends to it, so any list passed to setKeyObject needs to be an ArrayList.
   */
  private List<String> keyObject = new ArrayList<String>();
  private GenInfo genInfo;
  private ConversionsContainer conversionsContainer;
  private EngagementsContainer engagementsContainer;
  private VisitsContainer visitsContainer;
  private Map<String, Object> additionalProperties = new HashMap<String, Object>();

  public String getSiteID() {
    return siteID;
  }

  public void setSiteID(String siteID) {
    this.siteID = siteID;
  }

  /**
   * The live list is returned, so a caller's additions change this profile.
   */
  public List<String> getKeyObject() {
    return keyObject;
  }

  public void setKeyObject(List<String> keyObject) {
    this.keyObject = keyObject;
  }

  public GenInfo getGenInfo() {
    return genInfo;
  }

  public void setGenInfo(GenInfo genInfo) {
    this.genInfo = genInfo;
  }

  public ConversionsContainer getConversionsContainer() {
    return conversionsContainer;
  }

  public void setConversionsContainer(ConversionsContainer conversionsContainer) {
    this.conversionsContainer = conversionsContainer;
  }

  public EngagementsContainer getEngagementsContainer() {
    return engagementsContainer;
  }

  public void setEngagementsContainer(EngagementsContainer engagementsContainer) {
    this.engagementsContainer = engagementsContainer;
  }

  public VisitsContainer getVisitsContainer() {
    return visitsContainer;
  }

  public void setVisitsContainer(VisitsContainer visitsContainer) {
    this.visitsContainer = visitsContainer;
  }

  public Map<String, Object> getAdditionalProperties() {
    return additionalProperties;
  }

  /**
   * Putting a name that is already present replaces its earlier value.
   */
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }


}
