package com.obbetor.wifianalyzer.speedtest.domain.usercases

import com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp

/**
 * What the speed test screen can ask of the data layer; client runs the measurements.
 */
class SpeedTestUseCases(val client: SpeedTestRepoImp) {

    suspend fun runSpeedTest() = client.runSpeedTest()

    fun serverUrl(): String = client.serverUrl()
}
