/*
 * Stores one user's profile, flags and counters as a Realm object keyed by userId. Every
 * constructor and public accessor goes through the realmGet$ and realmSet$ methods, so a subclass
 * that overrides them changes what all callers read and write. Gender and review status are kept
 * as raw strings and turned into Gender and ReviewStatus only when read. toUserDetailInfo copies
 * the current values, with those two in typed form, into a UserDetailInfo. The no-argument
 * constructor fills every field through the masked constructor, which in turn feeds the full
 * constructor.
 */
package userdetail;

import com.torletia.base.mvvm.model.data.user.UserDetailInfo;
import io.realm.RealmObject;
import io.realm.userdetail_UserDetailEntityRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import app.model.Gender;
import app.model.ReviewStatus;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.realm.internal.RealmObjectProxy;

/**
 * Left open, not final, so a subclass can implement RealmObjectProxy and override the realmGet$
 * and realmSet$ methods.
 */
public class UserDetailEntity extends RealmObject implements userdetail_UserDetailEntityRealmProxyInterface {
    /**
     * Counters, badges, loginAt and createdAt are plain ints stored exactly as given; no
     * constructor or setter checks their range, so negative values are kept.
     */
    private int commentCount;

    private int createdAt;

    private String department;

    private String email;

    private int favoritesCount;

    private int followersCount;

    private int healingScore;

    /**
     * The four boolean flags become false when they are defaulted through the masked or
     * no-argument constructor.
     */
    private boolean isAdmin;

    private boolean isFollowed;

    private boolean isOfficial;

    private boolean isVendor;

    private int likes;

    private int loginAt;

    private int msgBadge;

    private int notifBadge;

    private String phone;

    private int postCount;

    private int superLikes;

    /**
     * Realm requires primary key values to be unique among stored objects of this class, so two
     * entities with the same userId cannot be stored as separate records.
     */
    @PrimaryKey
    private String userId;

    /**
     * Must not be null, like userId: the full constructor and setUserName check it, while empty
     * text passes.
     */
    private String userName;

    private String bio;

    /**
     * Raw gender text; getGender converts it on every read, and set_gender accepts null.
     */
    private String _gender;

    private String link;

    private String picture;

    private int level;

    /**
     * Raw review status text; the full constructor and set_reviewStatus reject null, and the
     * default value is "".
     */
    private String _reviewStatus;

    private String licenseUrl;

    private String notifType;

    private String token;

    /**
     * Realm creates model objects through a public no-argument constructor; this one builds a
     * record with every field at its default.
     */
    public UserDetailEntity() {
        // 536870911 is 2^29 - 1, so all 29 mask bits are set and every argument is replaced:
        // userId, userName and _reviewStatus become "", the other strings null, the ints 0 and the
        // booleans false.
        this(null, null, null, null, null, null, 0, false, 0, null, 0, 0, 0, 0, 0, 0, false, null, 0, 0, 0, 0, null, false, null, null, false, null, null, 536870911, null);
        // Only a subclass that implements RealmObjectProxy runs realm$injectObjectContext(); this class itself never does.
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy)this).realm$injectObjectContext();
    }

    /**
     * Takes one argument per stored field, in the same order as the first 29 parameters of the
     * masked constructor.
     */
    public UserDetailEntity(String userId, String userName, String gender, String bio, String link, String picture, int loginAt, boolean isOfficial, int level, String department, int postCount, int favoritesCount, int followersCount, int commentCount, int likes, int superLikes, boolean isFollowed, String _reviewStatus, int notifBadge, int msgBadge, int healingScore, int createdAt, String licenseUrl, boolean isAdmin, String notifType, String phone, boolean isVendor, String email, String token) {
        // userId, userName and _reviewStatus must not be null; the check fails before any field is
        // written.
        // The argument checks come before super(), so a bad argument fails before the object is
        // set up at all.
        super();
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(_reviewStatus, "_reviewStatus");
        // Runs after the null checks and before the first realmSet$ call, so a proxy subclass has
        // its context before its setters run.
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy)this).realm$injectObjectContext();
        // Fields are set through realmSet$ rather than directly, so a subclass that overrides a
        // setter also receives the constructor's values; gender is stored in _gender as raw text,
        // unconverted.
        realmSet$userId(userId);
        realmSet$userName(userName);
        realmSet$_gender(gender);
        realmSet$bio(bio);
        realmSet$link(link);
        realmSet$picture(picture);
        realmSet$loginAt(loginAt);
        realmSet$isOfficial(isOfficial);
        realmSet$level(level);
        realmSet$department(department);
        realmSet$postCount(postCount);
        realmSet$favoritesCount(favoritesCount);
        realmSet$followersCount(followersCount);
        realmSet$commentCount(commentCount);
        realmSet$likes(likes);
        realmSet$superLikes(superLikes);
        realmSet$isFollowed(isFollowed);
        realmSet$_reviewStatus(_reviewStatus);
        realmSet$notifBadge(notifBadge);
        realmSet$msgBadge(msgBadge);
        realmSet$healingScore(healingScore);
        realmSet$createdAt(createdAt);
        realmSet$licenseUrl(licenseUrl);
        realmSet$isAdmin(isAdmin);
        realmSet$notifType(notifType);
        realmSet$phone(phone);
        realmSet$isVendor(isVendor);
        realmSet$email(email);
        realmSet$token(token);
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value.
    public UserDetailEntity(String userId, String userName, String gender, String bio, String link, String picture, int loginAt, boolean isOfficial, int level, String department, int postCount, int favoritesCount, int followersCount, int commentCount, int likes, int superLikes, boolean isFollowed, String _reviewStatus, int notifBadge, int msgBadge, int healingScore, int createdAt, String licenseUrl, boolean isAdmin, String notifType, String phone, boolean isVendor, String email, String token, int defaultsMask, DefaultConstructorMarker marker) {
        // Worked example: mask 0x41 sets bits 0 and 6, so userId becomes "" and loginAt becomes 0,
        // while the other 27 arguments pass through. The three checked strings default to ""
        // rather than null, so a defaulted call still passes the null checks in the constructor it
        // delegates to.
        this((defaultsMask & 1) != 0 ? "" : userId, (defaultsMask & 2) != 0 ? "" : userName, (defaultsMask & 4) != 0 ? null : gender, (defaultsMask & 8) != 0 ? null : bio,
                (defaultsMask & 0x10) != 0 ? null : link, (defaultsMask & 0x20) != 0 ? null : picture, (defaultsMask & 0x40) != 0 ? 0 : loginAt,
                (defaultsMask & 0x80) != 0 ? false : isOfficial, (defaultsMask & 0x100) != 0 ? 0 : level, (defaultsMask & 0x200) != 0 ? null : department,
                (defaultsMask & 0x400) != 0 ? 0 : postCount, (defaultsMask & 0x800) != 0 ? 0 : favoritesCount, (defaultsMask & 0x1000) != 0 ? 0 : followersCount,
                (defaultsMask & 0x2000) != 0 ? 0 : commentCount, (defaultsMask & 0x4000) != 0 ? 0 : likes, (defaultsMask & 0x8000) != 0 ? 0 : superLikes,
                (defaultsMask & 0x10000) != 0 ? false : isFollowed, (defaultsMask & 0x20000) != 0 ? "" : _reviewStatus, (defaultsMask & 0x40000) != 0 ? 0 : notifBadge,
                (defaultsMask & 0x80000) != 0 ? 0 : msgBadge, (defaultsMask & 0x100000) != 0 ? 0 : healingScore, (defaultsMask & 0x200000) != 0 ? 0 : createdAt,
                (defaultsMask & 0x400000) != 0 ? null : licenseUrl, (defaultsMask & 0x800000) != 0 ? false : isAdmin,
                (defaultsMask & 0x1000000) != 0 ? null : notifType, (defaultsMask & 0x2000000) != 0 ? null : phone,
                (defaultsMask & 0x4000000) != 0 ? false : isVendor, (defaultsMask & 0x8000000) != 0 ? null : email,
                (defaultsMask & 0x10000000) != 0 ? null : token);
        // When this constructor delegates to the one above, realm$injectObjectContext() runs once there and again here.
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy)this).realm$injectObjectContext();
    }

    /**
     * Reads each value once, at the time of the call, and passes gender and review status in their
     * converted forms. The three nulls after createdAt fill UserDetailInfo parameters that have no
     * field here, for 32 arguments in all.
     */
    public final UserDetailInfo toUserDetailInfo() {
        return new UserDetailInfo(realmGet$userId(), realmGet$userName(), getGender(), realmGet$bio(), realmGet$link(), realmGet$picture(), realmGet$loginAt(), realmGet$isOfficial(), realmGet$level(), realmGet$department(), realmGet$postCount(), realmGet$favoritesCount(), realmGet$followersCount(), realmGet$commentCount(), realmGet$likes(), realmGet$superLikes(), realmGet$isFollowed(), getReviewStatus(), realmGet$notifBadge(), realmGet$msgBadge(), realmGet$healingScore(), realmGet$createdAt(), null, null, null, realmGet$licenseUrl(), realmGet$isAdmin(), realmGet$notifType(), realmGet$phone(), realmGet$isVendor(), realmGet$email(), realmGet$token());
    }

    /**
     * Getters for plain fields return the stored value unchanged, through the matching realmGet$
     * method.
     */
    public final String getBio() {
        return realmGet$bio();
    }

    public final int getCommentCount() {
        return realmGet$commentCount();
    }

    public final int getCreatedAt() {
        return realmGet$createdAt();
    }

    public final String getDepartment() {
        return realmGet$department();
    }

    public final String getEmail() {
        return realmGet$email();
    }

    public final int getFavoritesCount() {
        return realmGet$favoritesCount();
    }

    public final int getFollowersCount() {
        return realmGet$followersCount();
    }

    /**
     * Converts on every call, with no caching; the raw value may be null, since set_gender and the
     * defaults allow it, and it is handed to Gender.Companion.from as is.
     */
    public final Gender getGender() {
        return Gender.Companion.from(realmGet$_gender());
    }

    public final int getHealingScore() {
        return realmGet$healingScore();
    }

    public final int getLevel() {
        return realmGet$level();
    }

    public final String getLicenseUrl() {
        return realmGet$licenseUrl();
    }

    public final int getLikes() {
        return realmGet$likes();
    }

    public final String getLink() {
        return realmGet$link();
    }

    public final int getLoginAt() {
        return realmGet$loginAt();
    }

    public final int getMsgBadge() {
        return realmGet$msgBadge();
    }

    public final int getNotifBadge() {
        return realmGet$notifBadge();
    }

    public final String getNotifType() {
        return realmGet$notifType();
    }

    public final String getPhone() {
        return realmGet$phone();
    }

    public final String getPicture() {
        return realmGet$picture();
    }

    public final int getPostCount() {
        return realmGet$postCount();
    }

    /**
     * Converts the raw text on every call; with the defaults that text is "", which is passed to
     * ReviewStatus.Companion.from unchanged.
     */
    public final ReviewStatus getReviewStatus() {
        return ReviewStatus.Companion.from(realmGet$_reviewStatus());
    }

    public final int getSuperLikes() {
        return realmGet$superLikes();
    }

    public final String getToken() {
        return realmGet$token();
    }

    public final String getUserId() {
        return realmGet$userId();
    }

    public final String getUserName() {
        return realmGet$userName();
    }

    /**
     * Returns the raw text without conversion, possibly null; getGender gives the converted value.
     */
    public final String get_gender() {
        return realmGet$_gender();
    }

    /**
     * Raw counterpart of getReviewStatus; not null after construction through any of the three
     * constructors.
     */
    public final String get_reviewStatus() {
        return realmGet$_reviewStatus();
    }

    /**
     * isAdmin, isFollowed, isOfficial and isVendor pair with setAdmin, setFollowed, setOfficial
     * and setVendor, whose names drop the is prefix.
     */
    public final boolean isAdmin() {
        return realmGet$isAdmin();
    }

    public final boolean isFollowed() {
        return realmGet$isFollowed();
    }

    public final boolean isOfficial() {
        return realmGet$isOfficial();
    }

    public final boolean isVendor() {
        return realmGet$isVendor();
    }

    /**
     * The realmGet$ methods read the fields directly and are the only reads of them in this class;
     * every getter and toUserDetailInfo go through them.
     */
    @Override
    public String realmGet$_gender() {
        return this._gender;
    }

    @Override
    public String realmGet$_reviewStatus() {
        return this._reviewStatus;
    }

    @Override
    public String realmGet$bio() {
        return this.bio;
    }

    @Override
    public int realmGet$commentCount() {
        return this.commentCount;
    }

    @Override
    public int realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public String realmGet$department() {
        return this.department;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public int realmGet$favoritesCount() {
        return this.favoritesCount;
    }

    @Override
    public int realmGet$followersCount() {
        return this.followersCount;
    }

    @Override
    public int realmGet$healingScore() {
        return this.healingScore;
    }

    @Override
    public boolean realmGet$isAdmin() {
        return this.isAdmin;
    }

    @Override
    public boolean realmGet$isFollowed() {
        return this.isFollowed;
    }

    @Override
    public boolean realmGet$isOfficial() {
        return this.isOfficial;
    }

    @Override
    public boolean realmGet$isVendor() {
        return this.isVendor;
    }

    @Override
    public int realmGet$level() {
        return this.level;
    }

    @Override
    public String realmGet$licenseUrl() {
        return this.licenseUrl;
    }

    @Override
    public int realmGet$likes() {
        return this.likes;
    }

    @Override
    public String realmGet$link() {
        return this.link;
    }

    @Override
    public int realmGet$loginAt() {
        return this.loginAt;
    }

    @Override
    public int realmGet$msgBadge() {
        return this.msgBadge;
    }

    @Override
    public int realmGet$notifBadge() {
        return this.notifBadge;
    }

    @Override
    public String realmGet$notifType() {
        return this.notifType;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public String realmGet$picture() {
        return this.picture;
    }

    @Override
    public int realmGet$postCount() {
        return this.postCount;
    }

    @Override
    public int realmGet$superLikes() {
        return this.superLikes;
    }

    @Override
    public String realmGet$token() {
        return this.token;
    }

    /**
     * Can be null only if realmSet$userId was called with null, because that method, unlike
     * setUserId, has no null check.
     */
    @Override
    public String realmGet$userId() {
        return this.userId;
    }

    @Override
    public String realmGet$userName() {
        return this.userName;
    }

    /**
     * The realmSet$ methods store the value with no check; they are the only writes to the fields,
     * and the constructors and all public setters route through them.
     */
    public void realmSet$_gender(String _gender) {
        this._gender = _gender;
    }

    /**
     * Accepts null itself; set_reviewStatus and the full constructor check for null before they
     * call here.
     */
    public void realmSet$_reviewStatus(String _reviewStatus) {
        this._reviewStatus = _reviewStatus;
    }

    public void realmSet$bio(String bio) {
        this.bio = bio;
    }

    public void realmSet$commentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void realmSet$createdAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void realmSet$department(String department) {
        this.department = department;
    }

    public void realmSet$email(String email) {
        this.email = email;
    }

    public void realmSet$favoritesCount(int favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public void realmSet$followersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public void realmSet$healingScore(int healingScore) {
        this.healingScore = healingScore;
    }

    public void realmSet$isAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void realmSet$isFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void realmSet$isOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public void realmSet$isVendor(boolean isVendor) {
        this.isVendor = isVendor;
    }

    public void realmSet$level(int level) {
        this.level = level;
    }

    public void realmSet$licenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void realmSet$likes(int likes) {
        this.likes = likes;
    }

    public void realmSet$link(String link) {
        this.link = link;
    }

    public void realmSet$loginAt(int loginAt) {
        this.loginAt = loginAt;
    }

    public void realmSet$msgBadge(int msgBadge) {
        this.msgBadge = msgBadge;
    }

    public void realmSet$notifBadge(int notifBadge) {
        this.notifBadge = notifBadge;
    }

    public void realmSet$notifType(String notifType) {
        this.notifType = notifType;
    }

    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    public void realmSet$picture(String picture) {
        this.picture = picture;
    }

    public void realmSet$postCount(int postCount) {
        this.postCount = postCount;
    }

    public void realmSet$superLikes(int superLikes) {
        this.superLikes = superLikes;
    }

    public void realmSet$token(String token) {
        this.token = token;
    }

    /**
     * No null or uniqueness check here; setUserId adds the null check, and uniqueness is left to
     * Realm's primary key rule.
     */
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    /**
     * Public setters wrap realmSet$ without checks, except setUserId, setUserName and
     * set_reviewStatus, which reject null first.
     */
    public final void setAdmin(boolean isAdmin) {
        realmSet$isAdmin(isAdmin);
    }

    public final void setBio(String bio) {
        realmSet$bio(bio);
    }

    public final void setCommentCount(int commentCount) {
        realmSet$commentCount(commentCount);
    }

    public final void setCreatedAt(int createdAt) {
        realmSet$createdAt(createdAt);
    }

    public final void setDepartment(String department) {
        realmSet$department(department);
    }

    public final void setEmail(String email) {
        realmSet$email(email);
    }

    public final void setFavoritesCount(int favoritesCount) {
        realmSet$favoritesCount(favoritesCount);
    }

    public final void setFollowed(boolean isFollowed) {
        realmSet$isFollowed(isFollowed);
    }

    public final void setFollowersCount(int followersCount) {
        realmSet$followersCount(followersCount);
    }

    public final void setHealingScore(int healingScore) {
        realmSet$healingScore(healingScore);
    }

    public final void setLevel(int level) {
        realmSet$level(level);
    }

    public final void setLicenseUrl(String licenseUrl) {
        realmSet$licenseUrl(licenseUrl);
    }

    public final void setLikes(int likes) {
        realmSet$likes(likes);
    }

    public final void setLink(String link) {
        realmSet$link(link);
    }

    public final void setLoginAt(int loginAt) {
        realmSet$loginAt(loginAt);
    }

    public final void setMsgBadge(int msgBadge) {
        realmSet$msgBadge(msgBadge);
    }

    public final void setNotifBadge(int notifBadge) {
        realmSet$notifBadge(notifBadge);
    }

    public final void setNotifType(String notifType) {
        realmSet$notifType(notifType);
    }

    public final void setOfficial(boolean isOfficial) {
        realmSet$isOfficial(isOfficial);
    }

    public final void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public final void setPicture(String picture) {
        realmSet$picture(picture);
    }

    public final void setPostCount(int postCount) {
        realmSet$postCount(postCount);
    }

    public final void setSuperLikes(int superLikes) {
        realmSet$superLikes(superLikes);
    }

    public final void setToken(String token) {
        realmSet$token(token);
    }

    /**
     * A null userId throws from checkNotNullParameter before the field changes; an empty string is
     * accepted.
     */
    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        realmSet$userId(userId);
    }

    /**
     * Same null rule as setUserId; the old name stays in place when the check throws.
     */
    public final void setUserName(String userName) {
        Intrinsics.checkNotNullParameter(userName, "<set-?>");
        realmSet$userName(userName);
    }

    public final void setVendor(boolean isVendor) {
        realmSet$isVendor(isVendor);
    }

    /**
     * Accepts null and any text; whether the text maps to a Gender is only worked out when
     * getGender runs.
     */
    public final void set_gender(String _gender) {
        realmSet$_gender(_gender);
    }

    /**
     * Null is rejected, but "" is allowed, the same value the masked constructor uses as the
     * default.
     */
    public final void set_reviewStatus(String _reviewStatus) {
        Intrinsics.checkNotNullParameter(_reviewStatus, "<set-?>");
        realmSet$_reviewStatus(_reviewStatus);
    }
}
