package com.galberio.mobile.webservices.deliveryplanner.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Cod implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("CodFundType")
	private String codFundType = "";
	@JsonProperty("CodAmount")
	private String codAmount = "";
	@JsonProperty("CodCurrency")
	private String codCurrency = "";
	@JsonProperty("CodLevel")
	private String codLevel = "";

	public String getCodFundType() {
		return codFundType;
	}

	public void setCodFundType(String codFundType) {
		this.codFundType = codFundType;
	}

	public String getCodAmount() {
		return codAmount;
	}

	public void setCodAmount(String codAmount) {
		this.codAmount = codAmount;
	}

	public String getCodCurrency() {
		return codCurrency;
	}

	public void setCodCurrency(String codCurrency) {
		this.codCurrency = codCurrency;
	}

	public String getCodLevel() {
		return codLevel;
	}

	public void setCodLevel(String codLevel) {
		this.codLevel = codLevel;
	}
}
