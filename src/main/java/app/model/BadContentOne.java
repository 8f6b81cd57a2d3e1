/*
 * ContentStatus subclass carrying the fixed value bad_content_1, shared through INSTANCE.
 */
package app.model;

public final class BadContentOne extends ContentStatus {

    public static final BadContentOne INSTANCE = new BadContentOne();

    public BadContentOne() {
        super("bad_content_1", null);
    }
}
