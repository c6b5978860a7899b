package com.galberio.mobile.webservices.enrollment.type;

import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Full enrollment record. Most strings and nested objects start as empty instances, so getters
 * return non-null defaults until a setter stores null. The exceptions are packageDeliveryOptions
 * and updateInfo, which start as null. Dates and PIN attempt counts are kept as raw strings, so
 * nothing here parses or checks their format. The counts are not numbers, so comparing them needs
 * explicit parsing by the caller.
 */
public class CompleteEnrollmentInfo implements Serializable{
	private static final long serialVersionUID = -8771802213593582709L;
	private String enrollmentNumber = "";
	private MCEContactInfo primaryContactInfo = new MCEContactInfo();
	/**
	 * Household members beyond the primary contact. The list starts empty, not null.
	 */
	private ArrayList<MCEContactInfo> houseHoldMembers = new ArrayList<MCEContactInfo>();
	private Address deliveryAddress = new Address();
	private MCECodeDescription enrollmentStatus = new MCECodeDescription();
	private String enrollmentTypeCode = "";
	private String startDate = "";
	private String expirationDate = "";
	private String enrollmentDescription = "";
	private MCEDeliveryInstructions deliveryInstructions = new MCEDeliveryInstructions();
	private String renewalStartDate = "";
	private String renewalExpirationDate = "";
	private MCEVacationInformation vacationInformation = new MCEVacationInformation();
	private SurePostOrBasicPackageSetting surePostOrBasicPackageSetting = new SurePostOrBasicPackageSetting();
	/**
	 * The attempt counts are strings, so an empty value means "not supplied", not zero.
	 */
	private String numberOfPINRequestAttemptsLeft = "";
	private String numberOfPINValidationAttemptsLeft = "";
	private boolean autoRenewalIndicator = false;
	private boolean eligibleForUpgradeIndicator = false;
	private boolean eligibleForCancelIndicator = false;
	private boolean eligibleForRenewalIndicator = false;
	private boolean eligibleForReactivateIndicator = false;
	private boolean agreedToMyChoiceTerms = false;
	private String facebookUID = "";
	/**
	 * Starts as null, unlike the other nested objects in this record.
	 */
	private PackageDeliveryOptions packageDeliveryOptions = null;
	private String locale = "";
	private String paymentMethod = "";
	private String cancellationDate = "";
	private String creationDate = "";
	private String addressToken = "";
	private String incompleteStatus = "";
	private String platformType = "";
	/**
	 * The doubled "n" in this name is part of the accessor names too, so renaming the field means
	 * renaming both getter and setter.
	 */
	private String identityVerificationnStatus = "";
	private String businessName = "";
	private String accessPointId = "";
	private String authenticationMethod="";

	
	public String getCancellationDate() {
		
		return cancellationDate;
	}

	public void setCancellationDate(String cancellationDate) {
		
		this.cancellationDate = cancellationDate;
	}

	public String getCreationDate() {
		
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		
		this.creationDate = creationDate;
	}

	public String getAddressToken() {
		
		return addressToken;
	}

	public void setAddressToken(String addressToken) {
		
		this.addressToken = addressToken;
	}

	public String getIncompleteStatus() {
		
		return incompleteStatus;
	}

	public void setIncompleteStatus(String incompleteStatus) {
		
		this.incompleteStatus = incompleteStatus;
	}

	public String getPlatformType() {
		
		return platformType;
	}

	public void setPlatformType(String platformType) {
		
		this.platformType = platformType;
	}

	/**
	 * Gets the locale.
	 * 
	 * @return the locale
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * Sets the locale.
	 * 
	 * @param locale
	 *            the new locale
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * Gets the payment method.
	 * 
	 * @return the payment method
	 */
	public String getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * Sets the payment method.
	 * 
	 * @param paymentMethod
	 *            the new payment method
	 */
	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	/**
	 * Gets the number of pin request attempts left.
	 * 
	 * @return the number of pin request attempts left
	 */
	public String getNumberOfPINRequestAttemptsLeft() {
		return numberOfPINRequestAttemptsLeft;
	}

	/**
	 * Sets the number of pin request attempts left.
	 * 
	 * @param numberOfPINRequestAttemptsLeft
	 *            the new number of pin request attempts left
	 */
	public void setNumberOfPINRequestAttemptsLeft(String numberOfPINRequestAttemptsLeft) {
		this.numberOfPINRequestAttemptsLeft = numberOfPINRequestAttemptsLeft;
	}

	/**
	 * Gets the number of pin validation attempts left.
	 * 
	 * @return the number of pin validation attempts left
	 */
	public String getNumberOfPINValidationAttemptsLeft() {
		return numberOfPINValidationAttemptsLeft;
	}

	/**
	 * Sets the number of pin validation attempts left.
	 * 
	 * @param numberOfPINValidationAttemptsLeft
	 *            the new number of pin validation attempts left
	 */
	public void setNumberOfPINValidationAttemptsLeft(String numberOfPINValidationAttemptsLeft) {
		this.numberOfPINValidationAttemptsLeft = numberOfPINValidationAttemptsLeft;
	}

	/**
	 * Gets the enrollment number.
	 * 
	 * @return the enrollment number
	 */
	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	/**
	 * Sets the enrollment number.
	 * 
	 * @param enrollmentNumber
	 *            the new enrollment number
	 */
	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	/**
	 * Gets the primary contact info.
	 * 
	 * @return the primary contact info
	 */
	public MCEContactInfo getPrimaryContactInfo() {
		return primaryContactInfo;
	}

	/**
	 * Sets the primary contact info.
	 * 
	 * @param primaryContactInfo
	 *            the new primary contact info
	 */
	public void setPrimaryContactInfo(MCEContactInfo primaryContactInfo) {
		this.primaryContactInfo = primaryContactInfo;
	}

	/**
	 * Gets the sure post or basic package setting.
	 * 
	 * @return the sure post or basic package setting
	 */
	public SurePostOrBasicPackageSetting getSurePostOrBasicPackageSetting() {
		return surePostOrBasicPackageSetting;
	}

	/**
	 * Sets the sure post or basic package setting.
	 * 
	 * @param surePostOrBasicPackageSetting
	 *            the new sure post or basic package setting
	 */
	public void setSurePostOrBasicPackageSetting(SurePostOrBasicPackageSetting surePostOrBasicPackageSetting) {
		this.surePostOrBasicPackageSetting = surePostOrBasicPackageSetting;
	}

	/**
	 * Gets the house hold members.
	 * 
	 * @return the house hold members
	 */
	public ArrayList<MCEContactInfo> getHouseHoldMembers() {
		return houseHoldMembers;
	}

	/**
	 * Sets the house hold members.
	 * 
	 * @param houseHoldMembers
	 *            the new house hold members
	 */
	public void setHouseHoldMembers(ArrayList<MCEContactInfo> houseHoldMembers) {
		this.houseHoldMembers = houseHoldMembers;
	}

	/**
	 * Gets the delivery address.
	 * 
	 * @return the delivery address
	 */
	public Address getDeliveryAddress() {
		return deliveryAddress;
	}

	/**
	 * Sets the delivery address.
	 * 
	 * @param deliveryAddress
	 *            the new delivery address
	 */
	public void setDeliveryAddress(Address deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	/**
	 * Gets the enrollment status.
	 * 
	 * @return the enrollment status
	 */
	public MCECodeDescription getEnrollmentStatus() {
		return enrollmentStatus;
	}

	/**
	 * Sets the enrollment status.
	 * 
	 * @param enrollmentStatus
	 *            the new enrollment status
	 */
	public void setEnrollmentStatus(MCECodeDescription enrollmentStatus) {
		this.enrollmentStatus = enrollmentStatus;
	}

	/**
	 * Gets the enrollment type code.
	 * 
	 * @return the enrollment type code
	 */
	public String getEnrollmentTypeCode() {
		return enrollmentTypeCode;
	}

	/**
	 * Sets the enrollment type code.
	 * 
	 * @param enrollmentTypeCode
	 *            the new enrollment type code
	 */
	public void setEnrollmentTypeCode(String enrollmentTypeCode) {
		this.enrollmentTypeCode = enrollmentTypeCode;
	}

	/**
	 * Gets the start date.
	 * 
	 * @return the start date
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * Sets the start date.
	 * 
	 * @param startDate
	 *            the new start date
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * Gets the expiration date.
	 * 
	 * @return the expiration date
	 */
	public String getExpirationDate() {
		return expirationDate;
	}

	/**
	 * Sets the expiration date.
	 * 
	 * @param expirationDate
	 *            the new expiration date
	 */
	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	/**
	 * Gets the enrollment description.
	 * 
	 * @return the enrollment description
	 */
	public String getEnrollmentDescription() {
		return enrollmentDescription;
	}

	/**
	 * Sets the enrollment description.
	 * 
	 * @param enrollmentDescription
	 *            the new enrollment description
	 */
	public void setEnrollmentDescription(String enrollmentDescription) {
		this.enrollmentDescription = enrollmentDescription;
	}

	/**
	 * Gets the delivery instructions.
	 * 
	 * @return the delivery instructions
	 */
	public MCEDeliveryInstructions getDeliveryInstructions() {
		return deliveryInstructions;
	}

	/**
	 * Sets the delivery instructions.
	 * 
	 * @param deliveryInstructions
	 *            the new delivery instructions
	 */
	public void setDeliveryInstructions(MCEDeliveryInstructions deliveryInstructions) {
		this.deliveryInstructions = deliveryInstructions;
	}

	/**
	 * Gets the renewal start date.
	 * 
	 * @return the renewal start date
	 */
	public String getRenewalStartDate() {
		return renewalStartDate;
	}

	/**
	 * Sets the renewal start date.
	 * 
	 * @param renewalStartDate
	 *            the new renewal start date
	 */
	public void setRenewalStartDate(String renewalStartDate) {
		this.renewalStartDate = renewalStartDate;
	}

	/**
	 * Gets the renewal expiration date.
	 * 
	 * @return the renewal expiration date
	 */
	public String getRenewalExpirationDate() {
		return renewalExpirationDate;
	}

	/**
	 * Sets the renewal expiration date.
	 * 
	 * @param renewalExpirationDate
	 *            the new renewal expiration date
	 */
	public void setRenewalExpirationDate(String renewalExpirationDate) {
		this.renewalExpirationDate = renewalExpirationDate;
	}

	/**
	 * Gets the vacation information.
	 * 
	 * @return the vacation information
	 */
	public MCEVacationInformation getVacationInformation() {
		return vacationInformation;
	}

	/**
	 * Sets the vacation information.
	 * 
	 * @param vacationInformation
	 *            the new vacation information
	 */
	public void setVacationInformation(MCEVacationInformation vacationInformation) {
		this.vacationInformation = vacationInformation;
	}

	/**
	 * Checks if is auto renewal indicator.
	 * 
	 * @return true, if is auto renewal indicator
	 */
	public boolean isAutoRenewalIndicator() {
		return autoRenewalIndicator;
	}

	/**
	 * Sets the auto renewal indicator.
	 * 
	 * @param autoRenewalIndicator
	 *            the new auto renewal indicator
	 */
	public void setAutoRenewalIndicator(boolean autoRenewalIndicator) {
		this.autoRenewalIndicator = autoRenewalIndicator;
	}

	/**
	 * Checks if is eligible for upgrade indicator.
	 * 
	 * @return true, if is eligible for upgrade indicator
	 */
	public boolean isEligibleForUpgradeIndicator() {
		return eligibleForUpgradeIndicator;
	}

	/**
	 * Sets the eligible for upgrade indicator.
	 * 
	 * @param eligibleForUpgradeIndicator
	 *            the new eligible for upgrade indicator
	 */
	public void setEligibleForUpgradeIndicator(boolean eligibleForUpgradeIndicator) {
		this.eligibleForUpgradeIndicator = eligibleForUpgradeIndicator;
	}

	/**
	 * Checks if is eligible for cancel indicator.
	 * 
	 * @return true, if is eligible for cancel indicator
	 */
	public boolean isEligibleForCancelIndicator() {
		return eligibleForCancelIndicator;
	}

	/**
	 * Sets the eligible for cancel indicator.
	 * 
	 * @param eligibleForCancelIndicator
	 *            the new eligible for cancel indicator
	 */
	public void setEligibleForCancelIndicator(boolean eligibleForCancelIndicator) {
		this.eligibleForCancelIndicator = eligibleForCancelIndicator;
	}

	/**
	 * Checks if is eligible for renewal indicator.
	 * 
	 * @return true, if is eligible for renewal indicator
	 */
	public boolean isEligibleForRenewalIndicator() {
		return eligibleForRenewalIndicator;
	}

	/**
	 * Sets the eligible for renewal indicator.
	 * 
	 * @param eligibleForRenewalIndicator
	 *            the new eligible for renewal indicator
	 */
	public void setEligibleForRenewalIndicator(boolean eligibleForRenewalIndicator) {
		this.eligibleForRenewalIndicator = eligibleForRenewalIndicator;
	}

	/**
	 * Checks if is eligible for reactivate indicator.
	 * 
	 * @return true, if is eligible for reactivate indicator
	 */
	public boolean isEligibleForReactivateIndicator() {
		return eligibleForReactivateIndicator;
	}

	/**
	 * Sets the eligible for reactivate indicator.
	 * 
	 * @param eligibleForReactivateIndicator
	 *            the new eligible for reactivate indicator
	 */
	public void setEligibleForReactivateIndicator(boolean eligibleForReactivateIndicator) {
		this.eligibleForReactivateIndicator = eligibleForReactivateIndicator;
	}

	/**
	 * Checks if is agreed to my choice terms.
	 * 
	 * @return true, if is agreed to my choice terms
	 */
	public boolean isAgreedToMyChoiceTerms() {
		return agreedToMyChoiceTerms;
	}

	/**
	 * Sets the agreed to my choice terms.
	 * 
	 * @param agreedToMyChoiceTerms
	 *            the new agreed to my choice terms
	 */
	public void setAgreedToMyChoiceTerms(boolean agreedToMyChoiceTerms) {
		this.agreedToMyChoiceTerms = agreedToMyChoiceTerms;
	}

	/**
	 * Gets the package delivery options.
	 * 
	 * @return the package delivery options
	 */
	public PackageDeliveryOptions getPackageDeliveryOptions() {
		return packageDeliveryOptions;
	}

	/**
	 * Sets the package delivery options.
	 * 
	 * @param packageDeliveryOptions
	 *            the new package delivery options
	 */
	public void setPackageDeliveryOptions(PackageDeliveryOptions packageDeliveryOptions) {
		this.packageDeliveryOptions = packageDeliveryOptions;
	}

	/**
	 * Gets the facebook uid.
	 * 
	 * @return the facebook uid
	 */
	public String getFacebookUID() {
		return facebookUID;
	}

	/**
	 * Sets the facebook uid.
	 * 
	 * @param facebookUID
	 *            the new facebook uid
	 */
	public void setFacebookUID(String facebookUID) {
		this.facebookUID = facebookUID;
	}

	/**
	 * Declared among the methods but still an instance field of the record. It starts as null, so
	 * callers must check before use.
	 */
	private MCEUpdateInfo updateInfo = null;

	/**
	 * Gets the update info.
	 * 
	 * @return the update info
	 */
	public MCEUpdateInfo getUpdateInfo() {
		return updateInfo;
	}

	/**
	 * Sets the update info.
	 * 
	 * @param updateInfo
	 *            the new update info
	 */
	public void setUpdateInfo(MCEUpdateInfo updateInfo) {
		this.updateInfo = updateInfo;
	}

	/**
	 * @return the identityVerificationnStatus
	 */
	public String getIdentityVerificationnStatus() {
		return identityVerificationnStatus;
	}

	/**
	 * @param identityVerificationnStatus
	 *            the identityVerificationnStatus to set
	 */
	public void setIdentityVerificationnStatus(String identityVerificationnStatus) {
		this.identityVerificationnStatus = identityVerificationnStatus;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	/**
	 * @return the accessPointId
	 */
	public String getAccessPointId() {
		return accessPointId;
	}

	/**
	 * @param accessPointId the accessPointId to set
	 */
	public void setAccessPointId(String accessPointId) {
		this.accessPointId = accessPointId;
	}

	public String getAuthenticationMethod() {
		return authenticationMethod;
	}

	public void setAuthenticationMethod(String authenticationMethod) {
		this.authenticationMethod = authenticationMethod;
	}

	
}
