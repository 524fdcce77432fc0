/*
 * Declares one method, injectSplashActivity, which an implementer calls with a SplashActivity.
 */
package com.obbetor.wifianalyzer.ui;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
