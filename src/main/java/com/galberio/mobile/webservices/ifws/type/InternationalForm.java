/*
 * Collects every value of an international forms request and serialises it to one namespaced XML
 * fragment. Text fields start as empty strings and nested parts start as new objects, so
 * buildInternationalFormsRequestXML can test each with equals("") or isEmpty and omit what is
 * unset; boolean indicators become self-closing elements only when true. Products and form types
 * repeat, one element per list entry, and CurrencyCode is written in every case. Whether the form
 * counts as empty is not derived from its content but fixed by the constructor used, and callers
 * read isEmpty to decide whether the fragment is wanted at all.
 */
package com.galberio.mobile.webservices.ifws.type;

import java.util.ArrayList;

public class InternationalForm {

	/**
	 * Set only by the constructors; no setter changes it and no filled field affects it, so a form
	 * built with the no-argument constructor reports empty however much data it holds.
	 */
	private boolean isEmpty;
	
	// formTypes - FormType - repeat
	private ArrayList<String> formTypes;
	// optional
	private UserCreatedForm userCreatedForm;
	// optional
	private boolean additionalDocumentIndicator;
	// optional
	private String formGroupIdName;
	// optional
	private String SEDFilingOption;
	// optional
	private Contact contacts;
	// required
	private ArrayList<Product> products;
	// optional
	private String invoiceNumber;
	// optional
	private String invoiceDate;
	// optional
	private String purchaseOrderNumber;
	// optional
	private String termsOfShipment;
	// optional
	private String reasonForExport;
	// optional
	private String comments;
	// optional
	private String declarationStatement;
	// optional
	private IFCharges discount;
	// optional
	private IFCharges freightCharges;
	// optional
	private IFCharges insuranceCharges;
	// optional
	private OtherCharges otherCharges;
	// required
	private String currencyCode;
	// optional
	private BlanketPeriod blanketPeriod;
	// optional
	private String exportDate;
	// optional
	private String exportingCarrier;
	// optional
	private String carrierID;
	// optional
	private String inBondCode;
	// optional
	private String entryNumber;
	// optional
	private String pointOfOrigin;
	// optional
	private String modeOfTransport;
	// optional
	private String portOfExport;
	// optional
	private String portOfUnloading;
	// optional
	private String loadingPier;
	// optional
	private String partiesToTransaction;
	// optional
	private boolean routedExportTransactionIndicator;
	// optional
	private boolean containerizedIndicator;
	// optional
	private License license;
	// optional
	private String ECCNNumber;
	// optional
	private boolean overridePaperlessIndicator;
	// optional
	private String shipperMemo;
	// optional
	private String multiCurrencyInvoiceLineTotal;

	/**
	 * new InternationalForm(false) is how a caller gets a form that reports non-empty; passing
	 * true gives the same state as the no-argument constructor.
	 */
	public InternationalForm(boolean defaultInstance) {

		// this() fills every field and sets the flag to true, and the assignment after it replaces
		// that value.
		this();
		isEmpty = defaultInstance;
	}

	public InternationalForm() {

		// The default is empty; only the boolean constructor can change this.
		isEmpty = true;

		// Initialize fields
		formTypes = new ArrayList<String>();
		// Nested parts are created here rather than left null, because the builder calls isEmpty
		// on each of them without a null check.
		userCreatedForm = new UserCreatedForm();
		formGroupIdName = "";
		SEDFilingOption = "";
		// contacts starts with freshly created parties, and the Contacts element is omitted until
		// its isEmpty turns false.
		contacts = new Contact();
		// Each entry later becomes one Product element; if the list is left empty, the output has
		// none.
		products = new ArrayList<Product>();
		invoiceNumber = "";
		invoiceDate = "";
		purchaseOrderNumber = "";
		termsOfShipment = "";
		reasonForExport = "";
		comments = "";
		declarationStatement = "";
		// These are three separate IFCharges objects, so setting one charge's value leaves the
		// other two empty and unsent.
		discount = new IFCharges();
		freightCharges = new IFCharges();
		insuranceCharges = new IFCharges();
		otherCharges = new OtherCharges();
		// Unlike the other strings, an empty currency code is still written, as
		// "<ns:CurrencyCode></ns:CurrencyCode>".
		currencyCode = "";
		// A fresh BlanketPeriod has both dates empty, so no BlanketPeriod element is written until
		// a date is set.
		blanketPeriod = new BlanketPeriod();
		exportDate = "";
		exportingCarrier = "";
		carrierID = "";
		inBondCode = "";
		entryNumber = "";
		pointOfOrigin = "";
		modeOfTransport = "";
		portOfExport = "";
		portOfUnloading = "";
		loadingPier = "";
		partiesToTransaction = "";
		// license is also created here instead of being left null, and its own isEmpty decides
		// whether a License element is written.
		license = new License();
		ECCNNumber = "";
		shipperMemo = "";
		// additionalDocumentIndicator, routedExportTransactionIndicator, containerizedIndicator
		// and overridePaperlessIndicator are not assigned here and keep Java's default of false,
		// so no indicator element is written until a setter turns one on.
		multiCurrencyInvoiceLineTotal = "";
	}

	/**
	 * Returns the stored list itself; adding to it is the only way to set form types, and each
	 * entry is written as one FormType element in list order.
	 */
	public ArrayList<String> getFormType() {
		return formTypes;
	}

	public UserCreatedForm getUserCreatedForm() {
		return userCreatedForm;
	}

	/**
	 * As with every nested-part setter here, the value must be non-null, since the builder calls
	 * isEmpty on it.
	 */
	public void setUserCreatedForm(UserCreatedForm userCreatedForm) {
		this.userCreatedForm = userCreatedForm;
	}

	public boolean isAdditionalDocumentIndicator() {
		return additionalDocumentIndicator;
	}

	/**
	 * True adds an empty AdditionalDocumentIndicator element, while false writes nothing.
	 */
	public void setAdditionalDocumentIndicator(
			boolean additionalDocumentIndicator) {
		this.additionalDocumentIndicator = additionalDocumentIndicator;
	}

	public String getFormGroupIdName() {
		return formGroupIdName;
	}

	public void setFormGroupIdName(String formGroupIdName) {
		this.formGroupIdName = formGroupIdName;
	}

	public String getSEDFilingOption() {
		return SEDFilingOption;
	}

	/**
	 * The parameter name differs from the field only in case, so the plain assignment reaches the
	 * field without this.
	 */
	public void setSEDFilingOption(String sEDFilingOption) {
		SEDFilingOption = sEDFilingOption;
	}

	/**
	 * Returns the stored Contact, so filling its parties through it changes what this form builds.
	 */
	public Contact getContacts() {
		return contacts;
	}

	public void setContacts(Contact contacts) {
		this.contacts = contacts;
	}

	/**
	 * Returns the stored list; products are added through it because there is no setter.
	 */
	public ArrayList<Product> getProducts() {
		return products;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	/**
	 * For the optional text fields, a null value makes the builder throw at its equals check,
	 * while an empty string omits the element.
	 */
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public String getTermsOfShipment() {
		return termsOfShipment;
	}

	public void setTermsOfShipment(String termsOfShipment) {
		this.termsOfShipment = termsOfShipment;
	}

	public String getReasonForExport() {
		return reasonForExport;
	}

	public void setReasonForExport(String reasonForExport) {
		this.reasonForExport = reasonForExport;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getDeclarationStatement() {
		return declarationStatement;
	}

	public void setDeclarationStatement(String declarationStatement) {
		this.declarationStatement = declarationStatement;
	}

	public IFCharges getDiscount() {
		return discount;
	}

	/**
	 * Discount, freight and insurance share the IFCharges type; a charge whose monetary value is
	 * empty is omitted from the output.
	 */
	public void setDiscount(IFCharges discount) {
		this.discount = discount;
	}

	public IFCharges getFreightCharges() {
		return freightCharges;
	}

	public void setFreightCharges(IFCharges freightCharges) {
		this.freightCharges = freightCharges;
	}

	public IFCharges getInsuranceCharges() {
		return insuranceCharges;
	}

	public void setInsuranceCharges(IFCharges insuranceCharges) {
		this.insuranceCharges = insuranceCharges;
	}

	public OtherCharges getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(OtherCharges otherCharges) {
		this.otherCharges = otherCharges;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * An empty code is still sent as an empty element; null is written as the text "null", because
	 * this field skips the equals check and goes straight through escapeXml.
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public BlanketPeriod getBlanketPeriod() {
		return blanketPeriod;
	}

	/**
	 * BlanketPeriod's isEmpty is true only when both dates are empty, so a period with just one
	 * date is still sent, with the other date as an empty element.
	 */
	public void setBlanketPeriod(BlanketPeriod blanketPeriod) {
		this.blanketPeriod = blanketPeriod;
	}

	public String getExportDate() {
		return exportDate;
	}

	public void setExportDate(String exportDate) {
		this.exportDate = exportDate;
	}

	public String getExportingCarrier() {
		return exportingCarrier;
	}

	public void setExportingCarrier(String exportingCarrier) {
		this.exportingCarrier = exportingCarrier;
	}

	public String getCarrierID() {
		return carrierID;
	}

	public void setCarrierID(String carrierID) {
		this.carrierID = carrierID;
	}

	public String getInBondCode() {
		return inBondCode;
	}

	public void setInBondCode(String inBondCode) {
		this.inBondCode = inBondCode;
	}

	public String getEntryNumber() {
		return entryNumber;
	}

	public void setEntryNumber(String entryNumber) {
		this.entryNumber = entryNumber;
	}

	public String getPointOfOrigin() {
		return pointOfOrigin;
	}

	public void setPointOfOrigin(String pointOfOrigin) {
		this.pointOfOrigin = pointOfOrigin;
	}

	public String getModeOfTransport() {
		return modeOfTransport;
	}

	public void setModeOfTransport(String modeOfTransport) {
		this.modeOfTransport = modeOfTransport;
	}

	public String getPortOfExport() {
		return portOfExport;
	}

	public void setPortOfExport(String portOfExport) {
		this.portOfExport = portOfExport;
	}

	public String getPortOfUnloading() {
		return portOfUnloading;
	}

	public void setPortOfUnloading(String portOfUnloading) {
		this.portOfUnloading = portOfUnloading;
	}

	public String getLoadingPier() {
		return loadingPier;
	}

	public void setLoadingPier(String loadingPier) {
		this.loadingPier = loadingPier;
	}

	public String getPartiesToTransaction() {
		return partiesToTransaction;
	}

	public void setPartiesToTransaction(String partiesToTransaction) {
		this.partiesToTransaction = partiesToTransaction;
	}

	public boolean isRoutedExportTransactionIndicator() {
		return routedExportTransactionIndicator;
	}

	/**
	 * True adds an empty RoutedExportTransactionIndicator element to the output.
	 */
	public void setRoutedExportTransactionIndicator(
			boolean routedExportTransactionIndicator) {
		this.routedExportTransactionIndicator = routedExportTransactionIndicator;
	}

	public boolean isContainerizedIndicator() {
		return containerizedIndicator;
	}

	public void setContainerizedIndicator(boolean containerizedIndicator) {
		this.containerizedIndicator = containerizedIndicator;
	}

	/**
	 * Returns the stored License, so edits made through it show up in the next build.
	 */
	public License getLicense() {
		return license;
	}

	public void setLicense(License license) {
		this.license = license;
	}

	public String getECCNNumber() {
		return ECCNNumber;
	}

	public void setECCNNumber(String eCCNNumber) {
		ECCNNumber = eCCNNumber;
	}

	public boolean isOverridePaperlessIndicator() {
		return overridePaperlessIndicator;
	}

	/**
	 * Only true affects the output, where it appears as a self-closing element after ECCNNumber.
	 */
	public void setOverridePaperlessIndicator(
			boolean overridePaperlessIndicator) {
		this.overridePaperlessIndicator = overridePaperlessIndicator;
	}

	public String getShipperMemo() {
		return shipperMemo;
	}

	public void setShipperMemo(String shipperMemo) {
		this.shipperMemo = shipperMemo;
	}

	public String getMultiCurrencyInvoiceLineTotal() {
		return multiCurrencyInvoiceLineTotal;
	}

	public void setMultiCurrencyInvoiceLineTotal(
			String multiCurrencyInvoiceLineTotal) {
		this.multiCurrencyInvoiceLineTotal = multiCurrencyInvoiceLineTotal;
	}

	/**
	 * Returns the flag chosen by the constructor, not a check of the fields; for example, new
	 * InternationalForm() with products added still returns true.
	 */
	public boolean isEmpty() {

		return isEmpty;
	}

	/**
	 * Appends elements in a fixed sequence: form types, user created form, additional document
	 * indicator, form group id, SED filing option, contacts, products, invoice and shipment text,
	 * the three IFCharges parts, other charges, currency code, blanket period, export and carrier
	 * fields, indicators, license, ECCN, override indicator, shipper memo and multi-currency
	 * total. Moving a block changes the element order in the XML. The method does not consult
	 * isEmpty, so it builds the fragment for an empty form too.
	 */
	public String buildInternationalFormsRequestXML(
			String wrapperElementName,
			String namespace) {

		String internationalFormRequestXML = "";

		// Build the outer element
		StringBuilder internationalFormRequestXmlBuilder = new StringBuilder();
		// The namespace prefix is joined to every tag name; namespace "ifs" and wrapper
		// "InternationalForms" open with "<ifs:InternationalForms>".
		internationalFormRequestXmlBuilder.append("<" + namespace + ":"
				+ wrapperElementName + ">");

		// Build form types elements
		for (String formType : formTypes) {

			// Each form type becomes its own element, and duplicates are kept.
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "FormType" + ">");
			// A null entry is appended as the text "null", because escapeXml returns null and
			// StringBuilder.append writes a null string that way.
			internationalFormRequestXmlBuilder.append(escapeXml(formType));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "FormType" + ">");
		}

		// Build the user created form element
		if (!userCreatedForm.isEmpty()) {
			// Each nested part builds its own wrapped fragment under a fixed element name and the
			// same namespace.
			internationalFormRequestXmlBuilder
					.append(userCreatedForm.buildUserCreatedFormRequestXML(
							"UserCreatedForm", namespace));
		}

		// Build the additional document indicator element
		if (additionalDocumentIndicator) {
			// A space precedes the slash, as in "<ifs:AdditionalDocumentIndicator />", and the
			// element carries no value.
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "AdditionalDocumentIndicator" + " />");
		}

		// Build the form group id name element
		if (!formGroupIdName.equals("")) {
			// Each optional text block follows the same pattern: it is skipped when the field is
			// an empty string, and otherwise writes an open tag, the escaped value and a close
			// tag.
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "FormGroupIdName" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(formGroupIdName));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "FormGroupIdName" + ">");
		}

		// Build the SED filing option element
		if (!SEDFilingOption.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "SEDFilingOption" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(SEDFilingOption));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "SEDFilingOption" + ">");
		}

		// Build the contacts element
		if (!contacts.isEmpty()) {
			// Contact writes only its non-blank parties, and this guard omits Contacts entirely
			// when all of them are blank.
			internationalFormRequestXmlBuilder.append(contacts
					.buildContactRequestXML("Contacts", namespace));
		}

		// Build the product element
		for (Product product : products) {
			// Every product gets the same element name, so two products yield two consecutive
			// Product elements.
			internationalFormRequestXmlBuilder.append(product
					.buildProductRequestXML("Product", namespace));
		}

		// Build the invoice number element
		if (!invoiceNumber.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "InvoiceNumber" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(invoiceNumber));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "InvoiceNumber" + ">");
		}

		// Build the invoice date element
		if (!invoiceDate.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "InvoiceDate" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(invoiceDate));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "InvoiceDate" + ">");
		}

		// Build the purchase order number element
		if (!purchaseOrderNumber.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "PurchaseOrderNumber" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(purchaseOrderNumber));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "PurchaseOrderNumber" + ">");
		}

		// Build the terms of shipment element
		if (!termsOfShipment.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "TermsOfShipment" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(termsOfShipment));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "TermsOfShipment" + ">");
		}

		// Build the reason for export element
		if (!reasonForExport.equals("")) {
			// Free-text fields such as ReasonForExport and Comments may hold markup characters;
			// escapeXml turns "<" and ">" into entities so they stay text.
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "ReasonForExport" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(reasonForExport));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "ReasonForExport" + ">");
		}

		// Build the comments element
		if (!comments.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "Comments" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(comments));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "Comments" + ">");
		}

		// Build the declaration statement element
		if (!declarationStatement.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "DeclarationStatement" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(declarationStatement));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "DeclarationStatement" + ">");
		}

		// Build the discount element
		if (!discount.isEmpty()) {
			// Each charge is written only if its monetary value is non-empty; a discount of "5"
			// gives "<ifs:Discount><ifs:MonetaryValue>5</ifs:MonetaryValue></ifs:Discount>".
			internationalFormRequestXmlBuilder.append(discount
					.buildIFChargesRequestXML("Discount", namespace));
		}

		// Build the freight charges element
		if (!freightCharges.isEmpty()) {
			// Freight charges follow discount and insurance follows freight; each IFCharges object
			// is rendered under a different wrapper name.
			internationalFormRequestXmlBuilder.append(freightCharges
					.buildIFChargesRequestXML("FreightCharges", namespace));
		}

		// Build the insurance charges element
		if (!insuranceCharges.isEmpty()) {
			internationalFormRequestXmlBuilder.append(insuranceCharges
					.buildIFChargesRequestXML("InsuranceCharges", namespace));
		}

		// Build the other charges element
		if (!otherCharges.isEmpty()) {
			// OtherCharges uses its own build method and is skipped when its isEmpty reports true.
			internationalFormRequestXmlBuilder.append(otherCharges
					.buildOtherChargesRequestXML("OtherCharges", namespace));
		}

		// Build the currency code element
		internationalFormRequestXmlBuilder.append("<" + namespace + ":"
				+ "CurrencyCode" + ">");
		// There is no emptiness check here, unlike the surrounding fields, so CurrencyCode is
		// present in every fragment.
		internationalFormRequestXmlBuilder.append(escapeXml(currencyCode));
		internationalFormRequestXmlBuilder.append("</" + namespace + ":"
				+ "CurrencyCode" + ">");

		// Build the blanket period element
		if (!blanketPeriod.isEmpty()) {
			// Sent when at least one of its two dates is set.
			internationalFormRequestXmlBuilder
					.append(blanketPeriod.buildBlanketPeriodRequestXML(
							"BlanketPeriod", namespace));
		}

		// Build the export date element
		if (!exportDate.equals("")) {
			// From here to PartiesToTransaction every text field uses the same omit-if-empty rule,
			// so a value of "" and an unset field look the same in the output.
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "ExportDate" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(exportDate));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "ExportDate" + ">");
		}

		// Build the exporting carrier element
		if (!exportingCarrier.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "ExportingCarrier" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(exportingCarrier));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "ExportingCarrier" + ">");
		}

		// Build the carrier ID element
		if (!carrierID.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "CarrierID" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(carrierID));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "CarrierID" + ">");
		}

		// Build the in bond code element
		if (!inBondCode.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "InBondCode" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(inBondCode));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "InBondCode" + ">");
		}

		// Build the entry number element
		if (!entryNumber.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "EntryNumber" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(entryNumber));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "EntryNumber" + ">");
		}

		// Build the point of origin element
		if (!pointOfOrigin.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "PointOfOrigin" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(pointOfOrigin));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "PointOfOrigin" + ">");
		}

		// Build the mode of transport element
		if (!modeOfTransport.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "ModeOfTransport" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(modeOfTransport));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "ModeOfTransport" + ">");
		}

		// Build the port of export element
		if (!portOfExport.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "PortOfExport" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(portOfExport));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "PortOfExport" + ">");
		}

		// Build the port of unloading element
		if (!portOfUnloading.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "PortOfUnloading" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(portOfUnloading));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "PortOfUnloading" + ">");
		}

		// Build the loading pier element
		if (!loadingPier.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "LoadingPier" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(loadingPier));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "LoadingPier" + ">");
		}

		// Build the parties to transaction element
		if (!partiesToTransaction.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "PartiesToTransaction" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(partiesToTransaction));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "PartiesToTransaction" + ">");
		}

		// Build the routed export transaction indicator element
		if (routedExportTransactionIndicator) {
			// Like the other indicators, this is written only when true, as a self-closing
			// element.
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "RoutedExportTransactionIndicator" + " />");
		}

		// Build the containerized indicator element
		if (containerizedIndicator) {
			// ContainerizedIndicator follows RoutedExportTransactionIndicator, and either, both or
			// neither may appear.
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "ContainerizedIndicator" + " />");
		}

		// Build the license element
		if (!license.isEmpty()) {
			// License decides its own emptiness, and an empty license is left out.
			internationalFormRequestXmlBuilder.append(license
					.buildLicenseRequestXML("License", namespace));
		}

		// Build the ECCN number element
		if (!ECCNNumber.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "ECCNNumber" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(ECCNNumber));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "ECCNNumber" + ">");
		}

		// Build the override paperless indicator element
		if (overridePaperlessIndicator) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "OverridePaperlessIndicator" + " />");
		}

		// Build the shipper memo element
		if (!shipperMemo.equals("")) {
			// ShipperMemo and MultiCurrencyInvoiceLineTotal close the sequence before the wrapper
			// is shut.
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "ShipperMemo" + ">");
			internationalFormRequestXmlBuilder.append(escapeXml(shipperMemo));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "ShipperMemo" + ">");
		}

		// Build the multi currency invoice line total element
		if (!multiCurrencyInvoiceLineTotal.equals("")) {
			internationalFormRequestXmlBuilder.append("<" + namespace + ":"
					+ "MultiCurrencyInvoiceLineTotal" + ">");
			// Escaped like every text value, so "A&B" is sent as "A&amp;B".
			internationalFormRequestXmlBuilder
					.append(escapeXml(multiCurrencyInvoiceLineTotal));
			internationalFormRequestXmlBuilder.append("</" + namespace + ":"
					+ "MultiCurrencyInvoiceLineTotal" + ">");
		}

		// Close the outer element
		internationalFormRequestXmlBuilder.append("</" + namespace + ":"
				+ wrapperElementName + ">");

		// The builder is converted once, after the closing wrapper tag is appended.
		internationalFormRequestXML = internationalFormRequestXmlBuilder.toString();

		return internationalFormRequestXML;
	}

	/**
	 * Shared by every text value in the builder; the StringBuilder starts at the input length and
	 * grows as entities add characters.
	 */
	private static String escapeXml(String value) {
		if (value == null)
			return null;
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Only these five characters change; everything else, including control characters, is
			// copied as is.
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&apos;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

}
