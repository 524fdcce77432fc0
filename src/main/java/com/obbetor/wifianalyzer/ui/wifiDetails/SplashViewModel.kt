/*
 * Holds two mutable Long values, startTime and endTime, both starting at zero.
 */
package com.obbetor.wifianalyzer.ui.wifiDetails

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {


  var startTime = 0L
  var endTime = 0L
 }
