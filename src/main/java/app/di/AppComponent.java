package app.di;

import app.claims.cancel.EvtaZoService;
import app.claims.cancel.EvtaZoServiceImpl;
import app.claims.cancel2.EvtaZoUseCase;
import app.documents2.DocumentFetcher;
import app.documents2.DocumentRepository;
import app.repository.ItemRepository;
import app.repository.ItemRepositoryImpl;
import app.repository2.PageLoader;
import app.support.ResourceStrings;
import app.support.StringResources;
import claims.repository.ClaimsRepositoryImpl;
import android.content.Context;

import app.auth2.ApiService;
import app.auth2.AuthRepository;
import app.localdata.AssetDataSource;
import app.preferences2.PreferenceRepository;
import app.service.contract.CountryDataService;
import app.service.contract.PreferenceSyncService;
import app.userprefs2.UserPrefsRepositoryImpl;
import app.home2.HomeRepository;
import app.support.AppConfig;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.galberio.mobile.android.UpsApp;
import com.galberio.mobile.android.core.database.UpsDatabase;
import com.galberio.mobile.android.core.datastore.DataStoreManager;
import app.cancel.delivery.CancelDeliveryRepository;
import app.checkout.requests.UserDataSource;
import app.checkout.requests.UserDataSourceImpl;
import app.claims.mapping.PhotoRepositoryImpl;
import app.preferences.DeliveryInstructionsSubmitter;
import app.service.contract.SessionService;
import app.service.contract.TrackingDetailsService;
import app.service.contract.TrackingItemStore;
import app.tracking.TrackingRepository;
import app.tracking.TrackingRepositoryImpl;
import app.tracking.nickname.TrackingItemLoader;
import app.tracking2.TrackingViewModel;
import app.tracking3.TrackingDetailRepository;
import app.userprefs2.UserPrefsRepositoryImpl;
import cdw.CancelCdwUseCase;
import dcostatus.FetchDcoStatusUseCase;
import flavours.AppFlavours;
import intercept.CancelShipperInitiatedInterceptUseCase;
import lwn.LwnUseCase;

import java.util.Map;

import javax.inject.Provider;

import androidx.room.Room;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The application's injector component, written by hand: it injects the application, hands out
 * the app's web service and the providers below, and builds the view models (ViewModelInjector).
 */
public final class AppComponent implements ApplicationInjector, Injector, GeneratedComponent, app.payment.ComposableHelpersKt, app.payment.ActivityComponent,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    private volatile ApiService apiService;
    private AuthRepository authRepository;

    /**
     * The API manager that the web-service calls go through, on apiService() and the app's data
     * store, with the OAuth use cases that fetch and refresh its token (one OAuth repository: its
     * App Check token carries from the validation to the code and token calls); the Auth0 refresh
     * goes through environmentConfig.
     */
    public final Provider<AuthRepository> apiManager = () -> {
        synchronized (this) {
            if (authRepository == null) {
                authRepository = new AuthRepository(apiService(), new DataStoreManager(UpsApp.appContext),
                        () -> new app.oauth.PkceAuthFlow(oAuthRepository(), new app.oauth.ValidationSourceImpl(oAuthRepository()),
                                new app.oauth.AuthorizationSourceImpl(oAuthRepository())),
                        () -> new app.oauth.TokenSourceImpl(oAuthRepository()), this.environmentConfig);
            }
            return authRepository;
        }
    };

    private app.auth.OAuthRepositoryImpl oAuthRepository;

    private synchronized app.auth.OAuthRepositoryImpl oAuthRepository() {
        if (oAuthRepository == null) {
            oAuthRepository = new app.auth.OAuthRepositoryImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext));
        }
        return oAuthRepository;
    }

    private UpsDatabase database;
    private HomeRepository homeRepository;

    /** The app's database (tracked and hidden numbers), opened on first use. */
    public final Provider<UpsDatabase> appDatabase = () -> {
        synchronized (this) {
            if (database == null) {
                database = Room.databaseBuilder(UpsApp.appContext, UpsDatabase.class, "app_database").build();
            }
            return database;
        }
    };

    /** The home page's repository: its web services, the database and the data store. */
    /** The marketing consent that the feature switches read, kept in the data store. */
    public final Provider<app.service.contract.MarketingConsentService> marketingConsentService = () ->
            new app.settings.sync.UserSettingsRepository(new DataStoreManager(UpsApp.appContext));

    public final Provider<HomeRepository> homeRepositoryProvider = () -> {
        synchronized (this) {
            if (homeRepository == null) {
                homeRepository = new HomeRepository(apiManager.get(), appDatabase.get(), new DataStoreManager(UpsApp.appContext));
            }
            return homeRepository;
        }
    };

    // The tracking details and nickname screens' services, a new one for each view model.
    public final Provider<TrackingDetailsService> trackingDetailsService =
            () -> new TrackingDetailRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<TrackingItemStore> trackingItemStore =
            () -> new TrackingViewModel(apiManager.get(), appDatabase.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<SessionService> sessionService =
            () -> new TrackingItemLoader(apiManager.get(), appDatabase.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<TrackingRepository> trackingRepository = () -> new TrackingRepositoryImpl(
            new PhotoRepositoryImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    // The postal service's tracking of a package handed over to it (EvvaRenViewModel).
    public final Provider<app.talretor.TrackingNumberFetcher> evvaRenUseCase = () -> new app.talretor.TrackingNumberFetcherImpl(
            new app.trackingsource.TrackingNumberSourceImpl(apiManager.get()));
    public final Provider<UserDataSource> userDataSource =
            () -> new UserDataSourceImpl(new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext)));
    /** Changes a shipment's delivery date through the carrier's service (the delivery change flow). */
    public final Provider<app.changedelivery3.ChangeDeliveryDateRepository> changeDeliveryDateRepository =
            () -> new app.changedelivery3.ChangeDeliveryDateRepositoryImpl(
                    new app.changedelivery.date.ChangeDeliveryRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<CancelCdwUseCase> cancelCdwUseCase = () -> new CancelCdwUseCase(cancelDeliveryRepository());
    public final Provider<LwnUseCase> lwnUseCase = () -> new LwnUseCase(cancelDeliveryRepository());
    public final Provider<CancelShipperInitiatedInterceptUseCase> cancelShipperInitiatedInterceptUseCase =
            () -> new CancelShipperInitiatedInterceptUseCase(cancelDeliveryRepository());
    public final Provider<FetchDcoStatusUseCase> fetchDcoStatusUseCase = FetchDcoStatusUseCase::new;
    public final Provider<AppFlavours> appFlavours = () -> new AppFlavours("production");
    // The tracking sub-flows: saving a shipment's delivery instructions, correcting its address.
    public final Provider<app.service.contract.DeliveryInstructionsService> deliveryInstructionsService =
            () -> new delivery.instructions.DeliveryInstructionsRepositoryImpl(apiManager.get(),
                    new DataStoreManager(UpsApp.appContext), new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext)));
    /** The driver instructions' repository: leave-at places and the instructions saved on a package. */
    public final Provider<app.service.contract.BrineRenService> brineRenService =
            () -> new app.caltarix.BrineRenRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    /** The delivery instructions' submitter: the service above, whose flow answers the same resources. */
    @SuppressWarnings("unchecked")
    public final Provider<DeliveryInstructionsSubmitter> submitDeliveryUseCase = () -> (instructions, trackingNumber) ->
            (kotlinx.coroutines.flow.Flow) deliveryInstructionsService.get().submitDeliveryInstructions(instructions, trackingNumber);
    public final Provider<jaldelin.JaldeLinRepository> jaldeLinRepository = () -> new jaldelin.JaldeLinRepositoryImpl(
            new app.jaldelin.JaldeLinRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.preferences.SuspendUserDataLoader> shipLabelOptions =
            () -> new app.preferences.SuspendUserDataLoaderImpl(this.userSessionStore.get());

    // The ship screen's rates and package presets; a new one for each view model.
    public final Provider<app.shipping.rating.RatingRepository> ratingRepository = () -> new app.shipping.rating.RatingRepositoryImpl(
            new app.shipping.rates.ShipmentRatingRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext),
                    new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext))));
    public final Provider<rates.ShippingRateServiceUseCase> shippingRateServiceUseCase =
            () -> new rates.ShippingRateServiceUseCase(ratingRepository.get());
    /** Label recovery by tracking number (the get-label screen). */
    public final Provider<app.recovery.DorroLioService> dorroLioService = () -> new app.recovery.DorroLioDelegate(
            new dorrolio.repository.DorroLioRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext),
                    new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext))));
    /** The get-label screen's EATN and its barcode. */
    public final Provider<app.shipping.eatn.EatnService> eatnService = () -> new app.shipping.eatn.EatnServiceImpl(
            new app.jalreno.EatnRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext),
                    new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext))));
    /** The get-label screen's international forms. */
    public final Provider<shipment.cancel.DocumentIdHolder> documentIdHolder = () -> new shipment.cancel.DocumentIdHolder(
            new app.cancelshipment.InternationalFormsRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    /** The review-and-pay screen's shipment creation: the paid request sent, the shipment created. */
    public final Provider<app.shipping.cpc.ShipPackageRepository> shipPackageRepository = () -> new app.shipping.cpc.ShipPackageRepositoryImpl(
            new app.shipping.cpc.PaymentReviewRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext),
                    new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext))));
    /** The review-and-pay screen's label kept in the user's preferences (WelviNixSubmitter's updatePreferenceUseCase). */
    public final Provider<app.shipping.cpc.AccountSaver> accountSaver = () -> new app.shipping.cpc.AccountSaverImpl(
            new app.service.contract.UserSessionRepository(new DataStoreManager(UpsApp.appContext)));
    /** The review-and-pay screen's temporary account for a card or PayPal payment (WelviNixSubmitter). */
    public final Provider<app.shipping.cpc.TempAccountRepository> tempAccountRepository = () -> new app.shipping.cpc.TempAccountRepositoryImpl(
            new app.payment2.TempAccountRepositoryImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<userdata.GetUserDataUseCase> getUserDataUseCase =
            () -> new userdata.GetUserDataUseCase(new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext)));
    public final Provider<presets.GetPresetUseCase> getPresetUseCase = () -> new presets.GetPresetUseCase(new app.nornelin.PresetLoader(
            new app.nornelin.PresetDependencies(apiManager.get(), new DataStoreManager(UpsApp.appContext),
                    new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext)))));
    public final Provider<presets.AddPresetUseCase> addPresetUseCase = () -> new presets.AddPresetUseCase(
            new app.nornelin.NorneLinRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<presets.DeletePackagePresetUseCase> deletePackagePresetUseCase = () -> new presets.DeletePackagePresetUseCase(
            new app.nornelin.NorneLinRepository2(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<presets.UpdatePresetUseCase> updatePresetUseCase =
            () -> new presets.UpdatePresetUseCase(deletePackagePresetUseCase.get(), addPresetUseCase.get());
    /** The user's stored payment methods, and the default one chosen. */
    public final Provider<app.checkout.requests.CountryFetcher> welviNixState = () -> new app.checkout.requests.CountryFetcherImpl(
            new app.payment2.PaymentMethodRepository2(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    /** The store locator's use case: the store search and the stores kept in the database (StoreLocatorViewModel). */
    public final Provider<usecase.StoreLocatorUseCase> rewardsRepository = () -> new usecase.StoreLocatorUseCase(
            new app.storelocator2.StoreLocatorRepository(apiManager.get(), appDatabase.get(), new DataStoreManager(UpsApp.appContext)));
    /** The account-maintenance call (StoreLocatorViewModel). */
    public final Provider<app.melronix.AccountMaintenanceFlowProvider> accountStatusRepository = () ->
            new billing.account.AccountMaintenanceRepositoryImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    /** The reward points and the transactions of the user's wallet account (RewardsViewModel). */
    public final Provider<usecase.RewardPointsUseCase> followedShipmentsRepository = () -> new usecase.RewardPointsUseCase(
            new app.wallet.account.WalletAccountRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<usecase.TransactionsUseCase> shipmentNotesRepository = () -> new usecase.TransactionsUseCase(
            new app.wallet.account.TransactionsRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    /** The app's data store (StoreLocatorViewModel). */
    public final Provider<DataStoreManager> dataStoreManager = () -> new DataStoreManager(UpsApp.appContext);
    /** The alternate delivery locations near an address. */
    public final Provider<locationservice.LocationsApi> locationsApi = () -> new locationservice.LocationsApiImpl(
            new selrirel.repository.GetLocationsRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    /** The details of alternate delivery locations, and the save of the chosen ones as delivery options. */
    public final Provider<locationservice.LocationDetailsApi> locationDetailsApi = () -> new locationservice.LocationDetailsApiImpl(
            new selrirel.repository.GetLocationDetailsRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<payment.holder.ValueWrapper> deliveryOptionsRepository = () -> new payment.holder.ValueWrapper(
            new app.analytics.TrackDetailsAnalytics(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    /** The in-store activities of the store pass (PelvaVikViewModel). */
    public final Provider<app.resources.ResourceFlowProvider> supportRepository = () -> new app.resources.DelegatingResourceFlowProvider(
            new app.store.activity.StoreActivityRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.card.CardFlowProvider> onboardingStepsRepository = () -> new app.card.CardFlowProviderImpl(
            new app.payment2.SetDefaultPaymentUseCase(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    /** The saved cards' user preference, promotion codes and a country's payment methods (SavedCardListViewModel). */
    public final Provider<app.card.RepositoryFetcher> repositoryFetcher = () -> new app.card.RepositoryFetcherImpl(this.userSessionStore.get());
    public final Provider<app.service.contract.PromoService> promoService = () ->
            new app.payment2.PromoDiscountRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<app.checkout.requests.CountryLookup> countryLookup = () -> new app.checkout.requests.CountryLookupAdapter(
            new app.payment2.PaymentMethodRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    /** The card form's user preference and shipping enrollments, from the session store (onboarding.OnboardingViewModel). */
    public final Provider<app.usecase.get_user_preference> userPreferenceUseCase = () -> new app.usecase.StoredUserPreference(this.userSessionStore.get());
    public final Provider<app.usecase.ManageShippingEnrollmentRepository> shippingEnrollments = () -> new app.usecase.StoredShippingEnrollments(this.userSessionStore.get());
    /** A card stored, changed or removed: a payment session opened, then the card sent under it. */
    public final Provider<app.checkout.requests.PaymentInitializer> paymentInitializer = () -> new app.checkout.requests.PaymentInitializerImpl(
            new app.payment2.PaymentInitRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)),
            new app.checkout.requests.PaymentRequesterImpl(new app.payment2.PaymentRepositoryImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext))));
    /** A checkout's payment method stored: a payment session opened, then the method sent under it (PaymentCheckoutViewModel). */
    public final Provider<app.shipping.cpc.PaymentInitializer> paymentInitializerCpc = () -> new app.shipping.cpc.PaymentInitializerImpl(
            new app.payment2.PaymentInitRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)),
            new app.checkout.requests.PaymentSubmitterImpl(new app.payment2.PaymentRepositoryImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext))));
    /** A checkout's payment GUID and payment flows (PaymentCheckoutViewModel's getGUIDUseCase). */
    public final Provider<app.checkout.requests.PaymentFlowFactory> paymentFlowFactory = () -> new app.checkout.requests.PaymentInitRepository(
            new app.checkout.requests.AuthorizationApiAdapter(new app.payment2.PaymentAuthorizationHandler(apiManager.get(), new DataStoreManager(UpsApp.appContext))),
            new app.payment2.PaymentInitRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)),
            new app.checkout.requests.PaymentSubmitterImpl(new app.payment2.PaymentRepositoryImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext))),
            apiManager.get(), new DataStoreManager(UpsApp.appContext));
    /** A checkout's digital wallets and Google Pay payment (PaymentCheckoutViewModel's getGooglePayUseCase); Google Pay is the stand-in. */
    public final Provider<payment2.PaymentService> checkoutProvider = () -> new payment2.CheckoutRepositoryImpl(
            new googlepay.GooglePayUnavailable(new DataStoreManager(UpsApp.appContext)),
            new app.payment2.PaymentInitRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)),
            new app.checkout.requests.PaymentSubmitterImpl(new app.payment2.PaymentRepositoryImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext))),
            new googlepay.GooglePayUnavailable(new DataStoreManager(UpsApp.appContext)),
            apiManager.get(), new DataStoreManager(UpsApp.appContext));

    private CancelDeliveryRepository cancelDeliveryRepository() {
        return new CancelDeliveryRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    }

    // The claims screens' services: the claims history and details, cancelling a claim,
    // a claim's documents, and the app's strings; a new one for each view model.
    public final Provider<ItemRepository> claimsRepository = () -> new ItemRepositoryImpl(
            new ClaimsRepositoryImpl(apiManager.get(), appDatabase.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<EvtaZoService> claimsApi = () -> new EvtaZoServiceImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<EvtaZoUseCase> evtaZoUseCase = () -> new EvtaZoUseCase(claimsApi.get());
    public final Provider<DocumentFetcher> claimDocumentsApi =
            () -> new DocumentRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<PageLoader> claimDocumentsUseCase = () -> new PageLoader(claimDocumentsApi.get());
    public final Provider<ResourceStrings> claimsCoordinator = () -> new StringResources(UpsApp.instance);
    // The create-claim flow's reporting (CreateClaimViewModel), under ViewModelModule's name for it.
    public final Provider<app.claims.tracking.CreateClaimTracker> createClaimTracker = app.claims.tracking.CreateClaimLogTracker::new;
    // Adding documents to a claim: the claims service of the create-claim repository and
    // the upload engine over it, a new one for each view model.
    public final Provider<app.claims.repository.ClaimEligibilityService> claimEligibilityService =
            () -> new app.claims.repository.CreateClaimRepositoryImpl(UpsApp.instance, new DataStoreManager(UpsApp.appContext),
                    new PhotoRepositoryImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext)), apiService(), apiManager.get());
    public final Provider<com.galberio.mobile.android.claims.createclaim.upload.UploadManager> uploadManager =
            () -> new com.galberio.mobile.android.claims.createclaim.upload.UploadManager(UpsApp.appContext,
                    new app.documents.UploadDocumentUseCase(claimEligibilityService.get()),
                    new app.documents.UpdateDocumentMetadataUseCase(claimEligibilityService.get()));

    // The profile and personal-information screens' services, a new one for each view model.
    public final Provider<app.service.contract.UserSessionStore> userSessionStore =
            () -> new app.service.contract.UserSessionRepository(new DataStoreManager(UpsApp.appContext));
    /** The pass's QR nonce and the in-store activities it refreshes (QrViewModel): after
     * userSessionStore, which the injector finds first for a UserSessionStore. */
    public final Provider<app.usecase.NonceQrUseCase> webLinksRepository = () -> new app.usecase.NonceQrUseCase(
            new app.qr.NonceQRRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.store.activity.TransactionSource> deepLinkRepository = () ->
            new app.store.activity.StoreActivityRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    /** The Auth0 token use case (QrViewModel's auth0TokenUseCase): the stored user info, and a refresh of its tokens. */
    public final Provider<app.service.gateway.ServiceGateway> environmentConfig = () -> new app.service.gateway.ServiceGatewayImpl(
            new auth.token.TokenRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.userprofile2.UserProfileGateway> contactsApi = () -> new app.userprofile2.UserProfileGatewayImpl(
            new app.updateprofile.UpdateProfileRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.startup.cookie.ImsCookieProvider> contactsRepository = () -> new app.startup.cookie.ImsCookieProviderImpl(
            new app.userprofile.UserProfileRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    // Identity verification: the PIN sent to a phone and checked, the security quiz.
    public final Provider<app.service.contract.PinVerificationService> inboxRepository =
            () -> new app.verify.phone.PinVerificationRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<usecase.PhoneNumberUseCase> messagesRepository = () -> new usecase.PhoneNumberUseCase(
            new app.verify.phone.PhoneVerifyRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<quizusecase.JaldaNixUseCase> jaldaNixUseCase = () -> new quizusecase.JaldaNixUseCase(
            new jaldanix.JaldaNixRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.service.contract.PasswordService> passwordService =
            () -> new app.profile.editpassword.EditPasswordRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<app.service.contract.EmailService> contactPreferencesRepository =
            () -> new app.profile.email.EmailUpdateRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<app.service.contract.EmailUpdateService> appUpdateRepository =
            () -> new profile.api.EditEmailRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<app.service.contract.StateSnapshotService> stateSnapshotService =
            () -> new profile.api.AuthorizedProfileRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));

    // The communication-preference screens' services: the preferences' web service, the
    // bundled country list, the notification reminder's dates, and the web page's session.
    public final Provider<app.preferences3.LorleLioApi> lorleLioApi = () -> new app.preferences3.LorleLioApiImpl(
            new app.profile.preference.LorleLioRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.countries.CountryLoader> globalCountriesRepository = app.countries.AssetCountryLoader::new;
    public final Provider<app.preferences.ReminderVisibilityChecker> notificationReminderUseCase = () ->
            new app.preferences.ReminderVisibilityChecker(
                    new app.emailalerts.preferences.DataStoreAppPreferences(new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.session2.SessionSupplier> startupRetrieveIMSCookieUseCase = () -> new app.session2.LocalSessionSupplier(
            new app.melronix.session.SessionFlowProvider(apiManager.get(), new DataStoreManager(UpsApp.appContext),
                    new app.userprefs2.UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext))));
    public final Provider<app.session2.SharedSessionProvider> startupSetupUseCase = () -> new app.session2.SharedSessionProvider(
            new app.melronix.session.SessionRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext),
                    new app.userprefs2.UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext))));
    // The shared sessions a web page opened (home's shipper-account page).
    public final Provider<app.melronix.session.SessionLoader> sessionLoader = () -> new app.melronix.session.SessionLoader(
            new app.melronix.session.SessionRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext),
                    new app.userprefs2.UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext))));
    // The ship tab's saved shipping sessions on home (ShipmentViewModel).
    public final Provider<app.resource.ResourceProvider> getRaldeDorUseCase = () -> new app.resource.DelegatingResourceProvider(
            new app.session5.SessionRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));

    // The notification settings' e-mail alert view model: the alerts saved through the
    // alert endpoint and through the enrollment repository, on the signed-in user's session.
    public final Provider<repository.AlertRepository> alertRepository = () -> new repository.AlertRepository(
            new app.emailalerts.EnrollmentAlertRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)),
            enrollmentRepository());
    // The text alerts' view model: the alerts saved through the alert endpoint, and the
    // opt-in of the number they are texted to.
    public final Provider<app.service.contract.EnrollmentAlertService> enrollmentAlertService = () ->
            new app.emailalerts.EnrollmentAlertRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<app.service.contract.KeyValueSaver> textAlertOptIn = () ->
            new app.emailalerts.TextAlertOptInRepository(new DataStoreManager(UpsApp.appContext));

    // The delivery-preferences screens' services: the preferences read by enrollment,
    // reactivation, cancellation, alert updates and codes sent again (one enrollment repository),
    // the preferences' submission, and the onboarding steps' store; a new one for each view model.
    private app.service.contract.ReactivationService enrollmentRepository() {
        DataStoreManager dataStore = new DataStoreManager(UpsApp.appContext);
        return new app.emailalerts.preferences.EnrollmentRepository(apiManager.get(), dataStore, new UserPrefsRepositoryImpl(dataStore));
    }
    public final Provider<app.preferences.BrineRenSubmitter> shipmentRepository = () -> {
        DataStoreManager dataStore = new DataStoreManager(UpsApp.appContext);
        return new app.preferences.BrineRenSubmitterImpl(
                new app.emailalerts.preferences.PreferencesRepository(apiManager.get(), dataStore, new UserPrefsRepositoryImpl(dataStore)));
    };
    public final Provider<app.preferences.ReactivateMembershipLoader> packageDetailsRepository =
            () -> new app.preferences.ReactivateMembershipLoaderImpl(enrollmentRepository());
    public final Provider<app.preferences.PreferencesByAddressLoader> shipFromAddressRepository =
            () -> new app.preferences.PreferencesByAddressLoaderImpl(enrollmentRepository());
    public final Provider<app.preferences.PreferencesLoader> shipToAddressRepository =
            () -> new app.preferences.PreferencesLoaderImpl(enrollmentRepository());
    public final Provider<app.preferences.EnrollmentUpdateApi> shipmentServicesRepository =
            () -> new app.preferences.EnrollmentUpdateApiImpl(enrollmentRepository());
    public final Provider<app.preferences.PinVerifier> shipPaymentRepository =
            () -> new app.preferences.PinVerifierImpl(enrollmentRepository());
    public final Provider<app.preferences.EntityPinSubmitter> shipReviewRepository =
            () -> new app.preferences.EntityPinSubmitterImpl(enrollmentRepository());
    // The membership details' enrollment changes: a new one for each view model.
    public final Provider<app.service.contract.EnrollmentsUpdateService> locationNicknameRepository =
            () -> new enrollment2.EnrollmentRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    // The completion of a membership change held under its enrollment token (the full name's editor).
    public final Provider<app.membership.complete.CompleteMembershipGateway> alertsRepository =
            () -> new app.membership.complete.CompleteMembershipClient(new app.membership.completion.MembershipRepositoryImpl(
                    apiManager.get(), new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext))));
    // The membership's e-mail and phone contacts, added and removed through the web service.
    public final Provider<app.service.contract.MembershipService> membershipService =
            () -> new app.membership2.MembershipDetailsRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    // The PIN of a membership's e-mail or phone contact, checked or sent again (PinViewModel).
    public final Provider<app.service.contract.MembershipFormService> membershipFormService =
            () -> new app.resource.flow.ResourceRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    // The membership's household members: the change sent, the enrollment read back, the names' suffixes.
    public final Provider<app.household.verify.HouseholdRepository> completeHouseHoldMemberUseCase =
            () -> new app.household.verify.HouseholdMemberRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<app.household.verify.ConsentSource> editHouseHoldUseCase =
            () -> new app.household.verify.HouseholdMemberRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    // The membership's auto-renewal turned on or off, sent as an enrollment change.
    public final Provider<app.enrollment.EnrollmentRepository> editAutoRenewalUseCase =
            () -> new app.enrollment.EnrollmentRepositoryImpl(new app.membership.EnrollmentUseCase(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.lordara.FlowProvider> suffixUseCase =
            () -> new app.lordara.SuffixNamesFlowProvider(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<app.onboarding2.OnboardingRepository> onboardingRepository =
            () -> new app.onboarding2.OnboardingRepositoryImpl(new DataStoreManager(UpsApp.appContext));
    // The signed-in user's onboarding steps (OnboardingViewModel2), which the login, sign-up and
    // onboarding view models take under ViewModelModule's name for it; one for the application, so
    // a step done on the onboarding screen is the step the account hub's progress counts.
    private app.onboarding2.OnboardingViewModel onboardingSteps;
    public final Provider<app.onboarding2.OnboardingViewModel> billingProvider = () -> {
        synchronized (this) {
            if (onboardingSteps == null) {
                onboardingSteps = new app.onboarding2.OnboardingViewModel2(
                        onboardingRepository.get(), shipFromAddressRepository.get(), new DataStoreManager(UpsApp.appContext),
                        new app.payment2.PaymentMethodRepository2(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
            }
            return onboardingSteps;
        }
    };

    /** The start-up repository: configuration, start-up data and the start-up preferences. */
    public final Provider<PreferenceSyncService> startUpRepository = () -> {
        DataStoreManager dataStore = new DataStoreManager(UpsApp.appContext);
        return new PreferenceRepository(apiManager.get(), dataStore, new UserPrefsRepositoryImpl(dataStore));
    };

    // The address book: the signed-in user's saved addresses, read and changed through the web service.
    public final Provider<app.addressbook3.AddressBookRepository> addressBookRepository = () -> new app.addressbook3.AddressBookRepositoryImpl(
            new addressbook.data.AddressBookServiceImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    // The ship form's address book (ShipPackageViewModel): the same service, through the change-delivery repository.
    public final Provider<usecase2.DeliveryStatusSource> retrieveAddressBookUseCase = () -> new usecase2.DeliveryStatusSourceImpl(
            new app.changedelivery4.ManageAddressRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    // The address type-ahead's places (AddressSearchViewModel): predictions and place details from the places client.
    public final Provider<place.search.PlaceRepository> placeRepository = () -> new place.search.PlaceRepositoryImpl(
            new places.search.PlaceRepository(new DataStoreManager(UpsApp.appContext), placesservice.PlacesServiceStandIn.INSTANCE.create()));
    // The ship flow's packaging tab (PackageShipViewModel): the packaging types between two addresses.
    public final Provider<app.ship.validation.AddressValidator> addressValidator = () -> new app.ship.validation.AddressValidatorImpl(
            new app.ship.packagetypes.PackagingTypesRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext),
                    new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext))));

    /** The SPA payment sessions (the pickup's payment page), on the carrier's services. */
    public final Provider<spa.repository.SpaRepository> receiptsRepository = () -> new spa.repository.SpaRepositoryImpl(
            new vm.SpaViewModelImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext)));

    /** The bundled country data (the countries' GDPR and agreement rules). */
    public final Provider<CountryDataService> shippingProvider = () -> new AssetDataSource(new DataStoreManager(UpsApp.appContext));

    /** Leaving a package with a neighbour, on the carrier's services. */
    public final Provider<app.evvovan.DravoVexRepository> trackingPreferencesRepository = () -> new app.evvovan.DravoVexRepositoryImpl(
            new app.dravovex.DravoVexRepositoryImpl(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    /** Returning a package to its sender, on the carrier's services. */
    public final Provider<app.service.contract.ReturnToSenderService> returnToSenderRepository = () -> new app.changedelivery4.ReturnToSenderRepository(
            apiManager.get(), new DataStoreManager(UpsApp.appContext));
    /** Another delivery of a package to its address, on the carrier's services. */
    public final Provider<app.service.contract.RequesterContactService> redeliverToAddressRepository = () -> new app.changedelivery4.RedeliverToAddressRepository(
            apiManager.get(), new DataStoreManager(UpsApp.appContext));
    /** The delivery change options: the session's storage, and the charges of a change. */
    public final Provider<app.service.contract.ServiceMarker> serviceMarker =
            () -> new app.changedelivery4.ChargeInfoRepository(new DataStoreManager(UpsApp.appContext));
    public final Provider<usecase2.AuthenticationMethodsUseCase> authenticationMethodsUseCase =
            () -> new usecase2.DeliveryApiHolder(serviceMarker.get());
    public final Provider<app.checkout.requests.ChargeInfoFlowSource> welviNixSession = () -> new app.checkout.requests.ChargeInfoFlowSourceImpl(
            new app.changedelivery4.BaseAddressRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    /** The premium upgrade's enrollment fee, which the delivery change options offer. */
    public final Provider<premium.repository.GarriRiaRepository> premiumEnrollmentFeeUseCase = () -> new premium.repository.GarriRiaRepositoryImpl(
            new garriria.GarriRiaRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    /** The premium upgrade, its renewal and a promotion code's details (the premium checkout's PremiumUpgradeViewModel). */
    public final Provider<app.premium3.PremiumUpgradeSource> premiumUpgradeUseCase = () -> new app.premium3.PremiumUpgradeSourceImpl(
            new app.premium2.PremiumUpgradeRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.premium3.PremiumRenewalSource> premiumRenewalUseCase = () -> new app.premium3.PremiumRenewalSourceImpl(
            new app.premium2.PremiumRenewalRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.premium3.LocalizedFetcher> premiumPromoCodeUseCase = () -> new app.premium3.LocalizedFetcherImpl(
            new app.premium2.MembershipDetailsRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));

    /** The consent choices and the analytics flags. */
    public final Provider<app.service.contract.ConsentRepository> configRepository =
            () -> new app.preferences2.ConsentRepository(new DataStoreManager(UpsApp.appContext));

    @Override
    public void inject(final UpsApp application) {
        Context context = application.getApplicationContext();
        UpsApp.instance = application;
        UpsApp.appContext = context != null ? context : application;
    }

    /**
     * The one Retrofit client of the web service, on AppConfig.baseUrl (a setting), built on
     * first use. The models carry Jackson annotations; fields they don't name are skipped.
     */
    public ApiService apiService() {
        if (apiService == null) {
            synchronized (this) {
                if (apiService == null) {
                    apiService = new Retrofit.Builder().baseUrl(AppConfig.baseUrl)
                            .addConverterFactory(JacksonConverterFactory.create(ExtensionsKt.jacksonObjectMapper()
                                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
                            .build().create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    // The login screens' services: login, the forgotten password and user ID, the PIN,
    // the terms and the social link; a new one for each view model.
    public final Provider<app.service.contract.LoginService> loginService = () -> new app.accountlink.LoginRepository(
            apiManager.get(), new DataStoreManager(UpsApp.appContext), new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext)));
    public final Provider<login2.LoginSessionService> userProfileRepository =
            () -> new login2.LoginSessionServiceImpl(loginService.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<login2.LoginLinkService> userAddressesRepository = () -> new login2.LoginLinkServiceImpl(
            new app.accountlink.LinkRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<login2.LoginApiProvider> userPhoneRepository = () -> new login2.LoginApiHolder(loginService.get());
    public final Provider<login2.PinVerifier> userProfileUpdater = () -> new login2.PinVerifierImpl(loginService.get());
    public final Provider<app.userprefs2.UserPrefsRepository> accountProvider =
            () -> new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext));
    // The package upgrade of the delivery preferences: the choice saved, what an upgrade costs.
    public final Provider<app.upgrade.api.SurePostService> packageOptionService = () -> new app.upgrade.api.SurePostServiceImpl(
            new app.preferences.taldarel.SurePostRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.upgrade.api.SurePostUpgradeChargeService> packageUpgradeChargeService = () -> new app.upgrade.api.SurePostUpgradeChargeServiceImpl(
            new app.preferences.taldarel.UpgradeChargeRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.service.contract.PasswordResetService> loginRepository =
            () -> new app.resetpassword.ResetPasswordRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<app.service.contract.TempUserService> identityVerificationRepository = () -> new app.login.reaccept.ReAcceptRepository(
            apiManager.get(), new DataStoreManager(UpsApp.appContext), new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext)));
    public final Provider<brirolia.BriroLiaRepository> sendBriroLiaRepository =
            () -> new brirolia.BriroLiaRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    // The account recovery of the PIN screen: code checked, e-mail looked up, temporary password sent.
    public final Provider<app.peldalix.QuateTorGateway> quateTorGateway =
            () -> new app.peldalix.QuateTorGatewayImpl(new auth.TokenRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    // The e-mail verification of the login screens: the PIN checked, and the PIN sent again.
    public final Provider<app.service.contract.AddressUpdateService> verificationCodeRepository =
            () -> new app.auth.verify.VerifyEmailRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<app.service.contract.FieldService> emailVerificationRepository =
            () -> new app.auth.flow.LoginRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    // The sign-up services: whether a user ID is free, and the new profile.
    public final Provider<app.signup2.SignUpRepository> securitySettingsRepository = () -> new app.signup2.SignUpRepositoryImpl(
            new app.auth.flow.SignUpRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext),
                    new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext))));
    // The new profile's e-mail checked by the mailed PIN, and its user signed in.
    public final Provider<app.service.contract.SignupService> signInRepository = () -> new app.auth.flow.SignupRepository(
            apiManager.get(), new DataStoreManager(UpsApp.appContext), new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext)));
    // The sub-categories offered to the new profile once its e-mail is checked, under ViewModelModule's name.
    public final Provider<app.service.contract.SubcategoryService> biometricRepository = () -> new app.auth.flow.SubcategoriesRepository(
            apiManager.get(), new DataStoreManager(UpsApp.appContext), new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext)));

    // The delivery hold: its options between two dates, the charge of redirecting its
    // deliveries, a hold rescheduled or redirected to a location, and a hold ended.
    public final Provider<enrollment.history.EnrollmentHistoryUseCase> enrollmentHistoryUseCase =
            () -> new enrollment.history.EnrollmentHistoryUseCaseImpl(
                    new app.delivery.hold.EnrollmentRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.redirect.data.ObbeDorRedirectUseCase> obbeDorRedirectUseCase =
            () -> new app.redirect.data.DelegatingRequestMapper(
                    new app.jalvilia.JalviLiaRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.service.contract.DalleNorService> dalleNorService =
            () -> new app.dallenor.mapping.DalleNorRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    public final Provider<app.obbedor.ObbeDorDataSource> obbeDorDataSource = () -> new app.obbedor.ObbeDorDataSourceImpl(
            new ups.dallenor.ObbeDorRepository2(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.obbedor.EnrollmentDataSource> removeDalleNorUseCase = () -> new app.obbedor.EnrollmentDataSourceImpl(
            new ups.dallenor.ObbeDorRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    // The service upgrade's submission after its checkout (WelviNixPaymentViewModel's upgrade use case).
    public final Provider<app.service.contract.UpgradeServiceApi> upgradeServiceApi =
            () -> new peltatix.UpgradeToGroundRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext));
    /** The change-delivery checkout's submissions (WelviNixPaymentViewModel): a held location, a delivery window. */
    public final Provider<app.checkout.requests.UpsLocationSubmitter> upsLocationSubmitter = () -> new app.checkout.requests.UpsLocationSubmitterImpl(
            new app.tracking.delivery.DeliveryWindowRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.checkout.requests.DeliveryWindowSubmitter> deliveryWindowSubmitter = () -> new app.checkout.requests.DeliveryWindowSubmitterImpl(
            new app.tracking.delivery.DeliveryWindowRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.deliveraddress2.DeliverToAnotherAddressRepository> deliverToAnotherAddressRepository = () -> new app.deliveraddress2.DeliverToAnotherAddressRepositoryImpl(
            new app.ixnetra.DcoRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.checkout.requests.WelviNixRequester> welviNixRequester = () -> new app.checkout.requests.WelviNixRequesterImpl(
            new app.welvinix.WelviNixRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.checkout.requests.WelviNixSubmitter> welviNixSubmitter = () -> new app.checkout.requests.WelviNixSubmitterImpl(
            new app.tracking.delivery.WelviNixRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext), getUserPreferences()));

    /** The membership's address change (onboarding4.OnboardingViewModel): PUT enrollments. */
    public final Provider<app.editaddress2.EditAddressGateway> editAddressGateway = () -> new app.editaddress2.EditAddressGatewayImpl(
            new app.editaddress.EnrollmentRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));

    /** The signed-in user's stored data, for the view models that take the store itself. */
    public UserPrefsRepositoryImpl getUserPreferences() {
        return new UserPrefsRepositoryImpl(new DataStoreManager(UpsApp.appContext));
    }

    /** The change-delivery pick-up location search (app.pickup2.PickUpUpsLocationViewModel). */
    public final Provider<app.galbero.data.LocationsRepository> locationsRepository = () -> new app.galbero.data.LocationsRepositoryImpl(
            new app.galbero.data.UpsLocationRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return ViewModelInjector.keys(this);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelInjector(this);
    }

    // The account screen's view models (app.account2.AccountViewModel and onboarding3.OnboardingViewModel):
    // the member's delivery preferences from the web service, and the onboarding steps they drive.
    public final Provider<app.data.preferences.SessionFlowSource> accountPreferencesSource = () -> {
        DataStoreManager dataStore = new DataStoreManager(UpsApp.appContext);
        return new app.data.preferences.PreferencesRepository(apiManager.get(), dataStore, new UserPrefsRepositoryImpl(dataStore));
    };
    public final Provider<domain.OnboardingDeps> onboardingDeps = () -> new domain.OnboardingDeps(billingProvider.get());

    /** The billing address form's sign-in check (login.LoginViewModel): the session store's login state. */
    public final Provider<usecase.ConditionCheck> loginCheck = () -> new usecase.RepositoryConditionCheck(this.userSessionStore.get());

    // Adding an address to the membership (app.belnenia.AddAddressViewModel): the sign-up's
    // enrollment calls (SignupApi, enrollment3's Resource-form steps) and the three use cases built on them.
    public final Provider<app.service.contract.SignupApi> signupApi = () -> {
        DataStoreManager dataStore = new DataStoreManager(UpsApp.appContext);
        return new enrollment3.EnrollmentRepositoryImpl(apiManager.get(), dataStore, new UserPrefsRepositoryImpl(dataStore));
    };
    public final Provider<app.signup.addname.BelneNiaRepository> belneNiaRepository =
            () -> new app.signup.addname.BelneNiaRepositoryImpl(signupApi.get());
    public final Provider<app.enrollment3.EnrollmentSource> enrollmentSource =
            () -> new app.enrollment3.EnrollmentDelegate(signupApi.get());
    public final Provider<enrollment4.EnrollmentRepository> enrollmentRepository =
            () -> new enrollment4.EnrollmentRepositoryImpl(signupApi.get());

    // The label-created screen's view model (app.cancel.LabelCreatedViewModel): the shipment's void, the stored
    // preference reader, and the shared ship session's delete (PrivacyNoticeHolder's repository).
    public final Provider<shipment.cancel.CancelShipmentUseCase> cancelShipmentUseCase = () -> new shipment.cancel.CancelShipmentUseCaseImpl(
            new app.cancelshipment.CancelShipmentRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
    public final Provider<app.shipping.cpc.KeyValueSource> keyValueSource = () -> new app.shipping.cpc.PreferenceKeyReader(this.userSessionStore.get());
    public final Provider<app.model2.PrivacyNoticeHolder> privacyNoticeHolder = () -> new app.model2.PrivacyNoticeHolder(
            new app.profile.session.DeleteSessionRepository(apiManager.get(), new DataStoreManager(UpsApp.appContext)));
}
