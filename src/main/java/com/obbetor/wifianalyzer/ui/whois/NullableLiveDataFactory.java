/*
 * A zero-argument producer of MutableLiveData whose initial value is explicitly null.
 * WhoIsUsingWifiViewModel uses it for its _errorState holder.
 */
package com.obbetor.wifianalyzer.ui.whois;

import androidx.lifecycle.MutableLiveData;

import functions.Producer;

import runtime.ArityLambda;

public final class NullableLiveDataFactory extends ArityLambda implements Producer {
   public static final NullableLiveDataFactory INSTANCE = new NullableLiveDataFactory();

   public NullableLiveDataFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // A null initial value means no error state is set until one is posted.
      return new MutableLiveData<>(null);
   }
}
