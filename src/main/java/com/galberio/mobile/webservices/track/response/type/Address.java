/*
 * Holds a postal address as a list of street lines plus city, state/province, postal code and
 * country strings, and renders it as text in several forms. The list starts empty and the other
 * fields start as empty strings, so the checks below can call equals and trim directly, which
 * relies on the setters being given non-null values. Street lines are filled through the list that
 * getAddressLine returns, since no setter exists for it.
 */
package com.galberio.mobile.webservices.track.response.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Address implements Serializable
{


  private static final long serialVersionUID = 592116280946048962L;

  private List<String> addressLine = null;

  private String city = "";

  private String stateProvince = "";

  private String postalCode = "";

  private String country = "";

  public Address()
  {
    addressLine = new ArrayList<String>();

  }

  /**
   * Returns the field itself, so adding to this list is how street lines get set.
   */
  public List<String> getAddressLine()
  {
    return addressLine;
  }

  public String getCity()
  {
    return city;
  }

  public void setCity(String city)
  {
    this.city = city;
  }

  public String getStateProvince()
  {
    return stateProvince;
  }

  public void setStateProvince(String stateProvince)
  {
    this.stateProvince = stateProvince;
  }

  public String getPostalCode()
  {
    return postalCode;
  }

  public void setPostalCode(String postalCode)
  {
    this.postalCode = postalCode;
  }

  public String getCountry()
  {
    return country;
  }

  public void setCountry(String country)
  {
    this.country = country;
  }

  public boolean isEmpty()
  {
    // Compares untrimmed values, so a city of " " makes the address non-empty even though toString
    // later skips it.
    return (addressLine.size() == 0 && city.equals("") &&
            stateProvince.equals("") && postalCode.equals("") && country
                .equals(""));
  }

  @Override
  public String toString()
  {
    String retString = "";
    if (!isEmpty())
    {

      if (addressLine.size() > 0)
      {
        for (String line : addressLine)
        {
          if (!line.trim().equals(""))
          {
            retString = retString + line + ",";
          }
        }
      }
      if (!city.trim().equals(""))
      {
        retString = retString + city + ", ";
      }
      if (!stateProvince.trim().equals(""))
      {
        retString = retString + stateProvince + ", ";
      }
      if (!postalCode.trim().equals(""))
      {
        retString = retString + postalCode + " ";
      }
      if (!country.trim().equals(""))
      {
        retString = retString + country;
      }
    }
    // Drops one trailing comma: lines ["1 Main St"] with no other parts build "1 Main St," and
    // return "1 Main St".
    if (retString.length() > 0 &&
        (retString.lastIndexOf(",") == retString.length() - 1))
      retString = retString.substring(0, retString.length() - 1).trim();

    return retString;
  }

  public String getAddressLineText(String separator)
  {
    String locationAddressText = "";
    for (int i = 0; i < addressLine.size(); i++)
    {
      if (!addressLine.get(i).trim().equals(""))
      {
        locationAddressText = locationAddressText + addressLine.get(i);
        // The separator is only skipped after the final index, so ["A","B"," "] with "|" yields
        // "A|B|".
        if (!(i == addressLine.size() - 1))
        {
          locationAddressText = locationAddressText + separator;
        }
      }
    }

    return locationAddressText.trim();
  }

  /**
   * lineNumber is 1-based, so lineNumber 1 reads index 0; zero, out-of-range or exactly empty
   * entries give "".
   */
  public String getAddressLine(int lineNumber)
  {
    String addrLine = "";
    if (lineNumber > 0 && addressLine.size() > lineNumber - 1 &&
        !addressLine.get(lineNumber - 1).equals(""))
      addrLine = addressLine.get(lineNumber - 1).trim();

    return addrLine;
  }

  /**
   * Joins the non-empty parts with single spaces and leaves out country, e.g. "Austin", "TX",
   * "78701" gives "Austin TX 78701".
   */
  public String getCityStateZip()
  {
    String returnValue = "";

    if (!city.equals(""))
      returnValue += city.trim();

    if (!stateProvince.equals(""))
      returnValue += (" " + stateProvince.trim());

    if (!postalCode.equals(""))
      returnValue += (" " + postalCode.trim());

    return returnValue.trim();
  }

}
