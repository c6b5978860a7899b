/*
 * Extends AddressBase with a type code, a nested Address, a company name and an attention name,
 * each under its own JSON property. The constructor creates the type and address objects, which
 * have no setters and are filled in place. The attention name accessors override those of
 * AddressBase and read and write this class's own attentionName field.
 */
package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.AddressBase;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

public class TrackAddress extends AddressBase implements Serializable
{
	private static final long serialVersionUID = 4469118895132443127L;
	
	@JsonProperty("Type")
	private CodeDescription type = null;

	@JsonProperty("Address")
	private Address address = null;
	
	@JsonProperty("CompanyName")
	private String companyName = "";
	
	@JsonProperty("AttentionName")
	private String attentionName = "";
	
	
	public TrackAddress()
	{
		this.type = new CodeDescription();
		this.address = new Address();
	}

	public CodeDescription getType()
	{
		return type;
	}

	public Address getAddress()
	{
		return address;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}
	
	@Override
	public String getAttentionName() {
		return attentionName;
	}

	@Override
	public void setAttentionName(String attentionName) {
		this.attentionName = attentionName;
	}

}
