/*
 * A zero-argument producer that builds the integer state flow WhoIsUsingWifiViewModel exposes
 * through getDeviceCount.
 */
package com.obbetor.wifianalyzer.ui.whois;

import functions.Producer;

import runtime.ArityLambda;

import support.CoroutineSupport;

public final class DeviceCountFactory extends ArityLambda implements Producer {
   public static final DeviceCountFactory INSTANCE = new DeviceCountFactory();

   public DeviceCountFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // The device count starts at zero.
      return CoroutineSupport.stateFlowOf(0);
   }
}
