/*
 * Starts Glide image loads into ImageViews, tied to an activity or fragment through the request
 * manager chosen at construction. The general load method first checks that the context is still
 * usable and picks a drawable request for a string or resource id. It then adds crop, placeholder,
 * error and listener settings, and folds blur and rounded corners into one combined transformation
 * before calling into. loadString and loadResourceId forward to it, and their $default forms fill
 * in defaults from a Kotlin-style bit mask. loadCircle is a separate short path that uses the
 * shared circle crop options.
 */
package image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Loads images into image views through Glide.
 */
public final class ImageLoader {
    /**
     * Shared by every loader and applied in loadCircle; it is built once in the static block.
     */
    public static RequestOptions circleCropOptions;
    public final RequestManager requestManager;
    /**
     * Both constructors set this to the hosting activity. isContextDestroyed checks it, and the
     * rounding step reads display density from it.
     */
    public final Context context;

    static {
        circleCropOptions = new RequestOptions().circleCrop();
        RequestOptions secondCircleCropOptions = new RequestOptions().circleCrop();
    }

    public ImageLoader(Activity activity) {
        requestManager = Glide.with(activity);
        context = activity;
    }

    public ImageLoader(Fragment fragment) {
        // Bound to the fragment's lifecycle, or to the application when called off the main thread.
        RequestManager manager = Glide.with(fragment);
        // requireActivity throws if the fragment is not attached, so a loader can only be built
        // from an attached fragment.
        FragmentActivity activity = fragment.requireActivity();
        requestManager = manager;
        this.context = activity;
    }

    /**
     * Null counts as destroyed, and an Activity counts as destroyed only once it is finishing. Any
     * other context is treated as usable.
     */
    public final boolean isContextDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /**
     * The default-argument form callers use with only a model and a view: center crop, nothing
     * else.
     */
    public final void load(Object model, ImageView view) {
        load(model, view, 0, 0, 0, true, null, null, null, null, null);
    }

    public final void load(Object model, ImageView view, int round, int roundStrokeWidth, int blur,
            boolean centerCrop, Integer placeholderId, Drawable placeholderDrawable, Integer errorId,
            Drawable errorDrawable, RequestListener onError) {
        if (isContextDestroyed(context)) {
            return;
        }
        // Only strings, resource ids and null are loaded.
        if (model != null && !(model instanceof String) && !(model instanceof Integer)) {
            return;
        }

        boolean isString = model instanceof String;
        ArrayList transformations = null;
        RequestBuilder builder;
        if (isString) {
            builder = requestManager.load((String) model);
        } else if (model instanceof Integer) {
            builder = requestManager.load((Integer) model);
        } else {
            // Reached only with a null model, which goes to Glide as a null string, and Glide then
            // reports the load as failed.
            builder = requestManager.load(isString ? (String) model : null);
        }

        if (centerCrop) {
            builder.centerCrop();
            builder.transition(GenericTransitionOptions.withNoTransition());
        }
        // A resource id and a drawable may both be given here; the drawable is set second and is
        // the one that takes effect. The same holds for the two error settings below.
        if (placeholderId != null) {
            builder.placeholder(placeholderId);
        }
        if (placeholderDrawable != null) {
            builder.placeholder(placeholderDrawable);
        }
        if (errorId != null) {
            builder.error(errorId);
        }
        if (errorDrawable != null) {
            // The error drawable is shown when the load fails.
            builder.error(errorDrawable);
        }
        // The listener replaces any listener already on the builder and receives both failure and
        // success callbacks.
        if (onError != null) {
            builder.listener(onError);
        }

        // A zero or negative round or blur adds no transformation for that effect.
        boolean isRound = round > 0;
        if (blur > 0) {
            transformations = new ArrayList<>();
            transformations.add(new BlurTransformation(blur));
        }
        if (isRound) {
            if (transformations == null) {
                transformations = new ArrayList<>();
            }
            // round is in dp and is scaled by display density, and the cast truncates any
            // fraction. For example, round 5 at density 1.5 gives 7.5, which becomes 7 px.
            transformations.add(new RoundedCorners(
                    (int) (round * context.getResources().getDisplayMetrics().density)));
        }

        // Blur is added to the list before rounding, and the combined transformation applies its
        // steps in list order, so the blurred image is what gets its corners rounded.
        if (transformations != null) {
            MultiTransformation combined = new MultiTransformation<>(transformations);
            builder.apply(new RequestOptions().transform(combined));
        }

        // into starts the load and replaces any earlier request on this view.
        builder.into(view);
    }

    // Kotlin default-argument form: each bit set in mask selects the default for that argument.
    public static void loadResourceId$default(ImageLoader loader, int resId, ImageView iv, int round,
            int roundStrokeWidth, int blur, boolean centerCrop, Integer placeholderId, Drawable placeholderDrawable,
            Integer errorId, Drawable errorDrawable, RequestListener onError, int mask) {
        // Bit 1 and bit 2 belong to resId and iv, which have no defaults, so the checks start at
        // 4. For example, mask 0x24 resets round to 0 and centerCrop to true and passes every
        // other argument through.
        loader.loadResourceId(resId, iv, (mask & 4) != 0 ? 0 : round, (mask & 8) != 0 ? 0 : roundStrokeWidth,
                (mask & 0x10) != 0 ? 0 : blur, (mask & 0x20) != 0 ? true : centerCrop,
                (mask & 0x40) != 0 ? null : placeholderId, (mask & 0x80) != 0 ? null : placeholderDrawable,
                (mask & 0x100) != 0 ? null : errorId, (mask & 0x200) != 0 ? null : errorDrawable,
                (mask & 0x400) != 0 ? null : onError);
    }

    // Kotlin default-argument form: each bit set in mask selects the default for that argument.
    public static void loadString$default(ImageLoader loader, String source, ImageView iv, int round,
            int roundStrokeWidth, int blur, boolean centerCrop, Integer placeholderId, Drawable placeholderDrawable,
            Integer errorId, Drawable errorDrawable, RequestListener onError, int mask) {
        // Uses the same mask layout as loadResourceId$default, and its defaults match those of the
        // two-argument load form.
        loader.loadString(source, iv, (mask & 4) != 0 ? 0 : round, (mask & 8) != 0 ? 0 : roundStrokeWidth,
                (mask & 0x10) != 0 ? 0 : blur, (mask & 0x20) != 0 ? true : centerCrop,
                (mask & 0x40) != 0 ? null : placeholderId, (mask & 0x80) != 0 ? null : placeholderDrawable,
                (mask & 0x100) != 0 ? null : errorId, (mask & 0x200) != 0 ? null : errorDrawable,
                (mask & 0x400) != 0 ? null : onError);
    }

    public final void loadResourceId(int resId, ImageView iv, int round, int roundStrokeWidth, int blur,
            boolean centerCrop, Integer placeholderId, Drawable placeholderDrawable, Integer errorId,
            Drawable errorDrawable, RequestListener onError) {
        load(
                resId,
                iv,
                round,
                roundStrokeWidth,
                blur,
                centerCrop,
                placeholderId,
                placeholderDrawable,
                errorId,
                errorDrawable,
                onError);
    }

    public final void loadString(String source, ImageView iv, int round, int roundStrokeWidth, int blur,
            boolean centerCrop, Integer placeholderId, Drawable placeholderDrawable, Integer errorId,
            Drawable errorDrawable, RequestListener onError) {
        load(
                source,
                iv,
                round,
                roundStrokeWidth,
                blur,
                centerCrop,
                placeholderId,
                placeholderDrawable,
                errorId,
                errorDrawable,
                onError);
    }

    /**
     * Unlike load, this path adds no placeholder, error drawable or listener, and it crops to a
     * circle through the shared options instead of center crop.
     */
    public final void loadCircle(String url, ImageView view) {
        if (isContextDestroyed(context)) {
            return;
        }

        requestManager
                .load(url)
                .transition(GenericTransitionOptions.withNoTransition())
                .apply(circleCropOptions)
                .into(view);
    }
}
