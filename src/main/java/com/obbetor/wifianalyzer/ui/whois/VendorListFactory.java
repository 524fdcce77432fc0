/*
 * A producer of the fixed vendor-name list. WhoIsUsingWifiViewModel.resolveVendor checks device
 * names against it in list order, using a case-insensitive substring test.
 */
package com.obbetor.wifianalyzer.ui.whois;

import collections.Lists;

import functions.Producer;

import runtime.ArityLambda;

public final class VendorListFactory extends ArityLambda implements Producer {
   public static final VendorListFactory INSTANCE = new VendorListFactory();

   public VendorListFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Mixed case such as "Realme" still matches, because resolveVendor lowercases both sides.
      // Short entries like "lg" match anywhere inside a name, and the first matching entry in this
      // order wins.
      return Lists.listOf(new String[]{"apple", "samsung", "huawei", "oneplus", "xiaomi", "lg", "oppo", "vivo", "nokia", "benefon", "benq", "bird", "blackberry", "sony", "asus", "Realme", "tecno", "zte", "motorola", "htc", "panasonic", "honor", "lenovo", "infinix", "itel"});
   }
}
