/*
 * A Realm transaction body that copies one UserDetailInfo onto the stored UserDetailEntity with
 * the same user id. It creates a fresh entity when none exists, then writes the result with
 * insertOrUpdate. The info object is captured at construction and read on each invoke. The Object
 * bridge casts its argument to Realm and returns Unit.
 */
package user.storage;

import kotlin.Unit;

import com.torletia.base.mvvm.model.data.user.UserDetailInfo;

import io.realm.RealmQuery;
import io.realm.Realm;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.Gender;

import userdetail.UserDetailEntity;

public final class UpdateUserDetailInfoAction extends Lambda implements Function1 {
    /**
     * The captured source of every copied field; only its getters are called.
     */
    public final UserDetailInfo $userDetailInfo;

    public UpdateUserDetailInfoAction(UserDetailInfo userDetailInfo) {
        super(1);
        this.$userDetailInfo = userDetailInfo;
    }

    public final void invoke(Realm it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String userId = this.$userDetailInfo.getUserId();
        RealmQuery query = it.where(UserDetailEntity.class);
        query.equalTo("userId", userId);
        // findFirst returns null when no stored row has this user id, which leads to the create
        // branch below.
        UserDetailEntity userDetailEntity = (UserDetailEntity) query.findFirst();
        if (userDetailEntity == null) {
            // Only userId is taken from the info here. The setters below then fill the copied
            // fields, so one code path serves both new and existing rows.
            userDetailEntity = new UserDetailEntity(userId, null, null, null, null, null, 0, false, 0, null, 0, 0, 0, 0, 0, 0, false, null, 0, 0, 0, 0, null, false, null, null, false, null, null, 536870910, null);
        }
        userDetailEntity.setUserName(this.$userDetailInfo.getUserName());
        Gender gender = this.$userDetailInfo.getGender();
        // Gender is stored by its string value. A null gender writes null and replaces whatever
        // value was stored before.
        userDetailEntity.set_gender(gender == null ? null : gender.getValue());
        userDetailEntity.setBio(this.$userDetailInfo.getBio());
        userDetailEntity.setLink(this.$userDetailInfo.getLink());
        userDetailEntity.setPicture(this.$userDetailInfo.getPicture());
        userDetailEntity.setLoginAt(this.$userDetailInfo.getLoginAt());
        userDetailEntity.setOfficial(this.$userDetailInfo.isOfficial());
        userDetailEntity.setLevel(this.$userDetailInfo.getLevel());
        userDetailEntity.setDepartment(this.$userDetailInfo.getDepartment());
        userDetailEntity.setPostCount(this.$userDetailInfo.getPostCount());
        userDetailEntity.setFavoritesCount(this.$userDetailInfo.getFavoritesCount());
        userDetailEntity.setFollowersCount(this.$userDetailInfo.getFollowersCount());
        userDetailEntity.setCommentCount(this.$userDetailInfo.getCommentCount());
        userDetailEntity.setLikes(this.$userDetailInfo.getLikes());
        userDetailEntity.setSuperLikes(this.$userDetailInfo.getSuperLikes());
        userDetailEntity.setFollowed(this.$userDetailInfo.isFollowed());
        // Unlike gender, the review status is used without a null check, so a null status throws
        // NullPointerException inside the transaction.
        userDetailEntity.set_reviewStatus(this.$userDetailInfo.getReviewStatus().getValue());
        userDetailEntity.setNotifBadge(this.$userDetailInfo.getNotifBadge());
        userDetailEntity.setMsgBadge(this.$userDetailInfo.getMsgBadge());
        userDetailEntity.setHealingScore(this.$userDetailInfo.getHealingScore());
        userDetailEntity.setCreatedAt(this.$userDetailInfo.getCreatedAt());
        userDetailEntity.setLicenseUrl(this.$userDetailInfo.getLicenseUrl());
        userDetailEntity.setAdmin(this.$userDetailInfo.isAdmin());
        userDetailEntity.setNotifType(this.$userDetailInfo.getNotifType());
        userDetailEntity.setPhone(this.$userDetailInfo.getPhone());
        userDetailEntity.setVendor(this.$userDetailInfo.isVendor());
        userDetailEntity.setEmail(this.$userDetailInfo.getEmail());
        userDetailEntity.setToken(this.$userDetailInfo.getToken());
        // insertOrUpdate inserts the new entity or, matching by primary key, updates the existing
        // row found above.
        it.insertOrUpdate(userDetailEntity);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Realm) o);
        return Unit.INSTANCE;
    }
}
