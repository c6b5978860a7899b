/*
 * Pairs a declared-value type code with an Amount under the "Type" and "Amount" JSON properties;
 * the constructor creates both, and with no setters they are filled in place through the getters.
 */
package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

public class DeclaredValues implements Serializable
{
	private static final long serialVersionUID = 7293903393207555275L;

	@JsonProperty("Type")
	private CodeDescription declaredType = null;
	
	@JsonProperty("Amount")
	private Amount amount = null;
	
	public DeclaredValues()
	{
		this.amount = new Amount();
		this.declaredType = new CodeDescription();
	}
	
	public CodeDescription getDeclaredType() {
		return declaredType;
	}

	public Amount getAmount()
	{
		return amount;
	}

	
	
}
