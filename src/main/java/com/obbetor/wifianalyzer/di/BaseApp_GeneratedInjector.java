package com.obbetor.wifianalyzer.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a BaseApp.
 */
@OriginatingElement(
    topLevelClass = BaseApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BaseApp_GeneratedInjector {
  void injectBaseApp(BaseApp baseApp);
}
