/*
 * One class stands in for many small callbacks, choosing its behaviour by an integer kind fixed at
 * construction. Each interface method reads kind on its own: extractor creation, bundle restoring,
 * listener dispatch and the five-int test switch on it, while invoke, apply and release ignore it.
 * The Uri-based extractor method passes through ExtractorFactory, which calls back into this
 * object's no-argument createExtractors, so both extractor paths give the same array for a given
 * kind. Any kind a method does not list falls to that method's default branch.
 */
package com.drasavik.storydownloader;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.Bundleable;
import com.applovin.exoplayer2.i.a_2;
import com.applovin.exoplayer2.l.h;

import java.util.Map;

public final class ExtractorDispatcher implements ExtractorSource, com.applovin.exoplayer2.l.p.b, Bundleable.a, h, com.applovin.exoplayer2.d.h.a, com.applovin.exoplayer2.e.l, com.applovin.exoplayer2.g.e.g.a {
    /**
     * Not range-checked: an unlisted value never fails but takes each method's default path, such
     * as an empty extractor array or the default bundle reader.
     */
    public final int kind;

    public ExtractorDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Extractor[] a(Uri uri, Map map) {
        // Every branch makes the same call, and uri and map are not used. For kind 12, no test
        // matches, so the last alternative runs: ExtractorFactory calls createExtractors(), and
        // case 12 returns a zero-length array.
        int kind = this.kind;
        return kind != 7 ? kind != 8 ? kind != 9 ? kind != 10 ? kind != 11 ? kind != 13 ? kind != 14 ? kind != 15 ? kind != 16 ? kind != 17 ? kind != 18 ? kind != 19 ? kind != 20 ? kind != 21 ? ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map) : ExtractorFactory.createExtractors(this, uri, map);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 3 and kind 4 each pick their own method on the argument, and every other kind takes
        // the third. The argument must be of the cast type, or a ClassCastException is thrown.
        int kind = this.kind;
        if (kind == 3) {
            ((com.applovin.exoplayer2.d.g.a) obj).b();
        } else if (kind != 4) {
            ((com.applovin.exoplayer2.d.g.a) obj).a();
        } else {
            ((com.applovin.exoplayer2.d.g.a) obj).c();
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Returns null whatever the kind and input.
        return null;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kinds 7 to 11 and 13 to 21 each map to one static factory; 12 and any other value give a
        // fresh empty array rather than null.
        switch (this.kind) {
            case 7:
                return com.applovin.exoplayer2.e.a.a.e();
            case 8:
                return com.applovin.exoplayer2.e.b.b.d();
            case 9:
                return com.applovin.exoplayer2.e.c.b.e();
            case 10:
                return com.applovin.exoplayer2.e.e.d.i();
            case 11:
                return com.applovin.exoplayer2.e.f.d.e();
            case 12:
            default:
                return ExtractorFactory.emptyExtractors();
            case 13:
                return com.applovin.exoplayer2.e.g.e.e();
            case 14:
                return com.applovin.exoplayer2.e.g.g.g();
            case 15:
                return com.applovin.exoplayer2.e.h.c.b();
            case 16:
                return com.applovin.exoplayer2.e.i.a.b();
            case 17:
                return com.applovin.exoplayer2.e.i.ac.e();
            case 18:
                return com.applovin.exoplayer2.e.i.c.b();
            case 19:
                return com.applovin.exoplayer2.e.i.e.b();
            case 20:
                return com.applovin.exoplayer2.e.i.w.b();
            case 21:
                return com.applovin.exoplayer2.e.j.a.d();
        }
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        int kind = this.kind;
        // Only kind 12 uses the second predicate; every other kind, including unlisted ones, uses
        // the first.
        if (kind != 12) {
            return com.applovin.exoplayer2.g.e.g.c(i, i2, i3, i4, i5);
        }
        return com.applovin.exoplayer2.e.f.d.f(i, i2, i3, i4, i5);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 2 and kinds 24 to 28 have their own readers. Every other value, including the
        // listed 3 to 23, shares the default reader.
        switch (this.kind) {
            case 2:
                return com.applovin.exoplayer2.b.d.b(bundle);
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            default:
                return com.applovin.exoplayer2.j.i.b(bundle);
            case 24:
                return com.applovin.exoplayer2.h.a.a.b(bundle);
            case 25:
                return com.applovin.exoplayer2.h.a.a.a_2.b(bundle);
            case 26:
                return a_2.b(bundle);
            case 27:
                return com.applovin.exoplayer2.j.c.c_2.d(bundle);
            case 28:
                return com.applovin.exoplayer2.j.c.e.b(bundle);
        }
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m mVar) {
        // Same behaviour for every kind; obj must be of the cast type.
        com.applovin.exoplayer2.a.a.i0((com.applovin.exoplayer2.a.b) obj, mVar);
    }

    @Override
    public final void release() {
        // Ignores kind and delegates to the static Releaser.release().
        Releaser.release();
    }
}
