/*
 * Koin definition callback for AnalyticsTracker: given the Scope receiver, it resolves the
 * Application from that scope and builds a new tracker around it, leaving the definition
 * parameters untouched.
 */
package analytics;

import android.app.Application;

import kotlin.jvm.functions.Function2;

import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class AnalyticsFactory extends Lambda implements Function2 {
   public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

   public AnalyticsFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope)receiver;
      return new AnalyticsTracker((Application)$this$single.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
   }
}
