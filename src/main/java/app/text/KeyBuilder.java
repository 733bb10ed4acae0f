/*
 * Gathers several unrelated jobs behind one mutable class, where the kind field decides what the
 * untyped slots first, second and third hold. Kinds 6 to 11 build AES-EAX, AES-GCM, AES-GCM-SIV,
 * AES-CMAC and HMAC parameters or keys, as named in their error messages. They check the
 * parameters against the key material and the ID requirement, and serializeVariant turns the
 * variant into an output prefix. Kind 4 serves the WorkTagDao methods over a Room database, and
 * kind 5 builds image decode options. Kind 2 posts runnables on a Handler, and kind 0 links to
 * another KeyBuilder for isDisabledChain. Each method casts the slots to its own kind's types, so
 * callers must pair methods with the matching constructor.
 */
package app.text;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.y_2;
import androidx.lifecycle.z0_2;
import androidx.room.c0_2;
import androidx.room.i0_2;
import androidx.room.m0_2;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTagDao;

import d0.d0_2;
import d0.l3_2;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import u1.v_2;
import u1.w_2;

import y5.q_2;
import y5.r_2;
import y5.s_2;

public final class KeyBuilder implements WorkTagDao {
    /**
     * Picks the serializeVariant branch and, in KeyBuilder(int), the starting slot contents. The
     * values 6, 7, 8 and 9 map to EAX, GCM, GCM-SIV and CMAC, and any other value falls to the
     * HMAC branch.
     */
    public int kind;
    /**
     * In the key builders, first holds the parameters, second the key material and third the
     * Integer ID requirement, or null when there is none. For kind 10, first holds the key size,
     * second the tag size and third the variant.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Picks the drawable for a failed request. For an s4.m_2 throwable it tries the K/J source
     * with M.l first and falls back to the I/H source with M.k when that gives null. Any other
     * throwable goes straight to the I/H source. The result wraps the drawable, which may still be
     * null, with the request and the throwable.
     */
    public static s4.e_2 errorResult(s4.j_2 request, Throwable throwable) {
        Drawable drawable;
        if (throwable instanceof s4.m_2) {
            Drawable fallback = request.M.l;
            drawable = w4.d_2.b(request, request.K, request.J, fallback);
            if (drawable == null) {
                Drawable error = request.M.k;
                drawable = w4.d_2.b(request, request.I, request.H, error);
            }
        } else {
            Drawable error = request.M.k;
            drawable = w4.d_2.b(request, request.I, request.H, error);
        }
        return new s4.e_2(drawable, request, throwable);
    }

    /**
     * Needs parameters in first and key material in second, and the material's A() must equal the
     * parameters' b. Because serializeVariant is reached with the CMAC casts, kind must be 9, as
     * KeyBuilder(CmacKeyMarker) sets.
     */
    public final f6.a_2 buildAesCmacKey() throws GeneralSecurityException {
        if (this.first == null || this.second == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (((f6.d_2) this.first).b != ((o.b_2) this.second).A()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        f6.c_2 variant = ((f6.d_2) this.first).d;
        f6.c_2 noPrefix = f6.c_2.e;
        // The ID requirement must be present exactly when the variant is not f6.c_2.e, the variant
        // serializeVariant maps to an empty prefix. Example: f6.c_2.e with third 42 fails the next
        // check, and any other variant with a null third fails this one.
        if (variant != noPrefix && this.third == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (variant == noPrefix && this.third != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        l6.a_2 outputPrefix = serializeVariant();
        return new f6.a_2((f6.d_2) this.first, outputPrefix);
    }

    /**
     * Checks only that each slot is set. The range rules live in setKeySize and setTagSize, and
     * the kind-10 constructor already fills third with f6.c_2.e.
     */
    public final f6.d_2 buildCmacParameters() throws GeneralSecurityException {
        if (this.first == null) {
            throw new GeneralSecurityException("key size not set");
        }
        if (this.second == null) {
            throw new GeneralSecurityException("tag size not set");
        }
        if (this.third == null) {
            throw new GeneralSecurityException("variant not set");
        }
        f6.d_2 parameters = new f6.d_2((Integer) this.first, (Integer) this.second, (f6.c_2) this.third);
        return parameters;
    }

    /**
     * Same checks as buildAesCmacKey, here on f6.m_2 parameters with f6.l_2.e as the empty-prefix
     * variant. serializeVariant must reach its default branch, so kind must fall outside 6 to 9;
     * KeyBuilder(HmacKeyMarker) uses 11.
     */
    public final f6.i_2 buildHmacKey() throws GeneralSecurityException {
        if (this.first == null || this.second == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (((f6.m_2) this.first).b != ((o.b_2) this.second).A()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        f6.l_2 variant = ((f6.m_2) this.first).d;
        f6.l_2 noPrefix = f6.l_2.e;
        if (variant != noPrefix && this.third == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (variant == noPrefix && this.third != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        l6.a_2 outputPrefix = serializeVariant();
        return new f6.i_2((f6.m_2) this.first, outputPrefix);
    }

    /**
     * Same size and ID-requirement checks, here on y5.k_2 parameters with y5.j_2.d as the
     * empty-prefix variant. The serializeVariant call still throws IllegalStateException for an
     * unrecognised variant, which needs kind 6.
     */
    public final y5.i_2 buildAesEaxKey() throws GeneralSecurityException {
        if (this.first == null || this.second == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (((y5.k_2) this.first).b != ((o.b_2) this.second).A()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        y5.j_2 variant = ((y5.k_2) this.first).e;
        y5.j_2 noPrefix = y5.j_2.d;
        if (variant != noPrefix && this.third == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (variant == noPrefix && this.third != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        serializeVariant();
        return new y5.i_2();
    }

    /**
     * Runs the statement from third inside a transaction on the database in first, with id set at
     * index 1; null and non-null ids go through separate calls. setTransactionSuccessful is
     * reached only when s() returns normally. The finally block ends the transaction and passes
     * the statement to third.i even after a failure.
     */
    @Override
    public final void deleteByWorkSpecId(String id) {
        ((c0_2) this.first).assertNotSuspendingTransaction();
        m3.h_2 statement = ((m0_2) this.third).a();
        if (id == null) {
            statement.w(1);
        } else {
            statement.l(1, id);
        }
        ((c0_2) this.first).beginTransaction();
        try {
            statement.s();
            ((c0_2) this.first).setTransactionSuccessful();
        } finally {
            ((c0_2) this.first).endTransaction();
            ((m0_2) this.third).i(statement);
        }
    }

    /**
     * Same checks, here on y5.o_2 parameters with y5.n_2.d as the empty-prefix variant;
     * serializeVariant needs kind 7 to take the matching branch.
     */
    public final y5.m_2 buildAesGcmKey() throws GeneralSecurityException {
        if (this.first == null || this.second == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (((y5.o_2) this.first).b != ((o.b_2) this.second).A()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        y5.n_2 variant = ((y5.o_2) this.first).e;
        y5.n_2 noPrefix = y5.n_2.d;
        if (variant != noPrefix && this.third == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (variant == noPrefix && this.third != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        serializeVariant();
        return new y5.m_2();
    }

    /**
     * Same checks, here on s_2 parameters, whose variant sits in field c, with r_2.d as the
     * empty-prefix variant; serializeVariant needs kind 8.
     */
    public final q_2 buildAesGcmSivKey() throws GeneralSecurityException {
        if (this.first == null || this.second == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (((s_2) this.first).b != ((o.b_2) this.second).A()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        r_2 variant = ((s_2) this.first).c;
        r_2 noPrefix = r_2.d;
        if (variant != noPrefix && this.third == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (variant == noPrefix && this.third != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        serializeVariant();
        return new q_2();
    }

    /**
     * Reads column 0 of each row, and an SQL NULL becomes a null entry. The list is pre-sized to
     * the cursor's row count. The cursor is closed and acquire.r() is called even when reading
     * throws.
     */
    @Override
    public final List getTagsForWorkSpecId(String id) {
        i0_2 acquire = i0_2.k(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (id == null) {
            acquire.w(1);
        } else {
            acquire.l(1, id);
        }
        ((c0_2) this.first).assertNotSuspendingTransaction();
        Cursor query = u0_2.d0((c0_2) this.first, acquire, false);
        try {
            ArrayList tags = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                tags.add(query.isNull(0) ? null : query.getString(0));
            }
            return tags;
        } finally {
            query.close();
            acquire.r();
        }
    }

    /**
     * Same pattern as getTagsForWorkSpecId for the reverse lookup. Without DISTINCT, duplicate
     * rows give duplicate ids.
     */
    @Override
    public final List getWorkSpecIdsWithTag(String tag) {
        i0_2 acquire = i0_2.k(1, "SELECT work_spec_id FROM worktag WHERE tag=?");
        if (tag == null) {
            acquire.w(1);
        } else {
            acquire.l(1, tag);
        }
        ((c0_2) this.first).assertNotSuspendingTransaction();
        Cursor query = u0_2.d0((c0_2) this.first, acquire, false);
        try {
            ArrayList ids = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                ids.add(query.isNull(0) ? null : query.getString(0));
            }
            return ids;
        } finally {
            query.close();
            acquire.r();
        }
    }

    /**
     * The empty-prefix variant gives an empty array. The others give 5 bytes: a marker byte of 0
     * or 1, then the Integer in third in big-endian order, ByteBuffer's default. Example: marker 1
     * with third 0x0A0B0C0D gives 01 0A 0B 0C 0D. A variant matching no case leaves prefix null
     * and throws IllegalStateException. A null third on a prefixed variant throws
     * NullPointerException when it is unboxed.
     */
    public final l6.a_2 serializeVariant() {
        l6.a_2 prefix;
        switch (this.kind) {
            case 6:
                prefix = ((y5.k_2) this.first).e == y5.j_2.d ? l6.a_2.a(new byte[0]) :
                        ((y5.k_2) this.first).e == y5.j_2.c ?
                                l6.a_2.a(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.third).intValue()).array()) :
                                ((y5.k_2) this.first).e == y5.j_2.b ?
                                        l6.a_2.a(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.third).intValue()).array()) :
                                        null;
                if (prefix == null) {
                    throw new IllegalStateException("Unknown AesEaxParameters.Variant: " + ((y5.k_2) this.first).e);
                }
                break;
            case 7:
                prefix = ((y5.o_2) this.first).e == y5.n_2.d ? l6.a_2.a(new byte[0]) :
                        ((y5.o_2) this.first).e == y5.n_2.c ?
                                l6.a_2.a(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.third).intValue()).array()) :
                                ((y5.o_2) this.first).e == y5.n_2.b ?
                                        l6.a_2.a(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.third).intValue()).array()) :
                                        null;
                if (prefix == null) {
                    throw new IllegalStateException("Unknown AesGcmParameters.Variant: " + ((y5.o_2) this.first).e);
                }
                break;
            case 8:
                prefix = ((s_2) this.first).c == r_2.d ?
                        l6.a_2.a(new byte[0]) :
                        ((s_2) this.first).c == r_2.c ?
                                l6.a_2.a(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.third).intValue()).array()) :
                                ((s_2) this.first).c == r_2.b ?
                                        l6.a_2.a(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.third).intValue()).array()) :
                                        null;
                if (prefix == null) {
                    throw new IllegalStateException("Unknown AesGcmSivParameters.Variant: " + ((s_2) this.first).c);
                }
                break;
            // Here and in the HMAC branch, two variants (d and c) share marker 0. The EAX, GCM and
            // GCM-SIV branches give marker 0 only to c.
            case 9:
                prefix = (((f6.d_2) this.first).d == f6.c_2.e) ?
                        l6.a_2.a(new byte[0]) :
                        (((f6.d_2) this.first).d == f6.c_2.d || ((f6.d_2) this.first).d == f6.c_2.c) ?
                                l6.a_2.a(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.third).intValue()).array()) :
                                ((f6.d_2) this.first).d == f6.c_2.b ?
                                        l6.a_2.a(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.third).intValue()).array()) :
                                        null;
                if (prefix == null) {
                    throw new IllegalStateException("Unknown AesCmacParametersParameters.Variant: " +
                            ((f6.d_2) this.first).d);
                }
                break;
            // Every kind other than 6 to 9 lands here and casts first to f6.m_2, so first must
            // hold those parameters.
            default:
                prefix = (((f6.m_2) this.first).d == f6.l_2.e) ?
                        l6.a_2.a(new byte[0]) :
                        (((f6.m_2) this.first).d == f6.l_2.d || ((f6.m_2) this.first).d == f6.l_2.c) ?
                                l6.a_2.a(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.third).intValue()).array()) :
                                ((f6.m_2) this.first).d == f6.l_2.b ?
                                        l6.a_2.a(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.third).intValue()).array()) :
                                        null;
                if (prefix == null) {
                    throw new IllegalStateException("Unknown HmacParameters.Variant: " + ((f6.m_2) this.first).d);
                }
                break;
        }
        return prefix;
    }

    /**
     * Returns true when this link's first value is not the same reference as third, or when any
     * link reached through second does; the walk stops at a null second. Autoboxing reuses
     * Boolean.TRUE and Boolean.FALSE, so a boxed value such as ConstantValue's matches an equal
     * canonical Boolean.
     */
    public final boolean isDisabledChain() {
        return ((l3_2) this.first).getValue() != this.third
                || (this.second != null && ((KeyBuilder) this.second).isDisabledChain());
    }

    /**
     * Passes workTag to second.m inside a transaction on first, and marks it successful only when
     * m returns normally. endTransaction runs in every case.
     */
    @Override
    public final void insert(WorkTag workTag) {
        ((c0_2) this.first).assertNotSuspendingTransaction();
        ((c0_2) this.first).beginTransaction();
        try {
            ((androidx.room.j_2) this.second).m(workTag);
            ((c0_2) this.first).setTransactionSuccessful();
        } finally {
            ((c0_2) this.first).endTransaction();
        }
    }

    @Override
    public final void insertTags(String id, Set tags) {
        c4.q_2.b(this, id, tags);
    }

    /**
     * Keeps the request's config g unless ARGB_8888 is forced. That happens when l is non-empty
     * and h7.b_2.O rejects g against w4.e_2.a. It also happens when u0_2.a0(g) holds and either
     * request.q is false or third.b(size) is false.
     */
    public final s4.n_2 createOptions(s4.j_2 request, t4.h_2 size) {
        Bitmap.Config config = !request.l.isEmpty() && !h7.b_2.O(w4.e_2.a, request.g)
                || u0_2.a0(request.g) && (u0_2.a0(request.g) && !request.q || !((w4.h_2) this.third).b(size))
                ? Bitmap.Config.ARGB_8888 : request.g;
        // Caching keeps request.v only when the options in second have o set; otherwise it is
        // DISABLED.
        s4.b_2 cachePolicy = ((w4.k_2) this.second).o ? request.v : s4.b_2.DISABLED;
        k6.g_2 width = size.a;
        t4.b_2 sentinel = t4.b_2.f;
        // request.C applies only when neither dimension of size matches t4.b_2.f under k6.g_2.k;
        // otherwise scaling falls back to FIT.
        t4.g_2 scale = !k6.g_2.k(width, sentinel) && !k6.g_2.k(size.b, sentinel) ? request.C : t4.g_2.FIT;
        // Needs request.r and an empty l, and is never true for ALPHA_8.
        boolean allowSmallerConfig = request.r && request.l.isEmpty() && config != Bitmap.Config.ALPHA_8;
        return new s4.n_2(request.a, config, request.h, size, scale, w4.d_2.a(request), allowSmallerConfig, request.s,
                request.f, request.n, request.o, request.D, request.t, request.u, cachePolicy);
    }

    /**
     * Accepts only 16 or 32, boxed into first. The message reports bits, so 24 gives "Invalid key
     * size 192".
     */
    public final void setKeySize(int i) throws InvalidAlgorithmParameterException {
        if (i == 16 || i == 32) {
            this.first = Integer.valueOf(i);
            return;
        } else {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(i * 8)));
        }
    }

    /**
     * Accepts 10 to 16 inclusive. For example, 9 or 17 throws and leaves second unchanged.
     */
    public final void setTagSize(int i) throws GeneralSecurityException {
        if (i < 10 || 16 < i) {
            String message = j6.k0_2.e("Invalid tag size for AesCmacParameters: ", i);
            throw new GeneralSecurityException(message);
        }
        this.second = Integer.valueOf(i);
    }

    /**
     * Kind 10 starts with no sizes and the variant defaulted to f6.c_2.e. Kind 12 starts with a
     * mutable list and h6.a_2.b. Any other kind gets two immutable empty lists, and third stays
     * null.
     */
    public KeyBuilder(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 10:
                this.first = null;
                this.second = null;
                this.third = f6.c_2.e;
                break;
            case 12:
                this.first = new ArrayList();
                this.second = h6.a_2.b;
                this.third = null;
                break;
            default:
                this.first = Collections.emptyList();
                this.second = Collections.emptyList();
                break;
        }
    }

    /**
     * Starts every slot null, which the build methods reject until parameters and key material are
     * filled in.
     */
    public KeyBuilder(int kind, int i) {
        this.kind = kind;
        this.first = null;
        this.second = null;
        this.third = null;
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one;
     * observe posts to that Handler.
     */
    public KeyBuilder(y_2 provider) {
        this.kind = 2;
        k6.g_2.v(provider, "provider");
        this.first = new a0_2(provider);
        this.second = new Handler();
    }

    /**
     * Kind 4 backs the DAO methods: first is the database, insert uses second and
     * deleteByWorkSpecId uses third, and both of those receive this and the database.
     */
    public KeyBuilder(c0_2 database) {
        this.kind = 4;
        this.first = database;
        this.second = new c4.a_2(this, database, 6);
        this.third = new c4.f_2(this, database, 2);
    }

    /**
     * Runs the runnable left by the previous call directly on the calling thread, then posts the
     * new one at the front of the handler queue, ahead of already-queued messages. third therefore
     * only ever holds the latest runnable.
     */
    public final void observe(androidx.lifecycle.p_2 event) {
        z0_2 previous = (z0_2) this.third;
        if (previous != null) {
            previous.run();
        }
        z0_2 next = new z0_2((a0_2) this.first, event);
        this.third = next;
        ((Handler) this.second).postAtFrontOfQueue(next);
    }

    /**
     * Sets kind 9 with all slots null, the starting state for buildAesCmacKey.
     */
    public KeyBuilder(CmacKeyMarker variant) {
        this(9, 0);
        this.kind = 9;
    }

    /**
     * Goes through KeyBuilder(int) so that the variant starts as f6.c_2.e.
     */
    public KeyBuilder(CmacParametersMarker variant) {
        this(10);
        this.kind = 10;
    }

    /**
     * third depends on the SDK level. Below 26, or when w4.a_2.a is set, it is d0_2(false); on 26
     * or 27 it is otherwise w4.j_2; on 28 and up it is otherwise d0_2(true). Example: SDK 30 with
     * the flag false gives d0_2(true).
     */
    public KeyBuilder(h4.i_2 callFactory, w4.k_2 options) {
        this.kind = 5;
        this.first = callFactory;
        this.second = options;
        Object bitmapFactory = Build.VERSION.SDK_INT >= 26 ?
                (!w4.a_2.a ? (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27 ? new w4.j_2() : new d0_2(true)) : new d0_2(false)) :
                new d0_2(false);
        this.third = bitmapFactory;
    }

    /**
     * Sets kind 11 with null slots, so serializeVariant uses its default branch for buildHmacKey.
     */
    public KeyBuilder(HmacKeyMarker variant) {
        this(11, 0);
        this.kind = 11;
    }

    public KeyBuilder(Method service, Method method, Method clientEngine) {
        this.kind = 13;
        this.first = service;
        this.second = method;
        this.third = clientEngine;
    }

    /**
     * Sets kind 7 with null slots, the state buildAesGcmKey expects.
     */
    public KeyBuilder(Object keysetReader) {
        this(7, 0);
        this.kind = 7;
    }

    /**
     * Sets kind 8 with null slots, the state buildAesGcmSivKey expects.
     */
    public KeyBuilder(j6.k0_2 parametersFormat) {
        this(8, 0);
        this.kind = 8;
    }

    /**
     * Sets kind 6 with null slots, the state buildAesEaxKey expects.
     */
    public KeyBuilder() {
        this(6, 0);
        this.kind = 6;
    }

    /**
     * Kind 1: iterating the CopyOnWriteArrayList in second sees a snapshot and tolerates
     * concurrent changes, while the HashMap in third has no such guard.
     */
    public KeyBuilder(d.c_2 acResult) {
        this.kind = 1;
        this.second = new CopyOnWriteArrayList();
        this.third = new HashMap();
        this.first = acResult;
    }

    /**
     * second links to another KeyBuilder, forming the chain isDisabledChain follows. third takes
     * settings.l once, so later reassignment of that field is not seen.
     */
    public KeyBuilder(w_2 settings, KeyBuilder config) {
        this.kind = 0;
        this.first = settings;
        this.second = config;
        this.third = ((v_2) settings).l;
    }
}
