/*
 * Request manager whose builders and stored default options are this package's Glide subclasses.
 * The method as creates every GlideRequestBuilder. The drawable, bitmap and load shortcuts reach
 * as through the superclass or through asDrawable, which is why their casts hold.
 */
package image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                         Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options already of the subclass are stored as given. Plain options are first merged into
        // a new GlideOptions, so defaults set through this method are always GlideOptions.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().applyOptions(options));
        }
    }

    @Override
    public RequestBuilder asBitmap() {
        // Bitmap requests get RequestManager's bitmap decode options applied on top.
        return (GlideRequestBuilder) super.asBitmap();
    }

    /**
     * Each call makes a new builder bound to this manager, so requests from separate calls don't
     * share options.
     */
    @Override
    public RequestBuilder as(Class clazz) {
        return new GlideRequestBuilder<>(
                glide, this, clazz, context);
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder load(Integer o) {
        // Resource ids and strings both start from asDrawable, then set the model on it.
        return (GlideRequestBuilder) asDrawable().load(o);
    }

    @Override
    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) asDrawable().load(string);
    }
}
