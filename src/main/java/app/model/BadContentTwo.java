/*
 * ContentStatus subclass carrying the fixed value bad_content_2, shared through INSTANCE.
 */
package app.model;

public final class BadContentTwo extends ContentStatus {

    public static final BadContentTwo INSTANCE = new BadContentTwo();

    public BadContentTwo() {
        super("bad_content_2", null);
    }
}
