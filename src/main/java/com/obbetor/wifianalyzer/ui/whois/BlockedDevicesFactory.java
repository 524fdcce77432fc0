/*
 * A zero-argument producer that builds a state flow starting from a new, empty list.
 * WhoIsUsingWifiViewModel wraps INSTANCE in a LazyValue for its blocked devices.
 */
package com.obbetor.wifianalyzer.ui.whois;

import functions.Producer;

import java.util.ArrayList;

import runtime.ArityLambda;

import support.CoroutineSupport;

public final class BlockedDevicesFactory extends ArityLambda implements Producer {
   public static final BlockedDevicesFactory INSTANCE = new BlockedDevicesFactory();

   public BlockedDevicesFactory() {
      // Arity zero matches invoke, which takes no arguments.
      super(0);
   }

   @Override
   public final Object invoke() {
      // Each call creates its own ArrayList instead of reusing one list.
      return CoroutineSupport.stateFlowOf(new ArrayList());
   }
}
