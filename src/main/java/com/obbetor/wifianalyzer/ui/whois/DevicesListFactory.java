/*
 * A zero-argument producer that builds a state flow starting from a new, empty list.
 * WhoIsUsingWifiViewModel exposes that flow through getDevices.
 */
package com.obbetor.wifianalyzer.ui.whois;

import functions.Producer;

import java.util.ArrayList;

import runtime.ArityLambda;

import support.CoroutineSupport;

public final class DevicesListFactory extends ArityLambda implements Producer {
   public static final DevicesListFactory INSTANCE = new DevicesListFactory();

   public DevicesListFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Each invocation allocates its own ArrayList for the flow's initial value.
      return CoroutineSupport.stateFlowOf(new ArrayList());
   }
}
