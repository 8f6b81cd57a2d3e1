/*
 * Holds the Application for AnalyticsTracker's lazy applicationHolder; it carries no other state.
 */
package analytics;

import android.app.Application;

public final class ApplicationHolder {
   public final Application application;

   public ApplicationHolder(Application application) {
      this.application = application;
   }
}
