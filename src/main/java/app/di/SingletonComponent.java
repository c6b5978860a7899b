/*
 * Singleton-level component that builds repositories, loaders and use cases on demand from
 * providers on the AppComponent. Each binding is a SwitchingProvider picked by an index and
 * wrapped in DoubleCheck, so the first get() creates the object and later calls return that same
 * instance. Some cases read sibling provider fields of this component, so shared dependencies are
 * built once and reused. holder() and retainedScope() expose this component to activity-level
 * code, while newSharedSessionProvider builds a session provider without any caching.
 */
package app.di;

import app.changedelivery4.BaseAddressRepository;
import app.auth2.AuthRepository;
import app.melronix.session.SessionRepository;
import shipment.cancel.CancelShipmentUseCaseImpl;
import app.card.RepositoryFetcherImpl;
import app.checkout.requests.ChargeInfoFlowSourceImpl;
import app.checkout.requests.CountryFetcherImpl;
import com.galberio.mobile.android.core.datastore.DataStoreManager;
import app.lordara.LordaRaRepository;
import app.lordara.LordaRaRepositoryImpl;
import app.lordara.SuffixNamesFlowProvider;
import household.SuffixNamesSource;
import app.lordara.UserDataLoader;
import repository.ItemLookupImpl;
import repository.OrderLookupImpl;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.service.contract.StringHandlerService;
import app.service.contract.UserSessionStore;
import app.session2.SharedSessionProvider;
import app.cancelshipment.CancelShipmentRepository;
import app.cancelshipment.CancelShipmentSource;
import app.cancelshipment.InternationalFormsRepository;
import usecase.RepositoryConditionCheck;
import usecase.RepositoryRequestProcessor;
import app.preferences.SuspendUserDataLoaderImpl;
import app.userprefs2.UserPrefsRepositoryImpl;
import app.household.verify.ConsentSourceImpl;
import app.household.verify.HouseholdRepositoryImpl;
import app.household.verify.ProfileLoaderImpl;

public final class SingletonComponent extends AbstractComponentBase {
    /**
     * Each provider field is memoized by DoubleCheck; its type parameter must match what its
     * SwitchingProvider index builds, because get() casts to T unchecked.
     */
    public final Provider<ChargeInfoFlowSourceImpl> chargeInfoFlowSourceImplProvider;
    public final Provider<CancelShipmentRepository> cancelShipmentRepositoryProvider;
    public final Provider<CancelShipmentUseCaseImpl> cancelShipmentUseCaseImplProvider;
    /**
     * Application component whose user session store, data store manager, API manager and string
     * handler providers feed the switch cases.
     */
    public final AppComponent component;
    public final Provider<ConsentSourceImpl> consentSourceImplProvider;
    public final Provider<CountryFetcherImpl> countryFetcherImplProvider;
    public final Provider<LordaRaRepositoryImpl> lordaRaRepositoryImplProvider;
    public final Provider<HouseholdRepositoryImpl> householdRepositoryImplProvider;
    public final Provider<InternationalFormsRepository> internationalFormsRepositoryProvider;
    public final Provider<ItemLookupImpl> itemLookupImplProvider;
    public final Provider<OrderLookupImpl> orderLookupImplProvider;
    public final Provider<ProfileLoaderImpl> profileLoaderImplProvider;
    public final Provider<RepositoryFetcherImpl> repositoryFetcherImplProvider;
    public final Provider<RepositoryRequestProcessor> repositoryRequestProcessorProvider;
    public final Provider<RepositoryConditionCheck> repositoryConditionCheckProvider;
    /**
     * Always this instance; holder() hands it to ComponentHolder.
     */
    public final SingletonComponent self;
    /**
     * Backs retainedScope() with the single RetainedLifecycleImpl built by index 0.
     */
    public final Provider<ActivityRetainedLifecycle> viewModelBuilderProvider;
    public final Provider<SuffixNamesFlowProvider> suffixNamesFlowProvider;
    public final Provider<SuspendUserDataLoaderImpl> suspendUserDataLoaderImplProvider;

    /**
     * Fields are assigned out of index order (9 before 8, 12 before 11, 14 before 13), which is
     * fine: no provider calls get() here, so cases that read sibling fields only do so later,
     * after every field is set.
     */
    public SingletonComponent(final AppComponent component) {
        this.self = this;
        this.component = component;
        this.viewModelBuilderProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(component, this, 0));
        this.itemLookupImplProvider = DoubleCheck.provider(new SwitchingProvider<ItemLookupImpl>(component, this, 1));
        this.orderLookupImplProvider = DoubleCheck.provider(new SwitchingProvider<OrderLookupImpl>(component, this, 2));
        this.repositoryFetcherImplProvider = DoubleCheck.provider(new SwitchingProvider<RepositoryFetcherImpl>(component, this, 3));
        this.repositoryRequestProcessorProvider = DoubleCheck.provider(new SwitchingProvider<RepositoryRequestProcessor>(component, this, 4));
        this.repositoryConditionCheckProvider = DoubleCheck.provider(new SwitchingProvider<RepositoryConditionCheck>(component, this, 5));
        this.chargeInfoFlowSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<ChargeInfoFlowSourceImpl>(component, this, 6));
        this.countryFetcherImplProvider = DoubleCheck.provider(new SwitchingProvider<CountryFetcherImpl>(component, this, 7));
        // Index 9 builds the repository that index 8 reads through this field: the first
        // householdRepositoryImplProvider.get() runs case 8, which calls this provider, which runs
        // case 9 once; later get() calls on either return the cached object.
        this.lordaRaRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<LordaRaRepositoryImpl>(component, this, 9));
        this.householdRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<HouseholdRepositoryImpl>(component, this, 8));
        this.consentSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<ConsentSourceImpl>(component, this, 10));
        // Case 11 reads this field for ProfileLoaderImpl's SuffixNamesSource, so both share one
        // SuffixNamesFlowProvider.
        this.suffixNamesFlowProvider = DoubleCheck.provider(new SwitchingProvider<SuffixNamesFlowProvider>(component, this, 12));
        this.profileLoaderImplProvider = DoubleCheck.provider(new SwitchingProvider<ProfileLoaderImpl>(component, this, 11));
        // Case 13 wraps the cached object from this field, so the use case shares one
        // CancelShipmentRepository with any other caller of this provider.
        this.cancelShipmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CancelShipmentRepository>(component, this, 14));
        this.cancelShipmentUseCaseImplProvider = DoubleCheck.provider(new SwitchingProvider<CancelShipmentUseCaseImpl>(component, this, 13));
        this.internationalFormsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InternationalFormsRepository>(component, this, 15));
        this.suspendUserDataLoaderImplProvider = DoubleCheck.provider(new SwitchingProvider<SuspendUserDataLoaderImpl>(component, this, 16));
    }

    /**
     * Builds a new SessionRepository and SharedSessionProvider on every call, unlike the
     * DoubleCheck fields. The apiManager result is cast to AuthRepository, so any other type fails
     * here with ClassCastException.
     */
    public static SharedSessionProvider newSharedSessionProvider(final SingletonComponent singletonComponent) {
        AppComponent appComponent = singletonComponent.component;
        AuthRepository authRepository = (AuthRepository) appComponent.apiManager.get();
        UserPrefsRepositoryImpl userPrefsRepositoryImpl = appComponent.getUnitsHelper();
        DataStoreManager dataStoreManager = appComponent.dataStoreManager.get();
        SessionRepository sessionRepository = new SessionRepository(authRepository, dataStoreManager, userPrefsRepositoryImpl);
        return new SharedSessionProvider(sessionRepository);
    }

    /**
     * Wraps the app component and this component in a new ComponentHolder on each call.
     */
    @Override
    public final ComponentHolder holder() {
        return new ComponentHolder(this.component, this.self);
    }

    /**
     * Returns the one RetainedLifecycleImpl from index 0, created on the first call.
     */
    @Override
    public final ActivityRetainedLifecycle retainedScope() {
        return this.viewModelBuilderProvider.get();
    }

    /**
     * Builds a new object on each get(); the caching comes from the DoubleCheck wrapper each field
     * puts around it.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final int index;
        public final AppComponent component;
        public final SingletonComponent parent;

        public SwitchingProvider(final AppComponent component, final SingletonComponent parent, final int index) {
            this.component = component;
            this.parent = parent;
            this.index = index;
        }

        /**
         * Dependencies are fetched when get() runs, not at construction, so app-level providers
         * are only touched when a binding is first needed.
         */
        @Override
        public final T get() {
            SingletonComponent parent = this.parent;
            AppComponent component = this.component;
            int index = this.index;
            switch (index) {
                case 0:
                    return (T) new RetainedLifecycleImpl();
                case 1:
                    // Cases 1 to 5 and 16 each wrap the same user session store in a different
                    // class.
                    UserSessionStore sessionStore = component.userSessionStore.get();
                    return (T) new ItemLookupImpl(sessionStore);
                case 2:
                    sessionStore = component.userSessionStore.get();
                    return (T) new OrderLookupImpl(sessionStore);
                case 3:
                    sessionStore = component.userSessionStore.get();
                    return (T) new RepositoryFetcherImpl(sessionStore);
                case 4:
                    sessionStore = component.userSessionStore.get();
                    return (T) new RepositoryRequestProcessor(sessionStore);
                case 5:
                    sessionStore = component.userSessionStore.get();
                    return (T) new RepositoryConditionCheck(sessionStore);
                case 6:
                    // parent.component is the same AppComponent as component, both coming from the
                    // constructor argument, so cases 6 and 10 read the same providers as the
                    // others.
                    AppComponent appComponent = parent.component;
                    AuthRepository authRepository = (AuthRepository) appComponent.apiManager.get();
                    DataStoreManager dataStoreManager = appComponent.dataStoreManager.get();
                    // This BaseAddressRepository is new, but it is built only once because
                    // DoubleCheck caches the ChargeInfoFlowSourceImpl that holds it.
                    BaseAddressRepository baseAddressRepository = new BaseAddressRepository(authRepository, dataStoreManager);
                    return (T) new ChargeInfoFlowSourceImpl(baseAddressRepository);
                case 7:
                    StringHandlerService stringHandlerService = component.stringHandlerService.get();
                    return (T) new CountryFetcherImpl(stringHandlerService);
                case 8:
                    // Goes through the cached provider rather than constructing
                    // LordaRaRepositoryImpl, so the repository is shared with every other caller
                    // of that provider.
                    LordaRaRepository lordaRaRepository = parent.lordaRaRepositoryImplProvider.get();
                    return (T) new HouseholdRepositoryImpl(lordaRaRepository);
                case 9:
                    dataStoreManager = component.dataStoreManager.get();
                    authRepository = (AuthRepository) component.apiManager.get();
                    UserPrefsRepositoryImpl userPrefs = component.getUnitsHelper();
                    return (T) new LordaRaRepositoryImpl(authRepository, dataStoreManager, userPrefs);
                case 10:
                    appComponent = parent.component;
                    dataStoreManager = appComponent.dataStoreManager.get();
                    authRepository = (AuthRepository) appComponent.apiManager.get();
                    UserDataLoader userDataLoader = new UserDataLoader(authRepository, dataStoreManager);
                    return (T) new ConsentSourceImpl(userDataLoader);
                case 11:
                    SuffixNamesSource suffixNamesSource = parent.suffixNamesFlowProvider.get();
                    return (T) new ProfileLoaderImpl(suffixNamesSource);
                case 12:
                    dataStoreManager = component.dataStoreManager.get();
                    authRepository = (AuthRepository) component.apiManager.get();
                    return (T) new SuffixNamesFlowProvider(authRepository, dataStoreManager);
                case 13:
                    CancelShipmentSource cancelShipmentSource = parent.cancelShipmentRepositoryProvider.get();
                    return (T) new CancelShipmentUseCaseImpl(cancelShipmentSource);
                case 14:
                    dataStoreManager = component.dataStoreManager.get();
                    authRepository = (AuthRepository) component.apiManager.get();
                    return (T) new CancelShipmentRepository(authRepository, dataStoreManager);
                case 15:
                    dataStoreManager = component.dataStoreManager.get();
                    authRepository = (AuthRepository) component.apiManager.get();
                    return (T) new InternationalFormsRepository(authRepository, dataStoreManager);
                case 16:
                    sessionStore = component.userSessionStore.get();
                    return (T) new SuspendUserDataLoaderImpl(sessionStore);
                // Any index outside 0 to 16 has no case and fails with an AssertionError carrying
                // that index.
                default:
                    throw new AssertionError(index);
            }
        }
    }
}
