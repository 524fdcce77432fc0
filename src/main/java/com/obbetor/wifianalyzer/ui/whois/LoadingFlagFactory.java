/*
 * A zero-argument producer that builds the boolean state flow WhoIsUsingWifiViewModel stores
 * lazily as _loading.
 */
package com.obbetor.wifianalyzer.ui.whois;

import functions.Producer;

import runtime.ArityLambda;

import support.CoroutineSupport;

public final class LoadingFlagFactory extends ArityLambda implements Producer {
   public static final LoadingFlagFactory INSTANCE = new LoadingFlagFactory();

   public LoadingFlagFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // The loading flag starts false, unlike the scanning flag, which starts true.
      return CoroutineSupport.stateFlowOf(Boolean.FALSE);
   }
}
