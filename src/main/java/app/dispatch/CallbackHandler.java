/*
 * Routes many unrelated callbacks through one object: each instance pairs a target with an integer
 * kind, and whichever interface method fires casts the target to the type that kind expects and
 * runs the matching body. The onChanged method handles kinds 13 through 26 plus a fallback,
 * updating adapters, loading dialogs and fragment navigation from ChatState or enum values. The
 * task continuation n either mirrors a task's outcome onto a completion source or reports on a
 * queued report file, while g and invoke dispatch on kind to short calls. The methods
 * onConfigureTab, f and j never read kind at all. The caller must pair each kind with the right
 * target type, because every body casts target without checking it first.
 */
package app.dispatch;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torletia.base.mvvm.model.data.chat.StickerData;
import com.torletia.base.mvvm.model.data.user.UserDetailInfo;
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody;
import com.obtefen.desla.databinding.DialogDatingFilterBinding;
import com.obtefen.desla.databinding.FragmentDatingUsersBinding;
import com.obtefen.desla.databinding.ViewDatingChatStickerBinding;
import com.obtefen.desla.mvvm.model.data.DatingUser;
import com.obtefen.desla.mvvm.view.chat.DatingChatStickerView;
import com.obtefen.desla.mvvm.view.payment.GetFreeVipView;
import com.obtefen.desla.mvvm.view.profile.DatingPhotoView;
import com.obtefen.desla.mvvm.view.profile.EditMyDatingProfileActivity;
import com.obtefen.desla.mvvm.view.user.DatingBlockUsersActivity;
import com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity;
import com.obtefen.spacexl.R;
import com.obtefen.spacexl.databinding.FragmentLoginVerifyCodeBinding;
import com.obtefen.spacexl.mvvm.model.data.login.LoginResBody;
import com.obtefen.spacexl.mvvm.view.login.LoginActivity;
import com.obtefen.spacexl.mvvm.view.logout.LogoutActivity;

import app.account.AccountViewModel;
import app.account.AuthViewModel;
import app.account.SignUpCoroutine;
import app.dating.LikedMeDatingUsersFragment;
import app.dating.RecommendDatingUsersFragment;
import app.dating.adapter.DatingLikedMeAdapter;
import app.dating.ui.DatingFilterDialog;
import app.model.ReviewStatus;
import app.model.SocialProvider;
import app.request.Request;
import app.ui.adapter.StickerFrameAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.BaseBindingFragment;
import app.ui.tabs.TabPagerController;
import chat.ChatUtils;
import chat.ui.DatingChatListFragment;
import chat.ui.StickerClickAction;
import core.ui.BaseDialogFragment;
import core.ui.BaseFragment;
import core.ui.ViewExt;
import dating.photo.DatingPhotoFragment;
import job.StickerData2;
import login.LoginFragment;
import login.verify.LoginVerifyCodeFragment;
import state.ChatState;
import util.ToastUtils;
import app.dating3.DatingFilterViewModel;
import viewmodel.DatingVerifyViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import lb.f0_2;
import lb.x_2;

import app.dispatch.n_2;
import app.dispatch.p_2;

import z5.c1_2;
import z5.h0_2;

/**
 * Shared callback implementation; {@code kind} selects which callback body runs for {@code target}.
 */
public final class CallbackHandler implements w5.b_2.a_2, h0_2.e_2, y7.n_2.a_2, kb.b_2, j9.a_2, j9.h_2,
        TabLayoutMediator.TabConfigurationStrategy, Observer {
    /**
     * Chooses the body that runs in n, g, onChanged and invoke; the constructor does not check it,
     * and a value none of the branches names falls into that method's fallback branch (in n,
     * anything other than 9).
     */
    public final int kind;
    /**
     * Object the selected body acts on; its runtime type must match what the current kind casts it
     * to, otherwise a ClassCastException is thrown when the callback fires, not when the handler
     * is built.
     */
    public final Object target;

    /**
     * Stores both values as given; note the argument order is target first, then kind.
     */
    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called by TabLayoutMediator once per page position; the view at the same index in the
     * controller's views list is attached to the tab, so views needs at least as many entries as
     * there are pages or get(position) throws IndexOutOfBoundsException.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        TabPagerController this$0 = (TabPagerController) this.target;
        ni.i_2.f(this$0, "this$0");
        tab.e = this$0.views.get(position);
        tab.b();
    }

    /**
     * Result comes only from passing the cast holder to j9.l_2.e; the incoming object is still
     * cast to zc.e_2, so an argument of another type throws ClassCastException before that call.
     */
    @Override
    public j9.i_2 f(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 holder = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        zc.e_2 value = (zc.e_2) obj;
        int[] codes = com.google.firebase.remoteconfig.internal.a_2.j;
        return j9.l_2.e(holder);
    }

    /**
     * Continuation for a finished task; the value returned depends on kind, null for the
     * completion-source path and a Boolean for kind 9.
     */
    @Override
    public Object n(j9.i_2 task) {
        Object obj;
        int kind = this.kind;
        // Every kind except 9 treats the target as a completion source and copies the task's
        // outcome onto it.
        if (kind != 9) {
            j9.j completionSource = (j9.j) this.target;
            ExecutorService executorService = lb.h0_2.a;
            // Success passes the task result to b and failure passes the exception to a, so
            // whoever waits on the completion source sees the same outcome as the task.
            if (task.m()) {
                completionSource.b(task.i());
            } else {
                Exception exception = task.h();
                // A failed task that reports no exception makes this throw NullPointerException
                // instead of completing the source.
                Objects.requireNonNull(exception);
                completionSource.a(exception);
            }
            return null;
        }
        // Kind 9 reports on an attempt to enqueue a Crashlytics report held by the task result.
        f0_2 sender = (f0_2) this.target;
        Objects.requireNonNull(sender);
        // The report's c() value is appended to the success message so the log names which report
        // went out.
        if (task.m()) {
            x_2 report = (x_2) task.i();
            f9.x_2 logger = f9.x_2.y;
            StringBuilder message = android.support.v4.media.c_2.i("Crashlytics report successfully enqueued to DataTransport: ");
            message.append(report.c());
            logger.g(message.toString());
            // The report file is deleted only after a successful enqueue, so a failed task leaves
            // the file on disk; a failed delete is logged through j and does not change the TRUE
            // result.
            File file = report.b();
            if (file.delete()) {
                logger.g("Deleted report file: " + file.getPath());
            } else {
                logger.j("Crashlytics could not delete report file: " + file.getPath());
            }
            obj = Boolean.TRUE;
        } else {
            // The task's exception is attached to the warning so the stack trace appears in
            // logcat.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.h());
            obj = Boolean.FALSE;
        }
        return obj;
    }

    /**
     * Kinds 0 and 2 return a value the target computes, kind 1 runs a call through the target's i
     * field and returns null, and any other kind walks the target's list and returns null.
     */
    @Override
    public Object g() {
        switch (this.kind) {
            case 0:
                return ((v5.d_2) this.target).i();
            case 1:
                ((n_2) this.target).i.g();
                return null;
            case 2:
                return ((v5.c_2) this.target).b();
            default:
                p_2 this$0 = (p_2) this.target;
                // Each item from b.N() is passed to c.a together with the constant 1; an empty
                // list makes this a no-op.
                for (o5.q_2 item : this$0.b.N()) {
                    this$0.c.a(item, 1);
                }
                return null;
        }
    }

    /**
     * Registers a listener with the target provider regardless of kind.
     */
    @Override
    public void j(kb.a_2 listener) {
        hb.a_2 provider = (hb.a_2) this.target;
        // Holding the provider's lock keeps the type check, the add to d and the forward to c
        // together, so code that also locks the provider and swaps c cannot interleave with them.
        synchronized (provider) {
            // Only while c is a kb.c_2 is the listener also kept in d; in every case it is then
            // passed on to c.j.
            if (provider.c instanceof kb.c_2) {
                provider.d.add(listener);
            }
            provider.c.j(listener);
        }
    }

    /**
     * Each value is cast to what the kind expects: kinds 13, 14, 16, 18 to 22, 25, 26 and the
     * fallback take ChatState, 15 a filter state, 17 a plain list, 23 a verification step and 24
     * an auth screen. Observing the wrong source with a given kind throws ClassCastException.
     */
    @Override
    public void onChanged(Object t) {
        switch (this.kind) {
            // Only Success changes anything here: its list replaces the liked-me adapter's users
            // wholesale and the adapter is then told through w.b(); Loading and Error leave the
            // current list on screen.
            case 13:
                DatingChatListFragment chatListFragment = (DatingChatListFragment) this.target;
                ChatState chatListState = (ChatState) t;
                int chatListFlag = DatingChatListFragment.DEFAULT_FLAG;
                ni.i_2.f(chatListFragment, "this$0");
                if (!(chatListState instanceof ChatState.Loading)) {
                    if (chatListState instanceof ChatState.Success) {
                        List list = (List) ((ChatState.Success) chatListState).data;
                        DatingLikedMeAdapter likedMeAdapter = chatListFragment.allLikedMeDatingUsersAdapter;
                        // The adapter field must be set before the first Success arrives; while it
                        // is null this branch ends in throw null, so the observer belongs after
                        // the adapter is created.
                        if (likedMeAdapter == null) {
                            ni.i_2.m("allLikedMeDatingUsersAdapter");
                            throw null;
                        }
                        ni.i_2.f(list, "list");
                        likedMeAdapter.users = list;
                        likedMeAdapter.w.b();
                        return;
                    }
                    if (!(chatListState instanceof ChatState.Error)) {
                        return;
                    }
                    return;
                }
                return;
            // Sticker panel: on Success it sets the entry icon, wires its click and fills the
            // sticker grid from one StickerData.
            case 14:
                DatingChatStickerView stickerView = (DatingChatStickerView) this.target;
                ChatState stickerListState = (ChatState) t;
                int stickerViewFlag = DatingChatStickerView.DEFAULT_VALUE;
                ni.i_2.f(stickerView, "this$0");
                if (!(stickerListState instanceof ChatState.Loading)) {
                    if (stickerListState instanceof ChatState.Success) {
                        StickerData stickerData = (StickerData) ((ChatState.Success) stickerListState).data;
                        String id = stickerData.getId();
                        // Id "3" picks icon_sticker_1, id "1" picks icon_sticker_2, and any other
                        // id, for example "2", falls back to the avatar placeholder drawable.
                        int stickerIcon = ni.i_2.a(id, "3") ? R.mipmap.icon_sticker_1 : ni.i_2.a(id, "1") ? R.mipmap.icon_sticker_2 : R.drawable.icon_dating_avatar_placeholder;
                        ImageView imageView = ((ViewDatingChatStickerBinding) stickerView.getBinding()).ivStickerLineLink;
                        ni.i_2.e(imageView, "binding.ivStickerLineLink");
                        ViewExt.loadImage(stickerView, imageView, stickerIcon, 0, 0, 0, false, null, null, null, null, 510, null);
                        FrameLayout frameLayout = ((ViewDatingChatStickerBinding) stickerView.getBinding()).flLineLink;
                        ni.i_2.e(frameLayout, "binding.flLineLink");
                        // The click action is built with the same stickerData, so tapping the
                        // entry refers to the set that was just loaded.
                        ViewExt.setOnClick(stickerView, frameLayout, 0L, 0, false, new StickerClickAction(stickerView, stickerData), 7, null);
                        // Builds exactly 40 entries for indexes 0 to 39; each pairs the folder URL
                        // and the folder, each combined through f.c_2.c with getStickerFileName
                        // for that index, so both halves of one entry use the same file name.
                        ArrayList arrayList = new ArrayList(40);
                        for (int index = 0; index < 40; index++) {
                            arrayList.add(new StickerData2(f.c_2.c(stickerData.getFolderUrl(), stickerView.getStickerFileName(index)), f.c_2.c(stickerData.getFolder(), stickerView.getStickerFileName(index))));
                        }
                        // Items are replaced only when the adapter exists; otherwise the branch
                        // ends in throw null.
                        StickerFrameAdapter stickerFrameAdapter = stickerView.chatStickerAdapter;
                        if (stickerFrameAdapter != null) {
                            stickerFrameAdapter.setItems(arrayList);
                            return;
                        } else {
                            ni.i_2.m("chatStickerAdapter");
                            throw null;
                        }
                    }
                    if (!(stickerListState instanceof ChatState.Error)) {
                        return;
                    }
                    return;
                }
                return;
            // Filter dialog: a null state is ignored, otherwise only the distance label is
            // refreshed.
            case 15:
                DatingFilterDialog filterDialog = (DatingFilterDialog) this.target;
                DatingFilterViewModel.FilterState state = (DatingFilterViewModel.FilterState) t;
                int filterFlag = DatingFilterDialog.defaultIndex;
                ni.i_2.f(filterDialog, "this$0");
                if (state != null) {
                    TextView textView = ((DialogDatingFilterBinding) filterDialog.getBinding()).tvDistance;
                    Activity activity = filterDialog.getHostActivity();
                    ni.i_2.c(activity);
                    // Distance is converted to float before dividing by 1000, so a distance of
                    // 1500 gives 1.5 rather than the 1 an integer division would give; that number
                    // fills the dating_filter_distance format string.
                    textView.setText(activity.getString(R.string.dating_filter_distance, Float.valueOf((float) state.distance / 1000)));
                    return;
                }
                return;
            // Every ChatState case for this view is handled inside GetFreeVipView.renderUiState;
            // this kind only forwards the value.
            case 16:
                GetFreeVipView freeVipView = (GetFreeVipView) this.target;
                GetFreeVipView.renderUiState(freeVipView, (ChatState) t);
                return;
            // The photo list goes straight to submitList, so ListAdapter compares it against the
            // previous list and updates only the changed rows.
            case 17:
                DatingPhotoView photoView = (DatingPhotoView) this.target;
                List datingPhotos = (List) t;
                int photoViewFlag = DatingPhotoView.INITIAL_INDEX;
                ni.i_2.f(photoView, "this$0");
                ListAdapter photoAdapter = photoView.editDatingPhotoAdapter;
                if (photoAdapter != null) {
                    photoAdapter.submitList(datingPhotos);
                    return;
                } else {
                    ni.i_2.m("editDatingPhotoAdapter");
                    throw null;
                }
            // Saving the profile: Loading shows the dialog, Success calls R0 on it and then
            // onBackPressedAction to leave the screen, Error calls R0 and shows the error message
            // as a toast.
            case 18:
                EditMyDatingProfileActivity editProfileActivity = (EditMyDatingProfileActivity) this.target;
                ChatState chatState = (ChatState) t;
                int editProfileFlag = EditMyDatingProfileActivity.INITIAL_INDEX;
                ni.i_2.f(editProfileActivity, "this$0");
                if (chatState instanceof ChatState.Loading) {
                    BaseDialogFragment editDialog = editProfileActivity.editDialog;
                    if (editDialog != null) {
                        editDialog.showLoading();
                        return;
                    } else {
                        ni.i_2.m("loadingDialog");
                        throw null;
                    }
                }
                if (chatState instanceof ChatState.Success) {
                    BaseDialogFragment editDialog2 = editProfileActivity.editDialog;
                    if (editDialog2 != null) {
                        editDialog2.R0();
                        editProfileActivity.onBackPressedAction();
                        return;
                    } else {
                        ni.i_2.m("loadingDialog");
                        throw null;
                    }
                }
                if (chatState instanceof ChatState.Error) {
                    BaseDialogFragment editDialog3 = editProfileActivity.editDialog;
                    if (editDialog3 != null) {
                        editDialog3.R0();
                        ToastUtils.showToast(editProfileActivity, ((ChatState.Error) chatState).message, 0, 2);
                        return;
                    } else {
                        ni.i_2.m("loadingDialog");
                        throw null;
                    }
                }
                return;
            // Only Success matters: the fragment redraws through updateProfileViews, and Loading
            // and Error cause no visible change.
            case 19:
                DatingPhotoFragment photoFragment = (DatingPhotoFragment) this.target;
                ChatState registerState = (ChatState) t;
                int photoFragmentFlag = DatingPhotoFragment.DEFAULT_INDEX;
                ni.i_2.f(photoFragment, "this$0");
                if (registerState instanceof ChatState.Loading) {
                    return;
                }
                if (registerState instanceof ChatState.Success) {
                    photoFragment.updateProfileViews();
                    return;
                } else {
                    if (!(registerState instanceof ChatState.Error)) {
                        return;
                    }
                    return;
                }
            // On Success selectedUserId is cleared first and loadBlockedUsers runs after it; Error
            // shows its message in a toast and Loading does nothing.
            case 20:
                DatingBlockUsersActivity blockUsersActivity = (DatingBlockUsersActivity) this.target;
                ChatState blockState = (ChatState) t;
                int blockUsersFlag = DatingBlockUsersActivity.DEFAULT_VALUE;
                ni.i_2.f(blockUsersActivity, "this$0");
                if (!(blockState instanceof ChatState.Loading)) {
                    if (blockState instanceof ChatState.Success) {
                        blockUsersActivity.selectedUserId = "";
                        blockUsersActivity.loadBlockedUsers();
                        return;
                    } else {
                        if (blockState instanceof ChatState.Error) {
                            ToastUtils.showToast(blockUsersActivity, ((ChatState.Error) blockState).message, 0, 2);
                            return;
                        }
                        return;
                    }
                }
                return;
            // Liked-me tab: Success stops the pull-to-refresh spinner, then submits only the users
            // whose getLikedMe is true.
            case 21:
                LikedMeDatingUsersFragment likedMeFragment = (LikedMeDatingUsersFragment) this.target;
                ChatState likedMeState = (ChatState) t;
                int likedMeFlag = LikedMeDatingUsersFragment.defaultIndex;
                ni.i_2.f(likedMeFragment, "this$0");
                if (!(likedMeState instanceof ChatState.Loading)) {
                    if (likedMeState instanceof ChatState.Success) {
                        Iterable likedMeUsers = (List) ((ChatState.Success) likedMeState).data;
                        q1.a_2 likedMeBinding = likedMeFragment.binding;
                        ni.i_2.c(likedMeBinding);
                        ((FragmentDatingUsersBinding) likedMeBinding).swipeRefreshLayout.setRefreshing(false);
                        ListAdapter likedMeUserAdapter = likedMeFragment.datingUserAdapter;
                        if (likedMeUserAdapter == null) {
                            ni.i_2.m("myDatingUserAdapter");
                            throw null;
                        }
                        // A fresh list is built every time; ListAdapter skips a submitList call
                        // that passes the same instance it already holds. Example: three users
                        // with getLikedMe true, false, true give a two-item list, and an empty
                        // input gives an empty tab.
                        ArrayList likedUsers = new ArrayList();
                        for (Object user : likedMeUsers) {
                            if (((DatingUser) user).getLikedMe()) {
                                likedUsers.add(user);
                            }
                        }
                        likedMeUserAdapter.submitList(likedUsers);
                        return;
                    }
                    if (!(likedMeState instanceof ChatState.Error)) {
                        return;
                    }
                    return;
                }
                return;
            // Same flow as kind 21, except the filter keeps users whose getRecommend is true;
            // getLikedMe is not consulted, so a user passes here regardless of that flag.
            case 22:
                RecommendDatingUsersFragment recommendFragment = (RecommendDatingUsersFragment) this.target;
                ChatState recommendState = (ChatState) t;
                int recommendFlag = RecommendDatingUsersFragment.defaultIndex;
                ni.i_2.f(recommendFragment, "this$0");
                if (!(recommendState instanceof ChatState.Loading)) {
                    if (recommendState instanceof ChatState.Success) {
                        Iterable recommendUsers = (List) ((ChatState.Success) recommendState).data;
                        q1.a_2 recommendBinding = recommendFragment.binding;
                        ni.i_2.c(recommendBinding);
                        ((FragmentDatingUsersBinding) recommendBinding).swipeRefreshLayout.setRefreshing(false);
                        ListAdapter recommendUserAdapter = recommendFragment.datingUserAdapter;
                        if (recommendUserAdapter == null) {
                            ni.i_2.m("myDatingUserAdapter");
                            throw null;
                        }
                        ArrayList recommendedUsers = new ArrayList();
                        for (Object user : recommendUsers) {
                            if (((DatingUser) user).getRecommend()) {
                                recommendedUsers.add(user);
                            }
                        }
                        recommendUserAdapter.submitList(recommendedUsers);
                        return;
                    }
                    if (!(recommendState instanceof ChatState.Error)) {
                        return;
                    }
                    return;
                }
                return;
            // Verification step chosen by ordinal: 0 exits through ChatUtils.exitVerification, 1
            // shows the email fragment, 2 shows the code fragment, and null or any later ordinal
            // does nothing. Reordering the Step constants changes which screen each value opens.
            case 23:
                DatingVerifyCharacterActivity verifyActivity = (DatingVerifyCharacterActivity) this.target;
                DatingVerifyViewModel.Step stepState = (DatingVerifyViewModel.Step) t;
                int verifyStepFlag = DatingVerifyCharacterActivity.INITIAL_STEP;
                ni.i_2.f(verifyActivity, "this$0");
                if (stepState != null) {
                    int stepOrdinal = stepState.ordinal();
                    if (stepOrdinal == 0) {
                        ChatUtils.exitVerification(verifyActivity);
                        return;
                    }
                    if (stepOrdinal == 1) {
                        // The target fragment must already be created; a null field ends the
                        // branch in throw null instead of switching.
                        BaseBindingFragment emailFragment = verifyActivity.verifyEmailFragment;
                        if (emailFragment != null) {
                            verifyActivity.switchFragment(emailFragment);
                            return;
                        } else {
                            ni.i_2.m("verifyEmailFragment");
                            throw null;
                        }
                    }
                    if (stepOrdinal != 2) {
                        return;
                    }
                    BaseBindingFragment codeFragment = verifyActivity.verifyCodeFragment;
                    if (codeFragment != null) {
                        verifyActivity.switchFragment(codeFragment);
                        return;
                    } else {
                        ni.i_2.m("verifyCodeFragment");
                        throw null;
                    }
                }
                return;
            // Auth screen chosen by ordinal: 0 shows the login page, 1 the email verification
            // page, 2 the code page; null and later ordinals are ignored, and like kind 23 the
            // mapping follows the enum's declaration order.
            case 24:
                LoginActivity loginActivity = (LoginActivity) this.target;
                AuthViewModel.Screen authFragmentType = (AuthViewModel.Screen) t;
                int loginActivityFlag = LoginActivity.DEFAULT_VALUE;
                ni.i_2.f(loginActivity, "this$0");
                if (authFragmentType != null) {
                    int screenOrdinal = authFragmentType.ordinal();
                    if (screenOrdinal == 0) {
                        BaseBindingFragment loginPage = loginActivity.loginFragment;
                        if (loginPage != null) {
                            loginActivity.showFragment(loginPage);
                            return;
                        } else {
                            ni.i_2.m("loginFragment");
                            throw null;
                        }
                    }
                    if (screenOrdinal == 1) {
                        BaseBindingFragment emailPage = loginActivity.loginVerifyEmailFragment;
                        if (emailPage != null) {
                            loginActivity.showFragment(emailPage);
                            return;
                        } else {
                            ni.i_2.m("loginVerifyEmailFragment");
                            throw null;
                        }
                    }
                    if (screenOrdinal != 2) {
                        return;
                    }
                    BaseBindingFragment codePage = loginActivity.loginVerifyCodeFragment;
                    if (codePage != null) {
                        loginActivity.showFragment(codePage);
                        return;
                    } else {
                        ni.i_2.m("loginVerifyCodeFragment");
                        throw null;
                    }
                }
                return;
            // Login result: Loading shows the dialog, Success and Error each call R0 on it before
            // deciding where to go next.
            case 25:
                LoginFragment loginFragment = (LoginFragment) this.target;
                ChatState loginState = (ChatState) t;
                int loginFragmentFlag = LoginFragment.initialFlag;
                ni.i_2.f(loginFragment, "this$0");
                if (loginState instanceof ChatState.Loading) {
                    BaseDialogFragment loadingDialog = loginFragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.showLoading();
                        return;
                    } else {
                        ni.i_2.m("loadingDialog");
                        throw null;
                    }
                }
                if (loginState instanceof ChatState.Success) {
                    LoginResBody loginResBody = (LoginResBody) ((ChatState.Success) loginState).data;
                    BaseDialogFragment loadingDialog2 = loginFragment.loadingDialog;
                    if (loadingDialog2 == null) {
                        ni.i_2.m("loadingDialog");
                        throw null;
                    }
                    loadingDialog2.R0();
                    UserDetailInfo data = loginResBody.getData();
                    // A response with no data or no review status maps to -1 below, which is not
                    // 1, so it goes to verification rather than to onLoginSuccess.
                    ReviewStatus reviewStatus = data == null ? null : data.getReviewStatus();
                    // WhenMappings turns the status ordinal into a case number and only case 1
                    // counts as a finished login.
                    if ((reviewStatus == null ? -1 : LoginFragment.WhenMappings.$SwitchMap$app$model$ReviewStatus[reviewStatus.ordinal()]) == 1) {
                        mi.a_2<ci.n_2> onLoginSuccess = loginFragment.onLoginSuccess;
                        // The success callback is optional; when it is null the login simply ends
                        // here with the dialog already handled.
                        if (onLoginSuccess != null) {
                            onLoginSuccess.invoke();
                            return;
                        }
                        return;
                    }
                    ((AuthViewModel) loginFragment.authViewModel.getValue()).goToVerification();
                    return;
                }
                if (loginState instanceof ChatState.Error) {
                    ni.i_2.e(loginState, "it");
                    ChatState.Error error = (ChatState.Error) loginState;
                    BaseDialogFragment loadingDialog3 = loginFragment.loadingDialog;
                    if (loadingDialog3 == null) {
                        ni.i_2.m("loadingDialog");
                        throw null;
                    }
                    loadingDialog3.R0();
                    Integer code = error.code;
                    // An error code of exactly 404 starts a sign-up coroutine in the account view
                    // model's scope instead of showing a toast; a null code or any other value
                    // falls through to the toast.
                    if (code != null && code.intValue() == 404) {
                        AccountViewModel accountViewModel = loginFragment.getAccountViewModel();
                        String url = ((Request) loginFragment.request.getValue()).url;
                        // A request without a URL passes an empty string into sign-up rather than
                        // null.
                        if (url == null) {
                            url = "";
                        }
                        SocialProvider platform = SocialProvider.Facebook;
                        Objects.requireNonNull(accountViewModel);
                        ni.i_2.f(platform, "platform");
                        f.b_2.M(q8.a_2.p(accountViewModel), null, 0, new SignUpCoroutine(url, platform, accountViewModel, null), 3, null);
                        return;
                    }
                    BaseActivity baseActivity = loginFragment.getBaseActivity();
                    ni.i_2.c(baseActivity);
                    // String.valueOf turns a null message into the text "null" rather than
                    // throwing.
                    ToastUtils.showToast(baseActivity, String.valueOf(error.message), 0, 2);
                    return;
                }
                return;
            // Verify-code result: only Success updates the screen, filling the company image, name
            // and the email from the login flow.
            case 26:
                LoginVerifyCodeFragment verifyCodeFragment = (LoginVerifyCodeFragment) this.target;
                ChatState verifyState = (ChatState) t;
                int verifyCodeFlag = LoginVerifyCodeFragment.initialIndex;
                ni.i_2.f(verifyCodeFragment, "this$0");
                if (!(verifyState instanceof ChatState.Loading)) {
                    if (verifyState instanceof ChatState.Success) {
                        VerifyEmailResBody verifyEmailResBody = (VerifyEmailResBody) ((ChatState.Success) verifyState).data;
                        BaseDialogFragment verifyDialog = verifyCodeFragment.navigator;
                        if (verifyDialog == null) {
                            ni.i_2.m("loadingDialog");
                            throw null;
                        }
                        verifyDialog.R0();
                        com.torletia.base.mvvm.model.data.rate.Character character = verifyEmailResBody.getCharacter();
                        // With no character in the response, lastCode, the image URL and the
                        // company name all become null, so the image call gets no URL and the name
                        // text is cleared.
                        verifyCodeFragment.lastCode = character == null ? null : character.getCompanyId();
                        q1.a_2 verifyBinding = verifyCodeFragment.binding;
                        ni.i_2.c(verifyBinding);
                        FragmentLoginVerifyCodeBinding fragmentLoginVerifyCodeBinding = (FragmentLoginVerifyCodeBinding) verifyBinding;
                        ImageView companyImage = fragmentLoginVerifyCodeBinding.ivCompanyImage;
                        ni.i_2.e(companyImage, "ivCompanyImage");
                        BaseFragment.loadImageUrl$default(verifyCodeFragment, companyImage, character == null ? null : character.getImg(), 0, 0, 0, false, null, null, null, null, null, 1022, null);
                        fragmentLoginVerifyCodeBinding.tvCompanyName.setText(character != null ? character.getNameSimple() : null);
                        // The email shown comes from the AuthViewModel held in loginState, not
                        // from the response body.
                        fragmentLoginVerifyCodeBinding.tvEmail.setText(((AuthViewModel) verifyCodeFragment.loginState.getValue()).email);
                        return;
                    }
                    if (!(verifyState instanceof ChatState.Error)) {
                        return;
                    }
                    return;
                }
                return;
            // Logout: both Success and Error call ChatUtils.finishLogout, so the flow finishes
            // whether or not the request succeeded; Loading and null are ignored.
            default:
                LogoutActivity logoutActivity = (LogoutActivity) this.target;
                ChatState logoutState = (ChatState) t;
                int logoutFlag = LogoutActivity.INITIAL_FLAG;
                ni.i_2.f(logoutActivity, "this$0");
                if (!(logoutState instanceof ChatState.Loading) && ((logoutState instanceof ChatState.Success) || (logoutState instanceof ChatState.Error))) {
                    ChatUtils.finishLogout(logoutActivity);
                    return;
                }
                return;
        }
    }

    /**
     * Hands this handler's target to a listener supplied by the caller: kind 5 passes a z5.n_2 to
     * U, kind 6 passes a List to k, and every other kind ignores the target and calls o0. The
     * listener must have the type the kind casts it to.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 5:
                z5.n_2 argument = (z5.n_2) this.target;
                ((c1_2.d_2) listener).U(argument);
                return;
            case 6:
                List items = (List) this.target;
                ((c1_2.d_2) listener).k(items);
                return;
            default:
                ((a6.b_2) listener).o0();
                return;
        }
    }
}
