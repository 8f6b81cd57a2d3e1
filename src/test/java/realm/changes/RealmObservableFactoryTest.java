/*
 * Checks that object changes from RealmObservableFactory are delivered through the main looper. An
 * unmanaged RealmModel is observed on a named Realm. No value arrives until the looper is idled;
 * after that, one ObjectChange arrives holding the same object and a null changeset, and the
 * stream stays open.
 */
package realm.changes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import io.reactivex.observers.TestObserver;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmObservableFactoryTest {

    @Test
    public void objectChangesDeliversTheObjectOnTheLooperThread() {
        Realm.init(ApplicationProvider.getApplicationContext());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("changes.realm").build());
        // An anonymous RealmModel instance that has not been added to the Realm.
        RealmModel object = new RealmModel() { };

        // Calling test() subscribes at once, but delivery waits on the main looper.
        TestObserver<ObjectChange<RealmModel>> observer =
            new RealmObservableFactory(false).objectChanges(realm, object).test();
        // Subscribed on the main looper's scheduler: nothing arrives before the looper runs.
        observer.assertNoValues();
        shadowOf(Looper.getMainLooper()).idle();

        // One value arrives and no completion, so the stream stays open for later changes.
        observer.assertValueCount(1).assertNotComplete();
        ObjectChange<RealmModel> change = observer.values().get(0);
        assertSame(object, change.object);
        assertNull(change.changeset);
        // Equality is by value: a new ObjectChange with the same object and a null changeset
        // equals the delivered one.
        assertEquals(new ObjectChange<>(object, null), change);
    }
}
