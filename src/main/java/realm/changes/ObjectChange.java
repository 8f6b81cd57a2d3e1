/*
 * Pairs a Realm model object with a change-set field and gives the pair value semantics. Two
 * instances are equal when their objects are equal and their change sets are equal or both null,
 * and the hash is built the same way. toString prints both fields.
 */
package realm.changes;

import io.realm.ObjectChangeSet;
import io.realm.RealmModel;

public class ObjectChange<E extends RealmModel> {
    public final E object;
    public final ObjectChangeSet changeset = null;

    public ObjectChange(E object, ObjectChangeSet changeset) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals an ObjectChange,
        // even with the same fields.
        if (o == null || ObjectChange.class != o.getClass()) {
            return false;
        }
        ObjectChange<?> that = (ObjectChange) o;
        // A null object here throws NullPointerException, so both equals and hashCode need a
        // non-null object.
        if (!this.object.equals(that.object)) {
            return false;
        }
        ObjectChangeSet thisChangeset = this.changeset;
        ObjectChangeSet otherChangeset = that.changeset;
        if (thisChangeset != null) {
            return thisChangeset.equals(otherChangeset);
        }
        return otherChangeset == null;
    }

    @Override
    public int hashCode() {
        // The hash is the object's hash times 31, plus the change-set hash when one is present.
        // For example, an object hash of 2 with no change set gives 62.
        int result = this.object.hashCode() * 31;
        ObjectChangeSet thisChangeset = this.changeset;
        if (thisChangeset != null) {
            return result + thisChangeset.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ObjectChange{object=");
        builder.append(this.object);
        builder.append(", changeset=");
        builder.append(this.changeset);
        builder.append('}');
        return builder.toString();
    }
}
