/*
 * Routes many unrelated callbacks through one object: each instance holds a target and a kind
 * number, and each interface method casts the target to the type it expects, then runs the body
 * for that kind. Most bodies react to ChatState updates on dating, login and verification screens
 * by showing or hiding a loading dialog, navigating, scheduling a notification worker or showing
 * error text. Other bodies send a gzip-compressed JSON POST and turn the HTTP status into a
 * result, register analytics listeners under a crash-reporting log tag, read a registration
 * response bundle, copy a task outcome, hand a stored value to listeners or refresh a user list.
 * The creator must pair each kind with a target of the matching type, because a mismatch only
 * shows up as a ClassCastException when the callback fires.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.v_2;
import androidx.recyclerview.widget.y_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.x_2;
import com.google.android.material.tabs.TabLayout;
import com.torletia.base.mvvm.model.data.verify.VerifyCodeResBody;
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody;
import com.obtefen.desla.databinding.FragmentDatingVerifyCodeBinding;
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData;
import com.obtefen.desla.mvvm.view.main.DatingMainActivity;
import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView;
import com.obtefen.desla.mvvm.view.profile.EditMyDatingInfoActivity;
import com.obtefen.desla.mvvm.view.registration.DatingRegistrationActivity;
import com.obtefen.desla.mvvm.view.user.DatingBlockUsersActivity;
import com.obtefen.desla.mvvm.view.user.DatingUserProfileActivity;
import com.obtefen.desla.notification.DatingNotificationWorker;
import com.obtefen.spacexl.R;
import com.obtefen.spacexl.databinding.FragmentLoginVerifyEmailBinding;
import com.obtefen.spacexl.mvvm.model.data.notification.DataPayload;
import com.obtefen.spacexl.mvvm.view.landing.LandingActivity;
import com.obtefen.spacexl.mvvm.view.login.LoginActivity;

import app.account.AuthViewModel;

import alert.AlertDialogFragment;

import app.ui.base.BaseActivity;

import dating2.DatingUserUtilsKt;

import app.dating.ui.DatingMatchSuccessDialog;
import app.dating.ui.UploadImagesDialog;

import extensions.ChatUtils;

import io.realm.a0;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.core.ext.JsonUtils;

import lb.h0_2;

import loading.LoadingDialog;

import login.verify.LoginVerifyEmailFragment;

import app.dispatch2.c_2;

import mi.l_2;

import app.model.LoginVerifyError;

import n1.q_2;

import n5.m_2;
import n5.o_2;
import n5.s_2;

import navigation.NavigatorFactory;

import internal.i_2;

import app.notify.NotificationType;

import app.dating3.PhotoListViewModel;

import dating.photo.MyDatingProfileInfoFragment;

import recommend.DatingUsersFragment;
import app.dating.RecommendDatingUsersFragment;

import state.ChatState;

import app.ui.tabs.TabPagerController;

import toast.ToastUtils;

import app.factory.u_2;

import app.verify.VerifyCodeFragment;

import viewmodel.DatingViewModel;

import xb.d_2;

import y7.f_2;
import y7.n_2;

import z5.c1_2;
import z5.e0_2;
import z5.q0_2;

import z7.r;

/**
 * Implements twelve callback interfaces, so one small instance can be passed wherever any of them
 * is needed. Which body runs depends first on the method called and then, for methods with several
 * bodies, on kind.
 */
public final class Observer implements u_2.d_2, u_2.b_2, n_2.a_2, f_2, com.google.android.exoplayer2.source.rtsp.b_2.a_2,
        cc.a_2.a_3, j9.a_2, com.google.android.material.tabs.c_2.b_2, v_2, androidx.activity.result.b_2,
        SwipeRefreshLayout.h_2, a0.a_2 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    /**
     * Every callback casts this to the type it expects. Methods e, a, d and c cast it without
     * looking at kind, so an instance must only be registered where its target has the right type.
     */
    public final Object target;

    /**
     * Stores the pair without checking it. A kind that a switch does not list falls to that
     * switch's default branch. For example, kind 15 in h runs the LoginVerifyEmailFragment body,
     * and kind 3 in apply runs the cursor body.
     */
    public Observer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Labels a tab with the title at its position, so titles must hold an entry for every position
     * the tab layout asks for.
     */
    @Override
    public void e(TabLayout.g_2 tab, int i) {
        TabPagerController this$0 = (TabPagerController) this.target;
        i_2.f(this$0, "this$0");
        tab.a(this$0.titles.get(i));
    }

    /**
     * Handles an activity result that carries an image Uri for DatingMandatoryPhotoView. It stores
     * the image under the pending photo category, tells the listener whether all three photo paths
     * are set and, when uploadPhotoAfterSelected is on, passes the category's path to the upload
     * dialog.
     */
    @Override
    public void a(Object obj) {
        DatingMandatoryPhotoView this$0 = (DatingMandatoryPhotoView) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int i = DatingMandatoryPhotoView.DEFAULT_POSITION;
        i_2.f(this$0, "this$0");
        // -1 is the value of Activity.RESULT_OK. Any other result code, a result without an
        // Intent, or an Intent without a Uri ends the handler with no change.
        if (result.w == -1) {
            Intent data = result.x;
            Uri imageUri = data == null ? null : data.getData();
            if (imageUri != null) {
                DatingMandatoryPhotoView.PhotoCategory photoCategory = this$0.pendingPhotoCategory;
                // The switch map turns pendingPhotoCategory into 1, 2 or 3. A null category gives
                // -1 and the result is dropped, so pendingPhotoCategory must be set before this
                // result arrives.
                int category = photoCategory == null ? -1 : DatingMandatoryPhotoView.WhenMappings.$EnumSwitchMapping$0[photoCategory.ordinal()];
                if (category != -1) {
                    if (category == 1) {
                        this$0.setWorkPhoto(imageUri.toString());
                    } else if (category == 2) {
                        this$0.setDailyPhoto(imageUri.toString());
                    } else if (category == 3) {
                        this$0.setHobbyPhoto(imageUri.toString());
                    }
                    // The listener receives true only when the work, daily and hobby paths are all
                    // non-null. For example, once work and hobby are set and a daily photo is
                    // picked, it receives true. If viewModel is still null at this point, the
                    // handler ends in an exception.
                    l_2 function1 = this$0.onImageListChangedListener;
                    if (function1 != null) {
                        PhotoListViewModel photoListViewModel = this$0.viewModel;
                        if (photoListViewModel == null) {
                            i_2.m("viewModel");
                            throw null;
                        }
                        function1.invoke(Boolean.valueOf(photoListViewModel.workPhotoPath != null && photoListViewModel.dailyPhotoPath != null && photoListViewModel.hobbyPhotoPath != null));
                    }
                    // Maps the category again to read the view model's path for that same
                    // category. A null category yields a null path and no upload, and a mapped
                    // value outside 1 to 3 throws.
                    if (this$0.uploadPhotoAfterSelected) {
                        DatingMandatoryPhotoView.PhotoCategory photoCategory2 = this$0.pendingPhotoCategory;
                        int category2 = photoCategory2 == null ? -1 : DatingMandatoryPhotoView.WhenMappings.$EnumSwitchMapping$0[photoCategory2.ordinal()];
                        String str;
                        if (category2 == -1) {
                            str = null;
                        } else if (category2 == 1) {
                            PhotoListViewModel photoListViewModel2 = this$0.viewModel;
                            if (photoListViewModel2 == null) {
                                i_2.m("viewModel");
                                throw null;
                            }
                            str = photoListViewModel2.workPhotoPath;
                        } else if (category2 == 2) {
                            PhotoListViewModel photoListViewModel3 = this$0.viewModel;
                            if (photoListViewModel3 == null) {
                                i_2.m("viewModel");
                                throw null;
                            }
                            str = photoListViewModel3.dailyPhotoPath;
                        } else if (category2 == 3) {
                            PhotoListViewModel photoListViewModel4 = this$0.viewModel;
                            if (photoListViewModel4 == null) {
                                i_2.m("viewModel");
                                throw null;
                            }
                            str = photoListViewModel4.hobbyPhotoPath;
                        } else {
                            throw new x_2(3);
                        }
                        // Only local images are uploaded; remote ones are already on the server.
                        if (str != null && !al.i_2.m0(str, "http", false, 2)) {
                            // A non-null local path needs uploadImagesDialog to be initialised;
                            // otherwise the handler ends in an exception. The path string is
                            // parsed back into a Uri before it is handed to setImages.
                            UploadImagesDialog uploadImagesDialog = this$0.uploadImagesDialog;
                            if (uploadImagesDialog == null) {
                                i_2.m("uploadImagesDialog");
                                throw null;
                            }
                            Uri parse = Uri.parse(str);
                            i_2.e(parse, "parse(this)");
                            uploadImagesDialog.setImages(a5.c_2.U(parse));
                        }
                    }
                }
            }
        }
    }

    /**
     * Observes ChatState values for one screen per kind. Most branches follow one pattern: Loading
     * shows loadingDialog, Success dismisses it and moves on, and Error dismisses it and reports.
     * A branch that uses loadingDialog ends in an exception if that field was never set.
     */
    @Override
    public void h(Object obj) {
        int i = this.kind;
        // str2 stays null unless a branch fills it, so error text and the landing event lookup
        // fall back to null. z and i2 are used only by the default branch to choose the button
        // area's visibility.
        String str2 = null;
        boolean z = true;
        int i2 = 0;
        switch (i) {
            // Match success dialog: Success reveals the match content. Error logs and closes the
            // dialog only when shouldDismissOnBackPress allows it, so otherwise the dialog stays
            // open with the loading indicator hidden.
            case 13:
                DatingMatchSuccessDialog this$0 = (DatingMatchSuccessDialog) this.target;
                ChatState state = (ChatState) obj;
                int i3 = DatingMatchSuccessDialog.DEFAULT_VALUE;
                i_2.f(this$0, "this$0");
                if (state instanceof ChatState.Loading) {
                    LoadingDialog loadingDialog = this$0.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.show();
                        return;
                    } else {
                        i_2.m("loadingDialog");
                        throw null;
                    }
                } else if (state instanceof ChatState.Success) {
                    LoadingDialog loadingDialog2 = this$0.loadingDialog;
                    if (loadingDialog2 != null) {
                        loadingDialog2.dismiss();
                        this$0.showMatchContent();
                        return;
                    } else {
                        i_2.m("loadingDialog");
                        throw null;
                    }
                } else if (state instanceof ChatState.Error) {
                    LoadingDialog loadingDialog3 = this$0.loadingDialog;
                    if (loadingDialog3 != null) {
                        loadingDialog3.dismiss();
                        Log.i(JsonUtils.simpleClassName(this$0), "callOnNegative");
                        if (this$0.shouldDismissOnBackPress()) {
                            this$0.dismiss();
                        }
                        return;
                    }
                    i_2.m("loadingDialog");
                    throw null;
                } else {
                    return;
                }
            // Main dating screen: only Success acts, scheduling a one-off DatingNotificationWorker
            // to run when the current matching expires. Loading and Error are ignored.
            case 14:
                DatingMainActivity this$02 = (DatingMainActivity) this.target;
                ChatState state2 = (ChatState) obj;
                int i4 = DatingMainActivity.defaultFlag;
                i_2.f(this$02, "this$0");
                if (state2 instanceof ChatState.Loading) {
                    return;
                }
                if (state2 instanceof ChatState.Success) {
                    // Seconds left until the current matching expires.
                    long expiredAt = ((DatingMatchingUsersData) ((ChatState.Success) state2).data).getInfo().getExpiredAt()
                            - Calendar.getInstance(TimeZone.getTimeZone(DatingUserUtilsKt.getZoneId())).getTimeInMillis() / 1000;
                    // The delay in milliseconds comes from expiredAt. For example, an expiry of
                    // 5000 s with 4400 s now gives 600 s, which becomes an initial delay of 600000
                    // ms. The time zone passed to Calendar does not change getTimeInMillis, which
                    // always counts from the epoch.
                    u1.q_2.a_2 builder = new u1.l_2.a_2(DatingNotificationWorker.class);
                    u1.b_2 constraints = u1.b_2.i;
                    d2.o_2 workSpec = builder.b;
                    workSpec.j_2 = constraints;
                    workSpec.g = TimeUnit.SECONDS.toMillis(expiredAt);
                    // Rejects a delay so large that adding it to the current time would overflow a
                    // long. A matching that has already expired gives a negative delay, which this
                    // check lets through.
                    if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.b.g) {
                        throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
                    }
                    // The same string is used as the work tag and as the unique work name below.
                    // Repeated successes therefore refer to one named work entry, and the policy
                    // value 1 decides what happens to an entry that already exists.
                    builder.c.add("medi_talk_dating_notification");
                    u1.l_2 build = (u1.l_2) builder.a();
                    v1.j workManager = v1.j.b(this$02);
                    Objects.requireNonNull(workManager);
                    List singletonList = Collections.singletonList(build);
                    new v1.f_2(workManager, "medi_talk_dating_notification", 1, singletonList, null).n();
                    return;
                } else if (!(state2 instanceof ChatState.Error)) {
                    return;
                } else {
                    return;
                }
            // Edit-info screen: Success dismisses the dialog and leaves through
            // onBackPressedAction. Error dismisses it and toasts the server message.
            case 16:
                EditMyDatingInfoActivity this$04 = (EditMyDatingInfoActivity) this.target;
                ChatState state4 = (ChatState) obj;
                int i5 = EditMyDatingInfoActivity.INITIAL_INDEX;
                i_2.f(this$04, "this$0");
                if (state4 instanceof ChatState.Loading) {
                    LoadingDialog loadingDialog7 = this$04.loadingDialog;
                    if (loadingDialog7 != null) {
                        loadingDialog7.show();
                        return;
                    } else {
                        i_2.m("loadingDialog");
                        throw null;
                    }
                } else if (state4 instanceof ChatState.Success) {
                    LoadingDialog loadingDialog8 = this$04.loadingDialog;
                    if (loadingDialog8 != null) {
                        loadingDialog8.dismiss();
                        this$04.onBackPressedAction();
                        return;
                    } else {
                        i_2.m("loadingDialog");
                        throw null;
                    }
                } else if (state4 instanceof ChatState.Error) {
                    LoadingDialog loadingDialog9 = this$04.loadingDialog;
                    if (loadingDialog9 != null) {
                        loadingDialog9.dismiss();
                        ToastUtils.show(this$04, ((ChatState.Error) state4).message, 0, 2);
                        return;
                    }
                    i_2.m("loadingDialog");
                    throw null;
                } else {
                    return;
                }
            // Profile info fragment: only Success acts, reloading the shown profile with
            // updateProfileInfo. Loading and Error change nothing.
            case 17:
                MyDatingProfileInfoFragment this$05 = (MyDatingProfileInfoFragment) this.target;
                ChatState state5 = (ChatState) obj;
                int characterDefault = MyDatingProfileInfoFragment.ZERO_VALUE;
                i_2.f(this$05, "this$0");
                if (state5 instanceof ChatState.Loading) {
                    return;
                }
                if (state5 instanceof ChatState.Success) {
                    this$05.updateProfileInfo();
                    return;
                } else if (!(state5 instanceof ChatState.Error)) {
                    return;
                } else {
                    return;
                }
            // Registration screen: on Success it navigates to main first and then closes this
            // screen through onBackPressedAction. Error toasts the message.
            case 18:
                DatingRegistrationActivity this$06 = (DatingRegistrationActivity) this.target;
                ChatState state6 = (ChatState) obj;
                int i6 = DatingRegistrationActivity.DEFAULT_VALUE;
                i_2.f(this$06, "this$0");
                if (state6 instanceof ChatState.Loading) {
                    LoadingDialog loadingDialog10 = this$06.loadingDialog;
                    if (loadingDialog10 != null) {
                        loadingDialog10.show();
                        return;
                    } else {
                        i_2.m("loadingDialog");
                        throw null;
                    }
                } else if (state6 instanceof ChatState.Success) {
                    LoadingDialog loadingDialog11 = this$06.loadingDialog;
                    if (loadingDialog11 != null) {
                        loadingDialog11.dismiss();
                        NavigatorFactory.INSTANCE.navigateToMain(this$06);
                        this$06.onBackPressedAction();
                        return;
                    } else {
                        i_2.m("loadingDialog");
                        throw null;
                    }
                } else if (state6 instanceof ChatState.Error) {
                    LoadingDialog loadingDialog12 = this$06.loadingDialog;
                    if (loadingDialog12 != null) {
                        loadingDialog12.dismiss();
                        ToastUtils.show(this$06, ((ChatState.Error) state6).message, 0, 2);
                        return;
                    }
                    i_2.m("loadingDialog");
                    throw null;
                } else {
                    return;
                }
            // Blocked users screen: on Success the state's data must be a List, which replaces the
            // adapter's items; the adapter must be initialised first. Error toasts the message.
            case 19:
                DatingBlockUsersActivity this$07 = (DatingBlockUsersActivity) this.target;
                ChatState state7 = (ChatState) obj;
                int i7 = DatingBlockUsersActivity.DEFAULT_VALUE;
                i_2.f(this$07, "this$0");
                if (state7 instanceof ChatState.Loading) {
                    return;
                }
                if (state7 instanceof ChatState.Success) {
                    y_2 blockedUsersAdapter = this$07.datingBlockedUsersAdapter;
                    if (blockedUsersAdapter != null) {
                        blockedUsersAdapter.x((List) ((ChatState.Success) state7).data);
                        return;
                    } else {
                        i_2.m("datingBlockedUsersAdapter");
                        throw null;
                    }
                } else if (!(state7 instanceof ChatState.Error)) {
                    return;
                } else {
                    ToastUtils.show(this$07, ((ChatState.Error) state7).message, 0, 2);
                    return;
                }
            // User profile screen: only Error has an effect, a toast with its message. Success and
            // Loading are ignored.
            case 20:
                DatingUserProfileActivity this$08 = (DatingUserProfileActivity) this.target;
                ChatState state8 = (ChatState) obj;
                int i8 = DatingUserProfileActivity.DEFAULT_VALUE;
                i_2.f(this$08, "this$0");
                if (state8 instanceof ChatState.Loading) {
                    return;
                }
                if (state8 instanceof ChatState.Success) {
                    return;
                } else if (!(state8 instanceof ChatState.Error)) {
                    return;
                } else {
                    ToastUtils.show(this$08, ((ChatState.Error) state8).message, 0, 2);
                    return;
                }
            // Verify-code fragment. On Success, the host activity is cleared only while the
            // fragment is attached. pendingMessage is copied into the shared DatingViewModel
            // before onCompleteCallback runs, so the callback already sees it.
            case 23:
                VerifyCodeFragment this$09 = (VerifyCodeFragment) this.target;
                ChatState state9 = (ChatState) obj;
                int z0 = VerifyCodeFragment.INITIAL_INDEX;
                i_2.f(this$09, "this$0");
                if (state9 instanceof ChatState.Loading) {
                    LoadingDialog loadingDialog13 = this$09.loadingDialog;
                    if (loadingDialog13 != null) {
                        loadingDialog13.show();
                        return;
                    } else {
                        i_2.m("loadingDialog");
                        throw null;
                    }
                } else {
                    if (state9 instanceof ChatState.Success) {
                        LoadingDialog loadingDialog14 = this$09.loadingDialog;
                        if (loadingDialog14 != null) {
                            loadingDialog14.dismiss();
                            BaseActivity hostActivity4 = this$09.getHostActivity();
                            if (hostActivity4 != null) {
                                ChatUtils.clear(hostActivity4);
                            }
                            ((DatingViewModel) this$09.viewModelLazy.getValue()).pendingSync = this$09.pendingMessage;
                            mi.a_2<ci.n_2> function0 = this$09.onCompleteCallback;
                            if (function0 != null) {
                                function0.invoke();
                                return;
                            }
                            return;
                        }
                        i_2.m("loadingDialog");
                        throw null;
                    } else if (state9 instanceof ChatState.Error) {
                        i_2.e(state9, "it");
                        ChatState.Error error2 = (ChatState.Error) state9;
                        LoadingDialog loadingDialog15 = this$09.loadingDialog;
                        if (loadingDialog15 != null) {
                            loadingDialog15.dismiss();
                            String message = error2.message;
                            VerifyCodeResBody verifyCodeResBody;
                            // Treats the error message as a JSON VerifyCodeResBody. A message that
                            // does not parse is swallowed and gives null, the same as a missing
                            // message, and the error lookup then receives null.
                            if (message == null) {
                                verifyCodeResBody = null;
                            } else {
                                Object parsed = null;
                                try {
                                    parsed = JsonUtils.parser.a(VerifyCodeResBody.class).b(message);
                                } catch (Exception e) {}
                                verifyCodeResBody = (VerifyCodeResBody) parsed;
                            }
                            LoginVerifyError loginVerifyError2 = LoginVerifyError.Companion.from(verifyCodeResBody == null ? null : verifyCodeResBody.getError());
                            q1.a_2 binding = this$09.binding;
                            i_2.c(binding);
                            FragmentDatingVerifyCodeBinding fragmentDatingVerifyCodeBinding = (FragmentDatingVerifyCodeBinding) binding;
                            View errorMessageView = fragmentDatingVerifyCodeBinding.tvVerifyErrorMessage;
                            i_2.e(errorMessageView, "tvVerifyErrorMessage");
                            // 0 is View.VISIBLE. The error line is always shown, and its text
                            // stays null when the error does not map to a LoginVerifyError.
                            errorMessageView.setVisibility(0);
                            TextView textView2 = fragmentDatingVerifyCodeBinding.tvVerifyErrorMessage;
                            // The message is resolved against the host activity, which must be
                            // attached whenever an error maps.
                            if (loginVerifyError2 != null) {
                                BaseActivity hostActivity5 = this$09.getHostActivity();
                                i_2.c(hostActivity5);
                                str2 = loginVerifyError2.getContent(hostActivity5);
                            }
                            textView2.setText(str2);
                        } else {
                            i_2.m("loadingDialog");
                            throw null;
                        }
                    }
                    return;
                }
            // Landing screen. On Success without a notification payload it goes straight to main
            // and finishes. With a payload, it routes according to the payload's event.
            case 24:
                LandingActivity this$010 = (LandingActivity) this.target;
                ChatState state10 = (ChatState) obj;
                int i9 = LandingActivity.DEFAULT_VALUE;
                i_2.f(this$010, "this$0");
                if (state10 instanceof ChatState.Loading) {
                    return;
                }
                if (state10 instanceof ChatState.Success) {
                    DataPayload dataPayload = this$010.payload;
                    if (dataPayload == null) {
                        NavigatorFactory.INSTANCE.navigateToMain(this$010);
                        ChatUtils.finish(this$010);
                        return;
                    }
                    String deslaChatId = dataPayload.getDeslaChatId();
                    // A payload without a chat id opens the chat with an empty id instead of
                    // passing null.
                    if (deslaChatId == null) {
                        deslaChatId = "";
                    }
                    NotificationType.Companion companion = NotificationType.Companion;
                    DataPayload dataPayload2 = this$010.payload;
                    if (dataPayload2 != null) {
                        str2 = dataPayload2.getEvent();
                    }
                    NotificationType from = companion.from(str2);
                    // The event string maps to a NotificationType and then to a switch value.
                    // Values 1 and 2 open the chat and finish this screen. An unknown or null
                    // event gives -1 and leads to fetchUserInfo, so the screen stays open.
                    int eventIndex = from == null ? -1 : LandingActivity.WhenMappings.$EnumSwitchMapping$0[from.ordinal()];
                    if (eventIndex != 1 && eventIndex != 2) {
                        this$010.fetchUserInfo();
                        return;
                    }
                    NavigatorFactory.INSTANCE.navigateToChat(this$010, deslaChatId);
                    ChatUtils.finish(this$010);
                    return;
                } else if (!(state10 instanceof ChatState.Error)) {
                    return;
                } else {
                    ChatState.Error error3 = (ChatState.Error) state10;
                    Integer num = error3.code;
                    // A 404 code sends the user to verification and finishes all activities. A
                    // null code or any other code only shows a toast with the message.
                    if (num != null && num.intValue() == 404) {
                        NavigatorFactory.INSTANCE.navigateToVerify(this$010);
                        ChatUtils.finishAll(this$010);
                        return;
                    }
                    ToastUtils.show(this$010, error3.message, 0, 2);
                    return;
                }
            // Login screen: the dialog comes from getLoadingDialog, so there is no field check
            // here. Success opens main and finishes all activities. Error handles 404 and other
            // codes the same way as the landing screen.
            case 25:
                LoginActivity this$011 = (LoginActivity) this.target;
                ChatState state11 = (ChatState) obj;
                int c0 = LoginActivity.DEFAULT_VALUE;
                i_2.f(this$011, "this$0");
                if (state11 instanceof ChatState.Loading) {
                    this$011.getLoadingDialog().show();
                    return;
                } else if (state11 instanceof ChatState.Success) {
                    this$011.getLoadingDialog().dismiss();
                    NavigatorFactory.INSTANCE.navigateToMain(this$011);
                    ChatUtils.finishAll(this$011);
                    return;
                } else if (!(state11 instanceof ChatState.Error)) {
                    return;
                } else {
                    this$011.getLoadingDialog().dismiss();
                    ChatState.Error error4 = (ChatState.Error) state11;
                    Integer num2 = error4.code;
                    if (num2 != null && num2.intValue() == 404) {
                        NavigatorFactory.INSTANCE.navigateToVerify(this$011);
                        ChatUtils.finishAll(this$011);
                        return;
                    }
                    ToastUtils.show(this$011, error4.message, 0, 2);
                    return;
                }
            // Verify-email fragment, also reached by any kind this switch does not list.
            default:
                LoginVerifyEmailFragment this$03 = (LoginVerifyEmailFragment) this.target;
                ChatState state3 = (ChatState) obj;
                int initialIndex = LoginVerifyEmailFragment.INITIAL_INDEX;
                i_2.f(this$03, "this$0");
                if (state3 instanceof ChatState.Loading) {
                    LoadingDialog loadingDialog4 = this$03.loadingDialog;
                    if (loadingDialog4 != null) {
                        loadingDialog4.show();
                        return;
                    } else {
                        i_2.m("loadingDialog");
                        throw null;
                    }
                } else if (state3 instanceof ChatState.Success) {
                    LoadingDialog loadingDialog5 = this$03.loadingDialog;
                    if (loadingDialog5 != null) {
                        loadingDialog5.dismiss();
                        BaseActivity hostActivity = this$03.getHostActivity();
                        if (hostActivity != null) {
                            ChatUtils.clear(hostActivity);
                        }
                        // On Success the shared AuthViewModel state is set to VerifyCode, which
                        // hands the flow to the next verification step through that state.
                        AuthViewModel authViewModel = (AuthViewModel) this$03.serviceLazy.getValue();
                        AuthViewModel.State verifyCode = AuthViewModel.State.VerifyCode;
                        authViewModel.state.j(verifyCode);
                        return;
                    }
                    i_2.m("loadingDialog");
                    throw null;
                } else if (state3 instanceof ChatState.Error) {
                    i_2.e(state3, "it");
                    ChatState.Error error = (ChatState.Error) state3;
                    LoadingDialog loadingDialog6 = this$03.loadingDialog;
                    if (loadingDialog6 != null) {
                        loadingDialog6.dismiss();
                        String message2 = error.message;
                        VerifyEmailResBody verifyEmailResBody;
                        if (message2 == null) {
                            verifyEmailResBody = null;
                        } else {
                            Object parsed2 = null;
                            try {
                                parsed2 = JsonUtils.parser.a(VerifyEmailResBody.class).b(message2);
                            } catch (Exception e) {}
                            verifyEmailResBody = (VerifyEmailResBody) parsed2;
                        }
                        // The error message is parsed as a VerifyEmailResBody, and its result
                        // field chooses the LoginVerifyError. A parse failure gives null, just as
                        // a missing message does.
                        LoginVerifyError loginVerifyError = LoginVerifyError.Companion.from(verifyEmailResBody == null ? null : verifyEmailResBody.getResult());
                        // An error that does not map opens a non-cancelable alert in the child
                        // fragment manager. Its title is the error code as text, which is the text
                        // null when the code is absent. It has a fixed message and only an OK
                        // button. The error section below is shown even in this case, with null
                        // text.
                        if (loginVerifyError == null) {
                            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                            androidx.fragment.app.a0 childFragmentManager = this$03.L();
                            i_2.e(childFragmentManager, "this@LoginVerifyEmailFragment.childFragmentManager");
                            alertDialogFragment.fragmentManager = childFragmentManager;
                            String valueOf = String.valueOf(error.code);
                            Activity hostActivity2 = this$03.getHostActivity();
                            i_2.c(hostActivity2);
                            String string = hostActivity2.getString(R.string.common_ok);
                            alertDialogFragment.title = valueOf;
                            alertDialogFragment.message = "網路連線異常";
                            alertDialogFragment.positiveText = string;
                            alertDialogFragment.negativeText = null;
                            alertDialogFragment.cancelable = false;
                            alertDialogFragment.style = 4;
                            alertDialogFragment.listener = null;
                            alertDialogFragment.show();
                        }
                        q1.a_2 binding2 = this$03.binding;
                        i_2.c(binding2);
                        FragmentLoginVerifyEmailBinding fragmentLoginVerifyEmailBinding = (FragmentLoginVerifyEmailBinding) binding2;
                        View errorSection = fragmentLoginVerifyEmailBinding.llVerifyErrorSection;
                        i_2.e(errorSection, "llVerifyErrorSection");
                        errorSection.setVisibility(0);
                        TextView textView = fragmentLoginVerifyEmailBinding.tvVerifyErrorMessage;
                        if (loginVerifyError != null) {
                            BaseActivity hostActivity3 = this$03.getHostActivity();
                            i_2.c(hostActivity3);
                            str2 = loginVerifyError.getContent(hostActivity3);
                        }
                        textView.setText(str2);
                        View buttonArea = fragmentLoginVerifyEmailBinding.llButtonArea;
                        i_2.e(buttonArea, "llButtonArea");
                        // 0 is View.VISIBLE and 8 is View.GONE. The button area is shown only for
                        // EmailCompanyNotFound and hidden for every other error, including null.
                        if (loginVerifyError != LoginVerifyError.EmailCompanyNotFound) {
                            z = false;
                        }
                        if (!z) {
                            i2 = 8;
                        }
                        buttonArea.setVisibility(i2);
                        return;
                    }
                    i_2.m("loadingDialog");
                    throw null;
                } else {
                    return;
                }
        }
    }

    /**
     * Runs when the analytics connector provider becomes available. It registers an event receiver
     * under origin clx, falling back to crash, and on success moves the proxy's collected handlers
     * onto a new breadcrumb source.
     */
    @Override
    public void d(cc.b_2 provider) {
        hb.a_2 analyticsProxy = (hb.a_2) this.target;
        Objects.requireNonNull(analyticsProxy);
        f9.x_2 logger = f9.x_2.y;
        logger.g("AnalyticsConnector now available.");
        eb.a_2 analyticsConnector = (eb.a_2) provider.get();
        xc.d_2 eventLogger = new xc.d_2(analyticsConnector, 9);
        hb.b_2 eventReceiver = new hb.b_2();
        eb.a_2.a_3 handle = analyticsConnector.b("clx", eventReceiver);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // Falls back to the second origin only when the first registration returned null. A
            // handle from the fallback is logged with an update warning.
            handle = analyticsConnector.b("crash", eventReceiver);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.g("Registered Firebase Analytics listener.");
            q_2 breadcrumbSource = new q_2(8, null);
            // The logger wraps eventLogger with a 500 millisecond setting, and the same instance
            // is given to both the receiver and the proxy.
            jb.c_2 blockingLogger = new jb.c_2(eventLogger, 500, TimeUnit.MILLISECONDS);
            // Locks on the proxy so that copying every handler from its list and replacing its c
            // and b fields happen as one step for other code synchronised on the proxy.
            synchronized (analyticsProxy) {
                for (kb.a_2 breadcrumbHandler : analyticsProxy.d) {
                    breadcrumbSource.j(breadcrumbHandler);
                }
                eventReceiver.b = breadcrumbSource;
                eventReceiver.a = blockingLogger;
                analyticsProxy.c = breadcrumbSource;
                analyticsProxy.b = blockingLogger;
            }
            return;
        }
        // When both registrations return null, only this line is logged and the proxy keeps its
        // earlier fields.
        logger.j("Could not register Firebase Analytics listener; a listener is already registered.");
    }

    /**
     * Kind 0 sends one request for the target backend and returns a response made of a status, an
     * optional redirect URL and a wait time. Every other kind walks a cursor for the event store
     * and returns null.
     */
    @Override
    public Object apply(Object obj) {
        try {
            int i = this.kind;
            switch (i) {
                case 0:
                    c_2 cctTransportBackend = (c_2) this.target;
                    c_2.a_2 request = (c_2.a_2) obj;
                    Objects.requireNonNull(cctTransportBackend);
                    s5.a_2.e("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30 s, while the read timeout comes from the
                    // backend's g field.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(cctTransportBackend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 is returned with its
                    // Location so the caller can decide what to do next.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.c;
                    if (str != null) {
                        // The API key header is added only when the request carries a key.
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // The encoder writes the payload through a gzip stream. Resources close in
                    // reverse order, so the gzip stream finishes before the connection's output
                    // stream closes.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        vb.a_2 encoder = cctTransportBackend.a;
                        o_2 payload = request.b;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        ((d_2) encoder).a(payload, bufferedWriter);
                    } catch (ConnectException | UnknownHostException e2) {
                        s5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e2);
                        return new c_2.b_2(500, null, 0L);
                    } catch (vb.c_2 | IOException e3) {
                        s5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e3);
                        return new c_2.b_2(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    s5.a_2.e("CctTransportBackend", "Status Code: %d", Integer.valueOf(responseCode));
                    s5.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    s5.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // A redirect status without a Location header gives new URL(null), which
                    // throws MalformedURLException; the outer catch then rethrows it.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        return new c_2.b_2(responseCode, new URL(headerField), 0L);
                    } else if (responseCode != 200) {
                        return new c_2.b_2(responseCode, null, 0L);
                    } else {
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            // The body is parsed from the reader, and its a field becomes the wait
                            // time in milliseconds before the next request.
                            long nextRequestWaitMillis = ((m_2) s_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream)))).a;
                            return new c_2.b_2(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                // Reads column 0 as an int and column 1 as a string from each row, and hands both
                // to the store's d method with reason MESSAGE_TOO_OLD. An empty cursor does
                // nothing. The cursor is left open for the caller.
                default:
                    u_2 eventStore = (u_2) this.target;
                    Cursor cursor = (Cursor) obj;
                    l5.b_2 encoding = u_2.B;
                    Objects.requireNonNull(eventStore);
                    while (cursor.moveToNext()) {
                        int i2 = cursor.getInt(0);
                        eventStore.d(i2, r5.c_2.a_2.MESSAGE_TOO_OLD, cursor.getString(1));
                    }
                    return null;
            }
        } catch (Throwable th7) {
            throw rethrow(th7);
        }
    }

    /**
     * Kind 10 copies a finished task's outcome into the target. Every other kind reads a
     * registration response bundle and returns the resulting string.
     */
    @Override
    public Object n(j9.i_2 task) {
        try {
            switch (this.kind) {
                case 10:
                    j9.j taskCompletionSource = (j9.j) this.target;
                    ExecutorService executorService = h0_2.a;
                    // On success the task's result goes to the target's b. On failure its
                    // exception goes to a, and that exception must be non-null or requireNonNull
                    // throws.
                    if (task.m()) {
                        taskCompletionSource.b(task.i());
                        return null;
                    }
                    Exception exception = task.h();
                    Objects.requireNonNull(exception);
                    taskCompletionSource.a(exception);
                    return null;
                default:
                    Objects.requireNonNull((ic.r) this.target);
                    Bundle bundle = (Bundle) task.j(IOException.class);
                    // A null bundle is treated as the service being unavailable.
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // The returned string is registration_id when present, otherwise unregistered.
                    // Only when both are missing does the error key decide the exception: RST
                    // becomes INSTANCE_ID_RESET, other text is used as the message, and no error
                    // key at all is logged with the whole bundle before SERVICE_NOT_AVAILABLE.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String string2 = bundle.getString("error");
                            if ("RST".equals(string2)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (string2 != null) {
                                throw new IOException(string2);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string;
            }
        } catch (Throwable th) {
            // Passes any throwable, including the IOExceptions above, out of n unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Hands the stored target to the listener. Kind 4 calls j0 with it, kind 5 calls p and every
     * other kind calls m, so the target's type must match the kind.
     */
    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        if (i == 4) {
            q0_2 value = (q0_2) this.target;
            c1_2.d_2 listener = (c1_2.d_2) obj;
            int i2 = e0_2.m0;
            listener.j0(value);
        } else if (i == 5) {
            r6.a_2 value2 = (r6.a_2) this.target;
            ((c1_2.d_2) obj).p(value2);
        } else {
            r value3 = (r) this.target;
            ((c1_2.d_2) obj).m(value3);
        }
    }

    /**
     * Hands the exception stored as target to the listener's e; this does not depend on kind.
     */
    @Override
    public void c(Object obj) {
        Exception it = (Exception) this.target;
        ((d6.i_2.a_2) obj).e(it);
    }

    /**
     * Responds to a swipe-to-refresh. Kind 21 refreshes RecommendDatingUsersFragment, and any
     * other kind refreshes DatingUsersFragment.
     */
    @Override
    public void b() {
        int i = this.kind;
        if (i == 21) {
            RecommendDatingUsersFragment this$0 = (RecommendDatingUsersFragment) this.target;
            int defaultValue = RecommendDatingUsersFragment.DEFAULT_VALUE;
            i_2.f(this$0, "this$0");
            this$0.refreshUsers();
        } else {
            DatingUsersFragment this$02 = (DatingUsersFragment) this.target;
            int defaultValue2 = DatingUsersFragment.DEFAULT_VALUE;
            i_2.f(this$02, "this$0");
            this$02.refreshUsers();
        }
    }

    /**
     * The cast to T is erased at run time, so thrown leaves exactly as it is, checked exceptions
     * included. The method never returns; its RuntimeException return type only lets callers write
     * throw rethrow(...) so that their code paths end there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
