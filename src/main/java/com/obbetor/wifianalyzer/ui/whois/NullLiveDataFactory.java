/*
 * A zero-argument producer of MutableLiveData whose initial value is explicitly null.
 * ConnectedDevicesViewModel wraps INSTANCE in a LazyValue.
 */
package com.obbetor.wifianalyzer.ui.whois;

import androidx.lifecycle.MutableLiveData;

import functions.Producer;

import runtime.ArityLambda;

public final class NullLiveDataFactory extends ArityLambda implements Producer {
   public static final NullLiveDataFactory INSTANCE = new NullLiveDataFactory();

   public NullLiveDataFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Observers see null as the first value until something posts a real one.
      return new MutableLiveData<>(null);
   }
}
