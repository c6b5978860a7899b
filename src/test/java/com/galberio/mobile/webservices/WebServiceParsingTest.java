package com.galberio.mobile.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galberio.mobile.webservices.DCO.parse.ParseAlternateAddressResponse;
import com.galberio.mobile.webservices.DCO.request.CDIRequest;
import com.galberio.mobile.webservices.DCO.response.AlternateAddressResponse;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.parse.ParseCheckUserMCAccessResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetAuthenticationMethodsResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetLeaveAtListResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.response.CheckUserMCAccessResponse;
import com.galberio.mobile.webservices.enrollment.response.GetLeaveAtListResponse;
import com.galberio.mobile.webservices.enrollment.response.GetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.response.GetSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;
import com.galberio.mobile.webservices.license.parse.ParseAccessLicenseAgreementResponse;
import com.galberio.mobile.webservices.license.parse.ParseAccessLicenseResponse;
import com.galberio.mobile.webservices.login.parse.ParseGetSuggestedUserIDResponse;
import com.galberio.mobile.webservices.login.request.BasicRegistrationRequest;
import com.galberio.mobile.webservices.login.response.GetSuggestedUserIDResponse;
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrieveAuthorizedAccountInfoResponse;
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrieveUserInfoResponse;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveUserInfoResponse;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveAuthorizedAccountInfoResponse;
import com.galberio.mobile.webservices.enrollment.response.GetAuthenticationMethodsResponse;
import com.galberio.mobile.webservices.login.response.ValidatePhoneNumberResponseExt;
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.myChoice.response.type.ChargesInfo;

import java.util.Arrays;

import org.junit.Test;

/**
 * The formats the web-service models read: SOAP XML through the tree's SAX parsers, JSON through
 * Jackson, and the common Request block that the requests write.
 */
public class WebServiceParsingTest {

	private static String envelope(String body) {
		return "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:t=\"urn:test\" xmlns:common=\"urn:common\" xmlns:err=\"urn:error\">"
				+ "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
	}

	@Test
	public void trackResponseFillsShipmentWeightServiceCenterDeliveryAndDocument() {
		TrackResponse response = ParseTrackResponse.parseResponse(envelope("<t:TrackResponse>"
				+ "<common:Response><common:ResponseStatus><common:Code>1</common:Code></common:ResponseStatus></common:Response>"
				+ "<t:Shipment>"
				+ "<t:ShipmentWeight><t:UnitOfMeasurement><t:Code>LBS</t:Code></t:UnitOfMeasurement><t:Weight>2.50</t:Weight></t:ShipmentWeight>"
				+ "<t:ServiceCenter><t:Type><t:Code>03</t:Code></t:Type>"
				+ "<t:Address><t:AddressLine>1 Depot Road</t:AddressLine><t:City>Atlanta</t:City></t:Address></t:ServiceCenter>"
				+ "<t:DeliveryDetail><t:Type><t:Code>03</t:Code></t:Type><t:Date>20261214</t:Date></t:DeliveryDetail>"
				+ "<t:Document><t:Type><t:Code>01</t:Code></t:Type><t:Format><t:Code>GIF</t:Code></t:Format></t:Document>"
				+ "</t:Shipment></t:TrackResponse>"));

		assertFalse(response.isFaultResponse());
		assertEquals("1", response.getResponse().getResponseStatus().getCode());
		TrackShipment shipment = response.getShipments().get(0);
		assertEquals("2.50", shipment.getShipmentWeight().getWeight());
		assertEquals("LBS", shipment.getShipmentWeight().getUnitOfMeasurement().getCode());
		assertEquals("03", shipment.getServiceCenter().get(0).getType().getCode());
		assertEquals("1 Depot Road", shipment.getServiceCenter().get(0).getAddress().getAddressLines().get(0));
		assertEquals("Atlanta", shipment.getServiceCenter().get(0).getAddress().getCity());
		assertEquals("03", shipment.getDeliveryDetails().get(0).getType().getCode());
		assertEquals("20261214", shipment.getDeliveryDetails().get(0).getDate());
		assertEquals("01", shipment.getDocuments().get(0).getCode());
		assertEquals("GIF", shipment.getDocuments().get(0).getFormat().getCode());
	}

	@Test
	public void trackResponseKeepsAppointmentTimesAndEndTime() {
		TrackShipment shipment = ParseTrackResponse.parseResponse(envelope("<t:TrackResponse><t:Shipment><t:Appointment>"
				+ "<t:Made><t:Date>20261214</t:Date><t:Time>0930</t:Time></t:Made>"
				+ "<t:BeginTime>1000</t:BeginTime><t:EndTime>1400</t:EndTime>"
				+ "</t:Appointment></t:Shipment></t:TrackResponse>")).getShipments().get(0);

		assertEquals("20261214", shipment.getAppointment().getMade().getDate());
		assertEquals("0930", shipment.getAppointment().getMade().getTime());
		assertEquals("1000", shipment.getAppointment().getBeginTime());
		assertEquals("1400", shipment.getAppointment().getEndTime());
	}

	@Test
	public void authenticationMethodsAreMatchedByElementPath() {
		GetAuthenticationMethodsResponse response = ParseGetAuthenticationMethodsResponse.parseResponse(envelope(
				"<t:GetAuthenticationMethodsResponse>"
				+ "<common:Response><common:ResponseStatus><common:Code>1</common:Code></common:ResponseStatus>"
				+ "<common:Alert><common:Code>A1</common:Code></common:Alert></common:Response>"
				+ "<t:AuthenticationMethod><t:Code>PIN</t:Code><t:Description>Letter</t:Description></t:AuthenticationMethod>"
				+ "<t:AuthenticationMethod><t:Code>KBA</t:Code><t:Description>Questions</t:Description></t:AuthenticationMethod>"
				+ "</t:GetAuthenticationMethodsResponse>"));

		assertEquals("1", response.getResponse().getResponseStatus().getCode());
		assertEquals("A1", response.getResponse().getAlerts().get(0).getCode());
		assertEquals(2, response.getAuthenticationMethodsList().size());
		assertEquals("PIN", response.getAuthenticationMethodsList().get(0).getCode());
		assertEquals("Questions", response.getAuthenticationMethodsList().get(1).getDescription());
	}

	@Test
	public void faultKeepsPrimaryCodeSubCodesAndAdditionalInformation() {
		GetAuthenticationMethodsResponse response = ParseGetAuthenticationMethodsResponse.parseResponse(envelope(
				"<soapenv:Fault><faultcode>Client</faultcode><detail><err:Errors><err:ErrorDetail>"
				+ "<err:Severity>Hard</err:Severity>"
				+ "<err:PrimaryErrorCode><err:Code>250003</err:Code><err:Description>Invalid</err:Description><err:Digest>d1</err:Digest></err:PrimaryErrorCode>"
				+ "<err:SubErrorCode><err:Code>S1</err:Code></err:SubErrorCode><err:SubErrorCode><err:Code>S2</err:Code></err:SubErrorCode>"
				+ "<err:AdditionalInformation><err:Type>Field</err:Type><err:Value><err:Code>PostalCode</err:Code></err:Value></err:AdditionalInformation>"
				+ "</err:ErrorDetail></err:Errors></detail></soapenv:Fault>"));

		assertTrue(response.isFaultResponse());
		ErrorDetail detail = response.getError().getErrorDetails().get(0);
		assertEquals("Hard", detail.getSeverity());
		assertEquals("250003", detail.getPrimaryErrorCode().getCode());
		assertEquals("Invalid", detail.getPrimaryErrorCode().getDescription());
		assertEquals("d1", detail.getPrimaryErrorCode().getDigest());
		assertEquals("S1", detail.getSubErrorCode().get(0).getCode());
		assertEquals("S2", detail.getSubErrorCode().get(1).getCode());
		assertEquals("PostalCode", detail.getAdditionalInformation().get(0).getValue().get(0).getCode());
		assertTrue(response.containsError("250003"));
	}

	@Test
	public void suggestedUserIdIsReadAfterTheHeader() {
		GetSuggestedUserIDResponse response = (GetSuggestedUserIDResponse) ParseGetSuggestedUserIDResponse.getInstance().parse(envelope(
				"<t:GetSuggestedUserIDResponse>"
				+ "<common:Response><common:ResponseStatus><common:Code>1</common:Code></common:ResponseStatus></common:Response>"
				+ "<t:SuggestedUserID>ann.lee2</t:SuggestedUserID></t:GetSuggestedUserIDResponse>"));

		assertEquals("1", response.getResponse().getResponseStatus().getCode());
		assertFalse(response.isUserIdAvailable());
		assertEquals("ann.lee2", response.getSuggestedUserID());
	}

	@Test
	public void authorizedAccountsKeepTheDefaultAndEachListedAccount() {
		ProfileRetrieveAuthorizedAccountInfoResponse response = ParseProfileRetrieveAuthorizedAccountInfoResponse.parseResponse(envelope(
				"<t:ProfileRetrieveAuthorizedAccountInfoResponse>"
				+ "<t:DefaultAccount><t:AccountNumber>A1</t:AccountNumber></t:DefaultAccount>"
				+ "<t:AuthorizedAccountList><t:UPSAccount><t:AccountNumber>A1</t:AccountNumber><t:AccountPreferredIndicator/></t:UPSAccount>"
				+ "<t:UPSAccount><t:AccountNumber>B2</t:AccountNumber><t:AccountName>Shop</t:AccountName></t:UPSAccount>"
				+ "</t:AuthorizedAccountList></t:ProfileRetrieveAuthorizedAccountInfoResponse>"));

		assertEquals("A1", response.getDefaultAccount().getAccountNumber());
		assertEquals(2, response.getAuthorizedAccountList().getAccountList().size());
		assertTrue(response.getAuthorizedAccountList().getAccountList().get(0).isAccountPreferredIndicator());
		assertEquals("Shop", response.getAuthorizedAccountList().getAccountList().get(1).getAccountName());
		assertFalse(response.getAuthorizedAccountList().getAccountList().get(1).isAccountPreferredIndicator());
	}

	@Test
	public void userInfoReadsEmptyIndicatorElementsAsSet() {
		ProfileRetrieveUserInfoResponse response = ParseProfileRetrieveUserInfoResponse.parseResponse(envelope(
				"<t:RetrieveUserInfoResponse><t:UserInformation><t:UserID>ann</t:UserID>"
				+ "<t:UPSAccount><t:AccountNumber>A1</t:AccountNumber><t:DefaultPaymentAccountIndicator/></t:UPSAccount>"
				+ "<t:PhysicalAddress><t:City>Atlanta</t:City><t:isResidentialIndicator/></t:PhysicalAddress>"
				+ "</t:UserInformation></t:RetrieveUserInfoResponse>"));

		assertTrue(response.getUserInformation().getUpsAccounts().get(0).isDefaultPaymentAccountIndicator());
		assertEquals("true", response.getUserInformation().getPhysicaladdressInfo().getResidentalAddressIndicator());
	}

	@Test
	public void membershipAccessIsTrueOnlyWithItsIndicator() {
		CheckUserMCAccessResponse allowed = (CheckUserMCAccessResponse) ParseCheckUserMCAccessResponse.getInstance().parse(envelope(
				"<t:CheckUserMCAccessResponse><t:AccessMyChoiceIndicator/><t:Disclaimer>Terms</t:Disclaimer></t:CheckUserMCAccessResponse>"));
		CheckUserMCAccessResponse refused = (CheckUserMCAccessResponse) ParseCheckUserMCAccessResponse.getInstance().parse(envelope(
				"<t:CheckUserMCAccessResponse/>"));

		assertTrue(allowed.isAccessMyChoiceIndicator());
		assertEquals("Terms", allowed.getDisclaimer());
		assertFalse(refused.isAccessMyChoiceIndicator());
	}

	@Test
	public void alternateAddressResponseTakesTheRateParsersCharges() {
		AlternateAddressResponse response = ParseAlternateAddressResponse.parseResponse(envelope(
				"<t:AlternateAddressResponse>"
				+ "<common:Response><common:ResponseStatus><common:Code>1</common:Code></common:ResponseStatus></common:Response>"
				+ "<t:ChargeInformation><t:TrackingNumber>1Z999</t:TrackingNumber></t:ChargeInformation>"
				+ "</t:AlternateAddressResponse>"));

		assertFalse(response.isFaultResponse());
		assertEquals("1", response.getResponse().getResponseStatus().getCode());
		assertEquals("1Z999", response.getChargeInformation().get(0).getTrackingNumber());
	}

	@Test
	public void registrationRequestWritesNameAddressOptionsAndIndicators() {
		BasicRegistrationRequest request = new BasicRegistrationRequest();
		request.getUserName().setFirstName("Ann");
		request.getUserName().setLastName("Lee");
		request.getAddress().setCity("Atlanta");
		request.setUpsUserID("ann.lee");
		request.setBusinessIndicator(true);
		request.getCommunicationOptions().add("01");

		String xml = request.buildXML();
		assertTrue(xml.contains("<login:BasicRegistrationRequest><v11:Request></v11:Request>"
				+ "<login:UserName><login:FirstName>Ann</login:FirstName><login:LastName>Lee</login:LastName></login:UserName>"
				+ "<login:UPSUserID>ann.lee</login:UPSUserID>"
				+ "<login:Address><login:City>Atlanta</login:City></login:Address>"
				+ "<login:BusinessIndicator/><login:CommunicationOption>01</login:CommunicationOption>"
				+ "</login:BasicRegistrationRequest>"));
	}

	@Test
	public void indentedLeaveAtListKeepsEachValueWholeAndItsReleaseRequirement() {
		GetLeaveAtListResponse response = ParseGetLeaveAtListResponse.parseResponse(envelope(
				"<t:GetLeaveAtListResponse>\n"
				+ "  <common:Response>\n    <common:ResponseStatus>\n      <common:Code>1</common:Code>\n    </common:ResponseStatus>\n  </common:Response>\n"
				+ "  <t:LeaveAtDetailList>\n    <t:LeaveAtDetails>\n      <t:Code>BP</t:Code>\n      <t:Description>Back porch</t:Description>\n"
				+ "      <t:AsrRequiredIndicator>true</t:AsrRequiredIndicator>\n    </t:LeaveAtDetails>\n  </t:LeaveAtDetailList>\n"
				+ "  <t:Disclaimer>Left at your own risk</t:Disclaimer>\n"
				+ "</t:GetLeaveAtListResponse>"));

		assertEquals("1", response.getResponse().getResponseStatus().getCode());
		assertEquals(1, response.getLeaveAtList().getLeaveAt().size());
		MCECodeDescription place = response.getLeaveAtList().getLeaveAt().get(0);
		assertEquals("BP", place.getCode());
		assertEquals("Back porch", place.getDescription());
		assertTrue(place.getAsrRequiredIndicator());
		assertEquals(Arrays.asList("Left at your own risk"), response.getDisclaimers());
	}

	@Test
	public void indentedSubscriptionFeeKeepsOneWholeDisclaimer() {
		GetSubscriptionFeeResponse response = ParseSubscriptionFeeResponse.parseResponse(envelope(
				"<t:GetSubscriptionFeeResponse>\n"
				+ "  <t:SubscriptionFee>\n    <t:Amount>39.99</t:Amount>\n  </t:SubscriptionFee>\n"
				+ "  <t:Disclaimer>Renews &amp; bills yearly</t:Disclaimer>\n"
				+ "</t:GetSubscriptionFeeResponse>"));

		assertEquals("39.99", response.getSubscriptionFee().getAmount());
		assertEquals(Arrays.asList("Renews & bills yearly"), response.getDisclaimers());
	}

	@Test
	public void indentedSuffixNamesAreListedOnceEach() {
		GetSuffixNamesResponse response = ParseGetSuffixNamesResponse.parseResponse(envelope(
				"<t:GetSuffixNamesResponse>\n"
				+ "  <common:Response>\n    <common:ResponseStatus>\n      <common:Code>1</common:Code>\n    </common:ResponseStatus>\n  </common:Response>\n"
				+ "  <t:SuffixNamesList>\n    <t:SuffixName>Jr</t:SuffixName>\n    <t:SuffixName>Sr</t:SuffixName>\n  </t:SuffixNamesList>\n"
				+ "</t:GetSuffixNamesResponse>"));

		assertEquals("1", response.getResponse().getResponseStatus().getCode());
		assertEquals(Arrays.asList("Jr", "Sr"), response.getSuffixNamesList().getSuffixName());
	}

	@Test
	public void accessLicenseNumberAndWholeAgreementTextAreRead() {
		assertEquals("AB12CD34", ParseAccessLicenseResponse.parseResponse("<?xml version=\"1.0\"?><AccessLicenseResponse>"
				+ "<Response><ResponseStatusCode>1</ResponseStatusCode></Response>"
				+ "<AccessLicenseNumber> AB12CD34 </AccessLicenseNumber></AccessLicenseResponse>").getAccessLicenseNumber());
		assertEquals("Terms & conditions", ParseAccessLicenseAgreementResponse.parseResponse("<AccessLicenseAgreementResponse>"
				+ "<AccessLicenseText>Terms &amp; conditions</AccessLicenseText></AccessLicenseAgreementResponse>").getAccessLicenseText());
		assertEquals(null, ParseAccessLicenseResponse.parseResponse("<AccessLicenseResponse>"));
	}

	@Test
	public void jsonResponseAndJsonFaultAreMappedByJackson() throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		ValidatePhoneNumberResponseExt valid = mapper.readValue("{\"ValidatePhoneNumberResponse\":{"
				+ "\"Response\":{\"ResponseStatus\":{\"Code\":\"1\",\"Description\":\"Success\"}},"
				+ "\"PhoneNumber\":\"4045550100\",\"ValidPhoneNumber\":true}}", ValidatePhoneNumberResponseExt.class);

		assertFalse(valid.isFaultResponse());
		assertEquals("1", valid.getValidatePhoneNumberResponse().getResponse().getResponseStatus().getCode());
		assertEquals("4045550100", valid.getValidatePhoneNumberResponse().getPhoneNumber());
		assertTrue(valid.getValidatePhoneNumberResponse().isValidPhoneNumber());

		ValidatePhoneNumberResponseExt fault = mapper.readValue("{\"Fault\":{\"Detail\":{\"Errors\":{\"ErrorDetail\":["
				+ "{\"PrimaryErrorCode\":{\"Code\":\"9590001\",\"Description\":\"Bad phone\"},"
				+ "\"AdditionalInformation\":[{\"Type\":\"Field\",\"Value\":[{\"Code\":\"Phone\"}]}]}]}}}}",
				ValidatePhoneNumberResponseExt.class);

		assertTrue(fault.isFaultResponse());
		ErrorDetail detail = fault.getFault().getDetail().getErrors().getErrorDetails().get(0);
		assertEquals("9590001", detail.getPrimaryErrorCode().getCode());
		assertEquals("Phone", detail.getAdditionalInformation().get(0).getValue().get(0).getCode());
	}

	@Test
	public void jsonRequestCarriesTheSecurityBlockAndTheRequestUnderItsName() throws Exception {
		CDIRequest cdi = new CDIRequest();
		cdi.setTrackingNumber("1Z999");
		cdi.getRequest().getRequestOptions().add("01");
		JsonRequest body = new JsonRequest();
		body.setWebServiceRequest(cdi);

		JsonNode json = new ObjectMapper().valueToTree(body);
		assertTrue(json.has("UPSSecurity"));
		assertEquals("1Z999", json.get("CDIRequest").get("TrackingNumber").asText());
		assertEquals("01", json.get("CDIRequest").get("Request").get("RequestOption").get(0).asText());
		assertFalse(json.get("CDIRequest").get("Request").has("empty"));
	}

	@Test
	public void requestBlockIsWrittenWithItsOptionsAndEscapedContext() {
		CDIRequest request = new CDIRequest();
		request.setTrackingNumber("1Z999");
		assertTrue(request.getRequest().isEmpty());
		assertFalse(request.buildXML().contains("RequestOption"));

		request.getRequest().getRequestOptions().add("01");
		request.getRequest().getTransactionReference().setCustomerContext("a<b");
		assertFalse(request.getRequest().isEmpty());
		assertTrue(request.buildXML().contains("<v11:Request><v11:RequestOption>01</v11:RequestOption>"
				+ "<v11:TransactionReference><v11:CustomerContext>a&lt;b</v11:CustomerContext></v11:TransactionReference>"
				+ "</v11:Request>"));
	}

	@Test
	public void chargesKeepTheTaxesListedBeforeTheInterceptDetails() throws Exception {
		ChargesInfo charges = new ObjectMapper().readValue("{\"TaxInfoList\":[{\"TaxType\":\"VAT\",\"TaxAmount\":\"1.20\"}],"
				+ "\"InterceptChargeDetail\":[{\"InterceptOption\":\"RTS\"}]}", ChargesInfo.class);

		assertEquals(1, charges.getTaxInfoList().size());
		assertEquals("1.20", charges.getTaxInfoList().get(0).getTaxAmount());
		assertEquals("RTS", charges.getInterceptChargeDetails().get(0).getInterceptOption());
	}
}
