// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the field whose value identifies an object: copyToRealmOrUpdate and insertOrUpdate update the stored object with the same value. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
