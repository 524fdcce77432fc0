/*
 * Shows which devices are on the current Wi-Fi network and hosts a native ad slot. onViewCreated
 * reads the SSID from the navigation arguments and picks the first non-loopback IPv4 address of
 * this device. It then starts a background scan of the ARP-table hosts plus the local address
 * range, and launches coroutine jobs that feed the screen from the new view model. onResume checks
 * location permission and either sends the user to the permission screen or launches background
 * work. Hilt-style code at the end builds a context wrapper and injects the repository and scan
 * helper once, during onAttach, before onCreateView runs.
 */
package com.obbetor.wifianalyzer.Whois.presentation.ui;

import adevents.NativeAdEvents;

import adhost.NativeAdHost;

import adcallbacks.NativeAdCallbacks;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.v1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.r;

import appopen.AppOpenAds;

import callbacks.ScreenCallbacks;

import clicks.ClickUtils;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.ui.MainActivity;
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiNewViewModel;
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel;
import com.obbetor.wifianalyzer.R;

import common.CommonUtils;

import components.FragmentComponentImpl;
import components.SingletonComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import databinding.FragmentWhoIsUsingWifiBinding;

import flows.DeviceFlow;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import logging.LogUtils;

import nativeads.NativeAdConfig;
import nativeads.NativeAdLoader;
import nativeads.NativeAdType;

import network.NetworkUtils;

import repository.DeviceRepository;

import scanner.DeviceFoundListener;
import scanner.DeviceScanner;

import scanning.ScanHelper;

import tasks.ScanRunnable;

import tracking.ScreenTracker;

import validation.IpValidator;

import viewmodels.CreationExtrasProducer;
import viewmodels.ViewModelFactoryProducer;
import viewmodels.ViewModelStoreProducer;

import whoisusing.DeviceListJob;
import whoisusing.InitialLoadJob;
import whoisusing.KnownDevicesJob;
import whoisusing.MainThreadUpdateJob;
import whoisusing.OfflineDevicesJob;
import whoisusing.OnlineDevicesJob;
import whoisusing.PermissionGrantedJob;
import whoisusing.ScanProgressJob;
import whoisusing.ScanStateJob;
import whoisusing.StrangerDevicesJob;
import whoisusing.WhoIsUsingActions;
import whoisusing.WhoIsUsingWifiFragmentArgs;
import whoisusing.WhoIsUsingWifiFragment_GeneratedInjector;

/**
 * Implements GeneratedComponentManager so Hilt can get this fragment's component through
 * generatedComponent. The NativeAdHost methods are showNativeAd, loadNativeAd and hideNativeAd.
 */
public final class WhoIsUsingWifiFragment extends Fragment implements GeneratedComponentManager<Object>, NativeAdHost {
    /**
     * Set in onCreateView; onResume throws an uninitialized-property exception if it is still
     * null.
     */
    public Context mContext;
    public ScanHelper scanHelper;
    /**
     * Each of these three lazies is built in the constructor but only produces its value on the
     * first getValue call.
     */
    public final Lazy newViewModel;
    public final Lazy binding;
    public final Lazy viewModel;
    /**
     * Holds an empty string until onViewCreated copies the SSID from the navigation arguments.
     */
    public String ssid;
    public final NavArgsLazy navArgs;
    /**
     * Assigned in onCreateView; getNavController throws if it is read earlier.
     */
    public NavController mNavController;


    /**
     * Filled by injectOnce during onAttach; getRepo throws if injection has not run.
     */
    public DeviceRepository repo;

    public boolean disabledFlag;


    public final WhoIsUsingWifiNewViewModel getNewViewModel() {
        return (WhoIsUsingWifiNewViewModel) newViewModel.getValue();
    }

    /**
     * Only lazy holders are built here. The binding, the two view models, each with its own owner
     * lazy, and the navigation arguments are produced on first access, so none is touched before
     * attachment.
     */
    public WhoIsUsingWifiFragment() {
        this.binding = LazyKt.lazy(new WhoIsUsingActions(this, 0));
        Lazy owner = CommonUtils.lazyOwner(new v1_2(this, 27), 21);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WhoIsUsingWifiViewModel.class), new ViewModelStoreProducer(owner, 20), new CreationExtrasProducer(owner, 20), new ViewModelFactoryProducer(this, owner, 21));
        Lazy newOwner = CommonUtils.lazyOwner(new v1_2(this, 28), 22);
        this.newViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WhoIsUsingWifiNewViewModel.class), new ViewModelStoreProducer(newOwner, 21), new CreationExtrasProducer(newOwner, 21), new ViewModelFactoryProducer(this, newOwner, 20));
        this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WhoIsUsingWifiFragmentArgs.class), new v1_2(this, 26));
        ssid = "";

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // requireContext goes through the overridden getContext, so the stored value is the Hilt
        // context wrapper rather than the raw host context.
        mContext = requireContext();
        mNavController = NavHostFragment.findNavController(this);
        // notifyMainActivity does nothing unless the hosting activity is a MainActivity, and the
        // same check guards setCurrentFragment below.
        notifyMainActivity("connected_devices_screen");
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setCurrentFragment("who_is_using_wifi_fragment");
        }
        // This is the first getBinding call in the lifecycle, so the binding lazy is resolved
        // here.
        return this.getBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Each of the four containers gets its own WhoIsUsingActions instance, with tags 1 to 4 in
        // the order known, offline, stranger, online.
        RelativeLayout relativeLayout = this.getBinding().containerKnown;
        ClickUtils.setOnSafeClickListener(relativeLayout, this.getActivity(), new WhoIsUsingActions(this, 1));
        relativeLayout = this.getBinding().containerOffline;
        ClickUtils.setOnSafeClickListener(relativeLayout, this.getActivity(), new WhoIsUsingActions(this, 2));
        relativeLayout = this.getBinding().containerStranger;
        ClickUtils.setOnSafeClickListener(relativeLayout, this.getActivity(), new WhoIsUsingActions(this, 3));
        relativeLayout = this.getBinding().containerOnline;
        ClickUtils.setOnSafeClickListener(relativeLayout, this.getActivity(), new WhoIsUsingActions(this, 4));
        // Reading navArgs resolves the NavArgsLazy, and the SSID it returns replaces the empty
        // default.
        WhoIsUsingWifiFragmentArgs navArgs = (WhoIsUsingWifiFragmentArgs) this.navArgs.getValue();
        String ssd = navArgs.getSsid();
        ssid = ssd;
        LogUtils.log(this, "mssid check = ".concat(ssd));
        this.getBinding().tvSsid.setText(this.ssid);
        // InitialLoadJob starts before the network checks below, so it still runs when the method
        // returns early for lack of a local address.
        BuildersKt.launch(j8.a_2.C(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null));
        WhoIsUsingWifiNewViewModel whoIsUsingWifiNewViewModel =
                this.getNewViewModel();

        // A fresh flow is assigned before the scan starts; it is overwritten later in this method
        // with the scanner's own flow.
        whoIsUsingWifiNewViewModel.devicesFlow = CommonUtils.createDeviceFlow();
        DeviceScanner scanner = whoIsUsingWifiNewViewModel.scanRepository.scanner;
        Log.i(scanner.tag, "onDeviceFound: i am called 1");
        // The same listener object goes both into the scan state and into ScanRunnable.
        DeviceFoundListener listener = new DeviceFoundListener(scanner);

        // Collect the non-loopback IPv4 addresses of this device
        ArrayList<InetAddress> localAddresses = new ArrayList<>();
        // A SocketException is only printed; the address list stays empty and the null check below
        // ends the method.
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        localAddresses.add(address);
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        InetAddress localAddress;
        // When several interfaces carry IPv4 addresses, the first one in enumeration order is
        // used.
        if (localAddresses.size() > 0) {
            localAddress = localAddresses.get(0);
        } else {
            localAddress = null;
        }
        // Reached when the device has no non-loopback IPv4 address or the interfaces could not be
        // read; onViewCreated returns before any scan or collector is started.
        if (localAddress == null) {
            Log.w(scanner.tag, "Could not access local ip address");
            return;
        }
        String hostAddress = localAddress.getHostAddress();
        // Unlike the missing-address case, a host string that fails the IPv4 pattern throws out of
        // onViewCreated instead of returning quietly.
        if (hostAddress == null || !IpValidator.IPV4_PATTERN.matcher(hostAddress).matches()) {
            throw new IllegalArgumentException("Invalid IP Address");
        }

        // Scan the hosts known from the ARP table plus every other host of the local subnet
        r ipScan = new r();
        ArrayList<String> hosts = new ArrayList<>();
        ipScan.d = hosts;
        // The ARP-table keys are added first, so they come before the sweep entries in the scan
        // order.
        hosts.addAll(new ArrayList(NetworkUtils.readArpTable().keySet()));
        String prefix = hostAddress.substring(0, hostAddress.lastIndexOf(".") + 1);
        // The loop covers suffixes 0 to 254, so "prefix255" is never added. The contains check
        // skips addresses already taken from the ARP table.
        for (int i = 0; i < 255; i++) {
            if (!((ArrayList) ipScan.d).contains(prefix + i)) {
                ((ArrayList) ipScan.d).add(prefix + i);
            }
        }
        // These fields are set before Thread.start, which guarantees that the scan thread sees
        // them.
        ipScan.f = listener;
        ipScan.c = false;
        ipScan.e = new ArrayList<>();
        new Thread(new ScanRunnable(5, ipScan, listener)).start();
        // Replaces the flow created earlier in this method with the scanner's current devicesFlow
        // value, after the scan thread has been started.
        whoIsUsingWifiNewViewModel.devicesFlow = (DeviceFlow) scanner.devicesFlow.getValue();

        // All collectors from here on are started only when a valid local IPv4 address was found.
        BuildersKt.launch(j8.a_2.C(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanStateJob(this, null));
        j8.a_2.C(getViewLifecycleOwner()).h(new KnownDevicesJob(this, null));
        j8.a_2.C(getViewLifecycleOwner()).h(new OfflineDevicesJob(this, null));
        j8.a_2.C(getViewLifecycleOwner()).h(new StrangerDevicesJob(this, null));

        j8.a_2.C(getViewLifecycleOwner()).h(new OnlineDevicesJob(this, null));
        j8.a_2.C(getViewLifecycleOwner()).h(new DeviceListJob(this, null));
        j8.a_2.C(getViewLifecycleOwner()).h(new ScanProgressJob(this, null));


        // Only this job names the main dispatcher explicitly; the other collectors use the default
        // context of the j8.a_2.C(getViewLifecycleOwner()) scope.
        BuildersKt.launch(j8.a_2.C(getViewLifecycleOwner()), MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new MainThreadUpdateJob(this, null));


        // Screen tracking is skipped when the fragment has no activity.
        FragmentActivity currentActivity = this.getActivity();
        if (currentActivity != null) {
            ScreenTracker.onScreenShown("who_is_using_screen", currentActivity, ScreenCallbacks.DEFAULT);
        }

    }


    /**
     * Wraps the superclass factory through Hilt's DefaultViewModelFactories, which supplies the
     * factory for view models with injected dependencies.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // mContext is only set in onCreateView, so this relies on onResume coming after view
        // creation.
        Context context = this.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
        }


        // Both fine and coarse location must be granted; either one missing takes the redirect
        // branch.
        boolean permissionGranted =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;


        if (!permissionGranted) {
            NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();

            // The redirect fires only while this screen is the current destination, so a resume
            // after navigation has already moved on does nothing.
            if (currentDestination != null && currentDestination.getId() == R.id.whoIsUsingFragment) {

                // inclusive=true also removes mainFragment from the back stack before the
                // permission screen is pushed.
                this.getNavController().popBackStack(R.id.mainFragment, true);

                // Then navigate to the permission screen
                this.getNavController().navigate(R.id.permissionFragment, null);
            }


        } else {

            // Permission granted, start the background work
            BuildersKt.launch(j8.a_2.C(this), ae.e0_2.b, CoroutineStart.DEFAULT, new PermissionGrantedJob(this, null));
        }
    }


    /**
     * Casts the lazily inflated binding; every view access in this class goes through here.
     */
    public final FragmentWhoIsUsingWifiBinding getBinding() {
        return (FragmentWhoIsUsingWifiBinding) this.binding.getValue();
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when called before onCreateView has
     * stored the controller.
     */
    public final NavController getNavController() {
        NavController navController = this.mNavController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNavController");
        }
        return navController;
    }

    /**
     * Does nothing when the fragment is detached or hosted by an activity other than MainActivity.
     */
    public final void notifyMainActivity(String screenName) {
        FragmentActivity activity = getActivity();  // get the reference to the activity
        if (activity instanceof MainActivity) {
            // call the public method in MainActivity
            ((MainActivity) activity).updateScreen(screenName);
        }
    }



    /**
     * Throws if called before injectOnce has assigned the repository.
     */
    public final DeviceRepository getRepo() {
        DeviceRepository repository = this.repo;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repo");
        }
        return repository;
    }

    /**
     * Does nothing when detached. The ad appears in the binding's nativeAdContainer, with its ad
     * frame as the shimmer area and the primary color for the shimmer.
     */
    @Override
    public final void showNativeAd(NativeAdEvents listner) {
        FragmentActivity it = this.getActivity();
        if (it != null) {
            NativeAdView adView = this.getBinding().nativeAdContainer;
            FrameLayout shimmerContainer = this.getBinding().nativeAdContainer.getAdFrame();
            String adUnitId = it.getString(R.string.data_usage_native);
            NativeAdType adSize = NativeAdType.SEVEN_B;
            int shimmerColor = ContextCompat.getColor(it, R.color.primary);
            int solidColor = ContextCompat.getColor(it, R.color.white);
            int overayColor = ContextCompat.getColor(it, R.color.white);
            CommonUtils.displayNativeAd(it, new NativeAdConfig(adView, shimmerContainer, adSize, adUnitId, shimmerColor, solidColor, overayColor), listner);
        }

    }

    /**
     * Uses the same ad unit string and container as showNativeAd but with primary_ad_color for the
     * shimmer. After starting the load it clears the app-open manager's dismissCallback.
     */
    @Override
    public final void loadNativeAd() {
        FragmentActivity it = this.getActivity();
        if (it != null) {
            String adUnitId = it.getString(R.string.data_usage_native);
            NativeAdType adSize = NativeAdType.SEVEN_B;
            NativeAdView adView = this.getBinding().nativeAdContainer;
            FrameLayout shimmerContainer = this.getBinding().nativeAdContainer.getAdFrame();
            int shimmerColor = ContextCompat.getColor(it, R.color.primary_ad_color);
            int solidColor = ContextCompat.getColor(it, R.color.white);
            int overayColor = ContextCompat.getColor(it, R.color.white);
            new NativeAdLoader(it).load(new NativeAdConfig(adView, shimmerContainer, adSize, adUnitId, shimmerColor, solidColor, overayColor), "who_is_using_screen", NativeAdCallbacks.DEFAULT);
            AppOpenAds.getManager().dismissCallback = null;
        }
    }

    /**
     * 8 is View.GONE, so the container also stops taking layout space; this needs the binding to
     * be available.
     */
    @Override
    public final void hideNativeAd() {
        NativeAdView adContainer = this.getBinding().nativeAdContainer;
        adContainer.setVisibility(8);
    }



    /**
     * Returns null while the fragment is unattached and contextReady is false. Otherwise it makes
     * sure the Hilt wrapper exists and returns that wrapper instead of the raw context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        this.initContext();
        return componentManager;
    }


    /**
     * The precondition fails when an existing wrapper belongs to a different activity, which
     * happens if the fragment is re-attached elsewhere.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentManager;
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }

    /**
     * Cloning the inflater onto the Hilt wrapper gives views inflated for this fragment the
     * wrapped context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Does the same as the Activity overload, minus the re-attach check; injectOnce keeps a second
     * call from injecting again.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectOnce();
    }

    /**
     * The injected flag is set before the component is used, so any later attach skips injection
     * entirely.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (WhoIsUsingWifiFragment_GeneratedInjector) this.generatedComponent();
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            this.repo = (DeviceRepository) singletonComponent.deviceRepositoryProvider.get();
            singletonComponent.wifiManagerProvider.get();
            this.scanHelper = component.scanHelper();
        }
    }

    /**
     * Creates the wrapper only once. contextReady records whether Hilt's getContext fix is
     * disabled for the base context, which getContext uses to decide whether to return null.
     */
    public final void initContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * Double-checked locking on the volatile field ensures that at most one
     * FragmentComponentManager is created, even across threads.
     */
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public volatile FragmentComponentManager generatedComponent;
    /**
     * Lock object used only by generatedComponent's synchronized block.
     */
    public final Object componentLock = new Object();
    /**
     * The Hilt context wrapper, returned by getContext and created once by initContext.
     */
    public ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;


}
