/*
 * Holds an analytics connector provider and a map of FirebaseABTesting instances by string key,
 * which starts empty.
 */
package app.registry;

import android.content.Context;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {

  public final Provider<AnalyticsConnector> provider;
  /**
   * Created empty for each registry; as a plain HashMap it is not synchronized for concurrent
   * callers.
   */
  public final Map<String, FirebaseABTesting> components;

  public ComponentRegistry(Context context, Provider<AnalyticsConnector> dataProvider) {
    this.components = new HashMap<>();
    this.provider = dataProvider;
  }

}
