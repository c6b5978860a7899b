/*
 * Builds view model objects on request for one SavedStateHandle and two components. Each provider
 * field is a SwitchingProvider holding a fixed id, and calling its get() runs the case for that
 * id. The case pulls dependencies from applicationComponent, activityComponent or the module and
 * passes them by position to a constructor or factory. Ids 0 to 99 are built in create(), which
 * runs when id / 100 is 0, and ids 100 to 128 are built in a second when inside get(); any other
 * id throws AssertionError carrying the id. getHiltViewModelMap stores every provider under a
 * string key and wraps the map in LazyClassKeyMap so it can be looked up by Class; the assisted
 * map is always empty. Nothing is cached here, so every get() call runs its case again and fetches
 * its dependencies again.
 */
package app.di

import com.google.common.collect.ImmutableMap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import domain.OnboardingDeps as GetBillingStatusUseCase
import app.claims.cancel2.EvtaZoUseCase
import app.repository2.PageLoader as GetClaimDocumentsUseCase
import claimusecases.GetClaimDetailsUseCase
import claimusecases.GetClaimPackagesUseCase
import claimusecases.GetClaimPayeeUseCase
import claimusecases.GetClaimReasonsUseCase
import claimusecases.SaveClaimDraftUseCase
import app.documents.SubmitClaimUseCase
import claimusecases.ValidateClaimUseCase
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import historydata.WalletHistoryRepository
import app.analytics.TrackDetailsAnalytics as AlternateLocationDataSource
import payment.holder.ValueWrapper as GetAlternateLocationsUseCase
import shipment.cancel.DocumentIdHolder as GetCachedPaymentUseCase
import profiledata.ProfileRemoteRepository
import quotestate.InitialQuoteStateFactory
import shipdata.ShipCountriesRepository
import shipdata.ShipEntryRepository
import shipdata.ShipPackagingRepository
import shipdata.ShipUnitsRepository
import shipdomain.GetShipCountriesUseCase
import shipdomain.GetShipEntryUseCase
import shipdomain.GetShipPackagingUseCase
import shipdomain.GetShipUnitsUseCase
import statefactories.InitialStateFactory
import trackingdata.TrackingSearchRepository
import trackingdomain.SearchTrackingUseCase
import selrirel.async.StateHolder
import dagger.hilt.android.internal.Contexts
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import walletdata.WalletBalanceRepository
import walletdata.WalletCardsRepository
import walletdomain.GetWalletBalanceUseCase
import app.model2.PrivacyNoticeHolder as GetWalletCardsUseCase
import walletdomain.GetWalletHistoryUseCase

/**
 * Holds the two components and the SavedStateHandle that every provider below reads. The field
 * initializers pass this same applicationComponent and activityComponent to each
 * SwitchingProvider, so module.applicationComponent and a provider's own applicationComponent are
 * one object. Fields are initialised top to bottom when the module is constructed, so all 129
 * providers exist before either map is asked for.
 */
class ViewModelModule(
    val applicationComponent: AppComponent,
    val activityComponent: RetainedComponent,
    val savedStateHandle: SavedStateHandle
) : ViewModelComponentBase() {

    /**
     * ProviderIds.defaultIndex plus offset 0 gives id 0. get() sends id 0 to create() because 0 /
     * 100 is 0, and that case calls Cn.e. Offsets are written out as numbers, not counted, so a
     * new provider needs an unused offset and a matching case. Reusing a number makes two fields
     * build the same object.
     */
    val cnViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex)

    /**
     * Id 1; create() answers with app.belnenia.AddAddressViewModel. The field name plays no part
     * in this: only the id picks the case.
     */
    val zlRepository = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 1)

    /**
     * Id 2 yields upload.claims.ObnoVioViewModel.
     */
    val claimUploadViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 2)

    /**
     * Id 3 yields onboarding.OnboardingViewModel.
     */
    val qfInteractor = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 3)

    val miRepository = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 4)

    /**
     * Id 5 yields app.tracking.viewmodel.TrackingEntryViewModel.
     */
    val boCoordinator = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 5)

    val ahViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 6)

    /**
     * Id 7 yields app.addressbook4.AddressEditViewModel.
     */
    val zjInteractor = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 7)

    val rmPresenter = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 8)

    val rmViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 9)

    /**
     * Id 10 yields jaldelin.viewmodel.JaldeLinVerifyViewModel.
     */
    val rmRepository = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 10)

    val rmFourthViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 11)

    /**
     * Id 12 yields elnozo.SelriRelViewModel.
     */
    val ohHandler = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 12)

    /**
     * Id 13 yields selrirel.presentation.SelriRelViewModel.
     */
    val thCoordinator = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 13)

    val nlViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 14)

    /**
     * Id 15 yields biometric.BiometricSettingsViewModel.
     */
    val idHelper = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 15)

    /**
     * Id 16 yields login.LoginViewModel.
     */
    val ifProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 16)

    val ceViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 17)

    val ymViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 18)

    /**
     * Id 19 yields app.changedelivery.ChangeDeliveryViewModel.
     */
    val jnRepository = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 19)

    val jnDelegate = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 20)

    val jnMapper = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 21)

    val seViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 22)

    val seInteractor = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 23)

    /**
     * Id 24 yields app.account.flows.LorleLioViewModel.
     */
    val ojViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 24)

    val fmViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 25)

    val jeViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 26)

    val keViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 27)

    /**
     * Id 28 yields app.coroutines2.DeleteProfileViewModel.
     */
    val xkViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 28)

    /**
     * Id 29 yields app.coroutines2.AccountViewModel.
     */
    val xkDataSource = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 29)

    val nnViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 30)

    val egViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 31)

    val phViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 32)

    val vhViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 33)

    val xeViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 34)

    val piViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 35)

    val tiViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 36)

    /**
     * Id 37 yields app.coroutines2.EditEmailViewModel.
     */
    val xkHandler = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 37)

    val qiViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 38)

    val biViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 39)

    val locationNicknameViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 40)

    val lkViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 41)

    val hkViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 42)

    val sjViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 43)

    val smViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 44)

    val fiViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 45)

    /**
     * Id 46 yields EntryFieldViewModel. It is stored in the map under that class's full name, the
     * same name as its import at the top.
     */
    val entryFieldViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 46)

    val lnViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 47)

    val rnViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 48)

    val ngViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 49)

    val yhViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 50)

    val ghViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 51)

    val xeCViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 52)

    val qgViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 53)

    val imViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 54)

    val vgViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 55)

    val dfViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 56)

    val roViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 57)

    val olViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 58)

    val spViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 59)

    val eqViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 60)

    /**
     * Id 61 yields app.cancel.LabelCreatedViewModel.
     */
    val vgRepository = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 61)

    val yoViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 62)

    val zjViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 63)

    val kpViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 64)

    val miBridge = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 65)

    val fhViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 66)

    val ulViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 67)

    val kqViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 68)

    val efViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 69)

    val coViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 70)

    val fkViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 71)

    val xiViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 72)

    val jlViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 73)

    val egNViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 74)

    val kgViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 75)

    val enViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 76)

    val gqViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 77)

    val jiViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 78)

    val sfViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 79)

    val gjViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 80)

    val ejViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 81)

    val hjViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 82)

    /**
     * Id 83 yields premiumupgrade.PremiumUpgradeViewModel.
     */
    val ojFactory = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 83)

    val noViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 84)

    val gfViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 85)

    val xjViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 86)

    /**
     * Id 87 yields melnovo.QuateTorViewModel.
     */
    val xjRepository = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 87)

    val hiViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 88)

    val biHandler = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 89)

    val liViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 90)

    val lfViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 91)

    val lfBViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 92)

    val jnVViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 93)

    val dgUViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 94)

    val wfViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 95)

    val qoViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 96)

    val wkViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 97)

    val gjXViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 98)

    /**
     * Id 99 is the last one create() handles. From the next field on, get() builds the object
     * itself in its inner when.
     */
    val bhViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 99)

    /**
     * Id 100 yields app.raldedor.ShipmentViewModel through the inner when in get(), since 100 /
     * 100 is 1.
     */
    val coKViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 100)

    val jlMViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 101)

    val gjYViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 102)

    val ylViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 103)

    val ahOViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 104)

    val smYViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 105)

    val jqViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 106)

    val amViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 107)

    val fmVViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 108)

    val jqOViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 109)

    val smFViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 110)

    val jmViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 111)

    val bjViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 112)

    /**
     * Id 113 yields app.account3.FmdViewModel, stored in the map under that full class name.
     */
    val roG0ViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 113)

    val cpViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 114)

    val gpViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 115)

    val ppViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 116)

    val nqViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 117)

    val lpViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 118)

    val jkViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 119)

    val poViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 120)

    val fmYViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 121)

    val xkIViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 122)

    val vfViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 123)

    val sfYViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 124)

    val xpViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 125)

    /**
     * Id 126 yields VerifyEmailViewModel, stored under its full class name.
     */
    val verifyEmailViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 126)

    val pqViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 127)

    /**
     * Id 128 is the highest id. While defaultIndex is 0, no field reaches the else branches in
     * get().
     */
    val pqDViewModel = SwitchingProvider<Any>(applicationComponent, activityComponent, this, ProviderIds.defaultIndex + 128)

    /**
     * Supplies only the base offset for the ids above, so with defaultIndex at 0 each field's id
     * equals its written offset. Changing the constant shifts every id together and pushes them
     * out of the case ranges. With defaultIndex at 1, for example, pqDViewModel's id becomes 129:
     * get() sends it to the inner when (129 / 100 is 1), finds no case and throws
     * AssertionError(129).
     */
    class ProviderIds() {
        companion object {
            const val defaultIndex = 0
        }
    }

    /**
     * A single provider class covers every view model: the id chosen at construction is the only
     * thing that picks which constructor runs. It keeps both components and the module so the
     * cases can reach dependencies and the saved state when get() is called. Nothing is fetched
     * while the provider is being constructed.
     */
    class SwitchingProvider<T>(
        val applicationComponent: AppComponent,
        val activityComponent: RetainedComponent,
        val module: ViewModelModule,
        val id: Int
    ) : dagger.internal.Provider<T> {

        /**
         * Covers ids 0 to 99 and returns them typed as ViewModel. get() calls it only when id /
         * 100 is 0. Called with any other id, it ends in the else branch and throws AssertionError
         * carrying that id. Argument expressions run left to right, so the dependency lookups
         * happen in the order written. If one throws, the rest are skipped and no view model is
         * built.
         */
        fun create(): ViewModel {
            return when (id) {
                // Id 0 passes the payment provider's result, the saved state and
                // galbeRoRepository's result to Cn.e. getSavedStateHandle returns
                // module.savedStateHandle unchanged.
                0 -> {
                    Cn.e(
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        ViewModelModule.getSavedStateHandle(module),
                        applicationComponent.galbeRoRepository.get()
                    )
                }
                // Id 1 takes ten positional arguments. getUserPreferences() is called directly on
                // applicationComponent rather than through a provider. The order must follow the
                // AddAddressViewModel constructor, since every argument is matched by position.
                1 -> {
                    app.belnenia.AddAddressViewModel(
                        applicationComponent.belneNiaRepository.get(),
                        applicationComponent.enrollmentSource.get(),
                        applicationComponent.enrollmentRepository.get(),
                        applicationComponent.signupApi.get(),
                        applicationComponent.trackingDetailsService.get(),
                        ViewModelModule.getSavedStateHandle(module),
                        applicationComponent.getUserPreferences(),
                        applicationComponent.quateTorGateway.get(),
                        AppComponent.getShippingProvider(applicationComponent).get(),
                        AppComponent.getBillingProvider(applicationComponent).get()
                    )
                }
                // Id 2 shares uploadManager with id 26. Whether both get one instance depends on
                // how that provider is set up in AppComponent.
                2 -> {
                    upload.claims.ObnoVioViewModel(
                        applicationComponent.uploadManager.get(),
                        ViewModelModule.getSavedStateHandle(module),
                        AppComponent.getPaymentProvider(applicationComponent).get()
                    )
                }
                // Id 3 is the only case among ids 0 to 9 that reads activityComponent: the offers
                // and consent repositories come from there, while payment and billing come from
                // applicationComponent. It takes no saved state.
                3 -> {
                    onboarding.OnboardingViewModel(
                        activityComponent.onboardingOffersRepository.get(),
                        activityComponent.onboardingConsentRepository.get(),
                        applicationComponent.paymentInitializer.get(),
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        AppComponent.getBillingProvider(applicationComponent).get()
                    )
                }
                // Ids 4 and 65 both call into Mi with membershipService and the saved state in the
                // same order; they differ only in the member called.
                4 -> {
                    Mi.a(
                        applicationComponent.membershipService.get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                // Id 5 resolves sessionService, then trackingItemStore, and passes the saved state
                // last.
                5 -> {
                    app.tracking.viewmodel.TrackingEntryViewModel(
                        applicationComponent.sessionService.get(),
                        applicationComponent.trackingItemStore.get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                // Id 6 puts the saved state first, unlike id 5, so argument order follows each
                // constructor rather than a shared pattern.
                6 -> {
                    app.brilevik.ShipOptionsViewModel(
                        ViewModelModule.getSavedStateHandle(module),
                        applicationComponent.ratingRepository.get(),
                        AppComponent.getPaymentProvider(applicationComponent).get()
                    )
                }
                // Id 7 reaches the account and shipping providers through AppComponent's static
                // accessors, as cases up to id 58 do. From id 61 onward, cases read those
                // providers as fields such as applicationComponent.paymentProvider; whether both
                // routes yield one object is decided in AppComponent.
                7 -> {
                    app.addressbook4.AddressEditViewModel(
                        ViewModelModule.getSavedStateHandle(module),
                        AppComponent.getAccountProvider(applicationComponent).get(),
                        AppComponent.getShippingProvider(applicationComponent).get()
                    )
                }
                // Ids 8 and 9 give Rm the same two arguments in the same order and differ only in
                // the member called.
                8 -> {
                    Rm.a(
                        ViewModelModule.getSavedStateHandle(module),
                        AppComponent.getPaymentProvider(applicationComponent).get()
                    )
                }
                // A change to the arguments here does not carry over to id 8, since each case
                // builds its own argument list.
                9 -> {
                    Rm.b(
                        ViewModelModule.getSavedStateHandle(module),
                        AppComponent.getPaymentProvider(applicationComponent).get()
                    )
                }
                // Id 10 needs the saved state, while id 11 builds a view model from the same
                // package with only the payment provider. So only id 10 depends on the handle this
                // module was built with.
                10 -> {
                    jaldelin.viewmodel.JaldeLinVerifyViewModel(
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        applicationComponent.jaldeLinRepository.get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                11 -> {
                    jaldelin.viewmodel.UserDataViewModel(
                        AppComponent.getPaymentProvider(applicationComponent).get()
                    )
                }
                // Ids 12 and 13 both build a class named SelriRelViewModel, from the elnozo and
                // selrirel.presentation packages. Their fully qualified names keep them apart.
                // This case takes locationDetailsApi and locationsApi straight from
                // applicationComponent.
                12 -> {
                    elnozo.SelriRelViewModel(
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        applicationComponent.locationDetailsApi.get(),
                        applicationComponent.locationsApi.get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                // Id 13 builds a use case by hand. GetAlternateLocationsUseCase and
                // AlternateLocationDataSource are import aliases for payment.holder.ValueWrapper
                // and app.analytics.TrackDetailsAnalytics, and both are created new for each view
                // model. locationDetailsApi is fetched first, then the data store, then the API
                // manager; only after that is the view model constructed.
                13 -> {
                    val locationDetailsApi = applicationComponent.locationDetailsApi.get()
                    // The data store and API manager come from the app component reached through
                    // activityComponent, not from applicationComponent. Keep the source as written
                    // when moving code between cases.
                    val appComponent = activityComponent.appComponent
                    val dataStore = appComponent.dataStoreManager.get()
                    val apiManager = appComponent.apiManager.get()
                    selrirel.presentation.SelriRelViewModel(
                        locationDetailsApi,
                        GetAlternateLocationsUseCase(AlternateLocationDataSource(apiManager, dataStore)),
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                // Id 14 depends only on activityComponent.onboardingState. It uses nothing from
                // applicationComponent and no saved state.
                14 -> {
                    app.userpref.UserPreferenceViewModel(
                        activityComponent.onboardingState.get()
                    )
                }
                // Id 15 needs just userSessionStore. The same store is also asked for by ids 26,
                // 42, 80, 104, 119, 122 and 128.
                15 -> {
                    biometric.BiometricSettingsViewModel(
                        applicationComponent.userSessionStore.get()
                    )
                }
                // Id 16 mixes sources: the shipping and billing providers and quateTorGateway come
                // from applicationComponent, and the membership plans and checkout come from
                // activityComponent. Classes also named LoginViewModel are built at ids 85, 92 and
                // 124, each from a different package.
                16 -> {
                    login.LoginViewModel(
                        ViewModelModule.getSavedStateHandle(module),
                        AppComponent.getShippingProvider(applicationComponent).get(),
                        applicationComponent.quateTorGateway.get(),
                        activityComponent.membershipPlansRepository.get(),
                        activityComponent.membershipCheckout.get(),
                        AppComponent.getBillingProvider(applicationComponent).get()
                    )
                }
                // Id 17 wraps claimsApi in a new EvtaZoUseCase on each call. The use case is
                // imported from the cancel2 package, while the view model comes from cancel3.
                17 -> {
                    app.claims.cancel3.EvtaZoViewModel(
                        EvtaZoUseCase(module.applicationComponent.claimsApi.get()),
                        applicationComponent.claimsCoordinator.get(), AppComponent.getPaymentProvider(applicationComponent).get(),
                    )
                }
                // Id 18 calls Ym.b with the payment provider alone. The trailing comma is accepted
                // by Kotlin and adds no argument.
                18 -> {
                    Ym.b(
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                    )
                }
                // Id 19 takes welviNixSession from activityComponent. Id 31 takes the same
                // session, so both view models depend on what that component holds.
                19 -> {
                    app.changedelivery.ChangeDeliveryViewModel(
                        applicationComponent.authenticationMethodsUseCase.get(),
                        applicationComponent.serviceMarker.get(),
                        activityComponent.welviNixSession.get()
                    )
                }
                // Ids 20 and 21 give Jn the same single argument and differ only in the member
                // called.
                20 -> {
                    Jn.j(
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                    )
                }
                21 -> {
                    Jn.l(
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                    )
                }
                // Ids 22 and 23 pass se the payment provider and itemRepository in the same order;
                // only the member differs.
                22 -> {
                    se.e(
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        applicationComponent.itemRepository.get()
                    )
                }
                23 -> {
                    se.i(
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        applicationComponent.itemRepository.get()
                    )
                }
                // Id 24 gets delivery preferences from
                // RetainedComponent.getDeliveryPreferences(activityComponent). Its result is
                // passed as returned, with no get() after it. The same call feeds ids 57, 58, 64,
                // 100, 101 and 109.
                24 -> {
                    app.account.flows.LorleLioViewModel(
                        applicationComponent.lorleLioApi.get(),
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        AppComponent.getDeliveryProvider(applicationComponent).get(),
                        RetainedComponent.getDeliveryPreferences(activityComponent)
                    )
                }
                // Id 25 needs only the config repository and the shipping provider, with no saved
                // state.
                25 -> {
                    app.settings.ConsentSettingViewModel(
                        applicationComponent.configRepository.get(),
                        AppComponent.getShippingProvider(applicationComponent).get()
                    )
                }
                // Id 26 builds seven claim use cases, each around its own get() of
                // claimEligibilityService, then passes the service once more on its own, so that
                // provider is asked eight times per view model. The use cases are imported from
                // claimusecases, except SubmitClaimUseCase, which comes from app.documents.
                // module.applicationComponent here is the same object as applicationComponent.
                26 -> {
                    je.p(
                        applicationComponent.claimsCoordinator.get(),
                        GetClaimDetailsUseCase(module.applicationComponent.claimEligibilityService.get()),
                        SubmitClaimUseCase(module.applicationComponent.claimEligibilityService.get()),
                        GetClaimReasonsUseCase(module.applicationComponent.claimEligibilityService.get()),
                        SaveClaimDraftUseCase(module.applicationComponent.claimEligibilityService.get()),
                        GetClaimPackagesUseCase(module.applicationComponent.claimEligibilityService.get()),
                        GetClaimPayeeUseCase(module.applicationComponent.claimEligibilityService.get()),
                        ValidateClaimUseCase(module.applicationComponent.claimEligibilityService.get()),
                        applicationComponent.createClaimTracker.get(),
                        applicationComponent.claimEligibilityService.get(),
                        applicationComponent.userSessionStore.get(),
                        applicationComponent.uploadManager.get()
                    )
                }
                // Id 27 takes dataStoreManager from applicationComponent. Cases such as 13 and 46
                // instead read that manager through activityComponent.appComponent.
                27 -> {
                    Ke.a(
                        applicationComponent.dataStoreManager.get()
                    )
                }
                // Ids 28 and 29 each take a single dependency from applicationComponent:
                // stateSnapshotService here, startUpRepository next.
                28 -> {
                    app.coroutines2.DeleteProfileViewModel(
                        applicationComponent.stateSnapshotService.get()
                    )
                }
                // startUpRepository is also the only dependency of id 121 and one of four
                // dependencies for id 108.
                29 -> {
                    app.coroutines2.AccountViewModel(
                        applicationComponent.startUpRepository.get()
                    )
                }
                // Id 30 resolves the payment provider, the saved state and the shipping provider,
                // in that order.
                30 -> {
                    app.address.flow.AddressVerifyViewModel(
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        ViewModelModule.getSavedStateHandle(module),
                        AppComponent.getShippingProvider(applicationComponent).get()
                    )
                }
                // Id 31 takes sixteen positional arguments. welviNixSession and welviNixState come
                // from activityComponent and the rest, apart from the saved state, from
                // applicationComponent. From deliveryOptionsRepository on, eight arguments follow
                // the order that ids 66, 81 and 89 also use: delivery options, payment, country
                // lookup, saved state, welviNixState, paymentInitializerCpc, delivery and
                // checkout.
                31 -> {
                    app.claims2.WelviNixPaymentViewModel(
                        applicationComponent.upsLocationSubmitter.get(),
                        applicationComponent.deliverToAnotherAddressRepository.get(),
                        activityComponent.welviNixSession.get(),
                        applicationComponent.changeDeliveryDateRepository.get(),
                        applicationComponent.chargeInfoRepository.get(),
                        applicationComponent.deliveryInstructionsRepository.get(),
                        applicationComponent.paymentFlowFactory.get(),
                        applicationComponent.deliveryOptionsRepository.get(),
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        applicationComponent.countryLookup.get(),
                        ViewModelModule.getSavedStateHandle(module),
                        activityComponent.welviNixState.get(),
                        applicationComponent.paymentInitializerCpc.get(),
                        AppComponent.getDeliveryProvider(applicationComponent).get(),
                        AppComponent.getCheckoutProvider(applicationComponent).get(),
                        applicationComponent.welviNixRequester.get()
                    )
                }
                // Id 32 takes two use cases that applicationComponent already supplies,
                // enrollmentHistoryUseCase and obbeDorRedirectUseCase, instead of wrapping a
                // service in place as id 26 does.
                32 -> {
                    app.dallenor.DalleNorViewModel(
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        applicationComponent.enrollmentHistoryUseCase.get(),
                        applicationComponent.obbeDorRedirectUseCase.get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                // Id 33 passes the saved state first, then the payment provider, to Vh.b.
                33 -> {
                    Vh.b(
                        ViewModelModule.getSavedStateHandle(module),
                        AppComponent.getPaymentProvider(applicationComponent).get()
                    )
                }
                // Id 34 wraps claimDocumentsApi in GetClaimDocumentsUseCase, an import alias for
                // app.repository2.PageLoader, created new for each view model.
                34 -> {
                    claims.document.ClaimDocumentViewModel(
                        GetClaimDocumentsUseCase(module.applicationComponent.claimDocumentsApi.get()),
                        applicationComponent.claimsCoordinator.get(),
                        AppComponent.getPaymentProvider(applicationComponent).get()
                    )
                }
                // Id 35 uses profileRepository, which id 115 also passes alone to gp.a.
                35 -> {
                    pi.j(
                        applicationComponent.profileRepository.get(),
                        applicationComponent.profileSettingsRepository.get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                // Id 36 builds a third OnboardingViewModel, from onboarding4, alongside ids 3 and
                // 71. It takes seven arguments, with the saved state fifth.
                36 -> {
                    onboarding4.OnboardingViewModel(
                        AppComponent.getShippingProvider(applicationComponent).get(),
                        applicationComponent.notificationSettingsApi.get(),
                        applicationComponent.alertsRepository.get(),
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        ViewModelModule.getSavedStateHandle(module),
                        applicationComponent.quateTorGateway.get(),
                        AppComponent.getBillingProvider(applicationComponent).get()
                    )
                }
                // Id 37 pairs appUpdateRepository with the saved state.
                37 -> {
                    app.coroutines2.EditEmailViewModel(
                        applicationComponent.appUpdateRepository.get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                // Ids 38 and 40 both use locationNicknameRepository and the saved state. Id 38
                // also takes alertsRepository and puts the handle last, while id 40 puts it first.
                38 -> {
                    app.enrollment2.NameEditViewModel(
                        applicationComponent.alertsRepository.get(),
                        applicationComponent.locationNicknameRepository.get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                // Id 39 takes three notification repositories from activityComponent, placed
                // between the saved state and the payment provider.
                39 -> {
                    app.household.HouseholdMemberViewModel(
                        ViewModelModule.getSavedStateHandle(module),
                        activityComponent.notificationChannelsRepository.get(),
                        activityComponent.notificationTopicsRepository.get(),
                        activityComponent.notificationHistoryRepository.get(),
                        AppComponent.getPaymentProvider(applicationComponent).get()
                    )
                }
                40 -> {
                    app.enrollment2.LocationNicknameViewModel(
                        ViewModelModule.getSavedStateHandle(module),
                        applicationComponent.locationNicknameRepository.get()
                    )
                }
                // Ids 41 and 42 both read contactsRepository. Id 42 also takes contactsApi and the
                // session store, and puts the saved state last instead of first.
                41 -> {
                    profile.ui.ProfileViewModel(
                        ViewModelModule.getSavedStateHandle(module),
                        applicationComponent.contactsRepository.get(),
                        applicationComponent.contactPreferencesRepository.get()
                    )
                }
                42 -> {
                    user.profile.ProfileEditViewModel(
                        applicationComponent.userSessionStore.get(),
                        applicationComponent.contactsApi.get(),
                        applicationComponent.contactsRepository.get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                43 -> {
                    Sj.g(
                        applicationComponent.consentRepository.get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                // Id 44 reads emailVerificationRepository, which id 126 also passes to
                // VerifyEmailViewModel. shipmentDraftStore is shared with ids 52, 57 and 108.
                44 -> {
                    app.emailverification.EmailVerificationViewModel(
                        applicationComponent.signInRepository.get(),
                        ViewModelModule.getSavedStateHandle(module),
                        applicationComponent.emailVerificationRepository.get(),
                        applicationComponent.shipmentDraftStore.get()
                    )
                }
                // Id 45 passes accountSettingsRepository, which id 112 also uses together with the
                // deletion repository.
                45 -> {
                    Fi.b(
                        applicationComponent.accountSettingsRepository.get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                // Id 46 builds four use cases in place, each around a new repository made from
                // activityComponent.appComponent's apiManager and dataStoreManager. Each of those
                // two providers is therefore asked four times. Only ShipEntryRepository also
                // receives getUserPreferences(). Each constructor call makes a new repository, so
                // none is shared between use cases or between view models.
                46 -> {
                    EntryFieldViewModel(
                        ViewModelModule.getSavedStateHandle(module),
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        applicationComponent.ratingRepository.get(),
                        GetShipEntryUseCase(ShipEntryRepository(activityComponent.appComponent.apiManager.get(), activityComponent.appComponent.dataStoreManager.get(), activityComponent.appComponent.getUserPreferences())),
                        GetShipCountriesUseCase(ShipCountriesRepository(activityComponent.appComponent.apiManager.get(), activityComponent.appComponent.dataStoreManager.get())),
                        GetShipUnitsUseCase(ShipUnitsRepository(activityComponent.appComponent.apiManager.get(), activityComponent.appComponent.dataStoreManager.get())),
                        GetShipPackagingUseCase(ShipPackagingRepository(activityComponent.appComponent.apiManager.get(), activityComponent.appComponent.dataStoreManager.get()))
                    )
                }
                // Id 47 needs only the account provider.
                47 -> {
                    app.location.LocationViewModel(
                        AppComponent.getAccountProvider(applicationComponent).get()
                    )
                }
                // Id 48 calls rn.a with no arguments, so it uses nothing from either component or
                // the saved state.
                48 -> {
                    rn.a()
                }
                // Id 49 wraps activityComponent.paymentCache in GetCachedPaymentUseCase, an import
                // alias for shipment.cancel.DocumentIdHolder. Ids 51 and 61 do the same, each with
                // a new wrapper.
                49 -> {
                    app.fws.ship.LabelDownloadViewModel(
                        ViewModelModule.getSavedStateHandle(module),
                        activityComponent.paymentSession.get(),
                        applicationComponent.paymentMethodsRepository.get(),
                        GetCachedPaymentUseCase(activityComponent.paymentCache.get()),
                        applicationComponent.paymentCardsRepository.get(),
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        applicationComponent.billingAddressRepository.get()
                    )
                }
                // Id 50 calls yh.a with no arguments. The lookups before it still run, so a
                // failure in any of them stops creation even though the view model does not take
                // them.
                50 -> {
                    // The view model is created before the mutableStateOf call, and that call's result is
                    // not part of what is returned.
                    val appComponent = activityComponent.appComponent
                    // The resolved dependencies are not passed to the view model
                    appComponent.dataStoreManager.get()
                    appComponent.apiManager.get()
                    val viewModel = yh.a()
                    // The state factory is given 0, and the resulting StateHolder is handed to
                    // mutableStateOf, not to the view model.
                    mutableStateOf(StateHolder(InitialStateFactory(0)))
                    viewModel
                }
                // Id 51 uses the payment dependencies of id 49 except paymentSession and
                // paymentCardsRepository. Like id 49, it puts the saved state first.
                51 -> {
                    app.evtevia.EatnRecoveryViewModel(
                        ViewModelModule.getSavedStateHandle(module),
                        applicationComponent.paymentMethodsRepository.get(),
                        applicationComponent.billingAddressRepository.get(),
                        GetCachedPaymentUseCase(activityComponent.paymentCache.get()),
                        AppComponent.getPaymentProvider(applicationComponent).get()
                    )
                }
                // Id 52 builds app.countries2.AppSettings. create() is declared to return
                // ViewModel, so this branch compiles only while that class is a ViewModel.
                52 -> {
                    app.countries2.AppSettings(
                        applicationComponent.returnLabelRepository.get(),
                        applicationComponent.shipmentDraftStore.get()
                    )
                }
                // Id 53 takes featureFlagStore and the checkout provider, without the saved state.
                53 -> {
                    app.googlepay3.GooglePayPaymentViewModel(
                        applicationComponent.featureFlagStore.get(),
                        AppComponent.getCheckoutProvider(applicationComponent).get()
                    )
                }
                // Id 54 reads pickupScheduleRepository, which no other case uses.
                54 -> {
                    app.address.search3.AddressSearchViewModel(
                        ViewModelModule.getSavedStateHandle(module),
                        applicationComponent.pickupScheduleRepository.get(),
                        AppComponent.getAccountProvider(applicationComponent).get()
                    )
                }
                // Id 55 builds app.cancel.UserDataViewModel, a different class from the jaldelin
                // one at id 11 despite the shared simple name.
                55 -> {
                    app.cancel.UserDataViewModel(
                        ViewModelModule.getSavedStateHandle(module),
                        AppComponent.getPaymentProvider(applicationComponent).get()
                    )
                }
                // Id 56 resolves the payment and account providers, then the saved state.
                56 -> {
                    app.healthcare.profile.HealthcareInfoViewModel(
                        AppComponent.getPaymentProvider(applicationComponent).get(),
                        AppComponent.getAccountProvider(applicationComponent).get(),
                        ViewModelModule.getSavedStateHandle(module)
                    )
                }
                // Id 57 takes fifteen arguments. paymentSession is the only one taken from
                // activityComponent directly; getDeliveryPreferences also receives
                // activityComponent. trackingDetailsService here is also the first dependency of
                // ids 1, 113, 114 and 124.
                57 -> {
                    app.account3.HomeViewModel(
                        applicationComponent.trackingDetailsService.get(),
                        applicationComponent.progressProvider.get(),
                        AppComponent.getAccountProvider(applicationComponent).get(),
                        activityComponent.paymentSession.get(),
                        applicationComponent.sessionService.get(),
                        applicationComponent.shipmentDraftStore.get(),
                        applicationComponent.shipFromAddressRepository.get(),
                        applicationComponent.shipmentServicesRepository.get(),
                        applicationComponent.trackingHistoryRepository.get(),
                        applicationComponent.billingAddressRepository.get(),
                        ViewModelModule.getSavedStateHandle(module),
                        AppComponent.getDeliveryProvider(applicationComponent).get(),
                        RetainedComponent.getDeliveryPreferences(activityComponent),
                        applicationComponent.packageTrackingRepository.get(),
                        applicationComponent.authenticationState.get()
                    )
                }
                // Id 58 resolves the delivery provider, the delivery preferences and the account
                // provider, with no saved state.
                58 -> {
                    app.ship.StartupViewModel(
                        AppComponent.getDeliveryProvider(applicationComponent).get(),
                        RetainedComponent.getDeliveryPreferences(activityComponent),
                        AppComponent.getAccountProvider(applicationComponent).get()
                    )
                }
                // Id 59 passes dataStoreManager directly from applicationComponent, as id 27 does.
                59 -> {
                    app.pelvaVik.PelvaVikViewModel(
                        applicationComponent.supportRepository.get(),
                        applicationComponent.dataStoreManager.get()
                    )
                }
                60 -> {
                    Eq.d(
                        applicationComponent.feedbackRepository.get()
                    )
                }
                // Id 61 passes module.savedStateHandle directly; getSavedStateHandle returns that
                // same field, so the two forms are interchangeable. GetWalletCardsUseCase is an
                // import alias for app.model2.PrivacyNoticeHolder, built here around a new
                // WalletCardsRepository.
                61 -> {
                    app.cancel.LabelCreatedViewModel(
                        module.savedStateHandle,
                        activityComponent.paymentSession.get(),
                        GetCachedPaymentUseCase(activityComponent.paymentCache.get()),
                        applicationComponent.paymentMethodsRepository.get(),
                        applicationComponent.paymentCardsRepository.get(),
                        applicationComponent.paymentProvider.get(),
                        GetWalletCardsUseCase(
                            WalletCardsRepository(activityComponent.appComponent.apiManager.get(), activityComponent.appComponent.dataStoreManager.get())
                        )
                    )
                }
                // Id 62 reads trackingPreferencesRepository, also used by id 114. It takes the
                // payment and shipping providers from fields and the saved state last.
                62 -> {
                    app.miratec.DravoVexViewModel(
                        applicationComponent.trackingPreferencesRepository.get(),
                        applicationComponent.paymentProvider.get(),
                        applicationComponent.shippingProvider.get(),
                        module.savedStateHandle
                    )
                }
                // Ids 63 and 116 both build an AddressBookViewModel, from app.addressbook4 and
                // addressbook. The first takes addressBookRepository and the second
                // authenticationState, each followed by the payment and shipping providers.
                63 -> {
                    app.addressbook4.AddressBookViewModel(
                        applicationComponent.addressBookRepository.get(),
                        applicationComponent.paymentProvider.get(),
                        applicationComponent.shippingProvider.get()
                    )
                }
                // Id 64 puts the delivery preferences first, then the delivery provider,
                // accountStatusRepository and payment. accountStatusRepository is also read by id
                // 109.
                64 -> {
                    app.data.location.StartupAccountViewModel(
                        RetainedComponent.getDeliveryPreferences(activityComponent),
                        applicationComponent.deliveryProvider.get(),
                        applicationComponent.accountStatusRepository.get(),
                        applicationComponent.paymentProvider.get()
                    )
                }
                // The second Mi case (see id 4); only the member differs, and this one reads
                // module.savedStateHandle directly.
                65 -> {
                    Mi.b(
                        applicationComponent.membershipService.get(),
                        module.savedStateHandle
                    )
                }
                // Id 66 puts holdAtLocationRepository in front of the eight shared arguments
                // described at id 31, in the same order.
                66 -> {
                    Fh.a(
                        applicationComponent.holdAtLocationRepository.get(),
                        applicationComponent.deliveryOptionsRepository.get(),
                        applicationComponent.paymentProvider.get(),
                        applicationComponent.countryLookup.get(),
                        module.savedStateHandle,
                        activityComponent.welviNixState.get(),
                        applicationComponent.paymentInitializerCpc.get(),
                        applicationComponent.deliveryProvider.get(),
                        applicationComponent.checkoutProvider.get()
                    )
                }
                // Id 67 takes the saved state, the account provider and ratingRepository.
                // ratingRepository also feeds ids 6, 46 and 94.
                67 -> {
                    app.shipping.ui.ShipToViewModel(
                        module.savedStateHandle,
                        applicationComponent.accountProvider.get(),
                        applicationComponent.ratingRepository.get()

                    )
                }
                // Id 68 passes rewardsRepository alone; id 109 uses it first among six arguments.
                68 -> {
                    kq.a(applicationComponent.rewardsRepository.get())
                }
                // Id 69 resolves languageRepository before regionRepository.
                69 -> {
                    Ef.a(
                        applicationComponent.languageRepository.get(),
                        applicationComponent.regionRepository.get()
                    )
                }
                // Id 70 asks the app component reached through module.activityComponent for
                // apiManager and dataStoreManager three times each, alternating, before Co.a runs.
                // A failure in any of those six lookups ends creation first.
                70 -> {
                    val appComponent = module.activityComponent.appComponent
                    // The resolved dependencies are not passed to the view model
                    appComponent.apiManager.get()
                    appComponent.dataStoreManager.get()
                    appComponent.apiManager.get()
                    appComponent.dataStoreManager.get()
                    appComponent.apiManager.get()
                    appComponent.dataStoreManager.get()
                    // As in id 50, the returned view model is built before mutableStateOf is called, and
                    // that call's result is not returned.
                    val viewModel = Co.a()
                    mutableStateOf(InitialQuoteStateFactory(0))
                    viewModel
                }
                // Id 71 wraps billingProvider in GetBillingStatusUseCase, an import alias for
                // domain.OnboardingDeps, and also passes billingProvider on its own, so that
                // provider is asked twice.
                71 -> {
                    onboarding3.OnboardingViewModel(
                        GetBillingStatusUseCase(module.applicationComponent.billingProvider.get()),
                        applicationComponent.billingProvider.get(),
                        applicationComponent.shipmentServicesRepository.get(),
                        applicationComponent.countryLookup.get(),
                        applicationComponent.accountProvider.get()
                    )
                }
                // Id 72 has three arguments on its first line. The order is still saved state,
                // account provider, preferenceCentreRepository, preferenceOptionsRepository, then
                // welviNixState from activityComponent.
                72 -> {
                    app.quarodex.TaldaRelViewModel(
                        module.savedStateHandle, applicationComponent.accountProvider.get(), applicationComponent.preferenceCentreRepository.get(),
                        applicationComponent.preferenceOptionsRepository.get(),
                        activityComponent.welviNixState.get()
                    )
                }
                73 -> {
                    Jl.o(
                        applicationComponent.quoteRepository.get(),
                        applicationComponent.paymentProvider.get()
                    )
                }
                // Id 74 uses the same eight arguments as the end of id 31 but in a different
                // order, with the saved state and welviNixState ahead of countryLookup. Copying an
                // argument list between these cases needs the order checked.
                74 -> {
                    app.claims2.PaymentCheckoutViewModel(
                        applicationComponent.deliveryOptionsRepository.get(),
                        applicationComponent.paymentProvider.get(),
                        module.savedStateHandle,
                        activityComponent.welviNixState.get(),
                        applicationComponent.countryLookup.get(),
                        applicationComponent.paymentInitializerCpc.get(),
                        applicationComponent.deliveryProvider.get(),
                        applicationComponent.checkoutProvider.get()
                    )
                }
                75 -> {
                    kg.b(
                        applicationComponent.paymentProvider.get()
                    )
                }
                // Id 76 takes passwordRepository and the account provider, with no saved state.
                76 -> {
                    app.pickup2.PickUpUpsLocationViewModel(
                        applicationComponent.passwordRepository.get(),
                        applicationComponent.accountProvider.get()
                    )
                }
                77 -> {
                    Gq.a(
                        applicationComponent.appReviewRepository.get()
                    )
                }
                78 -> {
                    Ji.l(
                        applicationComponent.dashboardRepository.get(),
                        module.savedStateHandle
                    )
                }
                // Id 79 reads userProfileRepository and userProfileUpdater. userProfileRepository
                // is shared with ids 85, 92, 105 and 124.
                79 -> {
                    app.userlogin.flow.PinRecoveryViewModel(
                        applicationComponent.userProfileRepository.get(),
                        applicationComponent.userProfileUpdater.get(),
                        applicationComponent.accountProvider.get(),
                        applicationComponent.quateTorGateway.get(),
                        module.savedStateHandle
                        )
                }
                // Id 80 gathers eleven dependencies, all from applicationComponent, and takes no
                // saved state. shipmentRepository is shared with ids 98 and 102.
                80 -> {
                    app.sysator.PreferenceViewModel(
                        applicationComponent.shipmentRepository.get(),
                        applicationComponent.accountProvider.get(),
                        applicationComponent.packageDetailsRepository.get(),
                        applicationComponent.shipFromAddressRepository.get(),
                        applicationComponent.shipToAddressRepository.get(),
                        applicationComponent.shipmentServicesRepository.get(),
                        applicationComponent.shipPaymentRepository.get(),
                        applicationComponent.shipReviewRepository.get(),
                        applicationComponent.shippingProvider.get(),
                        applicationComponent.userSessionStore.get(),
                        applicationComponent.billingProvider.get()
                    )
                }
                // Id 81 takes fourteen arguments. applicationComponent.paymentProvider.get()
                // appears both first and eighth, so that provider is asked twice. The last eight
                // arguments follow the order described at id 31.
                81 -> {
                    app.premium.upgrade.PremiumUpgradeViewModel(
                        applicationComponent.paymentProvider.get(),
                        applicationComponent.myChoiceRepository.get(),
                        applicationComponent.deliveryPlannerRepository.get(),
                        applicationComponent.deliveryWindowRepository.get(),
                        applicationComponent.deliveryNotesRepository.get(),
                        applicationComponent.accountProvider.get(),
                        applicationComponent.deliveryOptionsRepository.get(),
                        applicationComponent.paymentProvider.get(),
                        applicationComponent.countryLookup.get(),
                        module.savedStateHandle,
                        activityComponent.welviNixState.get(),
                        applicationComponent.paymentInitializerCpc.get(),
                        applicationComponent.deliveryProvider.get(),
                        applicationComponent.checkoutProvider.get()
                    )
                }
                // Id 82 passes the saved state first to hj.b, then the payment provider.
                82 -> {
                    hj.b(
                        module.savedStateHandle, applicationComponent.paymentProvider.get()
                    )
                }
                // Id 83 builds a second PremiumUpgradeViewModel, from premiumupgrade rather than
                // app.premium.upgrade. It needs only payment, myChoiceRepository and the saved
                // state.
                83 -> {
                    premiumupgrade.PremiumUpgradeViewModel(
                        applicationComponent.paymentProvider.get(),
                        applicationComponent.myChoiceRepository.get(),
                        module.savedStateHandle
                    )
                }
                // Id 84 uses trackingAlertsRepository, which no other case reads.
                84 -> {
                    app.delivery.photo.DeliveryPhotoViewModel(
                        applicationComponent.trackingAlertsRepository.get(), applicationComponent.paymentProvider.get()
                    )
                }
                // Id 85 calls getUserPreferences() directly on applicationComponent, as ids 1 and
                // 87 do, instead of going through a provider.
                85 -> {
                    app.login.viewmodel.LoginViewModel(
                        applicationComponent.identityVerificationRepository.get(),
                        applicationComponent.userProfileRepository.get(),
                        applicationComponent.getUserPreferences()
                    )
                }
                // Id 86 needs only the account provider.
                86 -> {
                    melnovo.UserPreferenceViewModel(
                        applicationComponent.accountProvider.get()
                    )
                }
                // Id 87 pairs getUserPreferences() with quateTorGateway, which ids 1, 16, 36 and
                // 79 also take.
                87 -> {
                    melnovo.QuateTorViewModel(
                        module.savedStateHandle,
                        applicationComponent.getUserPreferences(),
                        applicationComponent.quateTorGateway.get()
                    )
                }
                // Id 88 shares signatureRepository with id 90 and locationDetailsApi with ids 12
                // and 13.
                88 -> {
                    app.delivery3.DeliveryLocationViewModel(
                        applicationComponent.paymentProvider.get(),
                        applicationComponent.packageReleaseRepository.get(),
                        applicationComponent.locationDetailsApi.get(),
                        applicationComponent.signatureRepository.get(),
                        module.savedStateHandle
                    )
                }
                // Id 89 puts deliveryPhotoRepository first, then the eight shared arguments in the
                // order of id 31.
                89 -> {
                    bi.c(
                        applicationComponent.deliveryPhotoRepository.get(),
                        applicationComponent.deliveryOptionsRepository.get(),
                        applicationComponent.paymentProvider.get(),
                        applicationComponent.countryLookup.get(),
                        module.savedStateHandle,
                        activityComponent.welviNixState.get(),
                        applicationComponent.paymentInitializerCpc.get(),
                        applicationComponent.deliveryProvider.get(),
                        applicationComponent.checkoutProvider.get()
                    )
                }
                90 -> {
                    li.e(
                        applicationComponent.paymentProvider.get(),
                        applicationComponent.signatureRepository.get(),
                        module.savedStateHandle
                    )
                }
                // Ids 91 and 92 both use loginRepository and pass the saved state last.
                91 -> {
                    app.login2.ForgotPasswordViewModel(
                        applicationComponent.loginRepository.get(),
                        module.savedStateHandle
                    )
                }
                92 -> {
                    app.login2.LoginViewModel(
                        applicationComponent.loginRepository.get(),
                        applicationComponent.userProfileRepository.get(),
                        applicationComponent.userAddressesRepository.get(),
                        applicationComponent.accountProvider.get(),
                        module.savedStateHandle
                    )
                }
                // Id 93 builds app.changedelivery.WelviNixViewModel; id 108 builds a different
                // class with the same simple name, from app.settings. welviNixRequester is shared
                // with id 31.
                93 -> {
                    app.changedelivery.WelviNixViewModel(
                        applicationComponent.securityQuestionsRepository.get(),
                        applicationComponent.passkeyRepository.get(),
                        applicationComponent.paymentProvider.get(),
                        applicationComponent.welviNixRequester.get()
                    )
                }
                // Id 94 takes thirteen arguments and builds two wallet use cases in place, each
                // around its own new repository made from activityComponent.appComponent's
                // apiManager and dataStoreManager. Arguments resolve left to right, so the payment
                // dependencies and ratingRepository are fetched before the wallet repositories are
                // built.
                94 -> {
                    Dg.U(
                        applicationComponent.countryLookup.get(),
                        activityComponent.welviNixState.get(),
                        module.savedStateHandle,
                        applicationComponent.paymentInitializerCpc.get(),
                        applicationComponent.paymentProvider.get(),
                        applicationComponent.paymentAuthorizer.get(),
                        applicationComponent.paymentTokenRepository.get(),
                        applicationComponent.paymentReceiptRepository.get(),
                        applicationComponent.ratingRepository.get(),
                        GetWalletBalanceUseCase(
                            WalletBalanceRepository(activityComponent.appComponent.apiManager.get(), activityComponent.appComponent.dataStoreManager.get())
                        ),
                        GetWalletHistoryUseCase(
                            WalletHistoryRepository(activityComponent.appComponent.apiManager.get(), activityComponent.appComponent.dataStoreManager.get())
                        ),
                        applicationComponent.accountProvider.get(),
                        applicationComponent.checkoutProvider.get()
                    )
                }
                // Id 95 reads onboardingState and welviNixState from activityComponent and
                // everything else from applicationComponent, with the saved state first.
                95 -> {
                    app.payment.cards2.SavedCardListViewModel(
                        module.savedStateHandle,
                        activityComponent.onboardingState.get(),
                        activityComponent.welviNixState.get(),
                        applicationComponent.paymentInitializer.get(),
                        applicationComponent.onboardingStepsRepository.get(),
                        applicationComponent.countryLookup.get(),
                        applicationComponent.enrollmentStatusRepository.get(),
                        applicationComponent.billingProvider.get()
                    )
                }
                // Id 96 takes apiManager straight from applicationComponent, not through
                // activityComponent.appComponent as the in-place repositories of ids 46, 61 and 94
                // do.
                96 -> {
                    app.trackhistory.NicknameViewModel(
                        applicationComponent.trackingItemStore.get(),
                        applicationComponent.apiManager.get()
                    )
                }
                // Id 97 is the only case in create() that passes the Application itself to a view
                // model.
                97 -> {
                    // The Application is taken from the context module. The
                    // Preconditions.checkNotNullFromProvides call receives it before it is passed
                    // on, and its return value is not used.
                    val application = Contexts.getApplication(applicationComponent.contextModule.a)
                    // Given null, this check throws a NullPointerException, so creation stops
                    // before AssistantViewModel is constructed.
                    Preconditions.checkNotNullFromProvides(application)
                    app.assistant.AssistantViewModel(
                        application,
                        applicationComponent.accountProvider.get(),
                        applicationComponent.dataStoreManager.get()
                    )
                }
                // Id 98 shares shipmentRepository with ids 80 and 102 and takes the saved state
                // last.
                98 -> {
                    app.sysator.EnrollmentViewModel(
                        applicationComponent.shipmentRepository.get(),
                        applicationComponent.accountProvider.get(),
                        module.savedStateHandle
                    )
                }
                // Id 99 is the highest id create() handles. The else below catches anything else
                // that reaches it, such as 100 if create() were called directly.
                99 -> {
                    Bh.c(
                        applicationComponent.paymentProvider.get()
                    )
                }
                else -> throw AssertionError(id)
            }
        }

        /**
         * Sorts ids by hundreds using integer division. For example, 57 / 100 is 0, so 57 goes to
         * create(), and 114 / 100 is 1, which picks case 114 in the inner when. Ids 129 to 199 hit
         * the inner else, and ids of 200 or more hit the outer else; both throw AssertionError
         * with the id. Because T is erased, the casts to T check nothing at this point.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (id / 100) {
                0 -> create() as T
                // The inner when yields one value whatever branch ran, and the single cast after
                // it applies to that value.
                1 -> {
                    when (id) {
                        // Id 100 passes shipmentsListRepository, the delivery provider and the
                        // delivery preferences. Unlike create(), these branches are not held to a
                        // ViewModel return type.
                        100 -> app.raldedor.ShipmentViewModel(applicationComponent.shipmentsListRepository.get(), applicationComponent.deliveryProvider.get(),
                            RetainedComponent.getDeliveryPreferences(activityComponent))
                        // Id 101 reads welviNixState from activityComponent and
                        // authenticationState, which ids 57, 116 and 120 also take.
                        101 -> {
                            app.addressbook.viewmodel.ShipPackageViewModel(applicationComponent.accountProvider.get(), module.savedStateHandle, activityComponent.welviNixState.get(),
                                applicationComponent.authenticationState.get(),
                                RetainedComponent.getDeliveryPreferences(activityComponent),
                                applicationComponent.deliveryProvider.get())
                        }
                        // Id 102 takes shipLabelOptions from activityComponent.
                        // shipLabelRepository is shared with id 114.
                        102 -> {
                            app.sysator.DeliveryInstructionsViewModel(applicationComponent.shipLabelRepository.get(),
                                activityComponent.shipLabelOptions.get(),
                                applicationComponent.shipmentRepository.get())
                        }
                        // Id 103 needs only the saved state and activityComponent.onboardingState.
                        103 -> {
                            userpreference.valroren.ValroRenViewModel(module.savedStateHandle, activityComponent.onboardingState.get())
                        }
                        // Id 104 builds a second class from app.brilevik, beside
                        // ShipOptionsViewModel at id 6.
                        104 -> {
                            app.brilevik.UserProfileViewModel(applicationComponent.userSessionStore.get(), applicationComponent.paymentProvider.get())
                        }
                        // Id 105 reads securitySettingsRepository, which no other case uses, and
                        // places the saved state second.
                        105 -> {
                            app.emailverification.SignUpViewModel(applicationComponent.securitySettingsRepository.get(), module.savedStateHandle, applicationComponent.userProfileRepository.get(), applicationComponent.billingProvider.get())
                        }
                        // Id 106 takes the inbox, messages and contacts repositories, with the
                        // saved state last. contactsRepository is also used by ids 41 and 42.
                        106 -> {
                            app.addphonenumber.PinVerificationViewModel(applicationComponent.inboxRepository.get(), applicationComponent.messagesRepository.get(), applicationComponent.contactsRepository.get(), module.savedStateHandle)
                        }
                        // Id 107 takes receiptsRepository with the delivery and payment providers.
                        107 -> {
                            app.spa.CountrySelectionViewModel(applicationComponent.receiptsRepository.get(), applicationComponent.deliveryProvider.get(), applicationComponent.paymentProvider.get())
                        }
                        // Id 108 needs four dependencies and no saved state.
                        // remoteConfigRepository appears only here.
                        108 -> {
                            app.settings.WelviNixViewModel(applicationComponent.startUpRepository.get(), applicationComponent.shippingProvider.get(), applicationComponent.remoteConfigRepository.get(), applicationComponent.shipmentDraftStore.get())
                        }
                        // Id 109 combines dataStoreManager from applicationComponent and
                        // welviNixState from activityComponent with the delivery preferences and
                        // accountStatusRepository.
                        109 -> {
                            app.melronix.viewmodel.StoreLocatorViewModel(applicationComponent.rewardsRepository.get(),
                                applicationComponent.dataStoreManager.get(), activityComponent.welviNixState.get(),
                                RetainedComponent.getDeliveryPreferences(activityComponent),
                                applicationComponent.deliveryProvider.get(),
                                applicationComponent.accountStatusRepository.get())
                        }
                        // Id 110 takes only biometricRepository.
                        110 -> {
                            app.emailverification.SubcategoriesViewModel(applicationComponent.biometricRepository.get())
                        }
                        111 -> {
                            Jm.f(applicationComponent.languagePreferenceRepository.get(), module.savedStateHandle)
                        }
                        // Id 112 passes the two account repositories before the saved state.
                        112 -> {
                            Bj.c(applicationComponent.accountSettingsRepository.get(), applicationComponent.accountDeletionRepository.get(), module.savedStateHandle)
                        }
                        // The only input of id 113 is trackingDetailsService, the same one id 114
                        // fetches first.
                        113 -> {
                            app.account3.FmdViewModel(applicationComponent.trackingDetailsService.get()
                            )
                        }
                        // Id 114 fetches four dependencies into locals before the argument list
                        // runs: its first two, then dataStoreManager and apiManager from
                        // activityComponent.appComponent. It builds SearchTrackingUseCase around a
                        // new TrackingSearchRepository, and GetClaimDetailsUseCase around
                        // claimEligibilityService as id 26 does.
                        114 -> {
                            val trackingDetailsService = applicationComponent.trackingDetailsService.get()
                            val trackingPreferences = applicationComponent.trackingPreferencesRepository.get()
                            val appComponent = activityComponent.appComponent
                            val dataStore = appComponent.dataStoreManager.get()
                            val apiManager = appComponent.apiManager.get()
                            app.tracking.dco.TrackingDetailsViewModel(
                                trackingDetailsService,
                                trackingPreferences,
                                SearchTrackingUseCase(TrackingSearchRepository(apiManager, dataStore)),
                                applicationComponent.tokenRepository.get(), applicationComponent.trackingItemStore.get(),
                                applicationComponent.shipLabelRepository.get(),
                                applicationComponent.welviNixEligibility.get(), module.savedStateHandle,
                                GetClaimDetailsUseCase(module.applicationComponent.claimEligibilityService.get()))
                        }
                        115 -> {
                            gp.a(applicationComponent.profileRepository.get())
                        }
                        116 -> {
                            addressbook.AddressBookViewModel(applicationComponent.authenticationState.get(),
                                applicationComponent.paymentProvider.get(),
                                applicationComponent.shippingProvider.get())
                        }
                        // Id 117 takes environmentConfig, webLinksRepository and
                        // deepLinkRepository, which no other case uses. It takes apiManager
                        // straight from applicationComponent.
                        117 -> {
                            app.qrcode2.QrViewModel(applicationComponent.dataStoreManager.get(),
                                applicationComponent.environmentConfig.get(), activityComponent.welviNixState.get(),
                                applicationComponent.webLinksRepository.get(),
                                applicationComponent.apiManager.get(),
                                applicationComponent.deepLinkRepository.get())
                        }
                        118 -> {
                            lp.a(module.savedStateHandle, applicationComponent.paymentProvider.get())
                        }
                        // Id 119 resolves followedShipmentsRepository and shipmentNotesRepository,
                        // then the delivery provider and the session store.
                        119 -> {
                            app.rewards.RewardsViewModel(
                                applicationComponent.followedShipmentsRepository.get(),
                                applicationComponent.shipmentNotesRepository.get(),
                                applicationComponent.deliveryProvider.get(),
                                applicationComponent.userSessionStore.get()
                            )
                        }
                        // Id 120 takes six dependencies and no saved state. progressProvider is
                        // shared with id 57.
                        120 -> {
                            app.account2.AccountViewModel(applicationComponent.shipmentHistoryRepository.get(),
                                applicationComponent.shipToAddressRepository.get(),
                                applicationComponent.packageDetailsRepository.get(),
                                applicationComponent.accountProvider.get(),
                                applicationComponent.progressProvider.get(),
                                applicationComponent.authenticationState.get())
                        }
                        // Id 121 constructs app.settings.ToggleState with startUpRepository. In
                        // this inner when the result is only cast to T, so nothing here checks
                        // that it is a ViewModel.
                        121 -> {
                            app.settings.ToggleState(applicationComponent.startUpRepository.get())
                        }
                        122 -> {
                            app.coroutines2.ProfileDetailsViewModel(applicationComponent.userSessionStore.get())
                        }
                        // Id 123 builds a new ProfileRemoteRepository from apiManager and
                        // dataStoreManager of module.applicationComponent, the same component as
                        // applicationComponent. It passes that repository with the saved state to
                        // vf.a.
                        123 -> {
                            vf.a(
                                ProfileRemoteRepository(module.applicationComponent.apiManager.get(), module.applicationComponent.dataStoreManager.get()),
                                module.savedStateHandle  )                }
                        // Id 124 takes seven arguments, with the saved state sixth.
                        // userPhoneRepository appears only here.
                        124 -> {
                            app.userlogin.flow.LoginViewModel(
                                applicationComponent.userProfileRepository.get(),
                                applicationComponent.userAddressesRepository.get(),
                                applicationComponent.userPhoneRepository.get(),
                                applicationComponent.accountProvider.get(),
                                applicationComponent.trackingDetailsService.get(),
                                module.savedStateHandle,
                                applicationComponent.billingProvider.get()
                            )
                        }
                        // Id 125 takes returnsRepository, which no other case uses.
                        125 -> {
                            app.evvaren.EvvaRenViewModel(
                                applicationComponent.paymentProvider.get(),
                                applicationComponent.returnsRepository.get(),
                                module.savedStateHandle
                            )
                        }
                        // Id 126 is one of two providers, with id 46, whose class comes from an
                        // import at the top rather than a name written in place.
                        126 -> {
                            VerifyEmailViewModel(
                                applicationComponent.verificationCodeRepository.get(),
                                applicationComponent.emailVerificationRepository.get(),
                                module.savedStateHandle
                            )
                        }
                        // Id 127 reads surveyRepository, which no other case uses.
                        127 -> {
                            phoneverify.PhoneNumberViewModel(
                                applicationComponent.surveyRepository.get(),
                                applicationComponent.accountProvider.get(),
                                module.savedStateHandle
                            )
                        }
                        // Id 128 is the last valid id. Any higher id in this hundred falls to the
                        // else below.
                        128 -> {
                            // The session store is resolved before the Application is obtained and
                            // passed to Preconditions.checkNotNullFromProvides. Its result is
                            // discarded, as in id 97.
                            val userSessionStore = applicationComponent.userSessionStore.get()
                            val application = Contexts.getApplication(applicationComponent.contextModule.a)
                            // A null Application makes this throw before ProfilePhoneViewModel is
                            // constructed.
                            Preconditions.checkNotNullFromProvides(application)
                            phoneverify.ProfilePhoneViewModel(
                                userSessionStore, application
                            )
                        }
                        else -> throw AssertionError(id)
                    } as T
                }
                else -> throw AssertionError(id)
            }
        }
    }


    /**
     * Builds a map from string keys to the providers above and wraps it in LazyClassKeyMap, which
     * answers a lookup by Class using that class's name. For example, the provider under "Mi.a" is
     * miRepository, id 4, whose case in create() calls Mi.a. buildOrThrow throws
     * IllegalArgumentException on a duplicate key, so adding a provider under a key already in use
     * fails when this method runs. The expected size of 129 matches the provider count and only
     * sizes the builder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        val map = ImmutableMap.builderWithExpectedSize<String, Any>(129)
            .put("Cn.e", cnViewModel)
            .put("Zl.b", zlRepository)
            .put("Vd.a", claimUploadViewModel)
            .put("Qf.h", qfInteractor)
            .put("Mi.a", miRepository)
            .put("Bo.c", boCoordinator)
            .put("ah.a", ahViewModel)
            .put("Zj.d", zjInteractor)
            .put("Rm.a", rmPresenter)
            .put("Rm.b", rmViewModel)
            .put("Rm.d", rmRepository)
            .put("Rm.f", rmFourthViewModel)
            .put("oh.g", ohHandler)
            .put("th.b", thCoordinator)
            .put("Nl.b", nlViewModel)
            .put("Id.a", idHelper)
            .put("If.c", ifProvider)
            .put("ce.a", ceViewModel)
            .put("Ym.b", ymViewModel)
            .put("Jn.d", jnRepository)
            .put("Jn.j", jnDelegate)
            .put("Jn.l", jnMapper)
            .put("se.e", seViewModel)
            .put("se.i", seInteractor)
            .put("Oj.k", ojViewModel)
            .put("Fm.i", fmViewModel)
            .put("je.p", jeViewModel)
            .put("Ke.a", keViewModel)
            .put("xk.d", xkViewModel)
            .put("xk.e", xkDataSource)
            .put("Nn.b", nnViewModel)
            .put("eg.e", egViewModel)
            .put("Ph.j", phViewModel)
            .put("Vh.b", vhViewModel)
            .put("xe.b", xeViewModel)
            .put("pi.j", piViewModel)
            .put("ti.e", tiViewModel)
            .put("xk.h", xkHandler)
            .put("Qi.g", qiViewModel)
            .put("Bi.i", biViewModel)
            .put("Qi.u", locationNicknameViewModel)
            .put("lk.e", lkViewModel)
            .put("hk.f", hkViewModel)
            .put("Sj.g", sjViewModel)
            .put("sm.a", smViewModel)
            .put("Fi.b", fiViewModel)
            .put("com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel", entryFieldViewModel)
            .put("ln.d", lnViewModel)
            .put("rn.a", rnViewModel)
            .put("Ng.n", ngViewModel)
            .put("yh.a", yhViewModel)
            .put("gh.q", ghViewModel)
            .put("Xe.c", xeCViewModel)
            .put("qg.a", qgViewModel)
            .put("im.f", imViewModel)
            .put("Vg.b", vgViewModel)
            .put("df.c", dfViewModel)
            .put("ro.h", roViewModel)
            .put("ol.g", olViewModel)
            .put("Sp.c", spViewModel)
            .put("Eq.d", eqViewModel)
            .put("Vg.r", vgRepository)
            .put("yo.e", yoViewModel)
            .put("Zj.w", zjViewModel)
            .put("Kp.o", kpViewModel)
            .put("Mi.b", miBridge)
            .put("Fh.a", fhViewModel)
            .put("ul.d", ulViewModel)
            .put("kq.a", kqViewModel)
            .put("Ef.a", efViewModel)
            .put("Co.a", coViewModel)
            .put("fk.a", fkViewModel)
            .put("Xi.a", xiViewModel)
            .put("Jl.o", jlViewModel)
            .put("eg.N", egNViewModel)
            .put("kg.b", kgViewModel)
            .put("En.c", enViewModel)
            .put("Gq.a", gqViewModel)
            .put("Ji.l", jiViewModel)
            .put("sf.m", sfViewModel)
            .put("Gj.a", gjViewModel)
            .put("ej.e", ejViewModel)
            .put("hj.b", hjViewModel)
            .put("oj.c", ojFactory)
            .put("No.e", noViewModel)
            .put("gf.h", gfViewModel)
            .put("xj.d", xjViewModel)
            .put("xj.g", xjRepository)
            .put("hi.i", hiViewModel)
            .put("bi.c", biHandler)
            .put("li.e", liViewModel)
            .put("lf.l", lfViewModel)
            .put("lf.B", lfBViewModel)
            .put("Jn.v", jnVViewModel)
            .put("Dg.U", dgUViewModel)
            .put("Wf.a", wfViewModel)
            .put("Qo.b", qoViewModel)
            .put("Wk.a", wkViewModel)
            .put("Gj.x", gjXViewModel)
            .put("Bh.c", bhViewModel)
            .put("co.k", coKViewModel)
            .put("Jl.M", jlMViewModel)
            .put("Gj.y", gjYViewModel)
            .put("yl.b", ylViewModel)
            .put("ah.o", ahOViewModel)
            .put("sm.y", smYViewModel)
            .put("Jq.l", jqViewModel)
            .put("Am.f", amViewModel)
            .put("Fm.v", fmVViewModel)
            .put("jq.o", jqOViewModel)
            .put("sm.F", smFViewModel)
            .put("Jm.f", jmViewModel)
            .put("Bj.c", bjViewModel)
            .put("app.account3.FmdViewModel", roG0ViewModel)
            .put("cp.f", cpViewModel)
            .put("gp.a", gpViewModel)
            .put("pp.d", ppViewModel)
            .put("nq.c", nqViewModel)
            .put("lp.a", lpViewModel)
            .put("Jk.a", jkViewModel)
            .put("po.h", poViewModel)
            .put("Fm.y", fmYViewModel)
            .put("xk.i", xkIViewModel)
            .put("vf.a", vfViewModel)
            .put("sf.y", sfYViewModel)
            .put("xp.c", xpViewModel)
            .put("com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel", verifyEmailViewModel)
            .put("Pq.b", pqViewModel)
            .put("Pq.d", pqDViewModel)
            .buildOrThrow()
        // The cast to a map of javax.inject.Provider<ViewModel> is unchecked, as the annotation
        // allows. Each value is a SwitchingProvider<Any>, and its result is cast only when get()
        // is called.
        return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
    }

    /**
     * getSavedStateHandle only returns module.savedStateHandle. Cases up to id 57 read the handle
     * through it, and cases from id 61 read the field directly, with the same result.
     */
    companion object {
        @JvmStatic
        fun getSavedStateHandle(module: ViewModelModule): SavedStateHandle = module.savedStateHandle
    }

    /**
     * No assisted entries are offered, so all 129 providers appear only in the map built above.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()
}
