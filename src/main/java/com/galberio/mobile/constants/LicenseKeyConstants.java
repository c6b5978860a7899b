/*
 * Gathers the fixed strings for a license access request: action AccessLicense with option
 * AllTools, a customer context, the requesting company's contact fields, and the software product,
 * provider, installer and version that identify the app. Separate values are kept for production
 * and for a test setup, a developer license for each plus a test URL, so a caller picks one pair
 * by environment.
 */
package com.galberio.mobile.constants;

public class LicenseKeyConstants {
    /**
     * A path beginning with a slash, kept apart from PT_URL, which is a full URL with scheme, host
     * and port.
     */
    public final static String XML_LICENSE_LOC = "/ups.app/xml/License";
    public final static String XPCI_VERSION = "1.0";
    public final static String PRODUCTION_DEVELOPER_LICENSE = "PRODUCTION_DEVELOPER_LICENSE_PLACEHOLDER";
    public final static String PT_DEVELOPER_LICENSE = "PT_DEVELOPER_LICENSE_PLACEHOLDER";
    public final static String PT_URL = "http://license-test.example:18002/ecis_gen/License";
    public final static String COMPANY_NAME = "Example Parcel";
    public final static String ADDRESS_LINE_1 = "100 Example Street";
    public final static String STATE = "GA";
    public final static String CITY = "Sampletown";
    public final static String ZIPCODE = "00000";
    public final static String PHONE = "18005550100";
    public final static String EMAIL = "ship@parcel.example";
    public final static String COMPANY_URL = "www.parcel.example";
    public final static String CUSTOMER_CONTEXT = "LicenseAgreement";
    public final static String SOFTWARE_INSTALLER = "Google Play Store";
    public final static String SOFTWARE_PRODUCT_NAME = "Example Parcel Mobile for Android";
    public final static String SOFTWARE_PROVIDER = "Example Parcel";
    public final static String SOFTWARE_VERSION_NUMBER = "2.0.0";
    public final static String REQUEST_ACTION = "AccessLicense";
    public final static String REQUEST_OPTION = "AllTools";
    public final static String TITLE = "Example Parcel Mobile for Android";
}
