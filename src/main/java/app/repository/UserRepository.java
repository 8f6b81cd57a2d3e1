package app.repository;

import android.content.Context;
import android.net.Uri;

import badge.Badges;

import ci.n_2;

import com.torletia.base.mvvm.model.data.verify.VerifyEmailReqBody;
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody;
import com.torletia.base.mvvm.model.data.verify.VerifyMyCodeReqBody;
import com.obtefen.desla.mvvm.model.data.DatingActionData;
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData;
import com.obtefen.desla.mvvm.model.data.DatingPatchMeReqBody;
import com.obtefen.desla.mvvm.model.data.DatingSignupReqBody;
import com.obtefen.desla.mvvm.model.data.DatingUser;
import com.obtefen.desla.mvvm.model.data.GetFilteredUsersResBody;
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile;

import app.dating.chat.DatingRemoteDataSource;
import app.dating.chat.DatingUserInfoRepository;

import entity.RealmEntity;

import fl.f_2;

import java.util.List;

import app.model.Actor;
import app.model.ContentStatus;

import ni.i_2;

import result.ChatState;

import upload.UploadedFile;

/**
 * Most calls go to the remote source. Only getDatingUserInfo reads the local repository.
 */
public final class UserRepository {
    private final DatingRemoteDataSource remote;
    private final DatingUserInfoRepository local;

    /**
     * Both sources are checked with i_2.f before they are stored.
     */
    public UserRepository(DatingRemoteDataSource remote, DatingUserInfoRepository local) {
        i_2.f(remote, "remote");
        i_2.f(local, "local");
        this.remote = remote;
        this.local = local;
    }

    public final f_2<ChatState<Badges>> getBadges() {
        return this.remote.getBadges();
    }

    public final f_2<ChatState<n_2>> verifyMyCode(VerifyMyCodeReqBody verifyMyCodeReqBody) {
        i_2.f(verifyMyCodeReqBody, "verifyMyCodeReqBody");
        return this.remote.verifyMyCode(verifyMyCodeReqBody);
    }

    public final f_2<ChatState<VerifyEmailResBody>> verifyEmail(VerifyEmailReqBody verifyEmailReqBody) {
        i_2.f(verifyEmailReqBody, "verifyEmailReqBody");
        return this.remote.verifyEmail(verifyEmailReqBody);
    }

    public final f_2<ChatState<n_2>> patchMyDatingProfile(DatingPatchMeReqBody body) {
        i_2.f(body, "body");
        return this.remote.patchMyDatingProfile(body);
    }

    public final f_2<ChatState<MyDatingUserProfile>> signup(DatingSignupReqBody body) {
        i_2.f(body, "body");
        return this.remote.signup(body);
    }

    public final f_2<ChatState<UploadedFile>> uploadFile(Context context, Uri uri) {
        i_2.f(context, "context");
        i_2.f(uri, "uri");
        return this.remote.uploadFile(context, uri);
    }

    public final f_2<ChatState<n_2>> postUserFeel(String userId, DatingActionData.Action action) {
        i_2.f(userId, "userId");
        i_2.f(action, "action");
        return this.remote.postUserFeel(userId, action);
    }

    /**
     * The coordinates are boxed Doubles and are not checked, so null values reach the remote call.
     */
    public final f_2<ChatState<DatingMatchingUsersData>> getMatchingUsers(Double latitude, Double longitude) {
        return this.remote.getMatchingUsers(latitude, longitude);
    }

    /**
     * The filter arguments are boxed and unchecked, so any of them may be null. ageTo is a Long
     * while ageFrom is an Integer.
     */
    public final f_2<ChatState<GetFilteredUsersResBody>> getFilteredUsers(Double latitude, Double longitude, Integer distance, Integer ageFrom, Long ageTo) {
        return this.remote.getFilteredUsers(latitude, longitude, distance, ageFrom, ageTo);
    }

    public final f_2<ChatState<List<DatingUser>>> getMyLikedMeUsers() {
        return this.remote.getMyLikedMeUsers();
    }

    public final f_2<ChatState<MyDatingUserProfile>> getMe() {
        return this.remote.getMe();
    }

    public final f_2<ChatState<MyDatingUserProfile>> login(String appUserId) {
        i_2.f(appUserId, "appUserId");
        return this.remote.login(appUserId);
    }

    public final f_2<ChatState<n_2>> report(Actor type, ContentStatus reason) {
        i_2.f(type, "type");
        i_2.f(reason, "reason");
        return this.remote.report(type, reason);
    }

    /**
     * The same call covers both directions. The block flag decides whether to block or unblock.
     */
    public final f_2<ChatState<n_2>> blockUser(String userId, boolean block) {
        i_2.f(userId, "userId");
        return this.remote.blockUser(userId, block);
    }

    public final f_2<ChatState<List<DatingUser>>> getBlockUsers() {
        return this.remote.getBlockUsers();
    }

    public final f_2<ChatState<n_2>> getFreeVip() {
        return this.remote.getFreeVip();
    }

    public final f_2<ChatState<List<com.torletia.base.mvvm.model.data.rate.Character>>> getCharacterList() {
        return this.remote.getCharacterList();
    }

    /**
     * A synchronous read from the local store, with no network call.
     */
    public final RealmEntity getDatingUserInfo() {
        return this.local.getDatingUserInfo();
    }

}
