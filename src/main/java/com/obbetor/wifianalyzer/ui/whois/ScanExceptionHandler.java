/*
 * A coroutine context element that acts as an exception handler and discards every failure passed
 * to it. WhoIsUsingWifiViewModel keeps one instance.
 */
package com.obbetor.wifianalyzer.ui.whois;

import context.ContextElementBase;
import context.ExecutionContext;

import coroutines.ExceptionHandler;

public final class ScanExceptionHandler extends ContextElementBase implements ExceptionHandler {
   public ScanExceptionHandler() {
      // The ExceptionHandler key lets a context lookup for that key return this element.
      super(ExceptionHandler.Key.INSTANCE);
   }

   // Ignores every exception.
   @Override
   public final void handleException(ExecutionContext context, Throwable exception) {
   }
}
