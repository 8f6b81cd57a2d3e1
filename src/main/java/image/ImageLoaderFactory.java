package image;

import android.app.Activity;

import mi.p_2;

import ni.k_2;
import ni.y_2;

/**
 * Creates an {@link ImageLoader} from the activity passed as the first injected parameter.
 */
public final class ImageLoaderFactory extends k_2 implements p_2 {
    public static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    @Override
    public Object invoke(Object o, Object o1) {
        try {
            qm.a_2 parameters = (qm.a_2) o1;
            ti.d_2 activityClass = y_2.a(Activity.class);
            // With no parameter at position 0, fails with a message naming the expected Activity
            // type.
            if (parameters.a.size() <= 0) {
                throw new c6.f_2("Can't get injected parameter #0 from " + parameters + " for type '"
                        + vm.a_2.a(activityClass) + "'", 3);
            }
            // Parameter 0 is cast to Activity, so any other type fails here and is rethrown as is.
            Activity activity = (Activity) parameters.a.get(0);
            return new ImageLoader(activity);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ImageLoaderFactory() {
        // 2 is the number of arguments invoke takes.
        super(2);
    }

    // Rethrows without declaring, as the Kotlin code may throw checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
