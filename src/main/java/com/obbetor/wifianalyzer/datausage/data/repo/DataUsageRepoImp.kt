package com.obbetor.wifianalyzer.datausage.data.repo

import android.app.Application
import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel
import unnamed.DataUsageTracker

/**
 * The data usage repository that AppModule provides: the tracker that queries NetworkStatsManager
 * for the apps in the shared AppViewModel.
 */
class DataUsageRepoImp(
    application: Application,
    appViewModel: AppViewModel
) : DataUsageTracker(application, appViewModel)
