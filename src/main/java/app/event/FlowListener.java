package app.event;

///Coroutine flow listener
public interface FlowListener {

  /**
   * Called once for each event received, with no event data.
   */
  void onEvent();
}
