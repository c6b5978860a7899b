package app.auth2

import app.activation.ActivationCodeRequest
import com.galberio.mobile.android.auth0.model.Auth0TokenRequest
import com.galberio.mobile.android.auth0.model.RefreshTokenResponse
import com.galberio.mobile.android.login.userlogin.model.LinkSocialAccountRequest
import com.galberio.mobile.android.login.userlogin.model.LinkSocialAccountResponse
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.payment.checkout.model.ProfileMakeDefaultBasicAccountRequestContainer
import com.galberio.mobile.android.payment.checkout.model.ProfileMakeDefaultBasicAccountResponse
import com.galberio.mobile.android.payment.checkout.model.WelviNixRequestModel
import com.galberio.mobile.android.payment.checkout.model.WelviNixResponseModel
import com.galberio.mobile.android.payment.gpay.model.DigitalWalletAuthRequest
import com.galberio.mobile.android.pelvavik.qr.model.NonceQRResponse
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsRequest
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsResponse
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateDeliveryOptionsRequest
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateDeliveryOptionsResponse
import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordRequest
import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordResponse
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileRequest
import com.galberio.mobile.android.profile.updateuserprofile.data.model.UpdateUserProfileResponse
import com.galberio.mobile.android.rewards.model.WalletAccountRequest
import com.galberio.mobile.android.rewards.model.WalletAccountRewardsResponse
import com.galberio.mobile.android.ship.packagesTab.data.model.PackagesV2Response
import com.galberio.mobile.android.ship.packagesTab.domain.model.PackagingRequestV2
import com.galberio.mobile.android.ship.presets.model.NorneLinResponse
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsAndConditionResponse
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsConditionsRequest
import com.galberio.mobile.android.tracking.elvirex.model.DeliveryPhotoResponse
import com.galberio.mobile.webservices.login.type.LoginResponse
import com.galberio.mobile.android.login.reacceptuta.model.ReAcceptUTAResponse
import com.galberio.mobile.android.ship.model.GetSharedSessionResponse
import com.galberio.mobile.android.ship.model.SharedSessionRequest
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryRequest
import com.galberio.mobile.android.tracking.trackingdetails.model.FMDLocationResponse
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryResponse
import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import com.galberio.mobile.android.profile.userprofile.model.EditProfileResponse
import com.galberio.mobile.android.claims.evtazo.model.EvtaZoRequest
import com.galberio.mobile.android.claims.evtazo.model.EvtaZoResponse
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeRequest
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeResponse
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeRequest
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeResponse
import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceRequest
import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceResponse
import com.galberio.mobile.android.tracking.home.model.HomePageTrackListResponse
import com.galberio.mobile.android.payment.checkout.model.PaymentAuthorizationRequest
import com.galberio.mobile.android.login.userlogin.model.VerifyEmailRequest
import com.galberio.mobile.android.login.userlogin.model.VerifyPinResponse
import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioResponse
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioResponse
import com.galberio.mobile.android.signup.addaddress.data.model.CompleteEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullResponse
import com.galberio.mobile.android.claims.createclaim.model.ClaimPreCheckRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimPreCheckResponse
import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordRequest
import com.galberio.mobile.android.login.resetpassword.model.ResetUpdatePasswordRequest
import com.galberio.mobile.android.payment.checkout.model.PromoDiscountRequest
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.AddEditPhoneNumberRequest
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.AddEditRequestInformation
import com.galberio.mobile.android.login.userlogin.model.ResendEmailVerificationPinRequest
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import com.galberio.mobile.android.signup.usersignup.data.model.SubCategoriesApiResponse
import com.galberio.mobile.android.signup.usersignup.data.model.SubcategoriesRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.claims.viewattachments.model.ClaimDocumentResponse
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.enrollment.request.ReSendCodeRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityResponse
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import com.galberio.mobile.android.claims.details.model.ClaimDetailData
import com.galberio.mobile.android.claims.details.model.ClaimsHistoryData
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountRequest
import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountResponse
import com.galberio.mobile.android.payment.shipping.label.data.InternationFormsResponse
import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioResponse
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocatorRequest
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocatorResponse
import com.galberio.mobile.android.preferences.brineren.model.BrineRenRequest
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import com.galberio.mobile.android.preferences.brineren.model.LeaveAtResponse
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptionsResponse
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorRequest
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorResponse
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorRequest
import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse
import com.galberio.mobile.android.ship.minolin.model.MINOLINSetSessionRequest
import com.galberio.mobile.android.ship.presets.model.AddNorneLinResponse
import com.galberio.mobile.android.ship.presets.model.NorneLinRequest
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpResponse
import com.galberio.mobile.android.signup.usersignup.data.model.VerifyPinRequest
import com.galberio.mobile.android.spa.model.SpaIdentifierResponse
import com.galberio.mobile.android.spa.model.SpaInitRequest
import com.galberio.mobile.android.spa.model.SpaInitResponse
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressBookResponse
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoResponse
import com.galberio.mobile.android.tracking.changedelivery.data.model.ManageAddressByTagRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderResponse
import com.galberio.mobile.android.tracking.upgradetoupsground.data.model.SubmitUpgradeServiceRequest
import com.galberio.mobile.android.verifyidentity.addprofilephonenumber.data.model.AddPhoneNumberToProfileRequest
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.JaldaNixRequest
import com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model.PhoneSendRequest
import com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model.AddPhoneNumberResponse
import com.galberio.mobile.android.verifyidentity.addprofilephonenumber.data.model.AddPhoneNumberToProfileResponse
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.JaldaNixResponse
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraResponse
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraSendRequest
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraVerifyRequest
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.tracking.trackhistory.model.TrackHistoryResponseObject
import app.premium.PremiumPromoCodeRequest
import app.premium.PremiumPromoCodeResponse
import app.premium.PremiumRenewalResponse
import app.premium.PremiumUpgradeResponse
import com.galberio.mobile.android.login.userlogin.model.ReActivateMembershipHomePageRequest
import com.galberio.mobile.android.payment.checkout.data.model.SubmitDeliverToUPSLocationRequest
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumRenewalRequest
import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumUpgradeRequest
import com.galberio.mobile.android.tracking.changedelivery.changedeliverydate.data.model.ChangeDeliveryDateRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.SubmitDeliveryWindowRequest
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.DeliverToAnotherAddressRequest
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsResponse
import com.galberio.mobile.android.profile.readuserprofile.data.model.ReadUserProfileResponse
import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipResponse
import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipUpdateRequest
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostRequest
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostResponseDataModel
import com.galberio.mobile.android.tracking.jaldelin.model.JaldeLinRequest
import app.address.model.JaldeLinResponse
import delivery.request.SubmitDeliveryRequest
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.SubmitDeliveryResponse
import com.galberio.mobile.android.claims.createclaim.upload.UpdateDocumentMetadataRequest
import com.galberio.mobile.android.claims.createclaim.upload.UploadDocumentRequest
import com.galberio.mobile.android.claims.createclaim.upload.UploadDocumentResponse
import com.galberio.mobile.android.claims.createclaim.model.ClaimsRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimsResponse
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentRequest
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentResponse
import enrollment.JalviLiaRequest
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import com.galberio.mobile.android.tracking.dravovex.model.DravoVexRequest
import com.galberio.mobile.android.tracking.dravovex.model.DravoVexResponse
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest as MelroNixSharedSessionRequest
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import app.enrollment.request.ResendCodeEmailRequest
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse

/**
 * The app's web service, relative to AppConfig.baseUrl.
 * Where no file of the tree shows a call's path, the path is the method's name (made up here).
 */
interface ApiService {
    /** The signed-in user's start-up data, for the token in [authorization]. */
    @GET("mobile/v1/startup")
    suspend fun getSpaIdentifier(@Header("Authorization") authorization: String): Response<StartupModel>

    /** The start-up data for the user that [headers] authorize. */
    @GET("api/molws/v2/startup")
    suspend fun callStartup(@HeaderMap headers: Map<String, String>): Response<StartupModel>

    /** The start-up data, posted to the full start-up address [url] (AppConfig.startupUrl). */
    @POST
    suspend fun startup(@HeaderMap headers: Map<String, String>, @Url url: String): Response<StartupModel>

    /** The app's configuration for this OS version, platform and app version (major.minor.patch). */
    @GET("getConfiguration")
    suspend fun getConfiguration(
        @HeaderMap headers: Map<String, String>,
        @Query("osVersion") osVersion: String,
        @Query("platform") platform: String,
        @Query("appVersion") appVersion: String
    ): Response<com.galberio.mobile.android.configuration.ConfigurationResponse>

    /** Opens a shared session for a shipment; the answer sets the "sharedsession" cookie. */
    @POST("createSharedSession")
    suspend fun createSharedSession(
        @HeaderMap headers: Map<String, String>,
        @Body request: SharedSessionRequest
    ): Response<SharedSessionResponse>

    /** Opens a shared session for paying with a carrier account. */
    @POST("shareSessionMelroNix")
    suspend fun shareSessionMelroNix(
        @HeaderMap headers: Map<String, String>,
        @Body request: MelroNixSharedSessionRequest
    ): Response<SharedSessionResponse>

    /** The shared sessions open for the session id in [headers]. */
    @GET("getSharedSessions")
    suspend fun getSharedSessions(@HeaderMap headers: Map<String, String>): Response<List<GetSharedSessionResponse>>

    /** Cancels the delivery of [trackingNumber]; [requestType] is AppConfig.cancelDeliveryParam. */
    @POST("api/molws/v2/tracking/canceldelivery")
    suspend fun cancelDeliveryIntercept(
        @HeaderMap headers: Map<String, String>,
        @Query("trackingNumber") trackingNumber: String,
        @Query("requestType") requestType: String,
        @Body request: CancelDeliveryRequest
    ): Response<CancelDeliveryResponse>

    /** Accepts the current user agreement for the user that [headers] authorize. */
    @POST("api/login/v3/authentication/accept/agreement")
    suspend fun acceptAgreement(@HeaderMap headers: Map<String, String>): Response<ReAcceptUTAResponse>

    /** The alternate delivery locations near an address. */
    @POST("getLocations")
    suspend fun getLocations(@HeaderMap headers: Map<String, String?>, @Body request: GetLocationsRequest): Response<GetLocationsResponse>

    /** Saves the member's alternate delivery locations and delivery preference on the enrollment. */
    @POST("updateDeliveryOptions")
    suspend fun updateDeliveryOptions(@HeaderMap headers: Map<String, String?>, @Body request: UpdateDeliveryOptionsRequest): Response<UpdateDeliveryOptionsResponse>

    /** The packagings that fit a shipment. */
    @POST("submitPackaging")
    suspend fun submitPackaging(@HeaderMap headers: Map<String, String?>, @Body request: PackagingRequestV2): Response<PackagesV2Response>

    /** The user's saved package presets. */
    @GET("getPackagePresets")
    suspend fun getPackagePresets(@HeaderMap headers: Map<String, String?>): Response<NorneLinResponse>

    /** A one-time value for a QR code, from the full address [url] (AppConfig.qrNonceUrl). */
    @POST
    suspend fun getQrNonce(@HeaderMap headers: Map<String, String?>, @Url url: String): Response<NonceQRResponse>

    /** The signed-in user's in-store activities (store transactions) recorded by [integrator] (AppConfig.EPA). */
    @GET("api/molws/v2/store/transactions")
    suspend fun getStoreTransactions(@HeaderMap headers: Map<String, String?>, @Query("integrator") integrator: String): Response<com.galberio.mobile.android.pelvavik.instoreactivity.model.PelvaVikTransactionResponse>

    /** The reward points of a wallet account. */
    @POST("getWalletRewards")
    suspend fun getWalletRewards(@HeaderMap headers: Map<String, String?>, @Body request: WalletAccountRequest): Response<WalletAccountRewardsResponse>

    /** The earned, redeemed and reversed transactions of a wallet account. */
    @POST("getWalletTransactions")
    suspend fun getWalletTransactions(@HeaderMap headers: Map<String, String?>, @Body data: WalletAccountRequest): Response<com.galberio.mobile.android.rewards.model.WalletAccountTransactionsResponse>

    /** Links a social identity to an account and signs in with it. */
    @POST("api/login/v3/social/linkandlogin/socialIdentity")
    suspend fun linkAndLogin(@HeaderMap headers: Map<String, String?>, @Body body: com.galberio.mobile.android.login.userlogin.model.LinkAndLoginRequest): Response<com.galberio.mobile.android.login.userlogin.model.LinkAndLoginResponse>

    /** Links a social identity to the signed-in account; [channel] is the app version. */
    @POST("linkSocialAccount")
    suspend fun linkSocialAccount(
        @HeaderMap headers: Map<String, String?>,
        @Query("channel") channel: String,
        @Body body: LinkSocialAccountRequest
    ): Response<LinkSocialAccountResponse>

    /** Makes a payment method the default one. */
    @POST("makeDefaultBasicAccount")
    suspend fun makeDefaultBasicAccount(
        @HeaderMap headers: Map<String, String?>,
        @Body profileMakeDefaultBasicAccountRequestContainer: ProfileMakeDefaultBasicAccountRequestContainer
    ): Response<ProfileMakeDefaultBasicAccountResponse>

    /** A new token for an authorization code. */
    @POST("refreshAuthToken")
    suspend fun refreshAuthToken(@HeaderMap headers: Map<String, String?>, @Body request: Auth0TokenRequest): Response<RefreshTokenResponse>

    /** Replaces a temporary password. */
    @POST("api/login/v2/password/update")
    suspend fun updateTemporaryPassword(@HeaderMap headers: Map<String, String?>, @Body body: UpdateTemporaryPasswordRequest): Response<UpdateTemporaryPasswordResponse>

    /** Changes the signed-in user's password (the profile's edit-password form). */
    @POST("api/login/v2/password/change")
    suspend fun editPassword(@HeaderMap headers: Map<String, String?>, @Body body: com.galberio.mobile.android.profile.editpassword.model.EditPwdRequest): Response<com.galberio.mobile.android.profile.editpassword.model.EditPwdResponseModel>

    /** The signed-in user's web session (IMS cookie), on their user name and current password. */
    @POST("api/login/v2/session/imsCookie")
    suspend fun getImsCookie(@HeaderMap headers: Map<String, String?>, @Body body: com.galberio.mobile.android.profile.editpassword.model.UsernameToken): Response<com.galberio.mobile.android.profile.editpassword.model.ImsCookieResponseModel>

    /** Accepts the service terms for the locale [isoCountryLangCode]. */
    @POST("api/mychoice/v2/enrollment/termsandcondition/{locale}")
    suspend fun updateTermsAndConditions(
        @HeaderMap headers: Map<String, String?>,
        @Path("locale") isoCountryLangCode: String,
        @Body request: UpdateServiceTermsConditionsRequest
    ): Response<UpdateServiceTermsAndConditionResponse>

    /** Changes the signed-in user's profile. */
    @PUT("api/login/v2/user/profile/info")
    suspend fun updateUserProfile(
        @HeaderMap headers: Map<String, String?>,
        @Query("clientId") clientId: String,
        @Body updateRequest: UpdateUserProfileRequest?
    ): Response<UpdateUserProfileResponse>

    /** Stores a new payment method. */
    @POST("createPaymentMethod")
    suspend fun createPaymentMethod(@HeaderMap headers: Map<String, String?>, @Body payment: Payment): Response<PaymentStoreResponse>

    /** Opens a card-payment session: its transaction id, and the session cookie in Set-Cookie. */
    @POST("initializePaymentSession")
    suspend fun initializePaymentSession(
        @HeaderMap headers: Map<String, String?>,
        @Body request: com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
    ): Response<com.galberio.mobile.android.payment.checkout.model.PaymentInitializationResponse>

    /** Authorizes a digital wallet (Google Pay) payment. */
    @POST("authorizeDigitalWallet")
    suspend fun authorizeDigitalWallet(@HeaderMap headers: Map<String, String?>, @Body request: DigitalWalletAuthRequest?): Response<PaymentStoreResponse>

    /** The user's payment GUID for a checkout (its id in the answer's meta). */
    @GET("getPaymentGuid")
    suspend fun getPaymentGuid(@HeaderMap headers: Map<String, String?>): Response<PaymentStoreResponse>

    /** The digital wallets offered in [countryCode]. */
    @GET("getEWalletConfig")
    suspend fun getEWalletConfig(
        @HeaderMap headers: Map<String, String?>,
        @Query("countryCode") countryCode: String
    ): Response<com.galberio.mobile.android.payment.gpay.model.EWalletConfigResponse>

    /** The delivery photo at the full address [url]. */
    @GET
    suspend fun getDeliveryPhoto(
        @Url url: String,
        @HeaderMap headers: Map<String, String?>,
        @Query("countryCode") countryCode: String,
        @Query("postalCode") postalCode: String
    ): Response<DeliveryPhotoResponse>

    /** Returns [trackingNumber] to its sender. */
    @POST("submitReturnToSender/{trackingNumber}")
    suspend fun submitReturnToSender(@HeaderMap headers: Map<String, String?>, @Path("trackingNumber") trackingNumber: String, @Body request: WelviNixRequestModel): Response<WelviNixResponseModel>

    /** Sends [trackingNumber] to a new delivery address. */
    @POST("updateDeliveryAddress/{trackingNumber}")
    suspend fun updateDeliveryAddress(@HeaderMap headers: Map<String, String?>, @Path("trackingNumber") trackingNumber: String, @Body request: WelviNixRequestModel): Response<WelviNixResponseModel>

    /** Delivers [trackingNumber] on a later day. */
    @POST("scheduleFutureDelivery/{trackingNumber}")
    suspend fun scheduleFutureDelivery(@HeaderMap headers: Map<String, String?>, @Path("trackingNumber") trackingNumber: String, @Body request: WelviNixRequestModel): Response<WelviNixResponseModel>

    /** Changes the signed-in user's e-mail address. */
    @PUT("editProfileEmail/{locale}")
    suspend fun editProfileEmail(@HeaderMap headers: Map<String, String?>, @Path("locale") locale: String, @Body request: EditEmailRequest): Response<EditProfileResponse>

    /** Deletes the signed-in user's profile. */
    @DELETE("deleteBasicRegistration/{locale}")
    suspend fun deleteBasicRegistration(@HeaderMap headers: Map<String, String?>, @Path("locale") locale: String): Response<com.galberio.mobile.android.profile.userprofile.model.DeleteMyProfileResponse>

    /** Cancels a claim on [trackingNumber]. */
    @POST("evtaZo/{trackingNumber}")
    suspend fun evtaZo(@HeaderMap headers: Map<String, String?>, @Path("trackingNumber") trackingNumber: String, @Body request: EvtaZoRequest): Response<EvtaZoResponse>

    /** The fee of a premium membership. */
    @POST("api/mychoice/v2/enrollment/subscription/fee")
    suspend fun getGarriRia(@HeaderMap headers: Map<String, String?>, @Body request: PremiumEnrollmentFeeRequest?): Response<PremiumEnrollmentFeeResponse>

    /** What an upgrade of a SurePost delivery costs. */
    @POST("getSurePostUpgradeCharge")
    suspend fun getSurePostUpgradeCharge(@HeaderMap headers: Map<String, String?>, @Body requestBody: SurePostUpgradeChargeRequest): Response<SurePostUpgradeChargeResponse>

    /** Changes a carrier account used for payment. */
    @POST("submitAccountMaintenance")
    suspend fun submitAccountMaintenance(
        @Body payload: AccountMaintenanceRequest,
        @HeaderMap paramsMp: Map<String, String?>
    ): Response<AccountMaintenanceResponse>

    /** The home page's tracked packages, at the full address [url]. */
    @POST
    suspend fun getHomePageTrackList(
        @Url url: String,
        @HeaderMap headers: Map<String, String?>,
        @Body trackingNumbers: Map<String, @JvmSuppressWildcards List<String>>,
        @Query("channel") channel: String
    ): Response<HomePageTrackListResponse>

    /** The signed-in user's home page (to-me, from-me and delivered packages), at the full address [url]. */
    @GET
    suspend fun getHomePageAddressToken(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("locale") locale: String
    ): Response<com.galberio.mobile.android.tracking.home.model.HomePageAddressTokenResponse>

    /** The home page's track list (arriving and delivered packages) for the locally tracked [trackingItems]. */
    @POST("getTrackHistory")
    suspend fun getTrackHistoryFlowRx(
        @Query("fromDataSource") fromDataSource: String,
        @Body trackingItems: List<com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem>,
        @Header("Authorization") token: String,
        @Query("isSummary") isSummary: String,
        @Query("isOutBound") isOutBound: String,
        @Query("clientDate") clientDate: String,
        @Query("cachingExpiration") cachingExpiration: String
    ): Response<com.galberio.mobile.android.tracking.home.model.HomePageTrackListResponse>

    /** Authorizes a card payment; [cookie] is the payment session's cookie. */
    @POST("authorizePayment")
    suspend fun authorizePayment(
        @Header("transId") txId: String?,
        @Header("Cookie") cookie: String,
        @Body request: PaymentAuthorizationRequest
    ): Response<PaymentStoreResponse>

    /*
     * The answers below have no model of their own: their callers read the body untyped, as the
     * JSON converter's maps.
     */

    /** Enrolls the user in a membership of type [enrollmentType] ("dual"). */
    @POST("api/mychoice/v2/enrollment/type/{enrollmentType}/{locale}")
    suspend fun createEnrollment(
        @HeaderMap headers: Map<String, String?>,
        @Path("enrollmentType") enrollmentType: String,
        @Path("locale") isoCountryLangCode: String,
        @Body request: CreateEnrollmentRequest
    ): Response<Any?>

    /** Completes an enrollment with the step [typeOfCompletion] ("nameaddress"). */
    @POST("api/mychoice/v2/enrollment/completion/{typeOfCompletion}/{locale}")
    suspend fun completeEnrollment(
        @HeaderMap headers: Map<String, String?>,
        @Path("typeOfCompletion") typeOfCompletion: String,
        @Path("locale") isoCountryLangCode: String,
        @Body request: CompleteEnrollmentRequest
    ): Response<Any?>

    /** Sends the user's membership choice in [language]. */
    @POST("postBelneNia")
    suspend fun postBelneNia(@HeaderMap headers: Map<String, String?>, @Query("language") language: String, @Body request: BelneNiaRequest): Response<Any?>

    /** The user's delivery preferences. */
    @POST("getLorleLio")
    suspend fun getLorleLio(@HeaderMap params: Map<String, String?>, @Body request: GetLorleLioRequest?): Response<GetLorleLioResponse>

    /** Saves the user's delivery preferences. */
    @POST("updateLorleLio")
    suspend fun updateLorleLio(@HeaderMap params: Map<String, String?>, @Body request: UpdateLorleLioRequest?): Response<UpdateLorleLioResponse>

    /** Sends an activation code. */
    @POST("requestActivationCode")
    suspend fun requestActivationCode(@HeaderMap headers: Map<String, String?>, @Body data: ActivationCodeRequest): Response<Any?>

    /** Checks the activation code the user received. */
    @POST("validateCode")
    suspend fun validateCode(@HeaderMap headers: Map<String, String?>, @Body data: app.activation.ValidationCodeRequest?): Response<Any?>

    /** The recovery e-mail of the number in [request]. */
    @POST("getEmailForRecovery")
    suspend fun getEmailForRecovery(@HeaderMap headers: Map<String, String?>, @Body request: app.activation.TokenKeyRequest): Response<Any?>

    /** Checks the PIN sent to an e-mail address; [apiKey] is AppConfig.API_KEY. */
    @POST("api/login/v2/pin")
    suspend fun verifyEmailPin(@HeaderMap headers: Map<String, String?>, @Header("apiKey") apiKey: String, @Body request: VerifyEmailRequest): Response<Any>

    /** Whether a claim may be filed, for the type and requester given. */
    @GET("getClaimEligibilityFull")
    suspend fun getClaimEligibilityFull(
        @HeaderMap headers: Map<String, String?>,
        @Header("transId") transId: String,
        @Query("claimType") claimType: String,
        @Query("requestedBy") requestedBy: String,
        @Query("accountCountry") accountCountry: String
    ): Response<ClaimEligibilityFullResponse>

    /** Checks a claim before it is filed. */
    @POST("preCheckClaim")
    suspend fun preCheckClaim(@HeaderMap headers: Map<String, String?>, @Header("transId") transId: String, @Body body: ClaimPreCheckRequest): Response<ClaimPreCheckResponse>

    /** Sends the e-mail that resets a forgotten password; [param] is AppConfig.forgotPasswordParam. */
    @POST("api/login/v2/password/forgot")
    suspend fun sendForgotPasswordEmail(@HeaderMap headers: Map<String, String?>, @Body request: ForgotPasswordRequest, @Query("requestType") param: String): Response<com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordResponse>

    /** Sets a new password. */
    @POST("api/login/v2/password/new")
    suspend fun resetPassword(@HeaderMap headerParams: Map<String, String?>, @Body logonPassword: ResetUpdatePasswordRequest): Response<com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordResponse>

    /** Applies a promotion code to a payment. */
    @POST("applyPromoDiscount")
    suspend fun applyPromoDiscount(@HeaderMap headers: Map<String, String?>, @Body request: PromoDiscountRequest): Response<com.galberio.mobile.android.payment.checkout.model.PromoDiscountResponse>

    /** Adds a person to a membership. */
    @POST("submitMatchEntity")
    suspend fun submitMatchEntity(@HeaderMap headers: Map<String, String?>, @Body information: AddEditRequestInformation): Response<EnrollmentMatchEntityResponse>

    /** Removes a person from a membership. */
    @POST("deleteMatchEntity")
    suspend fun deleteMatchEntity(@HeaderMap headers: Map<String, String?>, @Body information: AddEditRequestInformation): Response<EnrollmentMatchEntityResponse>

    /** Adds a phone number to a membership. */
    @POST("addEnrollmentMatchEntity")
    suspend fun addEnrollmentMatchEntity(@HeaderMap headers: Map<String, String?>, @Body request: AddEditPhoneNumberRequest): Response<EnrollmentMatchEntityResponse>

    /** Removes a phone number from a membership. */
    @POST("deleteMatchEntityPhone")
    suspend fun deleteMatchEntityPhone(@HeaderMap headers: Map<String, String?>, @Body request: AddEditPhoneNumberRequest): Response<EnrollmentMatchEntityResponse>

    /** Creates a user of the sign-up [type] ("basic"), in the API [version]. */
    @POST("signUp/{type}/{version}")
    suspend fun signUp(
        @Path("type") type: String,
        @Path("version") version: String,
        @HeaderMap headers: Map<String, String?>,
        @Body request: SignUpRequest
    ): Response<SignUpResponse>

    /** Sends the e-mail verification PIN again, in the API [version]. */
    @POST("resendEmailPin/{version}")
    suspend fun resendEmailPin(@HeaderMap headers: Map<String, String?>, @Path("version") version: String, @Body request: ResendEmailVerificationPinRequest): Response<Any>

    /** The sub-categories of the list [listName] ("subcategories"). */
    @POST("getSubCategories/{listName}")
    suspend fun getSubCategories(@Path("listName") listName: String, @HeaderMap headers: Map<String, String?>, @Body request: SubcategoriesRequest): Response<SubCategoriesApiResponse>

    /** Saves the enrollment's alert choices, at the full address [url]; the answer is the enrollment with its alerts. */
    @POST
    suspend fun updateEnrollmentAlert(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: EnrollmentAlertRequest): Response<EnrollmentUpdatesResponse>

    /** The document [docId] of the claim [claimNumber], its content base64-encoded. */
    @GET("getClaimDocument/{docId}")
    suspend fun getClaimDocument(@HeaderMap headers: Map<String, String>, @Path("docId") docId: String, @Query("claimNumber") claimNumber: String): Response<ClaimDocumentResponse>

    /** The charge of redirecting the enrollment's deliveries during a vacation hold. */
    @POST("getObbeDorCharges")
    suspend fun getObbeDorCharges(@HeaderMap headers: Map<String, String>, @Body request: JalviLiaRequest): Response<com.galberio.mobile.android.preferences.dallenor.charges.data.model.JalviLiaResponse>

    /** Ends the vacation hold named by the EnrollmentNumber and vacationNumber headers. */
    @DELETE("deleteObbeDor")
    suspend fun deleteObbeDor(@HeaderMap headers: Map<String, String>): Response<SaveObbeDorResponse>

    /** The enrollment's stored preferences, in the language [locale]. */
    @GET("getPreferences/{locale}")
    suspend fun getPreferences(@HeaderMap headers: Map<String, String>, @Path("locale") locale: String): Response<PreferencesDataModel>

    /** The user's saved addresses with the tags asked for. */
    @POST("retrieveAddressBook")
    suspend fun retrieveAddressBook(@HeaderMap headers: Map<String, String?>, @Body getAddressBookRequest: ManageAddressByTagRequest): Response<AddressBookResponse>

    /** The user's default contact address, from the address book. */
    @POST("retrieveAddressBook")
    suspend fun getDefaultContactCall(@HeaderMap headers: Map<String, String?>, @Body requestBody: ManageAddressByTagRequest): Response<AddressBookResponse>

    /** Adds, edits, deletes or marks as default one address book entry ([request] says which); answers with the book. */
    @POST("manageAddressBook")
    suspend fun addAddressBookEntry(@HeaderMap headers: Map<String, String?>, @Body request: Any): Response<AddressBookResponse>

    /** Signs in with a user name and password; [authorization] is the app's own token. */
    @POST("api/login/v3/authentication/login")
    suspend fun loginUser(@Header("Authorization") authorization: String, @Body request: LoginRequest): Response<StartupModel>

    /** Looks up the account that [headers] name. */
    @POST("api/login/v2/pin")
    suspend fun verifyPin(@HeaderMap headers: Map<String, String?>): Response<VerifyPinResponse>

    /** Posts a standard enrollment to the full address [url]. */
    @POST
    suspend fun updatePreferencesAtUrl(@Url url: String, @HeaderMap headers: Map<String, String?>, @Body request: JalviLiaRequest): Response<Any>

    /** Adds a phone number to the signed-in user's profile. */
    @POST("updatePhoneNumberProfile/{locale}")
    suspend fun updatePhoneNumberProfile(@HeaderMap headers: Map<String, String?>, @Path("locale") locale: String, @Body request: AddPhoneNumberToProfileRequest): Response<AddPhoneNumberToProfileResponse>

    /** An authorization code, from the full address [url] (".../distributed-apps/authorize"). */
    @GET
    suspend fun requestAuthorizationCode(
        @Url url: String,
        @HeaderMap headers: Map<String, String?>,
        @Query("client_id") clientId: String,
        @Query("response_type") responseType: String,
        @Query("scope") scope: String,
        @Query("code") authCode: String
    ): Response<String>

    /** A token for an authorization code ([clientId]) and its PKCE verifier ([clientSecret]), from the full address [url] (".../distributed-apps/token"). */
    @FormUrlEncoded
    @POST
    suspend fun postToken(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Response<com.galberio.mobile.android.oauth.data.model.TokenResponse>

    /** Whether the App Check token of the headers lets this app ask for a code, from the full address [url] (".../distributed-apps/validation"). */
    @FormUrlEncoded
    @POST
    suspend fun postValidation(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Field("redirect_uri") redirectUri: String,
        @Field("grant_type") grantType: String
    ): Response<com.galberio.mobile.android.oauth.data.model.ValidationResponse?>

    /** A new token for [refreshToken], from the full address [url] (".../distributed-apps/refresh"). */
    @POST
    suspend fun refreshToken(
        @Url url: String,
        @HeaderMap headers: Map<String, String?>,
        @Query("refresh_token") refreshToken: String,
        @Query("client_id") clientId: String
    ): Response<TokenData>

    /** Whether the user id in the Username header is free. */
    @GET("checkUserIdAvailable")
    suspend fun checkUserIdAvailable(@HeaderMap headers: Map<String, String?>): Response<SignUpResponse>

    /** Checks the e-mail PIN of a new user; the PIN goes in the headers. */
    @POST("verifyEmailWithPin")
    suspend fun verifyEmailWithPin(@HeaderMap headers: Map<String, String?>, @Body request: VerifyPinRequest): Response<Any>

    /** The enrollment's SysaTor preferences. */
    @GET("getSysaTor/{enrollmentKey}")
    suspend fun getSysaTor(@Path("enrollmentKey") enrollmentKey: String, @HeaderMap headers: Map<String, String?>): Response<Any>

    /** Saves where a driver may leave packages. */
    @POST("submitBrineRen")
    suspend fun submitBrineRen(@HeaderMap headers: Map<String, String?>, @Body request: BrineRenRequest?): Response<BrineRenResponse>

    /** Where a driver may leave the enrollment's packages. */
    @GET("getLeaveAt")
    suspend fun getLeaveAt(@HeaderMap headers: Map<String, String?>): Response<LeaveAtResponse>

    /** Voids the shipment [shipmentIdNumber]. */
    @DELETE("cancelVoidShipment/{shipmentIdNumber}")
    suspend fun cancelVoidShipment(@HeaderMap headers: Map<String, String?>, @Path("shipmentIdNumber") shipmentIdNumber: String): Response<Any>

    /** The international forms of a shipment. */
    @POST("getInternationalForms")
    suspend fun getInternationalForms(@HeaderMap headers: Map<String, String?>, @Body request: InternationalFormsRequest): Response<InternationFormsResponse>

    /** What a delivery change costs. */
    @POST("getChargeInfo")
    suspend fun getChargeInfo(@HeaderMap headers: Map<String, String?>, @Header("transactionId") transactionId: String, @Body request: GetChargeInfoRequest): Response<GetChargeInfoResponse>


    /** Returns [trackingNumber] to its sender. */
    @POST("returnPackageToSender/{trackingNumber}")
    suspend fun returnPackageToSender(@HeaderMap headers: Map<String, String?>, @Body requests: ReturnToSenderRequest, @Path("trackingNumber") trackingNumber: String): Response<ReturnToSenderResponse>

    /** Asks for another delivery of [trackingNumber] to its address, with the requester's contact details. */
    @POST("redeliverToAddress/{trackingNumber}")
    suspend fun redeliverToAddress(@HeaderMap headers: Map<String, String?>, @Body requests: com.galberio.mobile.android.tracking.changedelivery.data.model.RedeliverToAddressRequest, @Path("trackingNumber") trackingNumber: String): Response<app.redeliver.RedeliverToAddressResponse>

    /** Whether a claim may be filed on [trackingNumber]. */
    @GET("getClaimEligibility/{trackingNumber}")
    suspend fun getClaimEligibilityCall(@Path("trackingNumber") trackingNumber: String): Response<ClaimEligibilityResponse>

    /** Checks a claim on [trackingNumber] before it is filed. */
    @POST("preCheckClaim/{trackingNumber}")
    suspend fun getClaimPreCheckCall(@Path("trackingNumber") trackingNumber: String, @Body request: ClaimPreCheckRequest): Response<ClaimPreCheckResponse>

    /** Whether a claim may be filed on [trackingNumber], with the full details. */
    @POST("getClaimEligibilityFull/{trackingNumber}")
    suspend fun getClaimEligibilityFullCall(@Path("trackingNumber") trackingNumber: String, @Body request: ClaimEligibilityFullRequest): Response<ClaimEligibilityFullResponse>

    /** The user's claims. */
    @GET("getClaimsHistory")
    suspend fun getClaimsHistory(@HeaderMap headers: Map<String, String?>): Response<ClaimsHistoryData>

    /** The claim on [trackingNumber]. */
    @GET("getClaimDetails")
    suspend fun getClaimDetails(@HeaderMap headers: Map<String, String?>, @Query("trackingNumber") trackingNumber: String): Response<ClaimDetailData>

    /** Holds deliveries, posted to the full address [url]. */
    @POST
    suspend fun submitDalleNor(@Url url: String, @HeaderMap headers: Map<String, String?>, @Body request: DalleNorRequest?): Response<DalleNorResponse>

    /** The ways the enrollment named in [headers] may hold deliveries. */
    @GET("getDalleNorOptions")
    suspend fun getDalleNorOptions(@HeaderMap headers: Map<String, String?>): Response<DalleNorOptionsResponse>

    /** Sends the code of an alert again. */
    @POST("postResendCode")
    suspend fun postResendCode(@HeaderMap head: Map<String, String?>, @Body body: ReSendCodeRequest?): Response<PinVerificationResponse>

    /** Sends the verification code of an email alert again. */
    @POST("postResendCodeEmail")
    suspend fun postResendCodeEmail(@HeaderMap head: Map<String, String?>, @Body body: ResendCodeEmailRequest?): Response<PinVerificationResponse>

    /** Checks the PIN sent to a membership's e-mail or phone contact (path named after the call). */
    @POST("postPinVerification")
    suspend fun postPinVerification(@HeaderMap head: Map<String, String?>, @Body body: app.enrollment.request.PinVerificationRequest?): Response<PinVerificationResponse>

    /** Reactivates a cancelled delivery-preferences enrollment; [url] is under AppConfig.PREFERENCES_URL. */
    @POST
    suspend fun postReactivation(@Url url: String, @HeaderMap head: Map<String, String?>, @Body body: ReActivateMembershipRequest?): Response<EnrollmentMatchEntityResponse>

    /** Cancels the enrollment named in [body]; [url] is under AppConfig.PREFERENCES_URL. */
    @POST
    suspend fun postCancellation(@Url url: String, @HeaderMap head: Map<String, String?>, @Body body: JalviLiaRequest): Response<PreferencesDataModel>

    /** Saves the enrollment's marketing alert choices. */
    @POST("enrollmentMarketingAlert")
    suspend fun enrollmentMarketingAlert(@HeaderMap head: Map<String, String?>, @Body body: EnrollmentAlertRequest): Response<EnrollmentUpdatesResponse>

    /** Saves the enrollment's preferences; [serviceCode] is AppConfig.PREFERENCES_SUBMISSION_SERVICE. */
    @POST("submitSysaTor")
    suspend fun submitSysaTor(
        @HeaderMap headerMap: Map<String, String?>,
        @Body requestBody: MOLWSPreferencesSubmissionRequest?,
        @Query("serviceCode") serviceCode: String
    ): Response<BrineRenResponse>

    /** The names' suffixes, from the full address [url]. */
    @GET
    suspend fun getSuffix(@Url url: String, @HeaderMap headers: Map<String, String?>): Response<com.galberio.mobile.android.preferences.edithouseholdmember.model.GetSuffixResponse>

    /** Saves a package preset. */
    @POST("addNorneLin")
    suspend fun addNorneLin(@HeaderMap headers: Map<String, String?>, @Body addPresetRequest: NorneLinRequest): Response<AddNorneLinResponse>

    /** Deletes the package preset [presetId]. */
    @DELETE("deleteNorneLin/{presetId}")
    suspend fun deleteNorneLin(@HeaderMap headers: Map<String, String?>, @Path("presetId") presetId: String): Response<AddNorneLinResponse>

    /** Rates a shipment at [url]: the services that can carry it, their prices and arrival dates. */
    @POST
    suspend fun getShipmentRating(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Header("x-debug") debugHeaderKey: String?,
        @Body body: com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingRequest,
    ): Response<com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse>

    /** Creates the shipment of [body] at [url] (the reviewed and paid request): its tracking numbers, charges and labels. */
    @POST
    suspend fun shipPackage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Header("x-debug") debugHeaderKey: String?,
        @Body body: com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageRequest,
    ): Response<com.galberio.mobile.android.payment.reviewandpay.model.PackageShipmentResponseModel>

    /** The payment methods of the user, for [countryCode]. */
    @GET("getPaymentMethods")
    suspend fun getPaymentMethods(@HeaderMap headers: Map<String, String?>, @Query("countryCode") countryCode: String): Response<GetPaymentMethodResponse>

    /** Opens a temporary payment account. */
    @POST("createTemporaryAccount")
    suspend fun createTemporaryAccount(
        @HeaderMap headers: Map<String, String?>,
        @Body temporaryAccountRequest: GetTempAccountRequest,
        @Header("transId") transactionId: String
    ): Response<GetTempAccountResponse>

    /** Opens a session of the carrier's account service. */
    @POST("createMinolinSession")
    suspend fun createMinolinSession(@HeaderMap headers: Map<String, String?>, @Body request: MINOLINSetSessionRequest): Response<MINOLINSessionResponse>

    /** Changes the session [sessionId]. */
    @PUT("updateMinolinSession/{sessionId}")
    suspend fun updateMinolinSession(@HeaderMap headers: Map<String, String?>, @Path("sessionId") sessionId: String, @Body request: MINOLINSetSessionRequest): Response<MINOLINSessionResponse>

    /** The signed-in user's session of the carrier's account service, found by the id token in the headers. */
    @GET("getMinolinSession")
    suspend fun getMinolinSession(@HeaderMap headers: Map<String, String?>): Response<MINOLINSessionResponse>

    /** The label details of the numbers in [request]: the scanner's duty path, for the number it read. */
    @POST("getLabelDetails")
    suspend fun getLabelDetails(@HeaderMap headers: Map<String, String?>, @Body request: shippinglabel.BulkTrackingInput): Response<Map<String, Any?>>

    /** The duty disputes of the shipment in [request]. */
    @POST("getDisputeHistory")
    suspend fun getDisputeHistory(@HeaderMap headers: Map<String, String?>, @Body request: app.navigation.screens.GetDisputeRequestParameter): Response<Map<String, Any?>>

    /** The scanned documents (customs papers) of the shipment [trackingNumber]. */
    @GET("getScanDocData/{trackingNumber}")
    suspend fun getScanDocData(@HeaderMap headers: Map<String, String?>, @Path("trackingNumber") trackingNumber: String): Response<Map<String, Any?>>

    /** Ends the session [sessionId]. */
    @DELETE("deleteMinolinSession/{sessionId}")
    suspend fun deleteMinolinSession(@HeaderMap headers: Map<String, String?>, @Path("sessionId") sessionId: String): Response<MINOLINSessionResponse>

    /** Sends the PIN that resets a forgotten password. */
    @POST("getForgotPasswordPin")
    suspend fun getForgotPasswordPin(@HeaderMap headers: Map<String, String?>): Response<Any>

    /** The package types and their sizes; the caller reads the body as PackagesAPIResponse. */
    @GET("getPackageDimensions")
    suspend fun getPackageDimensions(@HeaderMap headers: Map<String, String?>): Response<Any>

    /** The stores near a place, posted to the full address [url] (AppConfig.locatorUrl). */
    @POST
    suspend fun searchStoreLocations(@HeaderMap headers: Map<String, String?>, @Url url: String, @Body request: StoreLocatorRequest): Response<StoreLocatorResponse>

    /** Sends an event to the full address [endpointPath]. */
    @POST
    suspend fun sendC360Event(@Url endpointPath: String, @HeaderMap headers: Map<String, String?>, @Body requestBody: RequestBody): Response<Any>

    /** The details of one shipment at the full address [url]; a null [shipmentDateCacheKey] is left out. */
    @GET
    suspend fun getTrackingDetails(
        @HeaderMap headers: Map<String, String?>,
        @Url url: String,
        @Query("shipmentDateCacheKey") shipmentDateCacheKey: String?,
        @Query("restrictedUser") restrictedUser: Boolean,
        @Query("loggedIn") loggedIn: Boolean
    ): Response<TrackingDetailsModel?>

    /** The location of a package for the full address [endpoint]. */
    @GET
    suspend fun getFmdLocation(@HeaderMap headers: Map<String, String?>, @Url endpoint: String): Response<FMDLocationResponse?>


    /** Sends a code to a phone number. */
    @POST("addPhoneNumber")
    suspend fun addPhoneNumber(@HeaderMap headers: Map<String, String?>, @Body data: PhoneSendRequest): Response<AddPhoneNumberResponse>

    /** Cancels the shipment [trackingId]. */
    @POST("cancelShipment/{trackingId}")
    suspend fun cancelShipment(@HeaderMap headers: Map<String, String?>, @Path("trackingId") trackingId: String, @Body body: WelviNixRequestModel): Response<Any>

    /** Sends a temporary password to the e-mail address in [headers]. */
    @POST("sendTemporaryPassword/{locale}")
    suspend fun sendTemporaryPassword(@HeaderMap headers: Map<String, String?>, @Path("locale") locale: String): Response<Any?>


    /** Asks for a PelleNor for the e-mail address in [headers]. */
    @POST("requestPelleNor")
    suspend fun requestPelleNor(@HeaderMap headers: Map<String, String?>, @Body body: String): Response<com.galberio.mobile.android.login.pellenor.model.SendPelleNorResponse>

    /** Recovers a shipping label. */
    @POST("recoverLabel")
    suspend fun recoverLabel(@HeaderMap headers: Map<String, String?>, @Body request: DorroLioRequest): Response<DorroLioResponse>

    /** Sends a PIN by text or voice call to the phone of the enrollment that [request] names. */
    @POST("api/mychoice/v2/enrollment/authentication/pin2phone")
    suspend fun sendPhonePin(@HeaderMap headers: Map<String, String?>, @Body request: DrabeTraSendRequest): Response<DrabeTraResponse>

    /** Checks the PIN ([DrabeTraVerifyRequest.activationCode]) that the phone received. */
    @PUT("api/mychoice/v2/enrollment/authentication/pin2phone")
    suspend fun verifyPhonePin(@HeaderMap headers: Map<String, String?>, @Body request: DrabeTraVerifyRequest): Response<DrabeTraResponse>

    /** Answers the identity quiz. */
    @POST("submitSecurityQuiz")
    suspend fun submitSecurityQuiz(@HeaderMap headers: Map<String, String?>, @Body request: JaldaNixRequest): Response<JaldaNixResponse>

    /** Upgrades the delivery of [trackingNumber]; the caller reads the body as SubmitDCOResponse. */
    @POST("upgradeDeliveryService/{trackingNumber}")
    suspend fun upgradeDeliveryService(
        @HeaderMap headers: Map<String, String?>,
        @Path("trackingNumber") trackingNumber: String,
        @Header("X-UPSCPC-REST-App-Id") appId: String,
        @Body body: SubmitUpgradeServiceRequest?
    ): Response<SubmitDCOResponse>


    /** Starts a vacation hold. */
    @POST("saveObbeDor")
    suspend fun saveObbeDor(@HeaderMap headers: Map<String, String?>, @Body request: SaveObbeDorRequest?): Response<SaveObbeDorResponse>

    /** Opens the payment session [paymentSessionId]. */
    @POST("initializePayment/{paymentSessionId}")
    suspend fun initializePayment(
        @HeaderMap headers: Map<String, String?>,
        @Path("paymentSessionId") paymentSessionId: String?,
        @Header("X-UPSCPC-REST-App-Id") appId: String,
        @Body request: SpaInitRequest
    ): Response<SpaInitResponse>

    /** The payment session's identifier, for the session in [headers]. */
    @GET("getSpaIdentifier")
    suspend fun getSpaIdentifier(@HeaderMap headers: Map<String, String?>): Response<SpaIdentifierResponse>

    /** Adds [request]'s numbers to the user's track history, each with the nickname it carries. */
    @POST("updateTrackHistory")
    suspend fun updateTrackHistory(
        @Header("Authorization") token: String,
        @Body request: com.galberio.mobile.android.tracking.trackhistory.model.TrackHistoryUpdateRequest
    ): Response<TrackHistoryResponseObject>

    /** Removes [trkNumber] from the track history of the source [fromDataSource]. */
    @DELETE("deleteTrackHistory")
    suspend fun deleteTrackHistoryFromUS(
        @Header("Authorization") string: String,
        @Query("fromDataSource") fromDataSource: String,
        @Query("trkNumber") trkNumber: String
    ): Response<TrackHistoryResponseObject>

    /** Checks the code sent to an e-mail address. */
    @POST("verifyEmail")
    suspend fun verifyEmail(@HeaderMap headers: Map<String, String?>, @Body request: VerifyEmailRequest): Response<Any>

    /** Delivers [trackingNumber] on another day; [locale] is the request's language. */
    @POST("rescheduleDelivery/{trackingNumber}/{locale}")
    suspend fun rescheduleDelivery(
        @HeaderMap headers: Map<String, String?>,
        @Path("trackingNumber") trackingNumber: String,
        @Path("locale") locale: String,
        @Body request: ChangeDeliveryDateRequest
    ): Response<SubmitDCOResponse>

    /** Sends [trackingNumber] to another address; [requestType] is AppConfig.dcoRequestParam. */
    @POST("redirectIxneTra/{trackingNumber}")
    suspend fun redirectIxneTra(
        @HeaderMap headers: Map<String, String?>,
        @Path("trackingNumber") trackingNumber: String,
        @Query("requestType") requestType: String,
        @Body request: DeliverToAnotherAddressRequest
    ): Response<SubmitDCOResponse>

    /** The carrier's pick-up locations near the request's address or position (UpsLocationApi). */
    @POST("getUpsLocations")
    suspend fun getUpsLocations(
        @HeaderMap headers: Map<String, String?>,
        @Body request: com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.GetUPSLocationRequest
    ): Response<app.pickup4.PickUpUPSLocationData>

    /** Sends a package to a carrier location, by the request type given; [token] is AppConfig.TOKEN_NEW_2. */
    @POST("submitUpsLocation/{requestType}")
    suspend fun submitUpsLocation(
        @HeaderMap headers: Map<String, String?>,
        @Path("requestType") requestType: String,
        @Body request: SubmitDeliverToUPSLocationRequest,
        @Header("token") token: String
    ): Response<SubmitDCOResponse>

    /** Delivers [trackingNumber] in a chosen window; [token] is AppConfig.TOKEN_NEW_2. */
    @POST("submitDeliveryWindow/{trackingNumber}")
    suspend fun submitDeliveryWindow(
        @HeaderMap headers: Map<String, String?>,
        @Path("trackingNumber") trackingNumber: String,
        @Body request: SubmitDeliveryWindowRequest,
        @Header("token") token: String
    ): Response<SubmitDCOResponse>

    /** Changes the delivery of [trackingNumber] as paid for at checkout; [token] is AppConfig.TOKEN_NEW_2. */
    @POST("changeDelivery/{trackingNumber}")
    suspend fun changeDelivery(
        @HeaderMap headers: Map<String, String?>,
        @Path("trackingNumber") trackingNumber: String,
        @Header("token") token: String,
        @Body request: com.galberio.mobile.android.payment.checkout.data.model.WelviNixRequest
    ): Response<com.galberio.mobile.android.payment.checkout.data.model.WelviNixResponse>

    /** Sends the package [trackingReference] to a carrier access point. */
    @POST("redirectToUap/{trackingReference}/{locale}")
    suspend fun redirectToUap(
        @HeaderMap header: Map<String, String?>,
        @Path("trackingReference") trackingReference: String,
        @Path("locale") locale: String,
        @Body request: SubmitDeliverToUPSLocationRequest
    ): Response<SubmitDCOResponse>

    /** Holds the package [trackingReference] for the receiver to collect. */
    @POST("submitWillCall/{trackingReference}/{locale}")
    suspend fun submitWillCall(
        @HeaderMap header: Map<String, String?>,
        @Path("trackingReference") trackingReference: String,
        @Path("locale") locale: String,
        @Body request: SubmitDeliverToUPSLocationRequest
    ): Response<SubmitDCOResponse>

    /** Reactivates a membership, posted to the full address [url]; the answer is the body itself. */
    @POST
    suspend fun reactivateMembership(
        @Url url: String,
        @HeaderMap headers: Map<String, String?>,
        @Body request: ReActivateMembershipHomePageRequest
    ): EnrollmentMatchEntityResponse

    /** The promotion that a premium promotion code gives. */
    @POST("getPromotionDetails")
    suspend fun getPromotionDetails(@HeaderMap headers: Map<String, String?>, @Body request: PremiumPromoCodeRequest?): Response<PremiumPromoCodeResponse>

    /** Renews a premium membership. */
    @POST("renewPremium")
    suspend fun renewPremium(@HeaderMap headers: Map<String, String?>, @Body request: PremiumRenewalRequest?): Response<PremiumRenewalResponse>

    /** Upgrades a membership to premium. */
    @POST("upgradeToPremium")
    suspend fun upgradeToPremium(@HeaderMap headers: Map<String, String?>, @Body request: PremiumUpgradeRequest): Response<PremiumUpgradeResponse>

    /** The signed-in user's profile. */
    @GET("api/login/v2/user/profile/info")
    suspend fun getUserProfileInfo(@HeaderMap headers: Map<String, String?>): Response<ReadUserProfileResponse>

    /** The details of an alternate delivery location. */
    @POST("getLocationDetails")
    suspend fun getLocationDetails(@HeaderMap headers: Map<String, String?>, @Body request: GetLocationDetailsRequest): Response<GetLocationDetailsResponse>

    /** Changes the enrollment, posted to the full address [url] (".../mychoice/v2/enrollments"). */
    @PUT
    suspend fun updateEnrollment(@Url url: String, @HeaderMap headers: Map<String, String?>, @Body enrollmentsRequest: EnrollmentsRequest?): Response<EnrollmentResponse>

    /** Changes the enrollment's household members, put to the full address [url] (".../mychoice/v2/enrollments"). */
    @PUT
    suspend fun updateHouseholdMembers(@Url url: String, @HeaderMap headers: Map<String, String?>, @Body request: app.household2.EditHouseHoldMemberRequest): Response<com.galberio.mobile.android.preferences.edithouseholdmember.model.HouseHoldUpdatesResponse>

    /** Completes a membership change, posted to the full address [url]. */
    @POST
    suspend fun updateMembership(@Url url: String, @HeaderMap headers: Map<String, String?>, @Body request: CompleteMembershipUpdateRequest): Response<CompleteMembershipResponse>

    /** Saves the SurePost upgrade choice. */
    @POST("updateSurePost")
    suspend fun updateSurePost(@HeaderMap headers: Map<String, String?>, @Body requestBody: SurePostRequest): Response<SurePostResponseDataModel>

    /** Corrects the delivery address of [trackingNumber]: the verdict on the new address, with candidates when it has some. */
    @POST("correctAddress/{trackingNumber}")
    suspend fun correctAddress(
        @HeaderMap headers: Map<String, String?>,
        @Path("trackingNumber") trackingNumber: String,
        @Query("correctionSource") correctionSource: String,
        @Body request: JaldeLinRequest
    ): Response<JaldeLinResponse>

    /** Saves the delivery instructions of [trackingNumber] (where to leave it, a note, the release without signature). */
    @POST("submitDeliveryInstructions/{trackingNumber}")
    suspend fun submitDeliveryInstructions(
        @HeaderMap headers: Map<String, String?>,
        @Header("sourceApp") sourceApp: String,
        @Path("trackingNumber") trackingNumber: String,
        @Body body: SubmitDeliveryRequest
    ): Response<SubmitDeliveryResponse?>

    /** Uploads a claim document, base64-encoded, under [documentId]. */
    @POST("uploadDocument/{documentId}")
    suspend fun uploadDocumentCall(
        @Path("documentId") documentId: String,
        @Header("transId") transactionId: String,
        @Body document: UploadDocumentRequest
    ): Response<UploadDocumentResponse>

    /** Ties the uploaded document [documentId] to its claim. */
    @PUT("updateDocumentMetadata/{documentId}")
    suspend fun updateDocumentMetadataCall(@Path("documentId") documentId: String, @Body request: UpdateDocumentMetadataRequest): Response<UploadDocumentResponse>

    /** Uploads a claim document; [headers] carry the token and the transaction id. */
    @POST("uploadDocument")
    suspend fun uploadClaimDocument(@HeaderMap headers: Map<String, String?>, @Body request: UploadDocumentRequest): Response<UploadDocumentResponse>

    /** Ties an uploaded document to its claim; [headers] carry the token and the transaction id. */
    @PUT("updateDocumentMetadata")
    suspend fun updateDocumentMetadata(@HeaderMap headers: Map<String, String?>, @Body request: UpdateDocumentMetadataRequest): Response<UploadDocumentResponse>

    /** Files a new claim; [token] is the signed-in user's token as the Authorization header carries it. */
    @POST("submitClaims")
    suspend fun submitClaimsCall(@Header("transId") transId: String, @Header("Authorization") token: String, @Body request: ClaimsRequest): Response<ClaimsResponse>

    /** The enrollments of the signed-in user, for the country and language in [body]. */
    @POST("createMcEnrollment")
    suspend fun createMcEnrollment(@HeaderMap headers: Map<String, String?>, @Body body: MCEnrollmentRequest): Response<MCEnrollmentResponse>

    /** Asks to leave the package [trackingNumberOrBarcode] with a neighbour, at the address in [body]. */
    @POST("dravoVex/{trackingNumberOrBarcode}")
    suspend fun dravoVex(
        @HeaderMap headers: Map<String, String?>,
        @Path("trackingNumberOrBarcode") trackingNumberOrBarcode: String,
        @Body body: DravoVexRequest?
    ): Response<DravoVexResponse>

    /** The EATN of the shipment in [request], at the full address [url]; [requestType] is AppConfig.apiParams. */
    @POST
    suspend fun getEatn(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("requestType") requestType: String,
        @Body request: com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel?
    ): Response<com.galberio.mobile.android.ship.shipservices.data.model.GetEATNResponseModel>

    /** The postal service's tracking of a package handed over to it, by its number there. */
    @GET("api/molws/v2/tracking/usps/{trackingNumber}")
    suspend fun getEvvaRenTracking(
        @HeaderMap headers: Map<String, String?>,
        @Path("trackingNumber") trackingNumber: String
    ): Response<com.galberio.mobile.android.tracking.uspstrack.data.model.EvvaRenResponse>
}
