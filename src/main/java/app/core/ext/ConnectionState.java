/*
 * Models a connection as one of two cases: Connected, which carries an int type and compares by
 * that value, or Disconnected, which has a shared instance. Subclasses reach the base class
 * through the marker constructor.
 */
package app.core.ext;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConnectionState {

    public ConnectionState() {
    }

    /**
     * The marker argument is ignored; this constructor only delegates to the no-argument one.
     */
    public ConnectionState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Connected extends ConnectionState {

        public final int type;

        public Connected(int type) {
            super(null);
            this.type = type;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Connected)) {
                return false;
            }
            Connected connection = (Connected) object;
            if (type != connection.type) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(type);
        }

        @Override
        public String toString() {
            return "Connection(type=" + type + ')';
        }
    }

    public static final class Disconnected extends ConnectionState {

        /**
         * Disconnected keeps identity equality, so compare against this shared instance rather
         * than against new ones.
         */
        public static final Disconnected instance = new Disconnected();

        public Disconnected() {
            super(null);
        }
    }
}
