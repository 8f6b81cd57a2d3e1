package app.ui.base;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import app.core.ext.ActionHolder;
import app.core.ext.JsonUtils;
import app.core.ext.ScopedCallback;
import app.core.ext.ScopedHandler;
import app.error.LazyExtensions;
import app.event2.GeneralFlowBus;
import app.event2.IdleEvent;
import app.model.MessageType;
import navigation.ChatUtils;
import app.permission.PermissionRequester;
import app.permission.request.DeniedScope;
import app.permission.request.PermissionRequest;
import app.permission.request.RequestScope;
import app.util.ToastUtils;

import core.ui.BaseDialogFragment;
import core.ui.CoreActivity;

import dialog.PermissionDialog;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Base app activity
 * which extends core
 * activity
 * */

public abstract class BaseActivity<VB extends ViewBinding>
    extends CoreActivity<VB> {

  public PermissionDialog permissionDialog = null;///Permission dialog to show when permission is denied

  public final Lazy<PermissionRequester> permissionLazy = LazyExtensions.lazy(new Function0<PermissionRequester>() {
    @NonNull
    @Override
    public PermissionRequester invoke() {
      return new PermissionRequester(BaseActivity.this);
    }
  });///Permission requester instance

  ///Base activity constructor
  public BaseActivity() {

    super();
  }

  /***
   * Invoked to request permission
   * on runtime */
  public final void requestPermissions(@NotNull final Function0<Unit> action) {

    // The dialog is created once and reused on later calls; the requester is created lazily on
    // first use of permissionLazy.
    if (permissionDialog == null){//Create a new instance of permission dialog

      final PermissionDialog permissionDialog = new PermissionDialog();
      FragmentManager fragmentManager = getSupportFragmentManager();
      permissionDialog.setFragmentManager(fragmentManager);
      this.permissionDialog = permissionDialog;
    }

    PermissionRequester permissionX = permissionLazy.getValue();

    final PermissionCallback requestSuccessCallBack = new PermissionCallback(action);///Request success callback

    List<String> permissions;///Permissions to request from the user

    // Below API 29 write access to external storage is also requested; from 29 on only camera and
    // read access are asked for.
    if (JsonUtils.sdkVersion < 29) permissions = CollectionsKt.listOf(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE});
    else permissions = CollectionsKt.listOf(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE});

    PermissionRequest requestInstance = permissionX.partitionPermissions(permissions);///Request instance

    // Both denial paths show the same permission dialog; if none was set they do nothing and the
    // action is not run.
    requestInstance.requestDeniedCallback = new ScopedCallback(new RequestDeniedHandler(), 1);
    requestInstance.scopedDeniedCallback = new ScopedHandler(new ScopedDeniedHandler(), 1);
    // The action passed in runs only through the success callback, so it never runs while any
    // listed permission is denied.
    requestInstance.request(new ActionHolder(requestSuccessCallBack, 1));
  }

  /** The binding under the name the dating screens use. */
  public final VB getViewDataBinding() {
    return getBinding();
  }

  /** The permission requester (permissionLazy) under the name the screens use. */
  public final PermissionRequester getPermissionX() {
    return permissionLazy.getValue();
  }

  /** Run by a screen when its data has arrived; nothing by default. */
  public void onDataReady() {}

  @Override
  public void onStarted() {}

  @Override
  public void onDataReceived(@NonNull String chatId, @NonNull String userName) {

    // A new message toast is shown only while the activity is resumed; otherwise the data is
    // dropped here.
    if(resumed){ToastUtils.show(this,MessageType.NEW_MESSAGE.getContent(this, CollectionsKt.listOf(userName)));}

  }

  @Override
  public void onBackPressedAction() {

    // The idle event is published only when this activity is the task root, so backing out of a
    // child screen does not emit it.
    if (isTaskRoot()) GeneralFlowBus.INSTANCE.publish(IdleEvent.INSTANCE);///Emit idle event
    // Notifications are cleared on every back press, whether or not the task is the root.
    ChatUtils.clearNotifications(this);///Clear notifications
  }

  @Override
  public void onStopped() {}

  //Permission request denied handler
  class RequestDeniedHandler
      extends Lambda<Unit>
      implements Function2<RequestScope, List<String>, Unit> {

    ///Permission denied handler constructor
    public RequestDeniedHandler() {

      super(2);
    }

    @Override
    public Unit invoke(RequestScope scope, List<String> strings) {

      // Reads the outer field at call time, so a dialog replaced after the request was made is the
      // one shown.
      BaseDialogFragment dialogFragment = permissionDialog;

      if (dialogFragment!= null) dialogFragment.showDialog();///Show the permission dialog if set

      return Unit.INSTANCE;
    }
  }

  /**Permission request denied handler class*/
  class ScopedDeniedHandler
      extends Lambda<Unit>
      implements Function2<DeniedScope, List<String>, Unit> {

    ///Permission denied handler constructor
    public ScopedDeniedHandler() {

      super(2);
    }

    @Override
    public Unit invoke(DeniedScope scope, List<String> strings) {

      // Same behaviour as the other denial handler: shows the current dialog if one exists.
      BaseDialogFragment dialogFragment = permissionDialog;

      if (dialogFragment!= null) dialogFragment.showDialog();///Show the permission dialog if set

      return Unit.INSTANCE;
    }
  }
}
