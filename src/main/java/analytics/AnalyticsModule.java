/*
 * Builds the analytics Koin module once, when the class loads, from AnalyticsModuleDeclaration
 * with createdAtStart false.
 */
package analytics;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public final class AnalyticsModule {
   public static final Module analyticsModule;

   static {
      analyticsModule = ModuleDSLKt.module(false, AnalyticsModuleDeclaration.INSTANCE);
   }
}
