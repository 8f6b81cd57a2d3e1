package app.registry;

import ac.d_2;

import android.content.Context;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

import gb.c_2;
import gb.e_2;

import xc.h_2;

/**
 * One factory class serves four component kinds, chosen by the int passed to the constructor.
 */
public final class ComponentFactory implements e_2 {
  /**
   * The kind values are 0 for abt, 1 for transport, 2 for data and 3 for perf. The fields are not
   * declared in that order.
   */
  public static final ComponentFactory abtFactory = new ComponentFactory(0);
  public static final ComponentFactory dataFactory = new ComponentFactory(2);
  public static final ComponentFactory perfFactory = new ComponentFactory(3);
  public static final ComponentFactory transportFactory = new ComponentFactory(1);
  public final int kind;

  public ComponentFactory(int dataKind) {
    this.kind = dataKind;
  }

  @Override
  public final Object c(c_2 componentContainer) {
    // Any kind other than 0, 1 or 2 reaches the default branch, so 3 and unknown values both build
    // the perf component.
    switch (this.kind) {
      case 0:
        return AbtRegistrar.a(componentContainer);
      case 1:
        return TransportRegistrar.a(componentContainer);
      case 2:
        // The arguments are taken from the container in a fixed order that must match the d_2
        // constructor.
        return new d_2(componentContainer.a(Context.class), componentContainer
            .a(ab.d_2.class).c(), componentContainer.b(ac.e_2.class), componentContainer.d(h_2.class));
      default:
        return FirebasePerfRegistrar.a(componentContainer);
    }
  }
}
