/*
 * Declares one shared, process-wide flow that carries activity events from publishers to
 * collectors.
 */
package app.event;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

///Activity events bus
public final class ActivityEvents {

  public static final ActivityEvents instance = new ActivityEvents();///Activity events bus
  /**
   * No replay and no extra buffer: emit suspends until every current collector has the event, and
   * an event sent with no collector is lost.
   */
  public static final MutableSharedFlow<ActivityEvent> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);///Event flow
}
