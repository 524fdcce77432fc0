/*
 * A zero-argument producer that builds a state flow starting from a new, empty list.
 * WhoIsUsingWifiViewModel stores it lazily as _unknownDevices.
 */
package com.obbetor.wifianalyzer.ui.whois;

import functions.Producer;

import java.util.ArrayList;

import runtime.ArityLambda;

import support.CoroutineSupport;

public final class UnknownDevicesFactory extends ArityLambda implements Producer {
   public static final UnknownDevicesFactory INSTANCE = new UnknownDevicesFactory();

   public UnknownDevicesFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Each invocation creates its own ArrayList rather than reusing one.
      return CoroutineSupport.stateFlowOf(new ArrayList());
   }
}
