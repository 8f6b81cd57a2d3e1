/*
 * Returns the stored dating user info by asking a DatingRepository that Koin supplies through
 * KoinDatabaseFactory; the lookup runs on the first getDatingUserInfo call and its result is
 * reused afterwards.
 */
package app.dating.chat;

import base.BaseRepository;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.dating4.DatingRepository;
import app.dating4.RealmEntity;

public final class DatingUserInfoRepository extends BaseRepository {
    private final Lazy database$delegate;

    public DatingUserInfoRepository() {
        final DatingUserInfoRepository datingUserInfoRepository = this;
        // SYNCHRONIZED makes concurrent first callers wait, so the lookup runs once.
        this.database$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinDatabaseFactory(datingUserInfoRepository, null, null));
    }

    public final RealmEntity getDatingUserInfo() {
        return ((DatingRepository)this.database$delegate.getValue()).getDatingUserInfo();
    }
}
