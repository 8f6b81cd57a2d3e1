package app.event;

///Activity event
public final class ActivityEvent {

  public static final ActivityEvent instance = new ActivityEvent();///Shared instance
  public static final ActivityEvent OnEndSplashScreen = instance;///Told to the activity under a splash screen when it ends

  ///Activity event constructor
  public ActivityEvent() {
    // One shared instance is enough since the event carries no data.
    super();
  }
}
