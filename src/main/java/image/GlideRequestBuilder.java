package image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import g3.m_2;

import i3.k_2;

/**
 * Request builder whose chained calls keep returning this type.
 *
 * @param <TranscodeType> The type of resource the request delivers.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * Passes every argument straight to RequestBuilder unchanged.
     */
    public GlideRequestBuilder(
            Glide glide, RequestManager requestManager,
            Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Applies the key through C with true and narrows the result to this builder type.
     */
    public y3.a_2 B(m_2 key) {
        return (GlideRequestBuilder) C(key, true);
    }

    public RequestBuilder G(y3.e_2 listener) {
        return (GlideRequestBuilder) super.G(listener);
    }

    public RequestBuilder H_2(y3.a_2<?> requestOptions) {
        return (GlideRequestBuilder) super.H_2(requestOptions);
    }

    /**
     * Routes the options merge through H_2, so b and H_2 act the same on this builder.
     */
    @Override
    public y3.a_2 b(y3.a_2 requestOptions) {
        return (GlideRequestBuilder) super.H_2(requestOptions);
    }

    public RequestBuilder O(y3.e_2 listener) {
        return (GlideRequestBuilder) super.O(listener);
    }

    public RequestBuilder P(Integer resourceId) {
        return (GlideRequestBuilder) super.P(resourceId);
    }

    @Override
    public RequestBuilder R(Object model) {
        // Sets the model through T, so the caller keeps this builder type.
        return (GlideRequestBuilder) T(model);
    }

    @Override
    public RequestBuilder S(String string) {
        // Sets a string model through T, the same path R uses for any object.
        return (GlideRequestBuilder) T(string);
    }

    @Override
    public RequestBuilder V(TransitionOptions transformation) {
        return (GlideRequestBuilder) super.V(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The clone keeps this builder type, so f_5 and chained calls can rely on the cast.
        return (GlideRequestBuilder) super.clone();
    }


    public y3.a_2 F(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder) super.F(onlyRetrieveFromCache);
    }

    public y3.a_2 A(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestBuilder) super.A(useUnlimitedSourceGeneratorsPool);
    }

    public y3.a_2 m(int resourceId) {
        return (GlideRequestBuilder) super.m(resourceId);
    }

    public y3.a_2 j(k_2 diskCacheStrategy) {
        return (GlideRequestBuilder) super.j(diskCacheStrategy);
    }

    public y3.a_2 i(Class decodeClass) {
        return (GlideRequestBuilder) super.i(decodeClass);
    }

    public y3.a_2 o() {
        // Sets the flag P directly and returns this same builder, with no copy.
        P = true;
        return this;
    }

    public y3.a_2 e() {
        return (GlideRequestBuilder) super.e();
    }

    public y3.a_2 k(p3.l_2 transformation) {
        return (GlideRequestBuilder) super.k(transformation);
    }

    public y3.a_2 v(Drawable drawable) {
        return (GlideRequestBuilder) super.v(drawable);
    }

    public y3.a_2 u(int resourceId) {
        return (GlideRequestBuilder) super.u(resourceId);
    }

    public y3.a_2 p() {
        return (GlideRequestBuilder) super.p();
    }

    public y3.a_2 q() {
        return (GlideRequestBuilder) super.q();
    }

    public y3.a_2 t(int width, int height) {
        return (GlideRequestBuilder) super.t(width, height);
    }

    @Override
    public y3.a_2 r() {
        return (GlideRequestBuilder) super.r();
    }

    public y3.a_2 w(Priority priority) {
        return (GlideRequestBuilder) super.w(priority);
    }

    public y3.a_2 y(g3.h_2 option, Object value) {
        return (GlideRequestBuilder) super.y(option, value);
    }

    public y3.a_2 z(g3.f_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.z(downsampleStrategy);
    }

    public y3.a_2 f_5() {
        // Delegates to clone, so f_5 yields a GlideRequestBuilder rather than a parent type.
        return clone();
    }
}
