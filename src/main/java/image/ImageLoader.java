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

import g3.g_2;

import java.util.ArrayList;
import java.util.Objects;

import v3.l_2;

/**
 * Loads images into image views through Glide.
 */
public final class ImageLoader {
    /**
     * Shared across loaders and built once in the static block.
     */
    public static y3.f_2 circleCropOptions;
    public final RequestManager requestManager;
    public final Context context;

    static {
        circleCropOptions = (y3.f_2) new y3.f_2().e();
        // This second options object is never kept or read.
        y3.f_2 secondCircleCropOptions = (y3.f_2) new y3.f_2().e();
    }

    public ImageLoader(Activity activity) {
        requestManager = Glide.b(activity).B.b(activity);
        context = activity;
    }

    public ImageLoader(Fragment fragment) {
        // The same fragment context is also checked for null just below.
        l_2 retriever = Glide.c(fragment.M());
        Objects.requireNonNull(fragment.M(),
                "You cannot start a load on a fragment before it is attached or after it is destroyed");
        RequestManager manager;
        // When c4.j.h holds, the request manager is bound to the application context and ignores
        // the fragment.
        if (c4.j.h()) {
            manager = retriever.c(fragment.M().getApplicationContext());
        } else {
            if (fragment.K() != null) {
                retriever.B.a(fragment.K());
            }
            FragmentManager childFragmentManager = fragment.L();
            Context fragmentContext = fragment.M();
            View fragmentView;
            boolean isVisible;
            // Counts the fragment as visible only when it is added, not hidden, has a view, that
            // view has a window token and its visibility is 0.
            if (fragment.Z() && !fragment.a0() && (fragmentView = fragment.b0) != null
                    && fragmentView.getWindowToken() != null && fragment.b0.getVisibility() == 0) {
                isVisible = true;
            } else {
                isVisible = false;
            }
            manager = retriever.h(fragmentContext, childFragmentManager, fragment, isVisible);
        }
        // Keeps the fragment's activity as context, so later loads are skipped once that activity
        // is finishing.
        FragmentActivity activity = fragment.z0();
        requestManager = manager;
        this.context = activity;
    }

    /**
     * A null context counts as destroyed; any context that is not an Activity never does.
     */
    public final boolean isContextDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    public final void loadModel(Object model, ImageView view, int round, int roundStrokeWidth, int blur,
            boolean centerCrop, Integer placeholderId, Drawable placeholderDrawable, Integer errorId,
            Drawable errorDrawable, y3.e_2 onError) {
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
            builder = requestManager.q((String) model);
        } else if (model instanceof Integer) {
            builder = requestManager.p((Integer) model);
        } else {
            // Reached only for a null model, so the string request gets null.
            builder = requestManager.q(isString ? (String) model : null);
        }

        if (centerCrop) {
            builder.V(GenericTransitionOptions.c());
        }
        if (placeholderId != null) {
            builder.u(placeholderId);
        }
        if (placeholderDrawable != null) {
            builder.v(placeholderDrawable);
        }
        if (errorId != null) {
            builder.m(errorId);
        }
        if (errorDrawable != null) {
            // The error drawable is passed to v, the same call the placeholder drawable uses.
            builder.v(errorDrawable);
        }
        if (onError != null) {
            builder.O(onError);
        }

        // A round of 0 or less adds no corner transformation.
        boolean isRound = round > 0;
        if (blur > 0) {
            transformations = new ArrayList<>();
            // Blur is added before rounding, so rounding applies to the blurred image.
            transformations.add(new ai.b_2(blur));
        }
        if (isRound) {
            if (transformations == null) {
                transformations = new ArrayList<>();
            }
            // The round value is scaled by screen density: round 8 at density 2.0 gives 16; a
            // stroke width of 0 becomes 1.
            transformations.add(new ai.d_2(
                    (int) (round * context.getResources().getDisplayMetrics().density),
                    0,
                    roundStrokeWidth == 0 ? 1 : roundStrokeWidth));
        }

        if (transformations != null) {
            // All transformations are joined into one and applied through a single options object.
            g_2 combined = new g_2<>(transformations);
            builder.H_2((y3.f_2) new y3.f_2().C(combined, true));
        }

        // Starts the load into the given view once every option is set.
        builder.N(view);
    }

    // Kotlin default-argument form: each bit set in mask selects the default for that argument.
    public static void loadResourceId$default(ImageLoader loader, int resId, ImageView iv, int round,
            int roundStrokeWidth, int blur, boolean centerCrop, Integer placeholderId, Drawable placeholderDrawable,
            Integer errorId, Drawable errorDrawable, y3.e_2 onError, int mask) {
        // Bit 0x20 makes centerCrop true by default; every other bit set defaults its argument to
        // 0 or null.
        loader.loadResourceId(resId, iv, (mask & 4) != 0 ? 0 : round, (mask & 8) != 0 ? 0 : roundStrokeWidth,
                (mask & 0x10) != 0 ? 0 : blur, (mask & 0x20) != 0 ? true : centerCrop,
                (mask & 0x40) != 0 ? null : placeholderId, (mask & 0x80) != 0 ? null : placeholderDrawable,
                (mask & 0x100) != 0 ? null : errorId, (mask & 0x200) != 0 ? null : errorDrawable,
                (mask & 0x400) != 0 ? null : onError);
    }

    // Kotlin default-argument form: each bit set in mask selects the default for that argument.
    public static void loadString$default(ImageLoader loader, String source, ImageView iv, int round,
            int roundStrokeWidth, int blur, boolean centerCrop, Integer placeholderId, Drawable placeholderDrawable,
            Integer errorId, Drawable errorDrawable, y3.e_2 onError, int mask) {
        loader.loadString(source, iv, (mask & 4) != 0 ? 0 : round, (mask & 8) != 0 ? 0 : roundStrokeWidth,
                (mask & 0x10) != 0 ? 0 : blur, (mask & 0x20) != 0 ? true : centerCrop,
                (mask & 0x40) != 0 ? null : placeholderId, (mask & 0x80) != 0 ? null : placeholderDrawable,
                (mask & 0x100) != 0 ? null : errorId, (mask & 0x200) != 0 ? null : errorDrawable,
                (mask & 0x400) != 0 ? null : onError);
    }

    public final void loadResourceId(int resId, ImageView iv, int round, int roundStrokeWidth, int blur,
            boolean centerCrop, Integer placeholderId, Drawable placeholderDrawable, Integer errorId,
            Drawable errorDrawable, y3.e_2 onError) {
        loadModel(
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
            Drawable errorDrawable, y3.e_2 onError) {
        loadModel(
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
     * Loads the url with a transition and the shared circle crop options, unless the context is
     * gone.
     */
    public final void loadCircle(String url, ImageView view) {
        if (isContextDestroyed(context)) {
            return;
        }

        requestManager
                .q(url)
                .V(GenericTransitionOptions.c())
                .H_2(circleCropOptions)
                .N(view);
    }
}
