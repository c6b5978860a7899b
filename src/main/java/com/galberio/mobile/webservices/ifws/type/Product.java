/*
 * Models one product line of a request and serialises it into a namespace-prefixed XML element.
 * Plain strings start as "", while the description list and the nested Unit, NetCostDate,
 * ProductWeight, ScheduleB, ExcludeFromForm and PackingListInfo objects are created in the
 * constructor, so the builder can call equals or isEmpty on every field. buildProductRequestXML
 * walks the fields in a fixed order. It writes a string element only when the string is non-empty,
 * and it hands a nested object to that object's build method only when its isEmpty is false.
 * Product has no isEmpty of its own, so an unset product still yields its wrapper element.
 */
package com.galberio.mobile.webservices.ifws.type;

import java.util.ArrayList;

public class Product {
	/**
	 * Holds one entry per description line, and each entry becomes its own Description element in
	 * list order.
	 */
	private ArrayList<String> Description;
	private Unit Unit;
	private String CommodityCode;
	private String PartNumber;
	private String OriginCountryCode;
	/**
	 * When true this is written as a self-closing element with no content, and when false it is
	 * omitted entirely.
	 */
	private boolean JointProductionIndicator;
	private String NetCostCode;
	private NetCostDate NetCostDateRange;
	private String PreferenceCriteria;
	private String ProducerInfo;
	private String MarksAndNumbers;
	private String NumberOfPackagesPerCommodity;
	private ProductWeight ProductWeight;
	private String VehicleID;
	private ScheduleB ScheduleB;
	private String ExportType;
	private String SEDTotalValue;
	private ExcludeFromForm ExcludeFromForm;
	private String ProductCurrencyCode;
	private PackingListInfo PackingListInfo;
	
	/**
	 * Every reference field gets a non-null value here. The builder relies on that, so setters
	 * must not store null.
	 */
	public Product(){
		Description = new ArrayList<String>();
		Unit = new Unit();
		CommodityCode = "";
		PartNumber = "";
		OriginCountryCode = "";
		JointProductionIndicator = false;
		NetCostCode = "";
		NetCostDateRange = new NetCostDate();
		PreferenceCriteria = "";
		ProducerInfo = "";
		MarksAndNumbers = "";
		NumberOfPackagesPerCommodity = "";
		ProductWeight = new ProductWeight();
		VehicleID = "";
		ScheduleB = new ScheduleB();
		ExportType = "";
		SEDTotalValue = "";
		ExcludeFromForm = new ExcludeFromForm();
		ProductCurrencyCode = "";
		PackingListInfo = new PackingListInfo();
	}

	/**
	 * Returns the live list, so descriptions are added by mutating it, since there is no setter.
	 */
	public ArrayList<String> getDescriptions() {
		return Description;
	}

	public Unit getUnit() {
		return Unit;
	}

	public void setUnit(Unit unit) {
		Unit = unit;
	}

	public String getCommodityCode() {
		return CommodityCode;
	}

	public void setCommodityCode(String commodityCode) {
		CommodityCode = commodityCode;
	}

	public String getPartNumber() {
		return PartNumber;
	}

	public void setPartNumber(String partNumber) {
		PartNumber = partNumber;
	}

	public String getOriginCountryCode() {
		return OriginCountryCode;
	}

	public void setOriginCountryCode(String originCountryCode) {
		OriginCountryCode = originCountryCode;
	}

	public boolean isJointProductionIndicator() {
		return JointProductionIndicator;
	}

	public void setJointProductionIndicator(boolean jointProductionIndicator) {
		JointProductionIndicator = jointProductionIndicator;
	}

	public String getNetCostCode() {
		return NetCostCode;
	}

	public void setNetCostCode(String netCostCode) {
		NetCostCode = netCostCode;
	}

	public NetCostDate getNetCostDateRange() {
		return NetCostDateRange;
	}

	public void setNetCostDateRange(NetCostDate netCostDateRange) {
		NetCostDateRange = netCostDateRange;
	}

	public String getPreferenceCriteria() {
		return PreferenceCriteria;
	}

	public void setPreferenceCriteria(String preferenceCriteria) {
		PreferenceCriteria = preferenceCriteria;
	}

	public String getProducerInfo() {
		return ProducerInfo;
	}

	public void setProducerInfo(String producerInfo) {
		ProducerInfo = producerInfo;
	}

	public String getMarksAndNumbers() {
		return MarksAndNumbers;
	}

	public void setMarksAndNumbers(String marksAndNumbers) {
		MarksAndNumbers = marksAndNumbers;
	}

	public String getNumberOfPackagesPerCommodity() {
		return NumberOfPackagesPerCommodity;
	}

	public void setNumberOfPackagesPerCommodity(String numberOfPackagesPerCommodity) {
		NumberOfPackagesPerCommodity = numberOfPackagesPerCommodity;
	}

	public ProductWeight getProductWeight() {
		return ProductWeight;
	}

	public void setProductWeight(ProductWeight productWeight) {
		ProductWeight = productWeight;
	}

	public String getVehicleID() {
		return VehicleID;
	}

	public void setVehicleID(String vehicleID) {
		VehicleID = vehicleID;
	}

	public ScheduleB getScheduleB() {
		return ScheduleB;
	}

	public void setScheduleB(ScheduleB scheduleB) {
		ScheduleB = scheduleB;
	}

	public String getExportType() {
		return ExportType;
	}

	public void setExportType(String exportType) {
		ExportType = exportType;
	}

	public String getSEDTotalValue() {
		return SEDTotalValue;
	}

	public void setSEDTotalValue(String sEDTotalValue) {
		SEDTotalValue = sEDTotalValue;
	}

	public ExcludeFromForm getExcludeFromForm() {
		return ExcludeFromForm;
	}

	public void setExcludeFromForm(ExcludeFromForm excludeFromForm) {
		ExcludeFromForm = excludeFromForm;
	}

	public String getProductCurrencyCode() {
		return ProductCurrencyCode;
	}

	public void setProductCurrencyCode(String productCurrencyCode) {
		ProductCurrencyCode = productCurrencyCode;
	}

	public PackingListInfo getPackingListInfo() {
		return PackingListInfo;
	}

	public void setPackingListInfo(PackingListInfo packingListInfo) {
		PackingListInfo = packingListInfo;
	}

	/**
	 * Example: tag "Product", nsDef "ns", one description "Bolt <M6>" and CommodityCode "7318"
	 * give <ns:Product><ns:Description>Bolt
	 * &lt;M6&gt;</ns:Description><ns:CommodityCode>7318</ns:CommodityCode></ns:Product>. Element
	 * order follows the if-blocks below, so reordering them changes the request.
	 */
	public String buildProductRequestXML(String xmlTagName, String nsDef){
		StringBuilder xmlns = new StringBuilder();
		xmlns.append("<"+nsDef+":"+xmlTagName+">");

		// Descriptions are written without an emptiness check, so an "" entry still produces an
		// empty Description element.
		for(String desc : Description){
			xmlns.append("<"+nsDef+":Description>");
			xmlns.append(escapeXml(desc));
			xmlns.append("</"+nsDef+":Description>");
		}
		// Unit decides its own emptiness and markup, and this class supplies only the fixed tag
		// name Unit.
		if(!Unit.isEmpty()){
			xmlns.append(Unit.buildUnitRequestXML("Unit", nsDef));
		}
		if(!CommodityCode.equals("")){
			xmlns.append("<"+nsDef+":CommodityCode>");
			xmlns.append(escapeXml(CommodityCode));
			xmlns.append("</"+nsDef+":CommodityCode>");
		}
		if(!PartNumber.equals("")){
			xmlns.append("<"+nsDef+":PartNumber>");
			xmlns.append(escapeXml(PartNumber));
			xmlns.append("</"+nsDef+":PartNumber>");
		}
		if(!OriginCountryCode.equals("")){
			xmlns.append("<"+nsDef+":OriginCountryCode>");
			xmlns.append(escapeXml(OriginCountryCode));
			xmlns.append("</"+nsDef+":OriginCountryCode>");
		}
		if(JointProductionIndicator){
			xmlns.append("<"+nsDef+":JointProductionIndicator />");
		}
		if(!NetCostCode.equals("")){
			xmlns.append("<"+nsDef+":NetCostCode>");
			xmlns.append(escapeXml(NetCostCode));
			xmlns.append("</"+nsDef+":NetCostCode>");
		}
		// The range is included when either date is set. NetCostDate then writes both dates, even
		// if one of them is empty.
		if(!NetCostDateRange.isEmpty()){
			xmlns.append(NetCostDateRange.buildNetCostDateRequestXML("NetCostDateRange", nsDef));
		}
		if(!PreferenceCriteria.equals("")){
			xmlns.append("<"+nsDef+":PreferenceCriteria>");
			xmlns.append(escapeXml(PreferenceCriteria));
			xmlns.append("</"+nsDef+":PreferenceCriteria>");
		}
		if(!ProducerInfo.equals("")){
			xmlns.append("<"+nsDef+":ProducerInfo>");
			xmlns.append(escapeXml(ProducerInfo));
			xmlns.append("</"+nsDef+":ProducerInfo>");
		}
		if(!MarksAndNumbers.equals("")){
			xmlns.append("<"+nsDef+":MarksAndNumbers>");
			xmlns.append(escapeXml(MarksAndNumbers));
			xmlns.append("</"+nsDef+":MarksAndNumbers>");
		}
		if(!NumberOfPackagesPerCommodity.equals("")){
			xmlns.append("<"+nsDef+":NumberOfPackagesPerCommodity>");
			xmlns.append(escapeXml(NumberOfPackagesPerCommodity));
			xmlns.append("</"+nsDef+":NumberOfPackagesPerCommodity>");
		}
		// ProductWeight counts as set when either its unit or its weight is set, and it then emits
		// both UnitOfMeasurement and Weight.
		if(!ProductWeight.isEmpty()){
			xmlns.append(ProductWeight.buildProductWeightRequestXML("ProductWeight", nsDef));
		}
		if(!VehicleID.equals("")){
			xmlns.append("<"+nsDef+":VehicleID>");
			xmlns.append(escapeXml(VehicleID));
			xmlns.append("</"+nsDef+":VehicleID>");
		}
		// ScheduleB is included when any of its three parts is set. Its builder then always writes
		// Number, even when Number is empty.
		if(!ScheduleB.isEmpty()){
			xmlns.append(ScheduleB.buildScheduleBRequestXML("ScheduleB", nsDef));
		}
		if(!ExportType.equals("")){
			xmlns.append("<"+nsDef+":ExportType>");
			xmlns.append(escapeXml(ExportType));
			xmlns.append("</"+nsDef+":ExportType>");
		}
		if(!SEDTotalValue.equals("")){
			xmlns.append("<"+nsDef+":SEDTotalValue>");
			xmlns.append(escapeXml(SEDTotalValue));
			xmlns.append("</"+nsDef+":SEDTotalValue>");
		}
		if(!ExcludeFromForm.isEmpty()){
			xmlns.append(ExcludeFromForm.buildExcludeFromFormRequestXML("ExcludeFromForm", nsDef));
		}
		if(!ProductCurrencyCode.equals("")){
			xmlns.append("<"+nsDef+":ProductCurrencyCode>");
			xmlns.append(escapeXml(ProductCurrencyCode));
			xmlns.append("</"+nsDef+":ProductCurrencyCode>");
		}
		// PackingListInfo is included only when it holds at least one PackageAssociated entry.
		if(!PackingListInfo.isEmpty()){
			xmlns.append(PackingListInfo.buildPackingListInfoRequestXML("PackingListInfo", nsDef));
		}
		xmlns.append("</"+nsDef+":"+xmlTagName+">");
		return xmlns.toString();
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
