/*
 * Serves as a three-argument function for layout and composition, with d dispatching on mode.
 * Modes 0 to 2 go to measure, which measures the child and lays it out through a placement object;
 * modes 3 and 4 go to buildLayout, which returns a modifier; any higher mode renders a card
 * listing fields of a DeviceStatus. Mode 3 links two modes: buildLayout keeps a remembered holder
 * of text-derived size and wraps it in a new mode 2 instance, whose measure then reads the packed
 * size from that same holder. The target field carries each mode's input.
 */
package app.playback2;

import d0.g1_2;
import d0.l2_2;
import d0.l3_2;
import d0.o3_2;

import j1.s1_2;

import app.model.DeviceStatus;
import model.PlaylistStatus;

import r.h1_2;

import x.g2_2;
import x.t1_2;

/**
 * Shared function object; {@code mode} selects the measuring, modifier or status card behaviour.
 */
public final class PlaybackPanelFunction extends j7.j_2 implements i7.f_2 {
    public final int mode;
    /**
     * Cast differently per mode: a PlaybackState in mode 0, a g2_2 size holder in mode 2, a
     * p1.c0_2 text style in mode 3, a z.v0_2 source in mode 4 and a possibly null DeviceStatus for
     * the card.
     */
    public final Object target;

    public PlaybackPanelFunction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
        super(3);
    }

    /**
     * Each remembered value follows one pattern: read the slot with I, rebuild when an input
     * reported a change or the slot still holds the empty marker, and store the rebuilt value with
     * b0.
     */
    public final p0.p_2 buildLayout(p0.p_2 receiver, d0.m_2 composer) {
        a.a_2 empty = d0.l_2.l;
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 3: {
                // Mode 3 caches three steps in order: the style resolved against layout direction,
                // then the typeface resolved from that style, then a size holder fed by both.
                d0.r_2 composerImpl = (d0.r_2) composer;
                composerImpl.R(1582736677);
                b2.b_2 density = (b2.b_2) composerImpl.l(s1_2.e);
                u1.e_2 fontFamilyResolver = (u1.e_2) composerImpl.l(s1_2.h);
                b2.m_2 layoutDirection = (b2.m_2) composerImpl.l(s1_2.k);
                p1.c0_2 textStyleHolder = (p1.c0_2) target;
                composerImpl.R(511388516);
                // The non-short-circuit | makes both f calls run on every pass, so each input is
                // checked even when the first already reports a change.
                boolean styleInputsChanged = composerImpl.f(textStyleHolder) | composerImpl.f(layoutDirection);
                Object rememberedStyle = composerImpl.I();
                if (styleInputsChanged || rememberedStyle == empty) {
                    rememberedStyle = d1.s_2.u0(textStyleHolder, layoutDirection);
                    composerImpl.b0(rememberedStyle);
                }
                composerImpl.s(false);
                p1.c0_2 resolvedTextStyle = (p1.c0_2) rememberedStyle;
                composerImpl.R(511388516);
                boolean fontInputsChanged = composerImpl.f(fontFamilyResolver) | composerImpl.f(resolvedTextStyle);
                Object rememberedFont = composerImpl.I();
                if (fontInputsChanged || rememberedFont == empty) {
                    p1.w_2 paragraphStyle = resolvedTextStyle.a;
                    u1.f_2 fontFamily = paragraphStyle.f;
                    u1.m_2 fontWeight = paragraphStyle.c;
                    // Missing text attributes get defaults before the resolver call: weight
                    // u1.m_2.n, style 0 and synthesis 1.
                    if (fontWeight == null) {
                        fontWeight = u1.m_2.n;
                    }
                    u1.k_2 fontStyleValue = paragraphStyle.d;
                    int fontStyle = fontStyleValue != null ? fontStyleValue.a : 0;
                    u1.l_2 fontSynthesisValue = paragraphStyle.e;
                    rememberedFont = ((u1.g_2) fontFamilyResolver).b(fontFamily, fontWeight, fontStyle, fontSynthesisValue != null ? fontSynthesisValue.a : 1);
                    composerImpl.b0(rememberedFont);
                }
                composerImpl.s(false);
                l3_2 typefaceState = (l3_2) rememberedFont;
                composerImpl.R(-492369756);
                Object rememberedHolder = composerImpl.I();
                // The holder is created only once; later passes update its fields in place below,
                // so every mode 2 instance built on later passes shares this one object.
                if (rememberedHolder == empty) {
                    Object value = typefaceState.getValue();
                    g2_2 newHolder = new g2_2();
                    rememberedHolder = newHolder;
                    newHolder.a = layoutDirection;
                    newHolder.b = density;
                    newHolder.c = fontFamilyResolver;
                    newHolder.d = textStyleHolder;
                    newHolder.e = value;
                    newHolder.f = t1_2.b(textStyleHolder, density, fontFamilyResolver);
                    composerImpl.b0(rememberedHolder);
                }
                composerImpl.s(false);
                g2_2 sizeHolder = (g2_2) rememberedHolder;
                // Read again on every pass, so a typeface that resolves after the holder was
                // created is still compared below.
                Object value2 = typefaceState.getValue();
                // Recompute the cached size only when one of its inputs changed
                if (layoutDirection != sizeHolder.a || !k6.g_2.k(density, sizeHolder.b) || !k6.g_2.k(fontFamilyResolver, sizeHolder.c) || !k6.g_2.k(resolvedTextStyle, sizeHolder.d) || !k6.g_2.k(value2, sizeHolder.e)) {
                    sizeHolder.a = layoutDirection;
                    sizeHolder.b = density;
                    sizeHolder.c = fontFamilyResolver;
                    sizeHolder.d = resolvedTextStyle;
                    sizeHolder.e = value2;
                    // Field f stores width and height packed into one long, which mode 2 measure
                    // splits again.
                    sizeHolder.f = t1_2.b(resolvedTextStyle, density, fontFamilyResolver);
                }
                // The returned modifier starts from p0.m_2.b rather than the receiver, and its
                // measuring function is a fresh mode 2 instance carrying the holder.
                p0.p_2 modifier = androidx.compose.ui.layout.a_2.f(p0.m_2.b, new PlaybackPanelFunction(2, sizeHolder));
                composerImpl.s(false);
                return modifier;
            }
            default: {
                // Reached for mode 4: keeps a state holding a packed size and a callback built
                // from density and that state, and applies both to the receiver.
                d0.r_2 composerImpl = (d0.r_2) composer;
                composerImpl.R(1980580247);
                b2.b_2 density2 = (b2.b_2) composerImpl.l(s1_2.e);
                composerImpl.R(-492369756);
                Object rememberedSize = composerImpl.I();
                if (rememberedSize == empty) {
                    // The state starts from b2.l_2(0L), a zero packed value, and is kept across
                    // passes because this slot is filled only when empty.
                    rememberedSize = j7.i_2.C(new b2.l_2(0L), o3_2.a);
                    composerImpl.b0(rememberedSize);
                }
                composerImpl.s(false);
                g1_2 sizeState = (g1_2) rememberedSize;
                z.v0_2 source = (z.v0_2) target;
                r.o0_2 sourceFunction = new r.o0_2(source, 4, sizeState);
                composerImpl.R(-233457119);
                // Again | rather than ||, so both the state and the density are checked each pass
                // before the callback is rebuilt.
                boolean sizeInputsChanged = composerImpl.f(sizeState) | composerImpl.f(density2);
                Object rememberedCallback = composerImpl.I();
                if (sizeInputsChanged || rememberedCallback == empty) {
                    rememberedCallback = new z.a1_2(density2, sizeState, 1);
                    composerImpl.b0(rememberedCallback);
                }
                i7.c_2 sizeCallback = (i7.c_2) rememberedCallback;
                composerImpl.s(false);
                q.m_2 unspecifiedOffset = z.l0_2.a;
                // Unlike mode 3, this branch extends the receiver modifier that d passed in,
                // combining the source function and the remembered callback in one h1_2.
                p0.p_2 modifier = u3.k0_2.u(receiver, new h1_2(sourceFunction, 2, sizeCallback));
                composerImpl.s(false);
                return modifier;
            }
        }
    }

    /**
     * j is the packed constraints value unwrapped from b2.a_2 in d; each branch measures the child
     * once and reports the placeable's l and m as the layout's width and height.
     */
    public final g1.w_2 measure(g1.x_2 receiver, g1.u_2 measurable, long j) {
        x6.t_2 noAlignmentLines = x6.t_2.l;
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                g1.h0_2 placeable = measurable.b(j);
                // Mode 0 hands the remembered PlaybackState to StatePlacement variant 1, which
                // does the placing.
                return receiver.E(placeable.l, placeable.m, noAlignmentLines, new StatePlacement(placeable, 1, (PlaybackState) target));
            }
            case 1: {
                g1.h0_2 placeable2 = measurable.b(j);
                a2.l_2.Q(target);
                if (receiver.r()) {
                    d1.s_2.g(placeable2.l, placeable2.m);
                    throw null;
                }
                // Mode 1 places through PlaylistException variant 0 on the path that returns.
                return receiver.E(placeable2.l, placeable2.m, noAlignmentLines, new PlaylistException(placeable2, 0));
            }
            default: {
                // Width and height are packed into the high and low 32 bits
                long packedSize = ((g2_2) target).f;
                // The high half goes to o6.d_2.o with the j and h readings of the incoming
                // constraints, the low half with the i and g readings; e.g. packed
                // 0x0000006400000020 gives 100 for the high half and 32 for the low half.
                g1.h0_2 placeable3 = measurable.b(b2.a_2.a(j, o6.d_2.o((int) (packedSize >> 32), b2.a_2.j(j), b2.a_2.h(j)), 0,
                        o6.d_2.o((int) (packedSize & 0xffffffffL), b2.a_2.i(j), b2.a_2.g(j)), 0, 10));
                // Placement uses PlaylistException variant 5, unlike variant 0 in mode 1.
                return receiver.E(placeable3.l, placeable3.m, noAlignmentLines, new PlaylistException(placeable3, 5));
            }
        }
    }

    /**
     * Modes 0 to 2 share one call and differ only in the mode measure switches on later; the third
     * argument is unwrapped from b2.a_2 to its packed long.
     */
    @Override
    public final Object d(Object object, Object object2, Object object3) {
        switch (this.mode) {
            case 0:
                return measure((g1.x_2) object, (g1.u_2) object2, ((b2.a_2) object3).a);
            case 1:
                return measure((g1.x_2) object, (g1.u_2) object2, ((b2.a_2) object3).a);
            case 2:
                return measure((g1.x_2) object, (g1.u_2) object2, ((b2.a_2) object3).a);
            case 3: {
                p0.p_2 receiver = (p0.p_2) object;
                d0.m_2 composer = (d0.m_2) object2;
                ((Number) object3).intValue();
                return buildLayout(receiver, composer);
            }
            case 4: {
                p0.p_2 receiver = (p0.p_2) object;
                d0.m_2 composer = (d0.m_2) object2;
                ((Number) object3).intValue();
                return buildLayout(receiver, composer);
            }
            default: {
                // Any mode above 4 renders the card, reading the DeviceStatus from target.
                u.p_2 cardScope = (u.p_2) object;
                d0.m_2 composer = (d0.m_2) object2;
                int changedFlags = ((Number) object3).intValue();
                k6.g_2.v(cardScope, "$this$Card");
                d0.r_2 skipComposer;
                // When the masked flags equal 16 and z reports true, the card body is skipped with
                // M; otherwise every row below is emitted.
                if ((changedFlags & 0x51) == 16 && (skipComposer = (d0.r_2) composer).z()) {
                    skipComposer.M();
                } else {
                    // Rows are padded by 16 on every side and spaced 6 apart in a column.
                    p0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.g(p0.m_2.b, 16);
                    u.c_2 defaultArrangement = u.i_2.a;
                    u.f_2 spacing = new u.f_2(6);
                    DeviceStatus status = (DeviceStatus) this.target;
                    d0.r_2 composerImpl = (d0.r_2) composer;
                    composerImpl.R(-483455358);
                    g1.v_2 measurePolicy = u.o_2.a(spacing, p0.a_2.p, composerImpl);
                    composerImpl.R(-1323940314);
                    int compositeKey = composerImpl.P;
                    d0.s1_2 locals = composerImpl.o();
                    i1.j_2.f.getClass();
                    i1.h_2 nodeFactory = i1.i_2.b;
                    l0.b_2 skippableUpdate = androidx.compose.ui.layout.a_2.h(paddedModifier);
                    boolean hasApplier = composerImpl.a instanceof d0.d_2;
                    // Starts null so the Last Playlist Status At row receives null when the status
                    // or its playlist status is missing.
                    Long statusAt = null;
                    // Without a d0.d_2 applier this branch calls j7.i_2.z and throws, so the rows
                    // below run only with one.
                    if (!hasApplier) {
                        j7.i_2.z();
                        throw null;
                    }
                    composerImpl.T();
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory);
                    } else {
                        composerImpl.e0();
                    }
                    s7.y_2.x(composerImpl, measurePolicy, i1.i_2.f);
                    s7.y_2.x(composerImpl, locals, i1.i_2.e);
                    i1.g_2 compositeKeySetter = i1.i_2.i;
                    if (composerImpl.O || !k6.g_2.k(composerImpl.I(), compositeKey)) {
                        j6.k0_2.j(compositeKey, composerImpl, compositeKey, compositeKeySetter);
                    }
                    j6.k0_2.l(0, skippableUpdate, new l2_2(composerImpl), composerImpl, 2058660585);
                    // Header row; it alone passes u1.m_2.p as the sixth argument, while every
                    // later row leaves it null.
                    b0.j0_2.b("Device Status", null, 0L, 0L, null, u1.m_2.p, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composerImpl, 196614, 0, 131038);
                    Boolean online;
                    if (status != null) {
                        online = status.online;
                    } else {
                        online = null;
                    }
                    // Tri-state network flag: true, false or not known yet
                    String networkLabel;
                    if (k6.g_2.k(online, Boolean.TRUE)) {
                        networkLabel = "ONLINE";
                    } else if (k6.g_2.k(online, Boolean.FALSE)) {
                        networkLabel = "OFFLINE";
                    } else {
                        // Only null reaches UNKNOWN; any other value here throws p3.c_2.
                        if (online != null) {
                            throw new p3.c_2();
                        }
                        networkLabel = "UNKNOWN";
                    }
                    b0.j0_2.b("Network: ".concat(networkLabel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composerImpl, 0, 0, 131070);
                    // Default for the Saved Items row, replaced further down only when a saved
                    // count is present.
                    Object savedItems = "N/A";
                    Object playlistVersion;
                    // Each row follows the same null chain: a missing status, missing
                    // playlistStatus or missing field falls back to "N/A", so the card still
                    // renders for a null status.
                    if (status == null || (playlistVersion = status.playlistVersion) == null) {
                        playlistVersion = "N/A";
                    }
                    b0.j0_2.b("Playlist Version: " + playlistVersion, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    // A missing status shows a cache size of 0L, formatted by
                    // androidx.lifecycle.u0_2.l rather than replaced with "N/A".
                    b0.j0_2.b(j6.k0_2.g("Cache Size: ", androidx.lifecycle.u0_2.l(status != null ? status.cacheSize : 0L)), null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0,
                            131070);
                    // Unlike cache size, a missing status passes null to androidx.lifecycle.u0_2.m
                    // here.
                    b0.j0_2.b("Last Sync: ".concat(androidx.lifecycle.u0_2.m(status != null ? status.lastSync : null)), null, 0L,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    PlaylistStatus storedStatus;
                    String storedScreen;
                    if (status == null || (storedStatus = status.playlistStatus) == null || (storedScreen = storedStatus.storedScreen) == null) {
                        storedScreen = "N/A";
                    }
                    b0.j0_2.b("Stored Screen: ".concat(storedScreen), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    PlaylistStatus requestedStatus;
                    String requestedScreen;
                    if (status == null || (requestedStatus = status.playlistStatus) == null || (requestedScreen = requestedStatus.requestedScreen) == null) {
                        requestedScreen = "N/A";
                    }
                    b0.j0_2.b("Requested Screen: ".concat(requestedScreen), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    PlaylistStatus fetchStatus;
                    Object lastFetchHttp;
                    if (status == null || (fetchStatus = status.playlistStatus) == null || (lastFetchHttp = fetchStatus.lastFetchHttp) == null) {
                        lastFetchHttp = "N/A";
                    }
                    b0.j0_2.b("Last Fetch HTTP: " + lastFetchHttp, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    PlaylistStatus sourceStatus;
                    String lastSource;
                    if (status == null || (sourceStatus = status.playlistStatus) == null || (lastSource = sourceStatus.lastSource) == null) {
                        lastSource = "N/A";
                    }
                    b0.j0_2.b("Last Playlist Source: ".concat(lastSource), null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    PlaylistStatus versionStatus;
                    Object lastVersion;
                    if (status == null || (versionStatus = status.playlistStatus) == null || (lastVersion = versionStatus.lastVersion) == null) {
                        lastVersion = "N/A";
                    }
                    b0.j0_2.b("Last Playlist Version: " + lastVersion, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    PlaylistStatus fetchedStatus;
                    Object fetchedItems;
                    if (status == null || (fetchedStatus = status.playlistStatus) == null || (fetchedItems = fetchedStatus.fetchedItems) == null) {
                        fetchedItems = "N/A";
                    }
                    b0.j0_2.b("Fetched Items: " + fetchedItems, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composerImpl, 0, 0, 131070);
                    // Nested checks instead of one chain because savedItems keeps its "N/A"
                    // default unless a non-null Integer is found.
                    if (status != null) {
                        PlaylistStatus savedStatus = status.playlistStatus;
                        if (savedStatus != null) {
                            Integer saved = savedStatus.savedItems;
                            if (saved != null) {
                                savedItems = saved;
                            }
                        }
                    }
                    b0.j0_2.b("Saved Items: " + savedItems, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composerImpl, 0, 0, 131070);
                    if (status != null) {
                        PlaylistStatus timedStatus = status.playlistStatus;
                        if (timedStatus != null) {
                            statusAt = timedStatus.updatedAt;
                        }
                    }
                    b0.j0_2.b("Last Playlist Status At: ".concat(androidx.lifecycle.u0_2.m(statusAt)), null, 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    PlaylistStatus errorStatus;
                    String lastError;
                    // A missing error falls back to "None" rather than "N/A".
                    if (status == null || (errorStatus = status.playlistStatus) == null || (lastError = errorStatus.lastError) == null) {
                        lastError = "None";
                    }
                    b0.j0_2.b("Last Playlist Error: ".concat(lastError), null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    // Closing calls run in this fixed order after the last row; the second alone
                    // passes true.
                    composerImpl.s(false);
                    composerImpl.s(true);
                    composerImpl.s(false);
                    composerImpl.s(false);
                }
                // Both the skipped and the rendered path return the same w6.l_2.a value.
                return w6.l_2.a;
            }
        }
    }
}
