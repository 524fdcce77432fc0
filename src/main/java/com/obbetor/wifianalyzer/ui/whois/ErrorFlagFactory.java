/*
 * A zero-argument producer that builds the boolean state flow WhoIsUsingWifiViewModel stores
 * lazily as _errorFlag.
 */
package com.obbetor.wifianalyzer.ui.whois;

import functions.Producer;

import runtime.ArityLambda;

import support.CoroutineSupport;

public final class ErrorFlagFactory extends ArityLambda implements Producer {
   public static final ErrorFlagFactory INSTANCE = new ErrorFlagFactory();

   public ErrorFlagFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // The flag starts false, so no error is reported until something sets it.
      return CoroutineSupport.stateFlowOf(Boolean.FALSE);
   }
}
