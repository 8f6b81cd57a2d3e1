package app.dating.chat;

import base.BaseRepository;
import ci.e_2;
import database.RealmDatabase;
import database.RealmEntity;

/**
 * Reads the dating user info through a database handle resolved lazily on first use.
 */
public final class DatingUserInfoRepository extends BaseRepository {
    private final e_2 database$delegate;

    public DatingUserInfoRepository() {
        final DatingUserInfoRepository datingUserInfoRepository = this;
        // The factory gets no qualifier and no parameters, so the default database binding is
        // resolved.
        this.database$delegate = t4.f_2.h(1, new KoinDatabaseFactory(datingUserInfoRepository, null, null));
    }

    public final RealmEntity getDatingUserInfo() {
        return ((RealmDatabase)this.database$delegate.getValue()).getDatingUserInfo();
    }
}
