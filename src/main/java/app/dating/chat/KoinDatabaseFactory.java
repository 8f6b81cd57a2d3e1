package app.dating.chat;

import database.RealmDatabase;
import ni.k_2;
import ni.y_2;

/**
 * Lazy provider for the database; each invoke resolves it again, so the caller is expected to
 * cache the result.
 */
public final class KoinDatabaseFactory extends k_2 implements mi.a_2 {
    public final jm.a_2 $this_inject;

    public final rm.a_2 $qualifier;

    public final mi.a_2 $parameters;

    // Resolves the database from the component's own scope when it has one, else from Koin's root scope.
    @Override
    public final Object invoke() {
        return ((this.$this_inject instanceof jm.b_2) ? ((jm.b_2)this.$this_inject).e() : this.$this_inject.getKoin().a.d).a(y_2.a(RealmDatabase.class), this.$qualifier, this.$parameters);
    }

    public KoinDatabaseFactory(final jm.a_2 $receiver, final rm.a_2 $qualifier, final mi.a_2 $parameters) {
        this.$this_inject = $receiver;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
        // The fields are assigned before the superclass constructor runs, so they are already set
        // if that constructor calls back into this object.
        super(0);
    }
}
