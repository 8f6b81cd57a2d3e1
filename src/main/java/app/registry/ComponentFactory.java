/*
 * Builds Firebase components from a ComponentContainer and picks what to build by an int kind that
 * is fixed at construction. Four shared instances cover the A/B registry, the transport factory,
 * the heartbeat controller and the perf object. Each create call reads the parts it needs from the
 * container and returns the built object. The instances hold no state but the kind.
 */
package app.registry;

import android.content.Context;

import app.di.ComponentArgs;
import app.di.ConfigManagerProvider;
import app.di.SelectingProvider;
import app.di.SessionManagerProvider;
import app.perf.FirebasePerfFactory;

import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class ComponentFactory implements com.google.firebase.components.ComponentFactory {
  public static final ComponentFactory abtFactory = new ComponentFactory(0);
  public static final ComponentFactory dataFactory = new ComponentFactory(2);
  public static final ComponentFactory perfFactory = new ComponentFactory(3);
  public static final ComponentFactory transportFactory = new ComponentFactory(1);
  /**
   * Read only in create: 0 builds the registry, 1 the transport factory, 2 the heartbeat
   * controller, and any other value, such as perfFactory's 3, the perf object.
   */
  public final int kind;

  public ComponentFactory(int dataKind) {
    this.kind = dataKind;
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    switch (this.kind) {
      case 0:
        return new ComponentRegistry(componentContainer.get(Context.class), componentContainer.getProvider(AnalyticsConnector.class));
      case 1:
        // Must run before getInstance, which relies on the runtime having been initialized with
        // the context.
        TransportRuntime.initialize(componentContainer.get(Context.class));
        // The factory is bound to the legacy CCT destination.
        return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
      case 2:
        // The heartbeat controller takes the context, the app's persistence key, the heartbeat
        // consumers and the user-agent publisher from the container, through its own component.
        return DefaultHeartBeatController.component().getFactory().create(componentContainer);
      default:
        // The perf component: its module over the container's parts, its switching providers and factory.
        ComponentArgs module = new ComponentArgs(componentContainer.get(FirebaseApp.class),
            componentContainer.get(FirebaseInstallationsApi.class), componentContainer.getProvider(RemoteConfigComponent.class),
            componentContainer.getProvider(TransportFactory.class));
        // The factory is built from seven providers over one shared module, and get returns the
        // perf object it produces.
        return new FirebasePerfFactory(new ConfigManagerProvider(module, 0), new SelectingProvider(module, 1),
            new SessionManagerProvider(module, 0), new SelectingProvider(module, 2), new ConfigManagerProvider(module, 1),
            new SelectingProvider(module, 0), new SessionManagerProvider(module, 1)).get();
    }
  }
}
