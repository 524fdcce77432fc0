package com.obbetor.wifianalyzer.ui.wifiDetails

import unnamed.ViewModel2

/**
 * Holds a start and an end time. Both stay 0 until they are assigned.
 */
class SplashViewModel : ViewModel2() {


  var startTime = 0L
  var endTime = 0L
 }
