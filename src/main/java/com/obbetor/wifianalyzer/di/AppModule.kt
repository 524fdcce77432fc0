/*
 * Builds the app's shared objects for Hilt's singleton component: system services, the Room
 * database and its DAOs, a Retrofit API client, the location client, and a repository, use-case
 * and view-model chain for each feature. Dagger fills each provider's parameters from other
 * providers in the graph. The Application feeds the system-service providers, their results feed
 * the feature repositories, the repositories feed the use cases, and the use cases feed the view
 * models. Providers marked @Singleton give one shared instance per component. The two view-model
 * providers without that mark give a new instance at every injection.
 */
package com.obbetor.wifianalyzer.di

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import androidx.core.content.ContextCompat
import androidx.room.Room

import com.obbetor.wifianalyzer.Whois.data.repository.WhoisRepoImpl
import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceDao
import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo
import com.obbetor.wifianalyzer.Whois.domain.usecases.GetDevicesUseCase
import com.obbetor.wifianalyzer.data.DatabaseHelper
import com.obbetor.wifianalyzer.data.NearByDao
import com.obbetor.wifianalyzer.datausage.data.repo.DataUsageRepoImp
import com.obbetor.wifianalyzer.datausage.domain.usecases.DataUsageUseCases
import com.obbetor.wifianalyzer.datausage.presentation.viewmodel.ViewModel
import com.obbetor.wifianalyzer.helpers.GlobalHelper
import com.obbetor.wifianalyzer.network.ApiService
import com.obbetor.wifianalyzer.securitytest.business.usecases.SecurityTestUseCases
import com.obbetor.wifianalyzer.securitytest.data.repo.SecurityTestRepoImp
import com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel
import com.obbetor.wifianalyzer.signalStrength.data.WifiRepositoryImp
import com.obbetor.wifianalyzer.signalStrength.domain.usecase.SignalStrengthUseCases
import com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp
import com.obbetor.wifianalyzer.speedtest.domain.usercases.SpeedTestUseCases
import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel
import com.obbetor.wifianalyzer.ui.batteryusage.data.BatteryUsageRepoImp
import com.obbetor.wifianalyzer.ui.batteryusage.domain.usecases.BatteryUsageUseCases
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel.BatteryViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The non-null cast throws if the WIFI_SERVICE lookup returns null, so a device without this
     * service fails at injection time.
     */
    @Provides
    @Singleton
    fun providesWifiManager(context: Application): WifiManager =
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * The !! turns a missing ConnectivityManager into a NullPointerException when the graph first
     * needs it.
     */
    @Provides
    @Singleton
    fun providesConnectivityManager(context: Application): ConnectivityManager =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!

    @Provides
    @Singleton
    fun providesDatabaseHelper(
        context: Application
    ): DatabaseHelper {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version changes and no migration exists, so stored device and nearby data can be lost on
        // upgrade.
        return Room.databaseBuilder(
            context,
            DatabaseHelper::class.java,
            GlobalHelper.DATABASE_NAME
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * The DAO comes from the singleton database, so all users share one Room instance.
     */
    @Provides
    @Singleton
    fun providesWhoisDeviceDao(
        databaseHelper: DatabaseHelper
    ): WhoisDeviceDao = databaseHelper.getWhoisDeviceDao()

    @Provides
    @Singleton
    fun providesNearByDao(
        databaseHelper: DatabaseHelper
    ): NearByDao {
        return databaseHelper.getNearbyFromLocal()
    }

    @SuppressLint("SuspiciousIndentation")
    @Provides
    @Singleton
    fun providesWhoisDeviceRepo(
        databaseHelper: DatabaseHelper
    ): WhoisDeviceRepo {
    // The DAO getter is called directly instead of taking the injected WhoisDeviceDao, so the repo
    // depends only on the database being provided.
    return  WhoisDeviceRepo(databaseHelper.getWhoisDeviceDao())

    }

    @Provides
    @Singleton
    fun providesApiService(
       ): ApiService {
        // Retrofit's baseUrl throws IllegalArgumentException unless the URL path ends in a slash.
        // Gson maps JSON responses onto the ApiService return types.
        return Retrofit.Builder()
            .baseUrl(GlobalHelper.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }



    @Provides
    @Singleton
    fun providesFusedLocationClient(context: Application): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(context)
    }
    /**
     * The repo comes from a plain call to providesWhoisDeviceRepo, not through Dagger. The
     * WhoisDeviceRepo wrapped here is therefore a separate object from the singleton
     * WhoisDeviceRepo injected elsewhere.
     */
    @Provides
    @Singleton
    fun providesWhoIsRepoImpl(
        databaseHelper: DatabaseHelper
    ): WhoisRepoImpl = WhoisRepoImpl(
        providesWhoisDeviceRepo(databaseHelper)
    )

    /**
     * The use case wraps the singleton WhoisRepoImpl, so every GetDevicesUseCase reads through the
     * same repo.
     */
    @Provides
    @Singleton
    fun providesGetDevicesUseCase(
        whoisRepoImpl: WhoisRepoImpl
    ): GetDevicesUseCase = GetDevicesUseCase(
        whoisRepoImpl
    )


    /**
     * The signal-strength, speed-test and security-test repos all receive the same WifiManager and
     * ConnectivityManager singletons.
     */
    @Provides
    @Singleton
    fun providesGetWifiRepositoryImp(
        context: Application,
        wifiManager: WifiManager,
        connectivityManager: ConnectivityManager
    ) : WifiRepositoryImp = WifiRepositoryImp(context, wifiManager, connectivityManager)


    @Provides
    @Singleton
    fun providesGetWifiUseCase(
        wifiRepositoryImp: WifiRepositoryImp
    ) : SignalStrengthUseCases = SignalStrengthUseCases(wifiRepositoryImp)

    @Provides
    @Singleton
    fun providesGetSpeedTestRepositoryImp(
        context: Application,
        wifiManager: WifiManager,
        connectivityManager: ConnectivityManager
    ) : SpeedTestRepoImp = SpeedTestRepoImp(context, wifiManager, connectivityManager)


    @Provides
    @Singleton
    fun providesGetSpeedTestUserCases(
        speedTestRepoImp: SpeedTestRepoImp
    ) : SpeedTestUseCases = SpeedTestUseCases(speedTestRepoImp)


    @Provides
    @Singleton
    fun providesGetSecurityTestRepoImp(
        context: Application,
        wifiManager: WifiManager,
        connectivityManager: ConnectivityManager
    ) : SecurityTestRepoImp = SecurityTestRepoImp(context, wifiManager, connectivityManager)


    @Provides
    @Singleton
    fun providesGetSecurityTestUseCase(
        securityTestRepoImp: SecurityTestRepoImp
    ) : SecurityTestUseCases = SecurityTestUseCases(securityTestRepoImp)


    @Provides
    @Singleton
    fun providesGetSecurityTestViewModel(
        context: Application,
        wifiManager: WifiManager,
        connectivityManager: ConnectivityManager,
        securityTestUseCases: SecurityTestUseCases
    ) : SecurityViewModel = SecurityViewModel(context, wifiManager, connectivityManager, securityTestUseCases)


    /**
     * This provider needs an AppViewModel that Dagger can supply. Since the repo is a singleton,
     * it keeps whichever AppViewModel it received first.
     */
    @Provides
    @Singleton
    fun providesGetDataUsageRepoImp(
        context: Application,
        appViewModel: AppViewModel
    ) : DataUsageRepoImp = DataUsageRepoImp(context, appViewModel)

    @Provides
    @Singleton
    fun providesGetDataUsageUseCase(
        dataUsageRepoImp: DataUsageRepoImp
    ) : DataUsageUseCases = DataUsageUseCases(dataUsageRepoImp)

    @Provides
    fun providesGetDataUsageViewModel(
        useCases: DataUsageUseCases
    ) : ViewModel = ViewModel(useCases)


    @Provides
    @Singleton
    fun providesGetBatteryUsageRepoImp(
        context: Application
    ) : BatteryUsageRepoImp = BatteryUsageRepoImp(context)

    @Provides
    @Singleton
    fun providesGetBatteryUsageUseCase(
        batteryUsageRepoImp: BatteryUsageRepoImp
    ) : BatteryUsageUseCases = BatteryUsageUseCases(batteryUsageRepoImp)



    /**
     * This is unscoped like the data-usage view model, so each BatteryViewModel is new while the
     * use cases and BatteryUsageRepoImp behind it are shared.
     */
    @Provides
    fun providesGetBatteryUsageViewModel(
        batteryUsageUseCases: BatteryUsageUseCases
    ) : BatteryViewModel = BatteryViewModel(batteryUsageUseCases)
}
