package image;

public final class ImageModule {
    /**
     * The module built once from ImageModuleDefinition and shared as a static.
     */
    public static final pm.a_2 imageModule = f.b_2.O(false, ImageModuleDefinition.INSTANCE, 1);
}
