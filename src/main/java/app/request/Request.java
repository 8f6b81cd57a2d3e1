package app.request;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;

import androidx.lifecycle.ViewModel;

public final class Request extends ViewModel {

  public String url;
  public final CallbackManager converter;

  public Request() {
    // Every request gets its own new converter instance.
    this.converter = new CallbackManagerImpl();
  }

  /** The Facebook CallbackManager the login screen registers its sign-in callback on. */
  public CallbackManager getCallbackManager() {
    return converter;
  }

}
