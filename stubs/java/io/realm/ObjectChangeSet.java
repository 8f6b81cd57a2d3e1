// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

/** What one commit did to one object. */
public interface ObjectChangeSet {
    boolean isDeleted();

    String[] getChangedFields();

    boolean isFieldChanged(String fieldName);
}
