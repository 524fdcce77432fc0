/*
 * Keeps a WhoisRepoImpl in a public property and declares nothing else.
 */
package com.obbetor.wifianalyzer.Whois.domain.usecases

import com.obbetor.wifianalyzer.Whois.data.repository.WhoisRepoImpl

class GetDevicesUseCase(val repository: WhoisRepoImpl)
