package app.ui;

/**
 * Each override narrows its result to this subclass, so chained calls keep returning
 * ImageRequestOptions.
 */
public final class ImageRequestOptions extends c.e.a.r.f implements Cloneable {

    @Override
    public c.e.a.r.a a(c.e.a.r.a options) {
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    public c.e.a.r.a b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public c.e.a.r.a h() {
        // Sets z and returns this directly, without calling the superclass.
        z = true;
        return this;
    }

    @Override
    public c.e.a.r.a c_5() {
        return (ImageRequestOptions) super.c_5();
    }

    @Override
    public Object clone() {
        // clone delegates to c_5, so both give the same copy.
        return (ImageRequestOptions) super.c_5();
    }

    @Override
    public c.e.a.r.a d(Class resourceClass) {
        return (ImageRequestOptions) super.d(resourceClass);
    }

    @Override
    public c.e.a.r.a e(c.e.a.n.v.k strategy) {
        return (ImageRequestOptions) super.e(strategy);
    }

    @Override
    public c.e.a.r.a f(c.e.a.n.x.c.l transformation) {
        return (ImageRequestOptions) super.f(transformation);
    }

    @Override
    public c.e.a.r.a i() {
        return (ImageRequestOptions) super.i();
    }

    @Override
    public c.e.a.r.a j() {
        return (ImageRequestOptions) super.j();
    }

    @Override
    public c.e.a.r.a k() {
        return (ImageRequestOptions) super.k();
    }

    @Override
    public c.e.a.r.a m(int width, int height) {
        return (ImageRequestOptions) super.m(width, height);
    }

    @Override
    public c.e.a.r.a n(c.e.a.g priority) {
        return (ImageRequestOptions) super.n(priority);
    }

    @Override
    public c.e.a.r.a p(c.e.a.n.o option, Object value) {
        return (ImageRequestOptions) super.p(option, value);
    }

    @Override
    public c.e.a.r.a q(c.e.a.n.m key) {
        return (ImageRequestOptions) super.q(key);
    }

    @Override
    public c.e.a.r.a r(boolean useAnimationPool) {
        return (ImageRequestOptions) super.r(useAnimationPool);
    }

    @Override
    public c.e.a.r.a u(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.u(skipMemoryCache);
    }

    /**
     * Copies the given options into this instance and returns it as the subclass type.
     */
    public ImageRequestOptions applyRequestOptions(c.e.a.r.a<?> requestOptions) {
        return (ImageRequestOptions) super.a(requestOptions);
    }

}
