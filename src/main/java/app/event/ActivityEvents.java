package app.event;

import android.support.v4.media.b_2;

import fl.y_2;

///Activity events bus
public final class ActivityEvents {

  public static final ActivityEvents instance = new ActivityEvents();///Activity events bus
  /**
   * Single shared flow that all activity events are published to.
   */
  public static final y_2<b_2> events = l4.a_2.c(0, 0, null, 7);///Event flow
}
