package app.claims.upload

import com.galberio.mobile.android.R
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.claims.createclaim.model.AddressInfo
import com.galberio.mobile.android.claims.createclaim.model.ClaimsPackageContents
import com.galberio.mobile.android.claims.createclaim.model.ClaimsRequest
import com.galberio.mobile.android.claims.createclaim.model.ContactPreference
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEffect
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState
import com.galberio.mobile.android.claims.createclaim.model.DamageDetails
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.LossDetails
import com.galberio.mobile.android.claims.createclaim.model.MerchandiseDescription
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsOption
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation
import com.galberio.mobile.android.claims.createclaim.model.PackageSealingMethod
import com.galberio.mobile.android.claims.createclaim.model.PackingMaterial
import com.galberio.mobile.android.claims.createclaim.model.PrecheckData
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype
import com.galberio.mobile.android.claims.createclaim.model.ReferenceData
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.claims.createclaim.model.SubmissionResult
import com.galberio.mobile.android.claims.createclaim.model.YesNoAnswer
import com.galberio.mobile.android.claims.createclaim.model.getApiValue
import com.galberio.mobile.android.claims.createclaim.model.getDamageApiValue
import com.galberio.mobile.android.claims.createclaim.model.getLossTypeCode
import com.galberio.mobile.android.claims.details.model.ClaimType
import app.claims.tracking.CreateClaimAnalytics
import app.claims.repository.ClaimException
import app.shipping.label.PayloadBuilder
import app.documents.ClaimsRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.support.Logger2 as Logger
import app.support.NetworkInfo
import app.support.ResourceStrings
import app.support.AppSessionHolder as SessionHolder

class CreateClaimViewModel(
    private val pickupStore: ClaimsRepository,
    private val strings: ResourceStrings,
    private val analytics: CreateClaimAnalytics
) {
    private val _state = MutableStateFlow(CreateClaimState())

    /**
     * Buffered so effects sent from the submission are kept until a collector reads them rather
     * than suspending the sender.
     */
    private val _effects = Channel<CreateClaimEffect>(Channel.BUFFERED)

    private suspend fun submitClaimFlow(
        shouldFetchProfile: Boolean,
        revalidationPrefix: String,
        requestId: String
    ) {
        // If the profile prefill is required and fails, loading stops and the submission ends
        // before any request is built.
        if (shouldFetchProfile) {
            val prefilled = prefillContactFromAccount()
            if (!prefilled) {
                _state.update { currentValue -> currentValue.copy(isLoading = false) }
                analytics.onSubmissionStatus("Claims${revalidationPrefix}Error")
                _effects.send(CreateClaimEffect.ShowSnackBar(strings.get(R.string.claims_intro_unable_to_validate_account)))
                return
            }
        }

        // Captured once, so every later field and the logged event use this same snapshot even if
        // state changes during the network call.
        val stateValue = _state.value
        val lc = stateValue.eligibilityFull
        val pre = stateValue.claimPreCheckResponse
        val contactState = stateValue.contactInfo
        val contactAddress = contactState.selectedAddress
        val origin = contactState.contactInfo

        var requesterPhone = origin.profilePhoneNumber
        // The account profile phone always wins; role-based and party numbers are used only when
        // it is blank.
        if (requesterPhone.isBlank()) {
            requesterPhone =
                when (stateValue.intro.requesterRole) {
                    RequesterRole.Shipper -> {
                        contactState.contactInfo.shipperPhoneNumber
                    }
                    RequesterRole.Receiver ->
                        contactState.contactInfo.receiverPhoneNumber

                    null -> ""
                }
            // Only when the role-based lookup is also blank: try the shipper number, then the
            // receiver number, so a request gets some phone even with no role chosen.
            if (requesterPhone.isBlank()) {
                requesterPhone = contactState.contactInfo.shipperPhoneNumber
                if (requesterPhone.isBlank()) {
                    requesterPhone = contactState.contactInfo.receiverPhoneNumber
                }
            }
        }

        val merchandiseDescription =
            stateValue.packageContents.items.mapIndexed { index, item ->
                MerchandiseDescription(
                    description = item.description,
                    piece = (index + 1).toString(),
                    quantity = item.quantity.coerceAtLeast(1).toString(),
                    value = item.declaredValue.toPlainString(),
                    commodityCurrencyCode = "USD",
                    isReportedClaim = item.personalItem
                )
            }

        val contactAddressInfo =
            AddressInfo(
                addressLine1 = contactAddress?.addressLine1.orEmpty(),
                addressLine2 = contactAddress?.addressLine2.orEmpty(),
                addressLine3 = contactAddress?.addressLine3.orEmpty(),
                city = contactAddress?.city.orEmpty(),
                state = contactAddress?.state.orEmpty(),
                postalCode = contactAddress?.postalCode.orEmpty(),
                country = contactAddress?.countryCode.orEmpty(),
                name2 = contactAddress?.contactName.orEmpty(),
                name = contactAddress?.fullName.orEmpty(),
                phoneExt = contactAddress?.phoneExtension.orEmpty(),
                telephone = contactAddress?.phoneNumber.orEmpty()
            )

        var shipFromAddress = lc?.shipFromAddress ?: AddressInfo()
        // A shipper number entered on the contact screen overrides whatever the eligibility data
        // carried for the ship-from party.
        if (!contactState.contactInfo.shipperPhoneNumber.isBlank()) {
            Logger.e(
                "ClaimPhoneDebug",
                "shipFrom[IF] using edited shipperPhoneNumber=${contactState.contactInfo.shipperPhoneNumber}"
            )
            shipFromAddress = shipFromAddress.copy(telephone = contactState.contactInfo.shipperPhoneNumber)
        } else if (shipFromAddress.telephone.isNullOrBlank()) {
            // First non-blank number wins, in this order of preference.
            val fallbackPhone =
                listOf(
                    contactState.contactInfo.shipperPhoneNumber,
                    lc?.shipFromAddress?.telephone.orEmpty(),
                    requesterPhone,
                    contactAddress?.phoneNumber.orEmpty()
                ).firstOrNull { !it.isBlank() }.orEmpty()
            Logger.e(
                "ClaimPhoneDebug",
                "shipFrom[ELSE-IF] telephone blank -> fallback=$fallbackPhone (shipperPhoneNumber=${contactState.contactInfo.shipperPhoneNumber}, eligibilityTelephone=${lc?.shipFromAddress?.telephone.orEmpty()}, requesterPhone=$requesterPhone, selectedAddressPhone=${contactAddress?.phoneNumber.orEmpty()})"
            )
            shipFromAddress = shipFromAddress.copy(telephone = fallbackPhone)
        } else {
            Logger.e(
                "ClaimPhoneDebug",
                "shipFrom[ELSE] keeping eligibility telephone=${shipFromAddress.telephone}"
            )
        }

        var shipToAddress = lc?.shipToAddress ?: AddressInfo()
        // Mirrors the ship-from rules for the ship-to party, using the receiver number as the
        // edited override.
        if (!contactState.contactInfo.receiverPhoneNumber.isBlank()) {
            Logger.e(
                "ClaimPhoneDebug",
                "shipTo[IF] using edited receiverPhoneNumber=${contactState.contactInfo.receiverPhoneNumber}"
            )
            shipToAddress = shipToAddress.copy(telephone = contactState.contactInfo.receiverPhoneNumber)
        } else if (shipToAddress.telephone.isNullOrBlank()) {
            // First non-blank number wins, in this order of preference.
            val fallbackPhone =
                listOf(
                    contactState.contactInfo.receiverPhoneNumber,
                    lc?.shipToAddress?.telephone.orEmpty(),
                    requesterPhone,
                    contactAddress?.phoneNumber.orEmpty()
                ).firstOrNull { !it.isBlank() }.orEmpty()
            Logger.e(
                "ClaimPhoneDebug",
                "shipTo[ELSE-IF] telephone blank -> fallback=$fallbackPhone (receiverPhoneNumber=${contactState.contactInfo.receiverPhoneNumber}, eligibilityTelephone=${lc?.shipToAddress?.telephone.orEmpty()}, requesterPhone=$requesterPhone, selectedAddressPhone=${contactAddress?.phoneNumber.orEmpty()})"
            )
            shipToAddress = shipToAddress.copy(telephone = fallbackPhone)
        } else {
            Logger.e(
                "ClaimPhoneDebug",
                "shipTo[ELSE] keeping eligibility telephone=${shipToAddress.telephone}"
            )
        }

        // A missing issue type is treated as Lost, so exactly one of lossDetails and damageDetails
        // is built; the other stays null.
        val isDamageFlow = (stateValue.intro.issueType ?: IssueType.Lost) == IssueType.Damaged
        val payload =
            PayloadBuilder.build(SessionHolder.getInstance().sessionValue, UpsApp.instance)
        val networkAddress = NetworkInfo.ipAddress()

        val requesterRole = stateValue.intro.requesterRole?.name.orEmpty()
        val claimType =
            stateValue.intro.issueType
                ?.let { ClaimType.fromValue(it.name) }
                .orEmpty()
        val accountNumber = lc?.accountNumber.orEmpty()
        val accountCountry = lc?.accountCountry.orEmpty()
        val returnContact = lc?.returnContact

        val pickupInfo =
            contactState.contactInfo.notificationsInfo
        val contactPreference =
            ContactPreference(
                notificationType = "EMAIL",
                emailAddress = origin.email,
                emailAddressSecondary = pickupInfo?.secondaryContactEmail.orEmpty(),
                nameSecondary = pickupInfo?.secondaryContactName.orEmpty()
            )

        // totalPieces is always "0" here regardless of how many items are listed.
        val packageContents = ClaimsPackageContents(totalPieces = "0", items = merchandiseDescription)
        val lossDetails =
            if (isDamageFlow) {
                null
            } else {
                val isNoDelivery = stateValue.intro.claimsLiteEligibilityResponse?.shipmentData
                // A claim counts as eligibility-based only when the intro marked it eligible and
                // shipment data exists and reports the package as not delivered; missing shipment
                // data makes this false.
                val isEligibilityClaim = stateValue.intro.isEligible && (isNoDelivery != null && !isNoDelivery.packageDelivered);
                // An explicit subtype wins; with no subtype, a non-eligibility claim defaults to
                // the delivered-to-incorrect-address code and an eligibility claim sends an empty
                // loss type.
                val defaultLossTypeCode =
                    if (stateValue.intro.problemSubtype != null) {
                        stateValue.intro.problemSubtype?.getLossTypeCode().orEmpty()
                    } else if (!isEligibilityClaim) {
                        ProblemSubtype.DeliveredToIncorrectAddress.getLossTypeCode().orEmpty()
                    } else {
                        ""
                    }
                val baseLossDetails =
                    LossDetails(
                        lossType = defaultLossTypeCode,
                        lossClassification = lc?.lossClassification.orEmpty()
                    )
                // Signer name and recipient phone are attached only for the not-signed loss type,
                // so other loss types never carry them.
                if (baseLossDetails.lossType == ProblemSubtype.NotSigned.getLossTypeCode()) {
                    baseLossDetails.copy(
                        signerName = stateValue.intro.signerName,
                        recipientPhone = stateValue.intro.recipientPhone,
                        recipientPhoneExt = stateValue.intro.recipientPhoneExt
                    )
                } else {
                    baseLossDetails
                }
            }
        val damageDetails =
            if (!isDamageFlow) {
                null
            } else {
                val damageForm = stateValue.damageDetails
                val intro = stateValue.intro.damageDetailIntroState
                val packageLocation = intro?.packageLocation?.getDamageApiValue().orEmpty()
                val otherAddress = intro?.otherAddress
                val isOtherLocation =
                    packageLocation == PackageLocation.Other.getDamageApiValue()
                val shippingAddress =
                    if (isOtherLocation && otherAddress != null) {
                        AddressInfo(
                            addressLine1 = otherAddress.addressLine1,
                            addressLine2 = otherAddress.addressLine2,
                            addressLine3 = otherAddress.addressLine3,
                            city = otherAddress.city,
                            state = otherAddress.state,
                            postalCode = otherAddress.postalCode,
                            country = otherAddress.countryCode,
                            name2 = otherAddress.contactName,
                            name = otherAddress.fullName,
                            phoneExt = otherAddress.phoneExtension,
                            telephone = otherAddress.phoneNumber
                        )
                    } else {
                        null
                    }
                // A missing answer is sent as NoneOfTheAbove, and packageContainsIsSelected is
                // then false.
                val resolvedPackageContains =
                    damageForm.packageContains ?: PackageContentsOption.NoneOfTheAbove
                // An unset or blank sealing method falls back to the None code, so the field is
                // never empty.
                val sealingMethod =
                    damageForm.sealingMethod
                        ?.getApiValue()
                        .orEmpty()
                        .ifBlank { PackageSealingMethod.None.getApiValue() }
                val packingMaterial =
                    damageForm.packingMaterial
                        ?.getApiValue()
                        .orEmpty()
                        .ifBlank { PackingMaterial.None.getApiValue() }
                DamageDetails(
                    anyItemsMissing = damageForm.itemsMissing == YesNoAnswer.Yes,
                    packageContains = resolvedPackageContains.getApiValue(),
                    packageContainsIsSelected = resolvedPackageContains != PackageContentsOption.NoneOfTheAbove,
                    sealingMethodCode = sealingMethod,
                    sealingMethodOther =
                        if (sealingMethod == PackageSealingMethod.Other.getApiValue()) {
                            damageForm.sealingMethodOther
                        } else {
                            ""
                        },
                    packingMaterialCode = packingMaterial,
                    packingMaterialOther =
                        if (packingMaterial ==
                            PackingMaterial.Other.getApiValue()
                        ) {
                            damageForm.packingMaterialOther
                        } else {
                            ""
                        },
                    isPackagingAvailable = intro?.isPackagingAvailable ?: false,
                    packageSealable = damageForm.packageSealable == YesNoAnswer.Yes,
                    imeiSerialProvided = damageForm.photos.isNotEmpty(),
                    packageLocation = packageLocation,
                    dropOffLocation = "",
                    otherAddress = shippingAddress,
                    cleanPackageSpot = false,
                    casIncidentNumber = ""
                )
            }
        val precheckData =
            PrecheckData(
                isPaymentPaperworkRequired = pre?.isPaymentPaperworkRequired ?: false,
                isInvestigationRequired = pre?.isInvestigationRequired ?: false,
                isInternalReviewRequired = pre?.isInternalReviewRequired ?: false,
                maximumPaymentAmount = pre?.maximumPaymentAmount?.toPlainString(),
                weightRate = pre?.weightRate,
                countryMaxLiability = pre?.countryMaxLiability,
                claimsPaymentAmount = pre?.claimsPaymentAmount
            )
        val referenceData =
            ReferenceData(
                referenceNumberCode1 =
                    if (isDamageFlow) {
                        stateValue.damageDetails.referenceNumber
                    } else {
                        stateValue.additionalDetails.referenceNumber
                    },
                replacementOrdered = stateValue.additionalDetails.replacementSent,
                replacementTrackingNumber = stateValue.additionalDetails.trackingNumber
            )
        val request =
            ClaimsRequest(
                requestId = requestId,
                payload = payload,
                ipAddress = networkAddress,
                requesterType = requesterRole,
                claimType = claimType,
                accountNumber = accountNumber,
                country = accountCountry,
                telephone = requesterPhone,
                shipFromAddress = shipFromAddress,
                shipToAddress = shipToAddress,
                shipToContactAddress = contactAddressInfo,
                returnContact = returnContact,
                contactPreference = contactPreference,
                packageContents = packageContents,
                lossDetails = lossDetails,
                damageDetails = damageDetails,
                precheckData = precheckData,
                referenceData = referenceData
            )

        // Uses the same Lost default as the damage/loss split above, so the endpoint path and the
        // detail block always agree.
        val issuePath =
            (stateValue.intro.issueType ?: IssueType.Lost).claimTypePath

        // On success the response is stored and loading cleared before analytics and logging run.
        pickupStore.createClaim(issuePath, request)
            .onSuccess { response ->
                _state.update { currentValue -> currentValue.copy(isLoading = false, claimsResponse = response) }
                analytics.onSubmissionStatus("Claims${revalidationPrefix}Success")
                logClaimCreatedEvent(stateValue, request, "success", response.claimId, response.transId)
                // Called only after a successful create, after the response is already in state.
                submitClaim()
            }.onFailure { throwable ->
                _state.update { currentValue -> currentValue.copy(
                    isLoading = false,
                    submissionResult =
                        SubmissionResult.Error(
                            (throwable.localizedMessage ?: strings.get(R.string.claims_intro_unable_to_validate_account))
                        )
                )}
                analytics.onSubmissionStatus("Claims${revalidationPrefix}Error")
                // The transaction id is logged only when the failure is a ClaimException; other
                // errors log null.
                logClaimCreatedEvent(stateValue, request, "failure", null, (throwable as? ClaimException)?.transactionId)
                // Falls back to the account-validation string when the error has no localized
                // message, matching the text stored in submissionResult.
                val message = throwable.localizedMessage ?: strings.get(R.string.claims_intro_unable_to_validate_account)
                _effects.send(CreateClaimEffect.ShowSnackBar(message))
            }
    }

}
