package com.obbetor.wifianalyzer.datausage.domain.usecases

import com.obbetor.wifianalyzer.datausage.data.repo.DataUsageRepoImp

/**
 * What the data usage ViewModel works through: the repository's usage tracker.
 */
class DataUsageUseCases(val usageTracker: DataUsageRepoImp)
