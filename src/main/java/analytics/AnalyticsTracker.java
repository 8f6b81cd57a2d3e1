package analytics;

import app.analytics.events.AnalyticsEventNames;

import android.app.Application;
import android.util.Log;

import ci.Lazy;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import ld.MixpanelAPI;
import ld.j;

import nk.d_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rg.AnalyticsEvent;

import app.core.ext.JsonUtils;

import app.error.LazyExtensions;

import x2.Amplitude;
import x2.AmplitudeClient;
import x2.n_2;

/**
 * Forwards user identity and events to Amplitude and Mixpanel. Every call is a no-op while enabled
 * is false, its default.
 */
public final class AnalyticsTracker {
   public final Application application;
   public final Lazy applicationHolder$delegate;
   public boolean enabled;
   public final Lazy mixpanelHolder$delegate;

   public AnalyticsTracker(Application application) {
      this.application = application;
      // Both holders are created on first use, not in the constructor.
      this.applicationHolder$delegate = LazyExtensions.lazy(() -> new ApplicationHolder(this.application));
      this.mixpanelHolder$delegate = LazyExtensions.lazy(() -> new MixpanelHolder(this.application));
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

      Objects.requireNonNull(this.getApplicationHolder());
      AmplitudeClient amplitude = Amplitude.getInstance();
      if(amplitude.a("setUserId()")) {
         amplitude.l(new n_2(amplitude, amplitude, false, id));
      }

      MixpanelHolder mixpanelHolder = this.getMixpanelHolder();
      Objects.requireNonNull(mixpanelHolder);
      MixpanelAPI mixpanel = mixpanelHolder.mixpanel;
      if(!mixpanel.f()) {
         synchronized(mixpanel.f_4) {
            // Captured before any identity field is changed below, so it holds the id in effect
            // before this call.
            String previousId = mixpanel.f_4.b();
            // keep the id used before identification as the anonymous id
            j identity = mixpanel.f_4;
            synchronized(identity) {
               if(!identity.i) {
                  identity.d();
               }

               // Written only while still null, so later identify calls keep the value from the
               // first one.
               if(identity.m == null) {
                  identity.m = previousId;
                  identity.n = true;
                  identity.k();
               }
            }

            j eventsIdentity = mixpanel.f_4;
            synchronized(eventsIdentity) {
               if(!eventsIdentity.i) {
                  eventsIdentity.d();
               }

               eventsIdentity.j_2 = id;
               eventsIdentity.k();
            }

            j userIdentity = mixpanel.f_4;
            synchronized(userIdentity) {
               if(!userIdentity.i) {
                  userIdentity.d();
               }

               userIdentity.k = true;
               userIdentity.k();
            }

            String peopleId = mixpanel.f_4.c();
            String distinctId = peopleId == null ? mixpanel.f_4.b() : peopleId;
            mixpanel.g.b(distinctId);
            // id must be non-null here. $identify is sent only when the id changes, carrying the
            // prior id as $anon_distinct_id; repeating the same id sends nothing.
            if(!id.equals(previousId)) {
               try {
                  JSONObject properties = new JSONObject();
                  properties.put("$anon_distinct_id", previousId);
                  if(!mixpanel.f()) {
                     mixpanel.j("$identify", properties, false);
                  }
               } catch (JSONException e) {
                  d_2.k("MixpanelAPI.API", "Could not track $identify event");
               }
            }
         }
      }

      // Runs on every enabled call, outside the guarded block above.
      mixpanelHolder.mixpanel.e.a(id);
   }

   /**
    * Events without properties go out with null properties. Otherwise the map is copied into a
    * JSONObject, with List values turned into JSONArray.
    */
   public final void trackEvent(AnalyticsEvent eventType) {
      if(!this.enabled) {
         return;
      }

      Map<String, Object> properties = eventType.properties;
      if(properties == null || properties.isEmpty()) {
         Log.d(JsonUtils.logTag(this), "sendEvent " + AnalyticsEventNames.eventNameForCode(eventType.type));
         Objects.requireNonNull(this.getApplicationHolder());
         Amplitude.getInstance().h(AnalyticsEventNames.eventNameForCode(eventType.type), null);
         MixpanelHolder mixpanelHolder = this.getMixpanelHolder();
         Objects.requireNonNull(mixpanelHolder);
         MixpanelAPI mixpanel = mixpanelHolder.mixpanel;
         String eventName = AnalyticsEventNames.eventNameForCode(eventType.type);
         if(!mixpanel.f() && !mixpanel.f()) {
            mixpanel.j(eventName, null, false);
         }
      } else {
         String tag = JsonUtils.logTag(this);
         String eventName = AnalyticsEventNames.eventNameForCode(eventType.type);
         Map rawProperties = eventType.properties;
         Log.d(tag, "sendEventWithProperties " + eventName + "\nparams:\n" + (rawProperties == null ? null : JsonUtils.toJson(rawProperties)));
         JSONObject eventProperties = new JSONObject();

         // A put failure, for example a NaN Double value, ends the loop; entries added before it
         // are kept and the event is still sent.
         try {
            Map<String, Object> entries = eventType.properties;
            if(entries != null) {
               for(Map.Entry<String, Object> entry : entries.entrySet()) {
                  String name = entry.getKey();
                  Object value = entry.getValue();
                  // List elements are copied one by one; maps and other values go in unchanged.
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
            Log.d(JsonUtils.logTag(this), "getEventPropertiesJson Error\n" + JsonUtils.toJson(e));
         }

         Objects.requireNonNull(this.getApplicationHolder());
         Amplitude.getInstance().h(AnalyticsEventNames.eventNameForCode(eventType.type), eventProperties);
         MixpanelHolder mixpanelHolder = this.getMixpanelHolder();
         Objects.requireNonNull(mixpanelHolder);
         MixpanelAPI mixpanel = mixpanelHolder.mixpanel;
         String trackedName = AnalyticsEventNames.eventNameForCode(eventType.type);
         if(!mixpanel.f()) {
            mixpanel.j(trackedName, eventProperties, false);
         }
      }
   }
}
