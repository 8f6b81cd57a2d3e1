/*
 * Koin calls invoke each time an ImageLoader is requested, passing the scope, which is ignored,
 * and the parameters. ImageModuleDefinition registers the single INSTANCE as a factory definition.
 */
package image;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.ext.KClassExtKt;

/**
 * Creates an {@link ImageLoader} from the activity passed as the first injected parameter.
 */
public final class ImageLoaderFactory extends Lambda implements Function2 {
    public static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    @Override
    public Object invoke(Object o, Object o1) {
        try {
            ParametersHolder parameters = (ParametersHolder) o1;
            KClass activityClass = Reflection.getOrCreateKotlinClass(Activity.class);
            // With no parameters this throws Koin's parameter error naming the Activity type. A
            // first parameter that isn't an Activity fails the cast below instead.
            if (parameters.getValues().size() <= 0) {
                throw new DefinitionParameterException("Can't get injected parameter #0 from " + parameters + " for type '"
                        + KClassExtKt.getFullName(activityClass) + "'");
            }
            Activity activity = (Activity) parameters.getValues().get(0);
            return new ImageLoader(activity);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public ImageLoaderFactory() {
        // 2 is the arity of the lambda, matching the two arguments of invoke.
        super(2);
    }

    // Rethrows without declaring, as the Kotlin code may throw checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
