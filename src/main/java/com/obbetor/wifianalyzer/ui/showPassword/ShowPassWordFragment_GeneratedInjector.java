/*
 * Declares one method that takes a ShowPassWordFragment to fill in its injected members.
 */
package com.obbetor.wifianalyzer.ui.showPassword;

public interface ShowPassWordFragment_GeneratedInjector {
  void injectShowPassWordFragment(ShowPassWordFragment showPassWordFragment);
}
