package realm.changes;

/**
 * Tags the constructor of {@link RealmObservableFactory.IdentityCache}: callers pass null, and the
 * type only keeps that constructor apart from any other one-argument constructor.
 */
public final class IdentityCacheMarker {
    /**
     * Private and never called, so null is the only value a caller can pass.
     */
    private IdentityCacheMarker() {
    }
}
