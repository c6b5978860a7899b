/*
 * Describes one package for a rate request and renders it as XML: packaging, size, weight,
 * commodity, service options and two handling flags. It joins nested types from this package, the
 * shared CodeDescription and the ship module's Commodity into one element. It checks each part's
 * isEmpty before asking that part to build its own fragment under the same prefix. Every field
 * defaults to an empty object or false, so a fresh instance builds without null checks.
 */
package com.galberio.mobile.webservices.rate.type;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.ship.type.Commodity;

import java.io.Serializable;

public class PackageType implements Serializable {
	private static final long serialVersionUID = -1085277071502787058L;
	private CodeDescription packaging = new CodeDescription();
	private Dimensions dimensions = new Dimensions();
	private PackageWeight packageWeight = new PackageWeight();
	private Commodity commodity = new Commodity();
	private boolean largePackageIndicator = false;
	private PackageServiceOptions packageServiceOptions = new PackageServiceOptions();
	private boolean additionalHandlingIndicator = false;

	public CodeDescription getPackaging() {
		return packaging;
	}

	public void setPackaging(CodeDescription packaging) {
		this.packaging = packaging;
	}

	public Dimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(Dimensions dimensions) {
		this.dimensions = dimensions;
	}

	public PackageWeight getPackageWeight() {
		return packageWeight;
	}

	public void setPackageWeight(PackageWeight packageWeight) {
		this.packageWeight = packageWeight;
	}

	public Commodity getCommodity() {
		return commodity;
	}

	public void setCommodity(Commodity commodity) {
		this.commodity = commodity;
	}

	public boolean getLargePackageIndicator() {
		return largePackageIndicator;
	}

	public void setLargePackageIndicator(boolean largePackageIndicator) {
		this.largePackageIndicator = largePackageIndicator;
	}

	public PackageServiceOptions getPackageServiceOptions() {
		return packageServiceOptions;
	}

	public void setPackageServiceOptions(PackageServiceOptions packageServiceOptions) {
		this.packageServiceOptions = packageServiceOptions;
	}

	public boolean getAdditionalHandlingIndicator() {
		return additionalHandlingIndicator;
	}

	public void setAdditionalHandlingIndicator(boolean additionalHandlingIndicator) {
		this.additionalHandlingIndicator = additionalHandlingIndicator;
	}

	/**
	 * Delegates to the five nested objects and is true only when each of them reports empty.
	 */
	public boolean isEmpty() {
		return (packaging.isEmpty() && dimensions.isEmpty() && packageWeight.isEmpty()
				&& commodity.isEmpty() && packageServiceOptions.isEmpty());
	}
	
	/**
	 * Children are built in a fixed order, and any part that reports empty is skipped. For
	 * example, with only packaging set, prefix "rate" and tag "Package", the result is
	 * <rate:Package>, then the PackagingType element, then </rate:Package>.
	 */
	public String buildPackageTypeRequestXML(String tagName, String prefix) {
		StringBuilder packageTypeStr = new StringBuilder();
		packageTypeStr.append("<" + prefix + ":" + tagName + ">");
		
		if(!this.packaging.isEmpty()){
			packageTypeStr.append(packaging.buildCodeDescriptionType("PackagingType", prefix));
		}
		if(!this.dimensions.isEmpty()){
			packageTypeStr.append(dimensions.buildDimensionsRequestXML("Dimensions", prefix));
		}
		if(!this.packageWeight.isEmpty()){
			packageTypeStr.append(packageWeight.buildPackageWeightRequestXML("PackageWeight", prefix));
		}
		if(!this.commodity.isEmpty()){
			packageTypeStr.append(commodity.buildCommodityRequestXML("Commodity", prefix));
		}
		// Unlike PackageServiceOptions, which writes its flags as the element text "true", these
		// two flags become empty self-closing elements such as <rate:LargePackageIndicator />. A
		// flag that is false is left out.
		if(this.largePackageIndicator){
			packageTypeStr.append("<" + prefix + ":LargePackageIndicator />");
		}
		if(!packageServiceOptions.isEmpty()){
			packageTypeStr.append(packageServiceOptions.buildPackageServiceOptionsRequestXML("PackageServiceOptions", prefix));
		}
		if(this.additionalHandlingIndicator){
			packageTypeStr.append("<" + prefix + ":AdditionalHandlingIndicator />");
		}
		packageTypeStr.append("</" + prefix + ":" + tagName + ">");
		return packageTypeStr.toString();
	}
}
