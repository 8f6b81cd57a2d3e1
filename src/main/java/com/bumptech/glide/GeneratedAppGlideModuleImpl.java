package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import image.GlideRequests;

/**
 * The app's Glide module, which Glide looks up by this name: every request manager Glide makes is
 * an image.GlideRequests, so loads run through GlideRequestBuilder and GlideOptions.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    public GeneratedAppGlideModuleImpl(Context context) {}

    /**
     * Glide builds every RequestManager through this factory, so each one it hands out is a
     * GlideRequests.
     */
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
