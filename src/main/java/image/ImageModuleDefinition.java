/*
 * Koin module body that adds one factory definition for ImageLoader in the root scope, with no
 * qualifier and no secondary types, backed by ImageLoaderFactory.
 */
package image;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Registers the {@link ImageLoader} factory in the module.
 */
public final class ImageModuleDefinition extends Lambda implements Function1 {
    public static final ImageModuleDefinition INSTANCE = new ImageModuleDefinition();

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        ImageLoaderFactory factory = ImageLoaderFactory.INSTANCE;
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // Kind.Factory together with a FactoryInstanceFactory means each lookup builds a new
        // ImageLoader rather than reusing one.
        BeanDefinition definition = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(ImageLoader.class), null, factory, Kind.Factory, secondaryTypes);
        // The index key uses the same type, null qualifier and root scope as the definition, so a
        // plain lookup of ImageLoader without a qualifier finds it.
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), new FactoryInstanceFactory<>(definition));
        return Unit.INSTANCE;
    }

    public ImageModuleDefinition() {
        super(1);
    }
}
