/*
 * A zero-argument producer that builds the boolean state flow WhoIsUsingWifiViewModel exposes
 * through getScanning.
 */
package com.obbetor.wifianalyzer.ui.whois;

import functions.Producer;

import runtime.ArityLambda;

import support.CoroutineSupport;

public final class ScanningFlagFactory extends ArityLambda implements Producer {
   public static final ScanningFlagFactory INSTANCE = new ScanningFlagFactory();

   public ScanningFlagFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Unlike the loading and error flags, scanning starts true.
      return CoroutineSupport.stateFlowOf(Boolean.TRUE);
   }
}
