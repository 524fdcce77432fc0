/*
 * A zero-argument producer that builds a state flow starting from a new, empty list.
 * WhoIsUsingWifiViewModel stores it lazily as _knownDevices.
 */
package com.obbetor.wifianalyzer.ui.whois;

import functions.Producer;

import java.util.ArrayList;

import runtime.ArityLambda;

import support.CoroutineSupport;

public final class KnownDevicesFactory extends ArityLambda implements Producer {
   public static final KnownDevicesFactory INSTANCE = new KnownDevicesFactory();

   public KnownDevicesFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Each invocation creates its own ArrayList for the initial value.
      return CoroutineSupport.stateFlowOf(new ArrayList());
   }
}
