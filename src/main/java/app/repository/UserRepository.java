/*
 * Fronts user, profile and matching operations over two sources: a DatingRemoteDataSource for
 * every call that returns a flow, and a DatingUserInfoRepository for the locally stored user info.
 * Each remote method null-checks its reference arguments and then returns the remote's ChatState
 * flow unchanged. getDatingUserInfo alone reads the local source and returns its RealmEntity
 * directly, without a flow.
 */
package app.repository;

import android.content.Context;
import android.net.Uri;

import badge.Badges;

import kotlin.Unit;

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

import app.dating4.RealmEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import app.model.Actor;
import app.model.ContentStatus;

import kotlin.jvm.internal.Intrinsics;

import state.ChatState;

import app.upload.UploadResult;

public final class UserRepository {
    /**
     * Used by every method except getDatingUserInfo.
     */
    private final DatingRemoteDataSource remote;
    /**
     * Read only by getDatingUserInfo.
     */
    private final DatingUserInfoRepository local;

    /**
     * Both sources are checked with Intrinsics.checkNotNullParameter before they are stored.
     */
    public UserRepository(DatingRemoteDataSource remote, DatingUserInfoRepository local) {
        Intrinsics.checkNotNullParameter(remote, "remote");
        Intrinsics.checkNotNullParameter(local, "local");
        this.remote = remote;
        this.local = local;
    }

    public final Flow<ChatState<Badges>> getBadges() {
        return this.remote.getBadges();
    }

    public final Flow<ChatState<Unit>> verifyMyCode(VerifyMyCodeReqBody verifyMyCodeReqBody) {
        Intrinsics.checkNotNullParameter(verifyMyCodeReqBody, "verifyMyCodeReqBody");
        return this.remote.verifyMyCode(verifyMyCodeReqBody);
    }

    public final Flow<ChatState<VerifyEmailResBody>> verifyEmail(VerifyEmailReqBody verifyEmailReqBody) {
        Intrinsics.checkNotNullParameter(verifyEmailReqBody, "verifyEmailReqBody");
        return this.remote.verifyEmail(verifyEmailReqBody);
    }

    public final Flow<ChatState<Unit>> patchMyDatingProfile(DatingPatchMeReqBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        return this.remote.patchMyDatingProfile(body);
    }

    public final Flow<ChatState<MyDatingUserProfile>> signup(DatingSignupReqBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        return this.remote.signup(body);
    }

    /**
     * Both the context and the content Uri must be non-null; the upload result comes back as a
     * ChatState of UploadResult.
     */
    public final Flow<ChatState<UploadResult>> uploadFile(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        return this.remote.uploadFile(context, uri);
    }

    /**
     * Both userId and the action value are required before the call reaches the remote.
     */
    public final Flow<ChatState<Unit>> postUserFeel(String userId, DatingActionData.Action action) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(action, "action");
        return this.remote.postUserFeel(userId, action);
    }

    /**
     * The coordinates are boxed Doubles with no check, so a null latitude or longitude passes
     * through to the remote.
     */
    public final Flow<ChatState<DatingMatchingUsersData>> getMatchingUsers(Double latitude, Double longitude) {
        return this.remote.getMatchingUsers(latitude, longitude);
    }

    /**
     * None of the five filters is checked, so any of them may be null; ageFrom is an Integer while
     * ageTo is a Long.
     */
    public final Flow<ChatState<GetFilteredUsersResBody>> getFilteredUsers(Double latitude, Double longitude, Integer distance, Integer ageFrom, Long ageTo) {
        return this.remote.getFilteredUsers(latitude, longitude, distance, ageFrom, ageTo);
    }

    public final Flow<ChatState<List<DatingUser>>> getMyLikedMeUsers() {
        return this.remote.getMyLikedMeUsers();
    }

    public final Flow<ChatState<MyDatingUserProfile>> getMe() {
        return this.remote.getMe();
    }

    /**
     * appUserId must be non-null, but an empty id is still passed on.
     */
    public final Flow<ChatState<MyDatingUserProfile>> login(String appUserId) {
        Intrinsics.checkNotNullParameter(appUserId, "appUserId");
        return this.remote.login(appUserId);
    }

    /**
     * Both the Actor and the ContentStatus are required, and they are passed in that order.
     */
    public final Flow<ChatState<Unit>> report(Actor type, ContentStatus reason) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(reason, "reason");
        return this.remote.report(type, reason);
    }

    /**
     * block is a primitive boolean passed as is, so the same remote call receives both true and
     * false.
     */
    public final Flow<ChatState<Unit>> blockUser(String userId, boolean block) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return this.remote.blockUser(userId, block);
    }

    public final Flow<ChatState<List<DatingUser>>> getBlockUsers() {
        return this.remote.getBlockUsers();
    }

    public final Flow<ChatState<Unit>> getFreeVip() {
        return this.remote.getFreeVip();
    }

    public final Flow<ChatState<List<com.torletia.base.mvvm.model.data.rate.Character>>> getCharacterList() {
        return this.remote.getCharacterList();
    }

    /**
     * Synchronous, unlike the rest: it returns whatever the local source gives, with no ChatState
     * wrapper.
     */
    public final RealmEntity getDatingUserInfo() {
        return this.local.getDatingUserInfo();
    }

}
