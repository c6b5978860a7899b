/*
 * Groups up to five optional parties of a form and renders the non-blank ones inside one wrapper
 * element. Each party is created in the constructor, so isEmpty and buildContactRequestXML can be
 * called without setup. Callers fill parties through the getters, which return the stored objects,
 * or replace them with the setters.
 */
package com.galberio.mobile.webservices.ifws.type;

public class Contact {

	// optional
	private ForwardAgent forwardAgent;
	// no ShipTo element
	// optional
	private Consignee ultimateConsignee;
	// optional
	private Consignee intermediateConsignee;
	// optional
	private Producer producer;
	// optional
	private SoldTo soldTo;

	/**
	 * The same Consignee type serves both consignee roles; only the wrapper name passed at build
	 * time tells them apart in the output.
	 */
	public Contact() {
		
		forwardAgent = new ForwardAgent();
		ultimateConsignee = new Consignee();
		intermediateConsignee = new Consignee();
		producer = new Producer();
		soldTo = new SoldTo();
	}

	public ForwardAgent getForwardAgent() {
		return forwardAgent;
	}

	public void setForwardAgent(ForwardAgent forwardAgent) {
		this.forwardAgent = forwardAgent;
	}

	public Consignee getUltimateConsignee() {
		return ultimateConsignee;
	}

	public void setUltimateConsignee(Consignee ultimateConsignee) {
		this.ultimateConsignee = ultimateConsignee;
	}

	public Consignee getIntermediateConsignee() {
		return intermediateConsignee;
	}

	public void setIntermediateConsignee(Consignee intermediateConsignee) {
		this.intermediateConsignee = intermediateConsignee;
	}

	public Producer getProducer() {
		return producer;
	}

	public void setProducer(Producer producer) {
		this.producer = producer;
	}

	public SoldTo getSoldTo() {
		return soldTo;
	}

	public void setSoldTo(SoldTo soldTo) {
		this.soldTo = soldTo;
	}

	public boolean isEmpty() {

		// True only when all five parties report empty; any one filled party makes the whole
		// contact non-empty. Every party must be non-null, because each one is dereferenced.
		return forwardAgent.isEmpty() && ultimateConsignee.isEmpty()
				&& intermediateConsignee.isEmpty() && producer.isEmpty()
				&& soldTo.isEmpty();
	}

	/**
	 * Parties appear in a fixed order, ForwardAgent, UltimateConsignee, IntermediateConsignee,
	 * Producer, SoldTo, and each one is skipped if blank. With every party blank the result is
	 * just the open and close tags, for example "<ifs:Contacts></ifs:Contacts>".
	 */
	public String buildContactRequestXML(String wrapperElementName,
			String namespace) {
		String contactRequestXML = "";

		// Build the outer element
		contactRequestXML = "<" + namespace + ":" + wrapperElementName + ">";

		if (!forwardAgent.isEmpty())
			contactRequestXML += forwardAgent.buildForwardAgentRequestXML(
					"ForwardAgent", namespace);

		if (!ultimateConsignee.isEmpty())
			contactRequestXML += ultimateConsignee.buildConsigneeRequestXML(
					"UltimateConsignee", namespace);

		if (!intermediateConsignee.isEmpty())
			contactRequestXML += intermediateConsignee
					.buildConsigneeRequestXML("IntermediateConsignee",
							namespace);

		if (!producer.isEmpty())
			contactRequestXML += producer.buildProducerRequestXML("Producer",
					namespace);

		if (!soldTo.isEmpty())
			contactRequestXML += soldTo.buildSoldToRequestXML("SoldTo",
					namespace);

		// Close the outer element
		contactRequestXML += "</" + namespace + ":" + wrapperElementName + ">";

		return contactRequestXML;
	}

}
