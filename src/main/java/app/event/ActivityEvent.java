package app.event;

import android.support.v4.media.b_2;

///Activity event
public final class ActivityEvent extends b_2 {

  public static final ActivityEvent instance = new ActivityEvent();///Shared instance

  ///Activity event constructor
  public ActivityEvent() {
    // One shared instance is enough since the event carries no data.
    super(null);
  }
}
