package image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import v3.h_2;
import v3.m_2;

/**
 * Request manager whose builders are GlideRequestBuilder and whose options are GlideOptions.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, h_2 lifecycle, m_2 treeNode,
                         Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void s(y3.f_2 options) {
        // Options that are not GlideOptions are copied into a new GlideOptions first, so stored
        // options always have this type.
        if (options instanceof GlideOptions) {
            super.s(options);
        } else {
            super.s(new GlideOptions().applyOptions(options));
        }
    }

    @Override
    public RequestBuilder m() {
        // Bitmap requests get the G options of RequestManager applied on top.
        return (GlideRequestBuilder) l(Bitmap.class).H_2(RequestManager.G);
    }

    @Override
    public RequestBuilder l(Class clazz) {
        // Every typed request goes through here, so each builder this class makes is a
        // GlideRequestBuilder.
        return new GlideRequestBuilder<>(
                w, this, clazz, x);
    }

    @Override
    public RequestBuilder n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public RequestBuilder p(Integer o) {
        // Resource ids and strings both start from n, then set the model on it.
        return (GlideRequestBuilder) n().P(o);
    }

    @Override
    public RequestBuilder q(String string) {
        return (GlideRequestBuilder) n().S(string);
    }
}
