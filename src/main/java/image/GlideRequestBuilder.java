/*
 * Wraps Glide's RequestBuilder so that the builders handed out by GlideRequests are of this class.
 * Every method forwards to the superclass and casts the result back. The cast holds because the
 * superclass returns the same builder or a clone of it. GlideRequests.as creates these builders,
 * so its asDrawable, asBitmap and load shortcuts all yield one. ImageLoader then sets
 * placeholders, transformations and listeners on the builder before calling into.
 */
package image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose chained calls keep returning this type.
 *
 * @param <TranscodeType> The type of resource the request delivers.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * transcodeClass fixes the resource type the finished request delivers. requestManager is the
     * manager whose default options and request tracking the builder uses.
     */
    public GlideRequestBuilder(
            Glide glide, RequestManager requestManager,
            Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Applies the transformation as required and narrows the result to this builder type.
     */
    public BaseRequestOptions transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    /**
     * Adds the listener to those already set, whereas listener below replaces them all with this
     * one.
     */
    public RequestBuilder addListener(RequestListener listener) {
        return (GlideRequestBuilder) super.addListener(listener);
    }

    public RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    public RequestBuilder listener(RequestListener listener) {
        return (GlideRequestBuilder) super.listener(listener);
    }

    /**
     * The integer is taken as an Android resource id, not as a general model object.
     */
    public RequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public RequestBuilder load(Object model) {
        // Sets the model, and the caller keeps this builder type.
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public RequestBuilder load(String string) {
        // Sets a string model, the same path as for any object.
        return (GlideRequestBuilder) super.load(string);
    }

    /**
     * Sets how the resource is animated in when it replaces the placeholder; ImageLoader passes no
     * transition here.
     */
    @Override
    public RequestBuilder transition(TransitionOptions transformation) {
        return (GlideRequestBuilder) super.transition(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The clone keeps this builder type, so chained calls can rely on the cast.
        return (GlideRequestBuilder) super.clone();
    }


    public BaseRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    public BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestBuilder) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    /**
     * Sets the drawable resource shown in place of the image when the load fails.
     */
    public BaseRequestOptions error(int resourceId) {
        return (GlideRequestBuilder) super.error(resourceId);
    }

    /**
     * Chooses what the disk cache stores and reads: the source data, the transformed result, both,
     * or neither.
     */
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Sets the class of resource that Glide decodes from the source before transcoding it.
     */
    public BaseRequestOptions decode(Class decodeClass) {
        return (GlideRequestBuilder) super.decode(decodeClass);
    }

    public BaseRequestOptions lock() {
        // Locks this same builder, with no copy.
        return (GlideRequestBuilder) super.lock();
    }

    public BaseRequestOptions circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    public BaseRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    public BaseRequestOptions placeholder(int resourceId) {
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    public BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    public BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    /**
     * Target width and height in pixels, used in place of the view's measured size.
     */
    public BaseRequestOptions override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    public BaseRequestOptions priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    public BaseRequestOptions set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    /**
     * The key becomes part of the cache key, so a different key makes cached results for the same
     * model miss.
     */
    public BaseRequestOptions signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }
}
