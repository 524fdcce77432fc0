/*
 * Declares the application's dependency-injection graph as a tree of Dagger components. SingletonC
 * is the root and builds ActivityRetainedC and ServiceC. ActivityRetainedC builds ActivityC and
 * ViewModelC, ActivityC builds FragmentC and ViewC, and FragmentC builds ViewWithFragmentC. Each
 * parent-child link is made by a builder module that names the child as a subcomponent and binds
 * the child's Builder to the matching Hilt builder interface. Hilt's component managers can then
 * fetch a builder through an entry-point interface on the parent without knowing the concrete
 * types. Bindings in a parent are visible to all its descendants, so an object bound in SingletonC
 * can reach any fragment or view model, but never the other way round.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiNewViewModel_HiltModules;
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel_HiltModules;
import com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.datausage.presentation.viewmodel.ViewModel_HiltModules;
import com.obbetor.wifianalyzer.pingtest.PingResultFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.pingtest.PingTestFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.presentation.whois.ConnectedDevicesViewModel_HiltModules;
import com.obbetor.wifianalyzer.presentation.whois.DevicesconnectedFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecurityResultFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel_HiltModules;
import com.obbetor.wifianalyzer.signalStrength.SignalsStrengthViewModel_HiltModules;
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.speedtest.SpeedtestViewModel_HiltModules;
import com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.MainActivity_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.SplashActivity_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.fragment.BatteryUsageFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel.BatteryViewModel_HiltModules;
import com.obbetor.wifianalyzer.ui.daily_report.DailyReportFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.faqs.FaqsFragmentViewModel_HiltModules;
import com.obbetor.wifianalyzer.ui.faqs.FaqsFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.feedback.FeedbackFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.feedback.FeedbackViewModel_HiltModules;
import com.obbetor.wifianalyzer.ui.launcher.LauncherFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.main.HomeFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.main.MainFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.main.MainViewModel_HiltModules;
import com.obbetor.wifianalyzer.ui.main.WifiListsFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.main.wifilists.AllWifiFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.main.wifilists.FreeWifiFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.main.wifilists.InRangeWifiFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.main.wifilists.WifiWithIn10KmFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.map.Map5GFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.map.MapFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.map.MapViewModel_HiltModules;
import com.obbetor.wifianalyzer.ui.permission.PermissionFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.premium.PremiumBlackFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.premium.PremiumFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.premium.PremiumWeeklySliderFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.showPassword.ShowPassWordFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.showPassword.ShowPasswordViewModel_HiltModules;
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment_GeneratedInjector;
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailViewModel_HiltModules;
import com.obbetor.wifianalyzer.ui.wifiDetails.splash_view_model.SplashViewModel_HiltModules;
import com.obbetor.wifianalyzer.wakeonlan.WakeOnLanFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components; Dagger reads their
 * annotations, and the class itself holds no state.
 */
public final class BaseApp_HiltComponents {
  /**
   * Private so the holder is never instantiated, since nothing here needs an instance.
   */
  private BaseApp_HiltComponents() {}

  /**
   * SingletonC lists this module, which makes ServiceC's builder injectable there; without it,
   * services would have no component to be injected from.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under Hilt's ServiceComponentBuilder type, which is what
     * ServiceComponentManager requests through the entry point that SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so each view-model component is created under the
   * retained component and can use anything bound there or in SingletonC.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets the Hilt view-model factory ask for the general ViewModelComponentBuilder while Dagger
     * supplies the concrete ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, this is the only route from the application graph to per-activity
   * retained state, reached through the ActivityRetainedComponentBuilderEntryPoint on SingletonC.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binding the general builder type lets ActivityRetainedComponentManager build a retained
     * component without referring to this class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityC installs this module, so a view attached directly to an activity gets a ViewC built
   * from that activity's component.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager fetches this builder through ViewComponentBuilderEntryPoint, which
     * ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * FragmentC installs this module, so a view inside a fragment gets a component that sees the
   * fragment's bindings as well as the activity's.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager reaches this builder through
     * ViewWithFragmentComponentBuilderEntryPoint, which FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so each activity component sits under the retained
   * component and can use bindings that outlive a single activity instance across configuration
   * changes.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager obtains this builder through ActivityComponentBuilderEntryPoint,
     * which ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC installs this module, so every fragment component hangs off the activity component
   * of its host activity.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager obtains this builder through FragmentComponentBuilderEntryPoint,
     * which ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Lists no modules of its own, so a service can be injected only with bindings that SingletonC
   * provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent  {
    /**
     * Empty because every method it needs is inherited from ServiceComponentBuilder; Dagger writes
     * the implementation.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Each BindsModule here puts one view model into the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. The fifteen names here match the fifteen KeyModules in
   * ActivityRetainedC one to one, so adding a view model needs an entry in both lists.
   */
  @Subcomponent(
      modules = {
          BatteryViewModel_HiltModules.BindsModule.class,
          ConnectedDevicesViewModel_HiltModules.BindsModule.class,
          FaqsFragmentViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          SecurityViewModel_HiltModules.BindsModule.class,
          ShowPasswordViewModel_HiltModules.BindsModule.class,
          SignalsStrengthViewModel_HiltModules.BindsModule.class,
          SpeedtestViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          ViewModel_HiltModules.BindsModule.class,
          WhoIsUsingWifiNewViewModel_HiltModules.BindsModule.class,
          WhoIsUsingWifiViewModel_HiltModules.BindsModule.class,
          WifiDetailViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent  {
    // The inherited builder methods take the view model's SavedStateHandle before build, so each
    // component built here can inject that handle.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Holds the KeyModules, which tell the factory which view-model classes it may build, along with
   * the retained lifecycle module. Because ActivityC and ViewModelC are both its children, they
   * share one retained scope, so a view model can outlive the activity instance that requested it.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BatteryViewModel_HiltModules.KeyModule.class,
          ConnectedDevicesViewModel_HiltModules.KeyModule.class,
          FaqsFragmentViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          SecurityViewModel_HiltModules.KeyModule.class,
          ShowPasswordViewModel_HiltModules.KeyModule.class,
          SignalsStrengthViewModel_HiltModules.KeyModule.class,
          SpeedtestViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          ViewModel_HiltModules.KeyModule.class,
          WhoIsUsingWifiNewViewModel_HiltModules.KeyModule.class,
          WhoIsUsingWifiViewModel_HiltModules.KeyModule.class,
          WifiDetailViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent  {
    // Its entry points let ActivityRetainedComponentManager read the retained lifecycle and let
    // ActivityComponentManager fetch ActivityC.Builder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Lists no modules of its own, so views inside fragments receive only what FragmentC and its
   * ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent  {
    /**
     * Follows the same empty-builder pattern as the other components, with Dagger supplying the
     * implementation.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent  {
  }

  /**
   * Each _GeneratedInjector interface adds an inject method for one class, so each class listed
   * here is injected from a fragment component, and a newly injected fragment must be added to
   * this list.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements WhoIsUsingWifiFragment_GeneratedInjector,
      DataUsageFragment_GeneratedInjector,
      PingResultFragment_GeneratedInjector,
      PingTestFragment_GeneratedInjector,
      DevicesconnectedFragment_GeneratedInjector,
      SecurityResultFragment_GeneratedInjector,
      SecuritytestFragment_GeneratedInjector,
      SignalsStrengthFragment_GeneratedInjector,
      SpeedtestFragment_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      AppsUsageFragment_GeneratedInjector,
      BatteryUsageFragment_GeneratedInjector,
      DailyReportFragment_GeneratedInjector,
      FaqsFragment_GeneratedInjector,
      FeedbackFragment_GeneratedInjector,
      LauncherFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      WifiListsFragment_GeneratedInjector,
      AllWifiFragment_GeneratedInjector,
      FreeWifiFragment_GeneratedInjector,
      InRangeWifiFragment_GeneratedInjector,
      WifiWithIn10KmFragment_GeneratedInjector,
      Map5GFragment_GeneratedInjector,
      MapFragment_GeneratedInjector,
      PermissionFragment_GeneratedInjector,
      PremiumFragment_GeneratedInjector,
      PremiumBlackFragment_GeneratedInjector,
      PremiumWeeklySliderFragment_GeneratedInjector,
      ShowPassWordFragment_GeneratedInjector,
      WifiDetailFragment_GeneratedInjector,
      WakeOnLanFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent  {
    // The inherited fragment method must be called with the Fragment instance before build, which
    // binds that fragment into this component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Besides the builder modules for its two children, the wrapper modules provide activity-level
   * bindings and the default view-model factories that
   * DefaultViewModelFactories.ActivityEntryPoint reads.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent  {
    // The inherited activity method must be called with the Activity instance before build, which
    // binds that activity into this component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Lists no modules of its own, so views attached to an activity see only bindings from ActivityC
   * and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent  {
    /**
     * Dagger implements this builder, and callers pass the View through the inherited method
     * before build.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }
}
