package app.ads;

import c.d.b.b.a.r;

/**
 * Its only override is empty, so video events are ignored.
 */
public final class EmptyVideoCallback extends r.a_2 {

    @Override
    public void a() {

    }
}
