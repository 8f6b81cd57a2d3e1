package image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import g3.m_2;

import i3.k_2;

import p3.l_2;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideOptions extends y3.f_2 {
    /**
     * Applies the signature through C with true, then narrows the result to this type.
     */
    public y3.a_2 B(m_2 signature) {
        return (GlideOptions) C(signature, true);
    }

    public Object clone() {
        // Copies through f_5, so a clone is still a GlideOptions and chains keep this type.
        return (GlideOptions) super.f_5();
    }

    /**
     * Each override below only narrows the parent's result, so chained calls stay typed as
     * GlideOptions.
     */
    public y3.a_2 f_5() {
        return (GlideOptions) super.f_5();
    }

    public y3.a_2 b(y3.a_2 o) {
        return (GlideOptions) super.b(o);
    }

    public y3.a_2 c() {
        return (GlideOptions) super.c();
    }

    public y3.a_2 e() {
        return (GlideOptions) super.e();
    }

    public y3.a_2 q() {
        return (GlideOptions) super.q();
    }

    public y3.a_2 p() {
        return (GlideOptions) super.p();
    }

    public y3.a_2 r() {
        return (GlideOptions) super.r();
    }

    public y3.a_2 t(int w, int h) {
        return (GlideOptions) super.t(w, h);
    }

    public y3.a_2 u(int size) {
        return (GlideOptions) super.u(size);
    }

    public y3.a_2 v(Drawable drawable) {
        return (GlideOptions) super.v(drawable);
    }

    public y3.a_2 w(Priority priority) {
        return (GlideOptions) super.w(priority);
    }

    public y3.a_2 y(g3.h_2 option, Object value) {
        return (GlideOptions) super.y(option, value);
    }

    public y3.a_2 z(g3.f_2 downsampleStrategy) {
        return (GlideOptions) super.z(downsampleStrategy);
    }

    public y3.a_2 j(k_2 strategy) {
        return (GlideOptions) super.j(strategy);
    }

    public y3.a_2 i(Class decodeClass) {
        return (GlideOptions) super.i(decodeClass);
    }

    public y3.a_2 o() {
        // Sets the flag P directly and returns this same instance, with no copy or parent call.
        P = true;
        return this;
    }

    public y3.a_2 F(boolean onlyFromCache) {
        return (GlideOptions) super.F(onlyFromCache);
    }

    public y3.a_2 A(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideOptions) super.A(useUnlimitedSourceGeneratorsPool);
    }

    /**
     * Merges the given options into this instance; GlideRequests uses it to turn plain options
     * into GlideOptions.
     */
    public GlideOptions applyOptions(y3.a_2<?> o) {
        return (GlideOptions) super.b(o);
    }

    public y3.a_2 m(int resourceId) {
        return (GlideOptions) super.m(resourceId);
    }

    public y3.a_2 k(l_2 transformation) {
        return (GlideOptions) super.k(transformation);
    }
}
