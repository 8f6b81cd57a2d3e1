package analytics;

import f.KoinSupport;

import pm.Module;

public final class AnalyticsModule {
   public static final Module analyticsModule;

   static {
      // Builds the Koin module whose declarations come from AnalyticsModuleDeclaration.
      analyticsModule = KoinSupport.module(false, AnalyticsModuleDeclaration.INSTANCE, 1);
   }
}
