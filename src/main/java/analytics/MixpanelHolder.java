/*
 * Holds the Application and the MixpanelAPI field AnalyticsTracker reads; the constructor stores
 * only the Application.
 */
package analytics;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

public final class MixpanelHolder {
   public MixpanelAPI mixpanel;
   public final Application application;

   public MixpanelHolder(Application application) {
      this.application = application;
   }
}
