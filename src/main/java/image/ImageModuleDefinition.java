package image;

import ci.n_2;

import di.t_2;

import mi.l_2;

import ni.k_2;
import ni.y_2;

/**
 * Registers the {@link ImageLoader} factory in the module.
 */
public final class ImageModuleDefinition extends k_2 implements l_2 {
    public static final ImageModuleDefinition INSTANCE = new ImageModuleDefinition();

    @Override
    public Object invoke(Object o) {
        // The argument is the module being filled in.
        pm.a_2 module = (pm.a_2) o;
        ImageLoaderFactory factory = ImageLoaderFactory.INSTANCE;
        rm.b_2 scopeQualifier = sm.a_2.f;
        t_2 secondaryTypes = t_2.w;
        // Declares ImageLoader as made by ImageLoaderFactory, with no name qualifier, under the
        // scope qualifier f.
        lm.a_2 definition = new lm.a_2<>(scopeQualifier, y_2.a(ImageLoader.class), null, factory, 2, secondaryTypes);
        // Registers the definition under the key made from its type and scope qualifier.
        f1.f_2.h(definition, module, f.b_2.F(definition.b, null, scopeQualifier), false);
        return n_2.a;
    }

    public ImageModuleDefinition() {
        super(1);
    }
}
