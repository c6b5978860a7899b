package com.galberio.mobile.webservices.ship.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.rate.type.BillingWeight;
import com.galberio.mobile.webservices.rate.type.FRSShipment;
import com.galberio.mobile.webservices.rate.type.RatedShipment;
import com.galberio.mobile.webservices.rate.type.TotalCharge;

import java.io.Serializable;
import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class ShipmentResults implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ShipmentCharges")
	private RatedShipment shipmentCharges = new RatedShipment();
	@JsonProperty("NegotiatedRateCharges")
	private TotalCharge negotiatedRateCharges = new TotalCharge();
	@JsonProperty("FRSShipmentData")
	private FRSShipment fRSShipmentData = new FRSShipment();
	@JsonProperty("BillingWeight")
	private BillingWeight billingWeight = new BillingWeight();
	@JsonProperty("ShipmentIdentificationNumber")
	private String shipmentIdentificationNumber = "";
	@JsonProperty("ShipmentDigest")
	private String shipmentDigest = "";
	@JsonProperty("PickupRequestNumber")
	private String pickupRequestNumber = "";
	@JsonProperty("LabelURL")
	private String labelURL = "";
	@JsonProperty("LocalLanguageLabelURL")
	private String localLanguageLabelURL = "";
	@JsonProperty("ReceiptURL")
	private String receiptURL = "";
	@JsonProperty("LocalLanguageReceiptURL")
	private String localLanguageReceiptURL = "";
	@JsonProperty("Form")
	private Form form = new Form();
	@JsonProperty("CODTurnInPage")
	private Form cODTurnInPage = new Form();
	@JsonProperty("HighValueReport")
	private Form highValueReport = new Form();
	@JsonProperty("PackageResults")
	private ArrayList<PackageResult> packageResults = new ArrayList<PackageResult>();
	@JsonProperty("ControlLogReceipt")
	private ArrayList<Image> controlLogReceipts = new ArrayList<Image>();

	public RatedShipment getShipmentCharges() {
		return shipmentCharges;
	}

	public void setShipmentCharges(RatedShipment shipmentCharges) {
		this.shipmentCharges = shipmentCharges;
	}

	public TotalCharge getNegotiatedRateCharges() {
		return negotiatedRateCharges;
	}

	public void setNegotiatedRateCharges(TotalCharge negotiatedRateCharges) {
		this.negotiatedRateCharges = negotiatedRateCharges;
	}

	public FRSShipment getFRSShipmentData() {
		return fRSShipmentData;
	}

	public void setFRSShipmentData(FRSShipment fRSShipmentData) {
		this.fRSShipmentData = fRSShipmentData;
	}

	public BillingWeight getBillingWeight() {
		return billingWeight;
	}

	public void setBillingWeight(BillingWeight billingWeight) {
		this.billingWeight = billingWeight;
	}

	public String getShipmentIdentificationNumber() {
		return shipmentIdentificationNumber;
	}

	public void setShipmentIdentificationNumber(String shipmentIdentificationNumber) {
		this.shipmentIdentificationNumber = shipmentIdentificationNumber;
	}

	public String getShipmentDigest() {
		return shipmentDigest;
	}

	public void setShipmentDigest(String shipmentDigest) {
		this.shipmentDigest = shipmentDigest;
	}

	public String getPickupRequestNumber() {
		return pickupRequestNumber;
	}

	public void setPickupRequestNumber(String pickupRequestNumber) {
		this.pickupRequestNumber = pickupRequestNumber;
	}

	public String getLabelURL() {
		return labelURL;
	}

	public void setLabelURL(String labelURL) {
		this.labelURL = labelURL;
	}

	public String getLocalLanguageLabelURL() {
		return localLanguageLabelURL;
	}

	public void setLocalLanguageLabelURL(String localLanguageLabelURL) {
		this.localLanguageLabelURL = localLanguageLabelURL;
	}

	public String getReceiptURL() {
		return receiptURL;
	}

	public void setReceiptURL(String receiptURL) {
		this.receiptURL = receiptURL;
	}

	public String getLocalLanguageReceiptURL() {
		return localLanguageReceiptURL;
	}

	public void setLocalLanguageReceiptURL(String localLanguageReceiptURL) {
		this.localLanguageReceiptURL = localLanguageReceiptURL;
	}

	public Form getForm() {
		return form;
	}

	public void setForm(Form form) {
		this.form = form;
	}

	public Form getCODTurnInPage() {
		return cODTurnInPage;
	}

	public void setCODTurnInPage(Form cODTurnInPage) {
		this.cODTurnInPage = cODTurnInPage;
	}

	public Form getHighValueReport() {
		return highValueReport;
	}

	public void setHighValueReport(Form highValueReport) {
		this.highValueReport = highValueReport;
	}

	public ArrayList<PackageResult> getPackageResults() {
		return packageResults;
	}

	public void setPackageResults(ArrayList<PackageResult> packageResults) {
		this.packageResults = packageResults;
	}

	public ArrayList<Image> getControlLogReceipts() {
		return controlLogReceipts;
	}

	public void setControlLogReceipts(ArrayList<Image> controlLogReceipts) {
		this.controlLogReceipts = controlLogReceipts;
	}
}
