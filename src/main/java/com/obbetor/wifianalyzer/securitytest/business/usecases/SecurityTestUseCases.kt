package com.obbetor.wifianalyzer.securitytest.business.usecases

import com.obbetor.wifianalyzer.securitytest.data.repo.SecurityTestRepoImp

/**
 * What the security test screens can ask of the data layer; runner reads the connection and runs
 * the checks.
 */
class SecurityTestUseCases(val runner: SecurityTestRepoImp)
