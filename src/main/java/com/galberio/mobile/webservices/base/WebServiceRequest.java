package com.galberio.mobile.webservices.base;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Interface implementation for a web service request
 */
@SuppressWarnings("serial")
@JsonTypeName("WebServiceRequest")
public interface WebServiceRequest extends Serializable
{
	/*
	 * Retreive an XML representation of this object
	 */
	public String buildXML();
}
