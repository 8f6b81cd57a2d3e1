/*
 * ContentStatus subclass with the fixed value garbage_content, shared through INSTANCE.
 */
package app.model;

public final class GarbageContent extends ContentStatus {

    public static final GarbageContent INSTANCE = new GarbageContent();

    public GarbageContent() {
        super("garbage_content" , null);
    }

}
