/*
 * Sends user identity and events to both Amplitude and Mixpanel, gated by the enabled flag. Koin
 * builds the tracker from the Application, and the Application and Mixpanel holders are created
 * lazily on first use. Each event carries a type, which AnalyticsEventNames turns into a name, and
 * an optional property map that is converted to one JSONObject for both services.
 */
package analytics;

import app.analytics.events.AnalyticsEventNames;

import android.app.Application;
import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.event.AnalyticsEvent;

import app.core.ext.JsonUtils;


import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;

public final class AnalyticsTracker {
   public final Application application;
   public final Lazy applicationHolder$delegate;
   /**
    * Starts false, so identify and trackEvent do nothing until a caller sets it to true.
    */
   public boolean enabled;
   public final Lazy mixpanelHolder$delegate;

   public AnalyticsTracker(Application application) {
      this.application = application;
      // Both lazy delegates capture this.application, so each holder is built at most once, on the
      // first getter call.
      this.applicationHolder$delegate = LazyKt.lazy(() -> new ApplicationHolder(this.application));
      this.mixpanelHolder$delegate = LazyKt.lazy(() -> new MixpanelHolder(this.application));
   }

   public final ApplicationHolder getApplicationHolder() {
      return (ApplicationHolder)this.applicationHolder$delegate.getValue();
   }

   public final MixpanelHolder getMixpanelHolder() {
      return (MixpanelHolder)this.mixpanelHolder$delegate.getValue();
   }

   public void identify(String id) {
      if(!this.enabled) {
         return;
      }

      // Only forces the lazy ApplicationHolder into existence; the Amplitude client comes from the
      // static Amplitude.getInstance().
      Objects.requireNonNull(this.getApplicationHolder());
      AmplitudeClient amplitude = Amplitude.getInstance();
      amplitude.setUserId(id);

      MixpanelHolder mixpanelHolder = this.getMixpanelHolder();
      Objects.requireNonNull(mixpanelHolder);
      MixpanelAPI mixpanel = mixpanelHolder.mixpanel;
      // Keeps the id used before as $anon_distinct_id and sends $identify when the id changes.
      mixpanel.identify(id);
   }

   public final void trackEvent(AnalyticsEvent eventType) {
      if(!this.enabled) {
         return;
      }

      Map<String, Object> properties = eventType.properties;
      // A null or empty map takes the plain path: both services get the event name with null
      // properties, and Mixpanel is skipped while the user has opted out of tracking.
      if(properties == null || properties.isEmpty()) {
         Log.d(JsonUtils.simpleClassName(this), "sendEvent " + AnalyticsEventNames.eventName(eventType.type));
         Objects.requireNonNull(this.getApplicationHolder());
         Amplitude.getInstance().logEvent(AnalyticsEventNames.eventName(eventType.type), null);
         MixpanelHolder mixpanelHolder = this.getMixpanelHolder();
         Objects.requireNonNull(mixpanelHolder);
         MixpanelAPI mixpanel = mixpanelHolder.mixpanel;
         String eventName = AnalyticsEventNames.eventName(eventType.type);
         if(!mixpanel.hasOptedOutTracking() && !mixpanel.hasOptedOutTracking()) {
            mixpanel.track(eventName, null);
         }
      } else {
         String tag = JsonUtils.simpleClassName(this);
         String eventName = AnalyticsEventNames.eventName(eventType.type);
         Map rawProperties = eventType.properties;
         Log.d(tag, "sendEventWithProperties " + eventName + "\nparams:\n" + (rawProperties == null ? null : JsonUtils.toJson(rawProperties)));
         // Copies the map into JSON: each List becomes a JSONArray of its items and other values
         // go in as they are, so {tags=[a, b], age=30} becomes {tags:[a,b], age:30}.
         JSONObject eventProperties = new JSONObject();

         try {
            Map<String, Object> entries = eventType.properties;
            if(entries != null) {
               for(Map.Entry<String, Object> entry : entries.entrySet()) {
                  String name = entry.getKey();
                  Object value = entry.getValue();
                  if(value instanceof List) {
                     JSONArray array = new JSONArray();
                     for(Object item : (Iterable)value) {
                        array.put(item);
                     }

                     eventProperties.put(name, array);
                  } else {
                     eventProperties.put(name, value);
                  }
               }
            }
         } catch (JSONException e) {
            // A JSONException, such as one for a NaN or infinite Double, ends the copy; entries
            // already copied are kept and the partial object is still sent.
            Log.d(JsonUtils.simpleClassName(this), "getEventPropertiesJson Error\n" + JsonUtils.toJson(e));
         }

         Objects.requireNonNull(this.getApplicationHolder());
         Amplitude.getInstance().logEvent(AnalyticsEventNames.eventName(eventType.type), eventProperties);
         MixpanelHolder mixpanelHolder = this.getMixpanelHolder();
         Objects.requireNonNull(mixpanelHolder);
         MixpanelAPI mixpanel = mixpanelHolder.mixpanel;
         String trackedName = AnalyticsEventNames.eventName(eventType.type);
         // Mixpanel receives the same JSONObject that Amplitude was given.
         if(!mixpanel.hasOptedOutTracking()) {
            mixpanel.track(trackedName, eventProperties);
         }
      }
   }
}
