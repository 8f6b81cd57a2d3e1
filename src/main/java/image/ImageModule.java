/*
 * Holds the Koin module whose definitions come from ImageModuleDefinition.
 */
package image;

public final class ImageModule {
    public static final org.koin.core.module.Module imageModule = org.koin.dsl.ModuleDSLKt.module(false, ImageModuleDefinition.INSTANCE);
}
