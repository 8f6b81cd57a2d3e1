/*
 * Wraps Glide's RequestOptions so that every chained setter returns GlideOptions instead of the
 * base type. Each method forwards to the superclass and casts the result. The cast holds because
 * the superclass returns either the same instance or a clone, and cloning keeps the runtime class.
 * GlideRequests uses applyOptions to copy plain options into a fresh GlideOptions before storing
 * them as a request manager's default options.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideOptions extends RequestOptions {
    /**
     * Applies the transformation as required, then narrows the result to this type.
     */
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    public GlideOptions clone() {
        // A clone is still a GlideOptions, so chains keep this type.
        return (GlideOptions) super.clone();
    }

    public GlideOptions apply(BaseRequestOptions o) {
        return (GlideOptions) super.apply(o);
    }

    /**
     * After this call the options are locked, and any later setter works on a fresh copy instead
     * of changing this instance.
     */
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    /**
     * Optional transformations are skipped, rather than failing the load, when the decoded
     * resource type has no matching transformation.
     */
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * Sets the target size in pixels that the image is decoded and transformed to, in place of the
     * view's size.
     */
    public GlideOptions override(int w, int h) {
        return (GlideOptions) super.override(w, h);
    }

    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    public GlideOptions set(Option option, Object value) {
        return (GlideOptions) super.set(option, value);
    }

    public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    public GlideOptions decode(Class decodeClass) {
        return (GlideOptions) super.decode(decodeClass);
    }

    public GlideOptions lock() {
        // Locks this same instance, with no copy.
        return (GlideOptions) super.lock();
    }

    /**
     * With true, a load that misses both the memory cache and the disk cache fails instead of
     * fetching the source.
     */
    public GlideOptions onlyRetrieveFromCache(boolean onlyFromCache) {
        return (GlideOptions) super.onlyRetrieveFromCache(onlyFromCache);
    }

    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    /**
     * Works like apply but accepts BaseRequestOptions of any type argument. GlideRequests calls it
     * on a new instance to merge plain RequestOptions into GlideOptions.
     */
    public GlideOptions applyOptions(BaseRequestOptions<?> o) {
        return (GlideOptions) super.apply(o);
    }

    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }
}
