package app.ui;

import android.content.Context;

/**
 * Each override casts its result back to ImageRequestBuilder, so chained calls keep the subclass
 * type.
 */
public class ImageRequestBuilder<TranscodeType> extends c.e.a.i<TranscodeType> implements Cloneable {

    public ImageRequestBuilder(
        c.e.a.c_2 glide,
        c.e.a.j requestManager,
        Class<TranscodeType> transcodeClass,
        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(c.e.a.r.a<?> requestOptions) {
        return (ImageRequestBuilder) super.a(requestOptions);
    }

    @Override
    public c.e.a.r.a h() {
        // Sets z and returns this directly, without calling the superclass.
        z = true;
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> c_5() {
        return (ImageRequestBuilder) super.c_5();
    }

    @Override
    public Object clone() {
        // clone delegates to c_5, so both give the same copy.
        return c_5();
    }

    @Override
    public c.e.a.r.a d(Class resourceClass) {
        return (ImageRequestBuilder) super.d(resourceClass);
    }

    @Override
    public c.e.a.r.a e(c.e.a.n.v.k strategy) {
        return (ImageRequestBuilder) super.e(strategy);
    }

    @Override
    public c.e.a.r.a f(c.e.a.n.x.c.l transformation) {
        return (ImageRequestBuilder) super.f(transformation);
    }

    @Override
    public c.e.a.r.a i() {
        return (ImageRequestBuilder) super.i();
    }

    @Override
    public c.e.a.r.a j() {
        return (ImageRequestBuilder) super.j();
    }

    @Override
    public c.e.a.r.a k() {
        return (ImageRequestBuilder) super.k();
    }

    @Override
    public c.e.a.r.a m(int width, int height) {
        return (ImageRequestBuilder) super.m(width, height);
    }

    @Override
    public c.e.a.r.a n(c.e.a.g priority) {
        return (ImageRequestBuilder) super.n(priority);
    }

    @Override
    public c.e.a.r.a p(c.e.a.n.o option, Object value) {
        return (ImageRequestBuilder) super.p(option, value);
    }

    @Override
    public c.e.a.r.a q(c.e.a.n.m key) {
        return (ImageRequestBuilder) super.q(key);
    }

    @Override
    public c.e.a.r.a r(boolean useAnimationPool) {
        return (ImageRequestBuilder) super.r(useAnimationPool);
    }

    @Override
    public c.e.a.r.a u(boolean skipMemoryCache) {
        return (ImageRequestBuilder) super.u(skipMemoryCache);
    }

    @Override
    public c.e.a.i v(c.e.a.r.e requestListener) {
        return (ImageRequestBuilder) super.v(requestListener);
    }

    @Override
    public c.e.a.i C(Object model) {
        // C forwards to D and casts the result to this builder type.
        return (ImageRequestBuilder) D(model);
    }

}
