/*
 * ContentStatus subclass carrying the fixed value bad_content_3, shared through INSTANCE.
 */
package app.model;

public final class BadContentThree extends ContentStatus {

    public static final BadContentThree INSTANCE = new BadContentThree();

    public BadContentThree() {
        super("bad_content_3", null);
    }
}
