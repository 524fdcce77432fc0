/*
 * A zero-argument producer that builds a state flow starting from a new, empty list.
 * WhoIsUsingWifiViewModel wraps INSTANCE in a LazyValue for its connected devices, which
 * getConnectedDevices returns.
 */
package com.obbetor.wifianalyzer.ui.whois;

import functions.Producer;

import java.util.ArrayList;

import runtime.ArityLambda;

import support.CoroutineSupport;

public final class ConnectedDevicesListFactory extends ArityLambda implements Producer {
   public static final ConnectedDevicesListFactory INSTANCE = new ConnectedDevicesListFactory();

   public ConnectedDevicesListFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // A new ArrayList is created on every call, so no list instance is shared between calls.
      return CoroutineSupport.stateFlowOf(new ArrayList());
   }
}
