/*
 * Builds and wires the app's object graph. A root singleton component creates the shared services
 * and repositories. Child components for retained activity state, activities, fragments, views,
 * services and view models reach those services through references to their parents. Each
 * component's providers are SwitchingProvider objects that choose what to build from an integer
 * id, and most root providers are wrapped in DoubleCheck so the first result is kept and returned
 * again. Control starts at Builder.build(), which needs an ApplicationContextModule; after that,
 * fragment and activity fields are filled by the inject methods, and view models come from the
 * class-keyed provider map in ViewModelCImpl.
 */
package com.obbetor.wifianalyzer.di;

import android.app.Activity;
import android.app.Service;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.obbetor.wifianalyzer.Whois.data.repository.WhoisRepoImpl;
import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo;
import com.obbetor.wifianalyzer.Whois.domain.usecases.GetDevicesUseCase;
import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment;
import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment_MembersInjector;
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiNewViewModel;
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiNewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel;
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.data.DatabaseHelper;
import com.obbetor.wifianalyzer.data.NearByDao;
import com.obbetor.wifianalyzer.data.NearByHotspotRepo;
import com.obbetor.wifianalyzer.datausage.data.repo.DataUsageRepoImp;
import com.obbetor.wifianalyzer.datausage.domain.usecases.DataUsageUseCases;
import com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment;
import com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment_MembersInjector;
import com.obbetor.wifianalyzer.datausage.presentation.viewmodel.ViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.helpers.MySettings;
import com.obbetor.wifianalyzer.network.ApiService;
import com.obbetor.wifianalyzer.pingtest.PingResultFragment;
import com.obbetor.wifianalyzer.pingtest.PingResultFragment_MembersInjector;
import com.obbetor.wifianalyzer.pingtest.PingTestFragment;
import com.obbetor.wifianalyzer.pingtest.PingTestFragment_MembersInjector;
import com.obbetor.wifianalyzer.presentation.whois.ConnectedDevicesViewModel;
import com.obbetor.wifianalyzer.presentation.whois.ConnectedDevicesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.presentation.whois.DevicesconnectedFragment;
import com.obbetor.wifianalyzer.presentation.whois.DevicesconnectedFragment_MembersInjector;
import com.obbetor.wifianalyzer.repository.WifiRepo;
import com.obbetor.wifianalyzer.securitytest.business.usecases.SecurityTestUseCases;
import com.obbetor.wifianalyzer.securitytest.data.repo.SecurityTestRepoImp;
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecurityResultFragment;
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecurityResultFragment_MembersInjector;
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment;
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment_MembersInjector;
import com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel;
import com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.signalStrength.SignalsStrengthViewModel;
import com.obbetor.wifianalyzer.signalStrength.SignalsStrengthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.signalStrength.data.WifiRepositoryImp;
import com.obbetor.wifianalyzer.signalStrength.domain.usecase.SignalStrengthUseCases;
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment;
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment_MembersInjector;
import com.obbetor.wifianalyzer.speedtest.SpeedtestViewModel;
import com.obbetor.wifianalyzer.speedtest.SpeedtestViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp;
import com.obbetor.wifianalyzer.speedtest.domain.usercases.SpeedTestUseCases;
import com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment;
import com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.MainActivity;
import com.obbetor.wifianalyzer.ui.MainActivity_MembersInjector;
import com.obbetor.wifianalyzer.ui.SplashActivity;
import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel;
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment;
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.batteryusage.data.BatteryUsageRepoImp;
import com.obbetor.wifianalyzer.ui.batteryusage.domain.usecases.BatteryUsageUseCases;
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.fragment.BatteryUsageFragment;
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel.BatteryViewModel;
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel.BatteryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.ui.daily_report.DailyReportFragment;
import com.obbetor.wifianalyzer.ui.daily_report.DailyReportFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.faqs.FaqsFragment;
import com.obbetor.wifianalyzer.ui.faqs.FaqsFragmentViewModel;
import com.obbetor.wifianalyzer.ui.faqs.FaqsFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.ui.faqs.FaqsFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.feedback.FeedbackFragment;
import com.obbetor.wifianalyzer.ui.feedback.FeedbackFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.feedback.FeedbackViewModel;
import com.obbetor.wifianalyzer.ui.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.ui.launcher.LauncherFragment;
import com.obbetor.wifianalyzer.ui.launcher.LauncherFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.main.HomeFragment;
import com.obbetor.wifianalyzer.ui.main.HomeFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.main.MainFragment;
import com.obbetor.wifianalyzer.ui.main.MainFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.main.MainViewModel;
import com.obbetor.wifianalyzer.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.ui.main.WifiListsFragment;
import com.obbetor.wifianalyzer.ui.main.WifiListsFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.main.wifilists.AllWifiFragment;
import com.obbetor.wifianalyzer.ui.main.wifilists.AllWifiFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.main.wifilists.FreeWifiFragment;
import com.obbetor.wifianalyzer.ui.main.wifilists.FreeWifiFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.main.wifilists.InRangeWifiFragment;
import com.obbetor.wifianalyzer.ui.main.wifilists.InRangeWifiFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.main.wifilists.WifiWithIn10KmFragment;
import com.obbetor.wifianalyzer.ui.main.wifilists.WifiWithIn10KmFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.map.Map5GFragment;
import com.obbetor.wifianalyzer.ui.map.Map5GFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.map.MapFragment;
import com.obbetor.wifianalyzer.ui.map.MapFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.map.MapViewModel;
import com.obbetor.wifianalyzer.ui.map.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.ui.permission.PermissionFragment;
import com.obbetor.wifianalyzer.ui.permission.PermissionFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.premium.BillingUtilsIAP;
import com.obbetor.wifianalyzer.ui.premium.PremiumBlackFragment;
import com.obbetor.wifianalyzer.ui.premium.PremiumFragment;
import com.obbetor.wifianalyzer.ui.premium.PremiumWeeklySliderFragment;
import com.obbetor.wifianalyzer.ui.premium.PremiumFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.showPassword.ShowPassWordFragment;
import com.obbetor.wifianalyzer.ui.showPassword.ShowPassWordFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.showPassword.ShowPasswordViewModel;
import com.obbetor.wifianalyzer.ui.showPassword.ShowPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment;
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment_MembersInjector;
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailViewModel;
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.ui.wifiDetails.splash_view_model.SplashViewModel;
import com.obbetor.wifianalyzer.ui.wifiDetails.splash_view_model.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.obbetor.wifianalyzer.wakeonlan.WakeOnLanFragment;
import com.obbetor.wifianalyzer.wakeonlan.WakeOnLanFragment_MembersInjector;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holder type with a private constructor, so it is never instantiated. All access goes through
 * builder() and then Builder.build(), which returns the root component that every other component
 * below is derived from.
 */
public final class DaggerBaseApp_HiltComponents_SingletonC {
  private DaggerBaseApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new, empty Builder on every call. Nothing is shared between two builders; each one
   * that reaches build() produces its own independent SingletonCImpl.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component for a view that sits inside a fragment. It keeps references to all four ancestor
   * components, so it can reach bindings at any level above it. It declares no bindings or
   * injection methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends BaseApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builder for ViewWithFragmentCImpl. The four ancestor components are fixed when
   * FragmentCImpl.viewWithFragmentComponentBuilder() creates it, and the caller supplies only the
   * view.
   */
  private static final class ViewWithFragmentCBuilder implements BaseApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // checkNotNull throws a NullPointerException here for a null view, so the failure points at
      // the call that passed it rather than surfacing later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was never called, so a ViewWithFragmentC cannot be
      // built without its view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Component that creates the view models. ViewModelCBuilder makes a new instance for each build,
   * and its twelve providers are not wrapped in DoubleCheck, so every get() on them constructs a
   * fresh view model. The shared services those view models need are read from the root component
   * through singletonCImpl.
   */
  private static final class ViewModelCImpl extends BaseApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference that initialize() passes to each SwitchingProvider, so the providers can call
     * wifiRepo(), nearByHotspotRepo() and mySettings() on this component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Assigned in initialize(). The id it is given there selects the constructor call in
     * SwitchingProvider.get(); ids 0 to 11 follow the order of these fields.
     */
    private Provider<ConnectedDevicesViewModel> connectedDevicesViewModelProvider;

    private Provider<FaqsFragmentViewModel> faqsFragmentViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<ShowPasswordViewModel> showPasswordViewModelProvider;

    private Provider<SignalsStrengthViewModel> signalsStrengthViewModelProvider;

    private Provider<SpeedtestViewModel> speedtestViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<WhoIsUsingWifiNewViewModel> whoIsUsingWifiNewViewModelProvider;

    private Provider<WhoIsUsingWifiViewModel> whoIsUsingWifiViewModelProvider;

    private Provider<WifiDetailViewModel> wifiDetailViewModelProvider;

    /**
     * initialize() has to run here before anything reads the provider fields, because they stay
     * null until it assigns them.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new WifiRepo on each call. Only the ApiService inside it is shared, because the
     * root wraps that provider in DoubleCheck. MainViewModel, MapViewModel, ShowPasswordViewModel
     * and WifiDetailViewModel each get their own WifiRepo this way.
     */
    private WifiRepo wifiRepo() {
      return new WifiRepo(singletonCImpl.providesApiServiceProvider.get());
    }

    /**
     * Builds a new NearByHotspotRepo on each call around the single cached NearByDao, which in
     * turn sits on the single DatabaseHelper (root ids 10 and 2). MainViewModel and MapViewModel
     * are its only callers in this component.
     */
    private NearByHotspotRepo nearByHotspotRepo() {
      return new NearByHotspotRepo(singletonCImpl.providesNearByDaoProvider.get());
    }

    /**
     * Builds a new MySettings from the application object on each call. In this component only
     * WhoIsUsingWifiViewModel asks for one; FragmentCImpl has its own method of the same form for
     * fragments.
     */
    private MySettings mySettings() {
      return new MySettings(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * Each provider stores only its component references and id here, and nothing is constructed
     * yet. The real work happens on each get(), so creating a ViewModelCImpl stays cheap even
     * though it sets up twelve providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id given to each provider has to match the case in SwitchingProvider.get() that
      // constructs that type. Because the cast inside get() is unchecked, a wrong id would not
      // fail there; it would fail later with a ClassCastException where the value is used as the
      // declared type.
      this.connectedDevicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.faqsFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.showPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.signalsStrengthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.speedtestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.whoIsUsingWifiNewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.whoIsUsingWifiViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.wifiDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    /**
     * Keys are fully qualified class-name strings, and LazyClassKeyMap matches a requested class
     * against them by name. A misspelled string therefore leaves that view model class without a
     * provider. The map is rebuilt on every call, but its values are the provider fields already
     * set, so building the map constructs no view model. There are 15 entries, matching the size
     * passed to newMapBuilder and the 15 keys in ActivityCImpl.getViewModelKeys().
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts are needed because Provider<ConnectedDevicesViewModel> is not a
      // subtype of Provider<ViewModel> in Java generics. Three entries come from singleton-scoped
      // providers: battery, security test and data usage. Those three return the same instance to
      // every caller. All the other entries build a new ViewModel on each get().
      // Battery and data usage are unscoped now (SingletonCImpl), so only security test is shared.
      return LazyClassKeyMap.<Provider<ViewModel>>of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(15).put("com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel.BatteryViewModel", ((Provider) singletonCImpl.providesGetBatteryUsageViewModelProvider)).put("com.obbetor.wifianalyzer.presentation.whois.ConnectedDevicesViewModel", ((Provider) connectedDevicesViewModelProvider)).put("com.obbetor.wifianalyzer.ui.faqs.FaqsFragmentViewModel", ((Provider) faqsFragmentViewModelProvider)).put("com.obbetor.wifianalyzer.ui.feedback.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("com.obbetor.wifianalyzer.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.obbetor.wifianalyzer.ui.map.MapViewModel", ((Provider) mapViewModelProvider)).put("com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel", ((Provider) singletonCImpl.providesGetSecurityTestViewModelProvider)).put("com.obbetor.wifianalyzer.ui.showPassword.ShowPasswordViewModel", ((Provider) showPasswordViewModelProvider)).put("com.obbetor.wifianalyzer.signalStrength.SignalsStrengthViewModel", ((Provider) signalsStrengthViewModelProvider)).put("com.obbetor.wifianalyzer.speedtest.SpeedtestViewModel", ((Provider) speedtestViewModelProvider)).put("com.obbetor.wifianalyzer.ui.wifiDetails.splash_view_model.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.obbetor.wifianalyzer.datausage.presentation.viewmodel.ViewModel", ((Provider) singletonCImpl.providesGetDataUsageViewModelProvider)).put("com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiNewViewModel", ((Provider) whoIsUsingWifiNewViewModelProvider)).put("com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel", ((Provider) whoIsUsingWifiViewModelProvider)).put("com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailViewModel", ((Provider) wifiDetailViewModelProvider)).build());
    }

    /**
     * No ViewModel here takes assisted arguments.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Collections.emptyMap() is immutable, so any attempt to put into the returned map throws
      // UnsupportedOperationException.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One generic provider class stands in for all twelve view model providers, and the id picks
     * the branch. It holds component references instead of the dependencies themselves, so each
     * get() asks the current dependency providers at the moment it runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Values 0 to 11 are handled; any other value reaches the default
       * branch and throws an AssertionError once get() is called.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch builds a brand-new object, with no caching at this level. Calling get()
        // twice on the MainViewModel provider gives two MainViewModel instances, each with its own
        // WifiRepo and NearByHotspotRepo but the same WifiManager, ConnectivityManager and
        // FusedLocationProviderClient.
        switch (id) {
          case 0: // com.obbetor.wifianalyzer.presentation.whois.ConnectedDevicesViewModel 
          // The application object comes from the module factory on each call, not from a cached
          // provider. The WifiManager is the root's single DoubleCheck instance.
          return (T) new ConnectedDevicesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesWifiManagerProvider.get());

          case 1: // com.obbetor.wifianalyzer.ui.faqs.FaqsFragmentViewModel 
          return (T) new FaqsFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.obbetor.wifianalyzer.ui.feedback.FeedbackViewModel 
          return (T) new FeedbackViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 3: // com.obbetor.wifianalyzer.ui.main.MainViewModel 
          // Combines three cached root services with two repositories created just now by the
          // helper methods on viewModelCImpl. Arguments are passed in the order of the
          // MainViewModel constructor.
          return (T) new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesWifiManagerProvider.get(), singletonCImpl.providesConnectivityManagerProvider.get(), viewModelCImpl.wifiRepo(), viewModelCImpl.nearByHotspotRepo(), singletonCImpl.providesFusedLocationClientProvider.get());

          case 4: // com.obbetor.wifianalyzer.ui.map.MapViewModel 
          // Same repository pair as MainViewModel, again built fresh, so a MapViewModel shares no
          // WifiRepo or NearByHotspotRepo object with any other view model.
          return (T) new MapViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.wifiRepo(), viewModelCImpl.nearByHotspotRepo());

          case 5: // com.obbetor.wifianalyzer.ui.showPassword.ShowPasswordViewModel 
          // The argument order here differs from MainViewModel's. It follows
          // ShowPasswordViewModel's own constructor: location client, then connectivity manager,
          // then Wi-Fi manager.
          return (T) new ShowPasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.wifiRepo(), singletonCImpl.providesFusedLocationClientProvider.get(), singletonCImpl.providesConnectivityManagerProvider.get(), singletonCImpl.providesWifiManagerProvider.get());

          case 6: // com.obbetor.wifianalyzer.signalStrength.SignalsStrengthViewModel 
          // providesGetWifiUseCaseProvider is the root's cached SignalStrengthUseCases (root id
          // 15), which holds the cached WifiRepositoryImp (id 16). Every SignalsStrengthViewModel
          // therefore shares one use case and one repository.
          return (T) new SignalsStrengthViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesWifiManagerProvider.get(), singletonCImpl.providesConnectivityManagerProvider.get(), singletonCImpl.providesGetWifiUseCaseProvider.get());

          case 7: // com.obbetor.wifianalyzer.speedtest.SpeedtestViewModel 
          // Shares the cached SpeedTestUseCases (root id 17) and, through it, the single
          // SpeedTestRepoImp (id 18), which both sit on the same Wi-Fi and connectivity managers
          // passed here.
          return (T) new SpeedtestViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesWifiManagerProvider.get(), singletonCImpl.providesConnectivityManagerProvider.get(), singletonCImpl.providesGetSpeedTestUserCasesProvider.get());

          case 8: // com.obbetor.wifianalyzer.ui.wifiDetails.splash_view_model.SplashViewModel 
          // Takes no dependencies, so the branch is a plain constructor call.
          return (T) new SplashViewModel();

          case 9: // com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiNewViewModel 
          // Both arguments are cached root objects, and both end in the one DatabaseHelper:
          // GetDevicesUseCase through WhoisRepoImpl (ids 22, 23, 2) and WhoisDeviceRepo directly
          // (ids 1, 2).
          return (T) new WhoIsUsingWifiNewViewModel(singletonCImpl.providesGetDevicesUseCaseProvider.get(), singletonCImpl.providesWhoisDeviceRepoProvider.get());

          case 10: // com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel 
          // The only view model here that receives a MySettings, built fresh by
          // viewModelCImpl.mySettings(). The WhoisDeviceRepo is the same cached one that
          // WhoIsUsingWifiFragment and DevicesconnectedFragment receive.
          return (T) new WhoIsUsingWifiViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesWhoisDeviceRepoProvider.get(), singletonCImpl.providesWifiManagerProvider.get(), viewModelCImpl.mySettings(), singletonCImpl.providesConnectivityManagerProvider.get());

          case 11: // com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailViewModel 
          // Gets a fresh WifiRepo but the shared Wi-Fi and connectivity managers.
          return (T) new WifiDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesWifiManagerProvider.get(), singletonCImpl.providesConnectivityManagerProvider.get(), viewModelCImpl.wifiRepo());

          // Reached only for an id outside 0 to 11. The AssertionError carries the bad id as its
          // message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the two per-request inputs needed before a view model component can be made.
   * ActivityCImpl hands out a new one of these from getHiltInternalFactoryFactory() and
   * getViewModelComponentBuilder(), and it is always tied to that activity's retained component.
   */
  private static final class ViewModelCBuilder implements BaseApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws a NullPointerException right away instead of at build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Same null rule as savedStateHandle(): a null lifecycle is rejected on the spot with a
      // NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ViewModelC build() {
      // Both inputs are required. build() throws IllegalStateException for whichever one is
      // missing, checking savedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Creates a new ViewModelCImpl on each build, so providers are never carried over from one
      // build to the next.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Component for a view attached directly to an activity. It keeps references to its three
   * ancestor components and declares no bindings or injection methods of its own.
   */
  private static final class ViewCImpl extends BaseApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Builder for ViewCImpl. ActivityCImpl.viewComponentBuilder() fixes the ancestor components, and
   * the caller supplies only the view.
   */
  private static final class ViewCBuilder implements BaseApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view throws a NullPointerException here.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view() was never called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Root of the graph. Every provider here is wrapped in DoubleCheck, so each binding is built at
   * most once per SingletonCImpl. That same object is then handed to every component below. For
   * example, the DatabaseHelper behind WhoisDeviceRepo is the same one given to NearByDao and
   * WhoisRepoImpl. It also goes to PingTestFragment, PingResultFragment and WakeOnLanFragment.
   * The battery and data-usage view models' providers are the exception: they are unscoped.
   */
  private static final class SingletonCImpl extends BaseApp_HiltComponents.SingletonC {
    /**
     * The single source of the Application and Context used across the graph. Every branch that
     * needs one calls a module factory with this field rather than keeping its own copy.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached, so one AppViewModel serves the whole app. MainActivity, DataUsageFragment,
     * PingResultFragment, PingTestFragment, AppsUsageFragment, DailyReportFragment and
     * DataUsageRepoImp all receive this same object, so state changed through one of them is seen
     * by the others.
     */
    private Provider<AppViewModel> appViewModelProvider;

    private Provider<BatteryUsageRepoImp> providesGetBatteryUsageRepoImpProvider;

    private Provider<BatteryUsageUseCases> providesGetBatteryUsageUseCaseProvider;

    /**
     * Not wrapped in DoubleCheck (see initialize), unlike its use case and repository providers
     * just above.
     */
    private Provider<BatteryViewModel> providesGetBatteryUsageViewModelProvider;

    /**
     * Cached, so WhoisDeviceRepo, WhoisRepoImpl, NearByDao, PingResultFragment, PingTestFragment
     * and WakeOnLanFragment all work on one DatabaseHelper.
     */
    private Provider<DatabaseHelper> providesDatabaseHelperProvider;

    private Provider<WhoisRepoImpl> providesWhoIsRepoImplProvider;

    private Provider<WhoisDeviceRepo> providesWhoisDeviceRepoProvider;

    private Provider<WifiManager> providesWifiManagerProvider;

    private Provider<ConnectivityManager> providesConnectivityManagerProvider;

    /**
     * Cached, so MainFragment and PremiumFragment receive the same BillingUtilsIAP. It is built
     * from the module's Context rather than from the Application object.
     */
    private Provider<BillingUtilsIAP> billingUtilsIAPProvider;

    private Provider<DataUsageRepoImp> providesGetDataUsageRepoImpProvider;

    private Provider<DataUsageUseCases> providesGetDataUsageUseCaseProvider;

    private Provider<com.obbetor.wifianalyzer.datausage.presentation.viewmodel.ViewModel> providesGetDataUsageViewModelProvider;

    private Provider<GetDevicesUseCase> providesGetDevicesUseCaseProvider;

    private Provider<SecurityTestRepoImp> providesGetSecurityTestRepoImpProvider;

    private Provider<SecurityTestUseCases> providesGetSecurityTestUseCaseProvider;

    /**
     * Cached, and also placed in the view model map, so every screen that asks for
     * SecurityViewModel gets the same object for the life of this SingletonCImpl.
     */
    private Provider<SecurityViewModel> providesGetSecurityTestViewModelProvider;

    private Provider<SpeedTestRepoImp> providesGetSpeedTestRepositoryImpProvider;

    private Provider<SpeedTestUseCases> providesGetSpeedTestUserCasesProvider;

    private Provider<WifiRepositoryImp> providesGetWifiRepositoryImpProvider;

    private Provider<SignalStrengthUseCases> providesGetWifiUseCaseProvider;

    /**
     * Cached ApiService that every WifiRepo built in ViewModelCImpl wraps.
     */
    private Provider<ApiService> providesApiServiceProvider;

    private Provider<NearByDao> providesNearByDaoProvider;

    /**
     * Cached location client passed to MainViewModel and ShowPasswordViewModel.
     */
    private Provider<FusedLocationProviderClient> providesFusedLocationClientProvider;

    /**
     * The module is stored before initialize() runs. Providers read it only later, inside get(),
     * but it has to be set by then.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Each provider is assigned after those it reads, though the order is not needed for
     * correctness: a SwitchingProvider reads sibling fields only inside get(), and nothing here
     * calls get(). The ids are not in field order. For example, DatabaseHelper is id 2 but is
     * assigned second, ahead of WhoisDeviceRepo with id 1.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck.provider wraps the SwitchingProvider so that the first get() builds the object
      // and every later call, from any thread, returns that same object.
      this.appViewModelProvider = DoubleCheck.provider(new SwitchingProvider<AppViewModel>(singletonCImpl, 0));
      this.providesDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider<DatabaseHelper>(singletonCImpl, 2));
      this.providesWhoisDeviceRepoProvider = DoubleCheck.provider(new SwitchingProvider<WhoisDeviceRepo>(singletonCImpl, 1));
      this.providesWifiManagerProvider = DoubleCheck.provider(new SwitchingProvider<WifiManager>(singletonCImpl, 3));
      this.providesConnectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityManager>(singletonCImpl, 4));
      this.billingUtilsIAPProvider = DoubleCheck.provider(new SwitchingProvider<BillingUtilsIAP>(singletonCImpl, 5));
      this.providesGetBatteryUsageRepoImpProvider = DoubleCheck.provider(new SwitchingProvider<BatteryUsageRepoImp>(singletonCImpl, 8));
      this.providesGetBatteryUsageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<BatteryUsageUseCases>(singletonCImpl, 7));
      // Left without DoubleCheck, so each get() builds a new BatteryViewModel. The use case and
      // repository providers assigned just before stay cached, so every BatteryViewModel shares
      // one BatteryUsageUseCases and one BatteryUsageRepoImp.
      this.providesGetBatteryUsageViewModelProvider = new SwitchingProvider<BatteryViewModel>(singletonCImpl, 6);
      this.providesApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 9));
      this.providesNearByDaoProvider = DoubleCheck.provider(new SwitchingProvider<NearByDao>(singletonCImpl, 10));
      this.providesFusedLocationClientProvider = DoubleCheck.provider(new SwitchingProvider<FusedLocationProviderClient>(singletonCImpl, 11));
      this.providesGetSecurityTestRepoImpProvider = DoubleCheck.provider(new SwitchingProvider<SecurityTestRepoImp>(singletonCImpl, 14));
      this.providesGetSecurityTestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SecurityTestUseCases>(singletonCImpl, 13));
      // Wrapped in DoubleCheck, unlike the other two view model providers on this component. Its
      // use case and repository (ids 13 and 14) are cached as well, so this chain is built once in
      // total.
      this.providesGetSecurityTestViewModelProvider = DoubleCheck.provider(new SwitchingProvider<SecurityViewModel>(singletonCImpl, 12));
      this.providesGetWifiRepositoryImpProvider = DoubleCheck.provider(new SwitchingProvider<WifiRepositoryImp>(singletonCImpl, 16));
      this.providesGetWifiUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SignalStrengthUseCases>(singletonCImpl, 15));
      this.providesGetSpeedTestRepositoryImpProvider = DoubleCheck.provider(new SwitchingProvider<SpeedTestRepoImp>(singletonCImpl, 18));
      this.providesGetSpeedTestUserCasesProvider = DoubleCheck.provider(new SwitchingProvider<SpeedTestUseCases>(singletonCImpl, 17));
      this.providesGetDataUsageRepoImpProvider = DoubleCheck.provider(new SwitchingProvider<DataUsageRepoImp>(singletonCImpl, 21));
      this.providesGetDataUsageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<DataUsageUseCases>(singletonCImpl, 20));
      // Unscoped like the battery provider: each get() makes a new data-usage ViewModel. All of
      // them still share the cached DataUsageUseCases (id 20), DataUsageRepoImp (id 21) and,
      // through the repository, the one AppViewModel.
      this.providesGetDataUsageViewModelProvider = new SwitchingProvider<com.obbetor.wifianalyzer.datausage.presentation.viewmodel.ViewModel>(singletonCImpl, 19);
      this.providesWhoIsRepoImplProvider = DoubleCheck.provider(new SwitchingProvider<WhoisRepoImpl>(singletonCImpl, 23));
      this.providesGetDevicesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetDevicesUseCase>(singletonCImpl, 22));
    }

    /**
     * No members are injected into BaseApp, so the body is empty.
     */
    @Override
    public void injectBaseApp(BaseApp baseApp) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty immutable set, meaning this graph contributes no value for that flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a fresh builder, and each build() from it yields its own
      // ActivityRetainedCImpl with its own cached lifecycle object.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call gives a fresh ServiceCBuilder tied to this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Root-level provider with branch ids 0 to 23. When a branch needs a dependency, it calls the
     * sibling field's provider, which is its DoubleCheck wrapper where one exists. A shared
     * dependency is therefore built at most once even when several branches need it.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Trace of a first request for WhoisDeviceRepo (id 1): its DoubleCheck calls this get(),
        // which asks providesDatabaseHelperProvider; that DoubleCheck runs case 2 once and keeps
        // the helper. A later request for NearByDao (id 10) reuses the kept helper and does not
        // run case 2 again.
        switch (id) {
          case 0: // com.obbetor.wifianalyzer.ui.appsusage.AppViewModel 
          // AppViewModel takes no arguments; its DoubleCheck wrapper is what makes it shared.
          return (T) new AppViewModel();

          case 1: // com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo 
          // The repository is built from the module's factory method, given the cached
          // DatabaseHelper.
          return (T) AppModule_ProvidesWhoisDeviceRepoFactory.providesWhoisDeviceRepo(singletonCImpl.providesDatabaseHelperProvider.get());

          case 2: // com.obbetor.wifianalyzer.data.DatabaseHelper 
          // Built from the Application object, so the helper is not tied to any activity.
          return (T) AppModule_ProvidesDatabaseHelperFactory.providesDatabaseHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 3: // android.net.wifi.WifiManager 
          // Obtained from the module using the Application object; the DoubleCheck wrapper keeps
          // one WifiManager for every consumer.
          return (T) AppModule_ProvidesWifiManagerFactory.providesWifiManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 4: // android.net.ConnectivityManager 
          // Same pattern as the WifiManager: one ConnectivityManager shared across the graph.
          return (T) AppModule_ProvidesConnectivityManagerFactory.providesConnectivityManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 5: // com.obbetor.wifianalyzer.ui.premium.BillingUtilsIAP 
          // The only branch here that uses provideContext instead of provideApplication.
          return (T) new BillingUtilsIAP(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel.BatteryViewModel 
          // This ViewModel is unscoped: each get() builds a new one on the repo and use case chain
          // (ids 8, then 7, then 6).
          return (T) AppModule_ProvidesGetBatteryUsageViewModelFactory.providesGetBatteryUsageViewModel(singletonCImpl.providesGetBatteryUsageUseCaseProvider.get());

          case 7: // com.obbetor.wifianalyzer.ui.batteryusage.domain.usecases.BatteryUsageUseCases 
          // The use case wraps the cached battery repository, so all BatteryViewModels read
          // through the same repository.
          return (T) AppModule_ProvidesGetBatteryUsageUseCaseFactory.providesGetBatteryUsageUseCase(singletonCImpl.providesGetBatteryUsageRepoImpProvider.get());

          case 8: // com.obbetor.wifianalyzer.ui.batteryusage.data.BatteryUsageRepoImp 
          // Repository built from the Application object alone.
          return (T) AppModule_ProvidesGetBatteryUsageRepoImpFactory.providesGetBatteryUsageRepoImp(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 9: // com.obbetor.wifianalyzer.network.ApiService 
          // Needs no inputs. Built once, then shared by every WifiRepo that the view model
          // component creates.
          return (T) AppModule_ProvidesApiServiceFactory.providesApiService();

          case 10: // com.obbetor.wifianalyzer.data.NearByDao 
          // NearByDao is made from the shared DatabaseHelper, so it reads the same database as the
          // Whois repositories and the ping fragments.
          return (T) AppModule_ProvidesNearByDaoFactory.providesNearByDao(singletonCImpl.providesDatabaseHelperProvider.get());

          case 11: // com.google.android.gms.location.FusedLocationProviderClient 
          // Location client built from the Application object and cached for MainViewModel and
          // ShowPasswordViewModel.
          return (T) AppModule_ProvidesFusedLocationClientFactory.providesFusedLocationClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 12: // com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel 
          // Built from the Application object, the two managers and the cached use case. Because a
          // DoubleCheck wraps this branch, it runs at most once.
          return (T) AppModule_ProvidesGetSecurityTestViewModelFactory.providesGetSecurityTestViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesWifiManagerProvider.get(), singletonCImpl.providesConnectivityManagerProvider.get(), singletonCImpl.providesGetSecurityTestUseCaseProvider.get());

          case 13: // com.obbetor.wifianalyzer.securitytest.business.usecases.SecurityTestUseCases 
          // The use case wraps the cached SecurityTestRepoImp (id 14).
          return (T) AppModule_ProvidesGetSecurityTestUseCaseFactory.providesGetSecurityTestUseCase(singletonCImpl.providesGetSecurityTestRepoImpProvider.get());

          case 14: // com.obbetor.wifianalyzer.securitytest.data.repo.SecurityTestRepoImp 
          // Uses the same cached WifiManager and ConnectivityManager as every other consumer in
          // the graph.
          return (T) AppModule_ProvidesGetSecurityTestRepoImpFactory.providesGetSecurityTestRepoImp(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesWifiManagerProvider.get(), singletonCImpl.providesConnectivityManagerProvider.get());

          case 15: // com.obbetor.wifianalyzer.signalStrength.domain.usecase.SignalStrengthUseCases 
          // Wraps the cached WifiRepositoryImp (id 16), so the signal-strength use case and
          // repository are each built once.
          return (T) AppModule_ProvidesGetWifiUseCaseFactory.providesGetWifiUseCase(singletonCImpl.providesGetWifiRepositoryImpProvider.get());

          case 16: // com.obbetor.wifianalyzer.signalStrength.data.WifiRepositoryImp 
          return (T) AppModule_ProvidesGetWifiRepositoryImpFactory.providesGetWifiRepositoryImp(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesWifiManagerProvider.get(), singletonCImpl.providesConnectivityManagerProvider.get());

          case 17: // com.obbetor.wifianalyzer.speedtest.domain.usercases.SpeedTestUseCases 
          // Same one-use-case, one-repository structure as signal strength, with ids 17 and 18.
          return (T) AppModule_ProvidesGetSpeedTestUserCasesFactory.providesGetSpeedTestUserCases(singletonCImpl.providesGetSpeedTestRepositoryImpProvider.get());

          case 18: // com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp 
          return (T) AppModule_ProvidesGetSpeedTestRepositoryImpFactory.providesGetSpeedTestRepositoryImp(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesWifiManagerProvider.get(), singletonCImpl.providesConnectivityManagerProvider.get());

          case 19: // com.obbetor.wifianalyzer.datausage.presentation.viewmodel.ViewModel 
          // Runs on every get() because its provider has no DoubleCheck, but the use case it reads
          // is cached.
          return (T) AppModule_ProvidesGetDataUsageViewModelFactory.providesGetDataUsageViewModel(singletonCImpl.providesGetDataUsageUseCaseProvider.get());

          case 20: // com.obbetor.wifianalyzer.datausage.domain.usecases.DataUsageUseCases 
          return (T) AppModule_ProvidesGetDataUsageUseCaseFactory.providesGetDataUsageUseCase(singletonCImpl.providesGetDataUsageRepoImpProvider.get());

          case 21: // com.obbetor.wifianalyzer.datausage.data.repo.DataUsageRepoImp 
          // Passing appViewModelProvider.get() ties the data-usage repository to the same
          // AppViewModel that MainActivity and several fragments receive.
          return (T) AppModule_ProvidesGetDataUsageRepoImpFactory.providesGetDataUsageRepoImp(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.appViewModelProvider.get());

          case 22: // com.obbetor.wifianalyzer.Whois.domain.usecases.GetDevicesUseCase 
          // GetDevicesUseCase goes through WhoisRepoImpl (id 23), which is a different cached
          // object from WhoisDeviceRepo (id 1), though both use the one DatabaseHelper.
          return (T) AppModule_ProvidesGetDevicesUseCaseFactory.providesGetDevicesUseCase(singletonCImpl.providesWhoIsRepoImplProvider.get());

          case 23: // com.obbetor.wifianalyzer.Whois.data.repository.WhoisRepoImpl 
          return (T) AppModule_ProvidesWhoIsRepoImplFactory.providesWhoIsRepoImpl(singletonCImpl.providesDatabaseHelperProvider.get());

          // Reached only for an id outside 0 to 23, and throws with that id as the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for state retained across an activity's configuration changes. It owns one cached
   * ActivityRetainedLifecycle and creates activity component builders tied to itself, so every
   * ActivityCImpl built from it shares that lifecycle.
   */
  private static final class ActivityRetainedCImpl extends BaseApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached per ActivityRetainedCImpl, so getActivityRetainedLifecycle() returns the same
      // object on every call for this component, while a new retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A fresh builder per call; every ActivityCImpl it builds points back to this retained
      // component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Goes through the DoubleCheck wrapper, so only the first call here builds the lifecycle.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single branch, id 0. Any other id throws an AssertionError from get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for ActivityRetainedCImpl, handed out by SingletonCImpl.retainedComponentBuilder().
   */
  private static final class ActivityRetainedCBuilder implements BaseApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder throws a NullPointerException right away.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException unless savedStateHandleHolder() was called first.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Component for one activity. It injects MainActivity, creates fragment, view and view model
   * builders that point back to it, and reports the set of view model classes this graph can
   * build.
   */
  private static final class ActivityCImpl extends BaseApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to injectMainActivity2, which returns the same instance; that return value is
      // dropped here.
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the view model key map with a new ViewModelCBuilder on the same retained component.
      // Each key listed in getViewModelKeys() needs a matching entry in
      // ViewModelCImpl.getHiltViewModelMap() for that class to be built.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Each provide() call returns the class-name string for one view model, and every value is
      // true. The entry that comes from ViewModel_HiltModules_KeyModule_ProvideFactory is the
      // data-usage view model, imported from its datausage viewmodel package. The 15 keys mirror
      // the 15 providers in getHiltViewModelMap().
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(15).put(BatteryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ConnectedDevicesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FaqsFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SecurityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ShowPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SignalsStrengthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SpeedtestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(WhoIsUsingWifiNewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(WhoIsUsingWifiViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(WifiDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call, just as getHiltInternalFactoryFactory() does, so no
      // two requests share a ViewModelCBuilder.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each FragmentCImpl built from this builder shares this activity's component and retained
      // component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views attached straight to the activity get a ViewCImpl under this same activity
      // component.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets MainActivity's AppViewModel to the root's cached instance. The same object is later
     * given to DataUsageFragment and the other fragments that take an AppViewModel.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAppViewModel(instance, singletonCImpl.appViewModelProvider.get());
      return instance;
    }
  }

  private static final class ActivityCBuilder implements BaseApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Component for one fragment. Its inject methods fill a fragment's fields from the root's cached
   * services or from values built on the spot, and it forwards view model factory requests to its
   * activity component.
   */
  private static final class FragmentCImpl extends BaseApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Builds a new MySettings on each call. MainFragment and HomeFragment each receive a separate
     * one, and injecting the same fragment again gives it yet another new instance.
     */
    private MySettings mySettings() {
      return new MySettings(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * BatteryUsageFragment has no injected members here; its view model comes through the view
     * model map instead.
     */
    @Override
    public void injectBatteryUsageFragment(BatteryUsageFragment batteryUsageFragment) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectWhoIsUsingWifiFragment(WhoIsUsingWifiFragment whoIsUsingWifiFragment) {
      // Each public inject method here forwards to a private method of the same name ending in 2,
      // which sets the fields and returns the instance.
      injectWhoIsUsingWifiFragment2(whoIsUsingWifiFragment);
    }

    @Override
    public void injectDataUsageFragment(DataUsageFragment dataUsageFragment) {
      injectDataUsageFragment2(dataUsageFragment);
    }

    @Override
    public void injectPingResultFragment(PingResultFragment pingResultFragment) {
      injectPingResultFragment2(pingResultFragment);
    }

    @Override
    public void injectPingTestFragment(PingTestFragment pingTestFragment) {
      injectPingTestFragment2(pingTestFragment);
    }

    @Override
    public void injectDevicesconnectedFragment(DevicesconnectedFragment devicesconnectedFragment) {
      injectDevicesconnectedFragment2(devicesconnectedFragment);
    }

    @Override
    public void injectSecurityResultFragment(SecurityResultFragment securityResultFragment) {
      injectSecurityResultFragment2(securityResultFragment);
    }

    @Override
    public void injectSecuritytestFragment(SecuritytestFragment securitytestFragment) {
      injectSecuritytestFragment2(securitytestFragment);
    }

    @Override
    public void injectSignalsStrengthFragment(SignalsStrengthFragment signalsStrengthFragment) {
      injectSignalsStrengthFragment2(signalsStrengthFragment);
    }

    @Override
    public void injectSpeedtestFragment(SpeedtestFragment speedtestFragment) {
      injectSpeedtestFragment2(speedtestFragment);
    }

    @Override
    public void injectAppsUsageFragment(AppsUsageFragment appsUsageFragment) {
      injectAppsUsageFragment2(appsUsageFragment);
    }

    @Override
    public void injectDailyReportFragment(DailyReportFragment dailyReportFragment) {
      injectDailyReportFragment2(dailyReportFragment);
    }

    @Override
    public void injectFaqsFragment(FaqsFragment faqsFragment) {
      injectFaqsFragment2(faqsFragment);
    }

    @Override
    public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
      injectFeedbackFragment2(feedbackFragment);
    }

    @Override
    public void injectLauncherFragment(LauncherFragment launcherFragment) {
      injectLauncherFragment2(launcherFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    @Override
    public void injectWifiListsFragment(WifiListsFragment wifiListsFragment) {
      injectWifiListsFragment2(wifiListsFragment);
    }

    @Override
    public void injectAllWifiFragment(AllWifiFragment allWifiFragment) {
      injectAllWifiFragment2(allWifiFragment);
    }

    @Override
    public void injectFreeWifiFragment(FreeWifiFragment freeWifiFragment) {
      injectFreeWifiFragment2(freeWifiFragment);
    }

    @Override
    public void injectInRangeWifiFragment(InRangeWifiFragment inRangeWifiFragment) {
      injectInRangeWifiFragment2(inRangeWifiFragment);
    }

    @Override
    public void injectWifiWithIn10KmFragment(WifiWithIn10KmFragment wifiWithIn10KmFragment) {
      injectWifiWithIn10KmFragment2(wifiWithIn10KmFragment);
    }

    @Override
    public void injectMap5GFragment(Map5GFragment map5GFragment) {
      injectMap5GFragment2(map5GFragment);
    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {
      injectMapFragment2(mapFragment);
    }

    @Override
    public void injectPermissionFragment(PermissionFragment permissionFragment) {
      injectPermissionFragment2(permissionFragment);
    }

    @Override
    public void injectPremiumFragment(PremiumFragment premiumFragment) {
      injectPremiumFragment2(premiumFragment);
    }

    @Override
    public void injectPremiumBlackFragment(PremiumBlackFragment premiumBlackFragment) {
    }

    @Override
    public void injectPremiumWeeklySliderFragment(
        PremiumWeeklySliderFragment premiumWeeklySliderFragment) {
    }

    @Override
    public void injectShowPassWordFragment(ShowPassWordFragment showPassWordFragment) {
      injectShowPassWordFragment2(showPassWordFragment);
    }

    @Override
    public void injectWifiDetailFragment(WifiDetailFragment wifiDetailFragment) {
      injectWifiDetailFragment2(wifiDetailFragment);
    }

    @Override
    public void injectWakeOnLanFragment(WakeOnLanFragment wakeOnLanFragment) {
      injectWakeOnLanFragment2(wakeOnLanFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragments see the same view model key set and get
      // a builder bound to the same retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component in, so a view inside the fragment can reach all four
      // ancestor components.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The repository and WifiManager are the root's cached objects, while MySettings is new for
     * each injection.
     */
    private WhoIsUsingWifiFragment injectWhoIsUsingWifiFragment2(WhoIsUsingWifiFragment instance) {
      WhoIsUsingWifiFragment_MembersInjector.injectRepo(instance, singletonCImpl.providesWhoisDeviceRepoProvider.get());
      WhoIsUsingWifiFragment_MembersInjector.injectMWifiManager(instance, singletonCImpl.providesWifiManagerProvider.get());
      WhoIsUsingWifiFragment_MembersInjector.injectMSettings(instance, mySettings());
      return instance;
    }

    private DataUsageFragment injectDataUsageFragment2(DataUsageFragment instance) {
      // Receives the shared AppViewModel, the same one passed into DataUsageRepoImp when the
      // data-usage chain is built.
      DataUsageFragment_MembersInjector.injectAppViewModel(instance, singletonCImpl.appViewModelProvider.get());
      return instance;
    }

    /**
     * Both fields come from cached root providers, so the ping result screen works on the same
     * database and AppViewModel as the ping test screen.
     */
    private PingResultFragment injectPingResultFragment2(PingResultFragment instance) {
      PingResultFragment_MembersInjector.injectAppViewModel(instance, singletonCImpl.appViewModelProvider.get());
      PingResultFragment_MembersInjector.injectDb(instance, singletonCImpl.providesDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * Same two fields as PingResultFragment, with the same shared objects.
     */
    private PingTestFragment injectPingTestFragment2(PingTestFragment instance) {
      PingTestFragment_MembersInjector.injectAppViewModel(instance, singletonCImpl.appViewModelProvider.get());
      PingTestFragment_MembersInjector.injectDb(instance, singletonCImpl.providesDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * Receives the same WhoisDeviceRepo that WhoIsUsingWifiFragment and WhoIsUsingWifiNewViewModel
     * use.
     */
    private DevicesconnectedFragment injectDevicesconnectedFragment2(
        DevicesconnectedFragment instance) {
      DevicesconnectedFragment_MembersInjector.injectMRepo(instance, singletonCImpl.providesWhoisDeviceRepoProvider.get());
      return instance;
    }

    /**
     * Only a fresh MySettings is injected.
     */
    private SecurityResultFragment injectSecurityResultFragment2(SecurityResultFragment instance) {
      SecurityResultFragment_MembersInjector.injectMSettings(instance, mySettings());
      return instance;
    }

    /**
     * A fresh MySettings and the shared WifiManager.
     */
    private SecuritytestFragment injectSecuritytestFragment2(SecuritytestFragment instance) {
      SecuritytestFragment_MembersInjector.injectMSettings(instance, mySettings());
      SecuritytestFragment_MembersInjector.injectMWifiManager(instance, singletonCImpl.providesWifiManagerProvider.get());
      return instance;
    }

    /**
     * Only a fresh MySettings is injected; the data comes from SignalsStrengthViewModel.
     */
    private SignalsStrengthFragment injectSignalsStrengthFragment2(
        SignalsStrengthFragment instance) {
      SignalsStrengthFragment_MembersInjector.injectMSettings(instance, mySettings());
      return instance;
    }

    /**
     * Only a fresh MySettings is injected; the data comes from SpeedtestViewModel.
     */
    private SpeedtestFragment injectSpeedtestFragment2(SpeedtestFragment instance) {
      SpeedtestFragment_MembersInjector.injectMSettings(instance, mySettings());
      return instance;
    }

    /**
     * Receives the shared AppViewModel.
     */
    private AppsUsageFragment injectAppsUsageFragment2(AppsUsageFragment instance) {
      AppsUsageFragment_MembersInjector.injectAppViewModel(instance, singletonCImpl.appViewModelProvider.get());
      return instance;
    }

    /**
     * Receives the shared AppViewModel.
     */
    private DailyReportFragment injectDailyReportFragment2(DailyReportFragment instance) {
      DailyReportFragment_MembersInjector.injectAppViewModel(instance, singletonCImpl.appViewModelProvider.get());
      return instance;
    }

    /**
     * mContext receives the Application object, not the hosting activity.
     */
    private FaqsFragment injectFaqsFragment2(FaqsFragment instance) {
      FaqsFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * mContext receives the Application object, as in FaqsFragment.
     */
    private FeedbackFragment injectFeedbackFragment2(FeedbackFragment instance) {
      FeedbackFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * mContext receives the Application object.
     */
    private LauncherFragment injectLauncherFragment2(LauncherFragment instance) {
      LauncherFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Four fields: the Application object, a fresh MySettings and the two shared managers.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      HomeFragment_MembersInjector.injectMSettings(instance, mySettings());
      HomeFragment_MembersInjector.injectMWifiManager(instance, singletonCImpl.providesWifiManagerProvider.get());
      HomeFragment_MembersInjector.injectMConnectivityManager(instance, singletonCImpl.providesConnectivityManagerProvider.get());
      return instance;
    }

    /**
     * The BillingUtilsIAP is the cached one, shared with PremiumFragment. MySettings is set last
     * and is new for this injection.
     */
    private MainFragment injectMainFragment2(MainFragment instance) {
      MainFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      MainFragment_MembersInjector.injectMWifiManager(instance, singletonCImpl.providesWifiManagerProvider.get());
      MainFragment_MembersInjector.injectBillingUtilsIAP(instance, singletonCImpl.billingUtilsIAPProvider.get());
      MainFragment_MembersInjector.injectMConnectivityManager(instance, singletonCImpl.providesConnectivityManagerProvider.get());
      MainFragment_MembersInjector.injectMSettings(instance, mySettings());
      return instance;
    }

    /**
     * The Application object, a fresh MySettings and the shared WifiManager.
     */
    private WifiListsFragment injectWifiListsFragment2(WifiListsFragment instance) {
      WifiListsFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      WifiListsFragment_MembersInjector.injectMSettings(instance, mySettings());
      WifiListsFragment_MembersInjector.injectMWifiManager(instance, singletonCImpl.providesWifiManagerProvider.get());
      return instance;
    }

    /**
     * The Application object, a fresh MySettings and the shared WifiManager.
     */
    private AllWifiFragment injectAllWifiFragment2(AllWifiFragment instance) {
      AllWifiFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      AllWifiFragment_MembersInjector.injectMSettings(instance, mySettings());
      AllWifiFragment_MembersInjector.injectMWifiManager(instance, singletonCImpl.providesWifiManagerProvider.get());
      return instance;
    }

    /**
     * Only the Application object is injected.
     */
    private FreeWifiFragment injectFreeWifiFragment2(FreeWifiFragment instance) {
      FreeWifiFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * The Application object, a fresh MySettings and the shared WifiManager.
     */
    private InRangeWifiFragment injectInRangeWifiFragment2(InRangeWifiFragment instance) {
      InRangeWifiFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      InRangeWifiFragment_MembersInjector.injectMSettings(instance, mySettings());
      InRangeWifiFragment_MembersInjector.injectMWifiManager(instance, singletonCImpl.providesWifiManagerProvider.get());
      return instance;
    }

    /**
     * The Application object, a fresh MySettings and the shared WifiManager.
     */
    private WifiWithIn10KmFragment injectWifiWithIn10KmFragment2(WifiWithIn10KmFragment instance) {
      WifiWithIn10KmFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      WifiWithIn10KmFragment_MembersInjector.injectMSettings(instance, mySettings());
      WifiWithIn10KmFragment_MembersInjector.injectMWifiManager(instance, singletonCImpl.providesWifiManagerProvider.get());
      return instance;
    }

    /**
     * Only the Application object is injected.
     */
    private Map5GFragment injectMap5GFragment2(Map5GFragment instance) {
      Map5GFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Only the Application object is injected.
     */
    private MapFragment injectMapFragment2(MapFragment instance) {
      MapFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      return instance;
    }

    /**
     * Only a fresh MySettings is injected.
     */
    private PermissionFragment injectPermissionFragment2(PermissionFragment instance) {
      PermissionFragment_MembersInjector.injectMSettings(instance, mySettings());
      return instance;
    }

    /**
     * Shares its BillingUtilsIAP with MainFragment through the root's DoubleCheck provider.
     */
    private PremiumFragment injectPremiumFragment2(PremiumFragment instance) {
      PremiumFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      PremiumFragment_MembersInjector.injectBillingUtilsIAP(instance, singletonCImpl.billingUtilsIAPProvider.get());
      return instance;
    }

    /**
     * The Application object and the shared WifiManager.
     */
    private ShowPassWordFragment injectShowPassWordFragment2(ShowPassWordFragment instance) {
      ShowPassWordFragment_MembersInjector.injectMContext(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      ShowPassWordFragment_MembersInjector.injectMWifiManager(instance, singletonCImpl.providesWifiManagerProvider.get());
      return instance;
    }

    /**
     * Only a fresh MySettings is injected; Wi-Fi data comes from WifiDetailViewModel.
     */
    private WifiDetailFragment injectWifiDetailFragment2(WifiDetailFragment instance) {
      WifiDetailFragment_MembersInjector.injectMSettings(instance, mySettings());
      return instance;
    }

    /**
     * Receives the shared DatabaseHelper used by the ping fragments and the Whois repositories.
     */
    private WakeOnLanFragment injectWakeOnLanFragment2(WakeOnLanFragment instance) {
      WakeOnLanFragment_MembersInjector.injectDb(instance, singletonCImpl.providesDatabaseHelperProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FragmentCImpl, created by ActivityCImpl.fragmentComponentBuilder() with the
   * ancestor components already fixed.
   */
  private static final class FragmentCBuilder implements BaseApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment throws a NullPointerException here.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Component for an Android Service. It keeps only the root reference and declares no bindings or
   * injection methods.
   */
  private static final class ServiceCImpl extends BaseApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Builder for ServiceCImpl, handed out by SingletonCImpl.serviceComponentBuilder().
   */
  private static final class ServiceCBuilder implements BaseApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws a NullPointerException here.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Entry builder for the root component. Only applicationContextModule() affects the result; the
   * other two setters only check their argument for null.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // A null argument still throws a NullPointerException, even though the method otherwise does
      // nothing.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // The one required input. Setting it again replaces the earlier module, and a null argument
      // throws a NullPointerException.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Same behaviour as appModule(): null is rejected, and otherwise the builder is returned
      // unchanged.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public BaseApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule() was never called. Each
      // successful build() makes a separate SingletonCImpl, so two builds give two independent
      // graphs, each with its own DatabaseHelper, AppViewModel and other cached objects.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }
}
