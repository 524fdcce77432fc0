/*
 * A zero-argument producer that builds a state flow starting from a new, empty list.
 * WhoIsUsingWifiViewModel stores it lazily as _historyDevices.
 */
package com.obbetor.wifianalyzer.ui.whois;

import functions.Producer;

import java.util.ArrayList;

import runtime.ArityLambda;

import support.CoroutineSupport;

public final class HistoryDevicesFactory extends ArityLambda implements Producer {
   public static final HistoryDevicesFactory INSTANCE = new HistoryDevicesFactory();

   public HistoryDevicesFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Each invocation creates its own ArrayList instead of sharing one.
      return CoroutineSupport.stateFlowOf(new ArrayList());
   }
}
