/*
 * Serializes a custom content request into a SOAP message string that uses the cc prefix and a
 * fixed CustomContent namespace. Callers fill the request header, locale, request type and groups
 * through the setters and then call buildXML. buildXML writes them in that order inside
 * cc:CustomContentRequest and leaves out empty values.
 */
package com.galberio.mobile.webservices.CustomContent.request;

import com.galberio.mobile.webservices.CustomContent.type.CCRequestGroup;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

import unnamed.DisplayUtils;

public class CustomContentRequest implements WebServiceRequest {

   private static final long serialVersionUID = -1433534067841706355L;

   private String locale = "";
   private String requestType = "";
   /**
    * Starts non-null so buildXML can call isEmpty on it; its XML is added only when isEmpty
    * returns false.
    */
   private Request request = new Request();
   private ArrayList<CCRequestGroup> ccRequestGroups = new ArrayList<CCRequestGroup>();

   public String getLocale() {
      return locale;
   }

   public void setLocale(String locale) {
      this.locale = locale;
   }

   public String getRequestType() {
      return requestType;
   }

   public void setRequestType(String requestType) {
      this.requestType = requestType;
   }

   public ArrayList<CCRequestGroup> getCCRequestGroups() {
      return ccRequestGroups;
   }

   public void setCCRequestGroups(ArrayList<CCRequestGroup> ccRequestGroups) {
      this.ccRequestGroups = ccRequestGroups;
   }

   public Request getRequest() {
      return request;
   }

   public void setRequest(Request request) {
      this.request = request;
   }

   @Override
   public String buildXML() {
      StringBuilder buffer = new StringBuilder();
      String prefix = "cc";
      String namespace = "http://www.galberio.com/XMLSchema/XOLTWS/CustomContent/v1.0";

      // Everything appended after this helper's output goes inside soapenv:Body, and that tag is
      // closed along with soapenv:Envelope at the end.
      buffer.append(SoapHelper.buildSoapHeader(namespace, prefix));
      buffer.append("<soapenv:Body>");
      buffer.append("<" + prefix + ":CustomContentRequest>");

      // Request Header
      if (!request.isEmpty()) {
         buffer.append(request.buildRequestXML());
      }

      // Locale and request type are appended as given, with no escaping; for example, locale en_US
      // becomes <cc:Locale>en_US</cc:Locale>.
      if (!DisplayUtils.isNullOrEmpty(locale) && !locale.equals("")) {
         buffer.append("<" + prefix + ":Locale>");
         buffer.append(locale);
         buffer.append("</" + prefix + ":Locale>");
      }

      // requestType must not be null, since equals is called on it; an empty string skips the
      // element.
      if (!requestType.equals("")) {
         buffer.append("<" + prefix + ":RequestType>");
         buffer.append(requestType);
         buffer.append("</" + prefix + ":RequestType>");
      }

      // Each group writes a cc:CustomContentRequestGroup holding one cc:CustomContentRequestData
      // per entry; an empty list adds nothing.
      for (CCRequestGroup group : ccRequestGroups) {
         buffer.append(group.buildXML("CustomContentRequestGroup", prefix));
      }
      buffer.append("</" + prefix + ":CustomContentRequest>");
      buffer.append("</soapenv:Body>");
      buffer.append("</soapenv:Envelope>");
      return buffer.toString();
   }

}
