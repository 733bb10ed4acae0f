/*
 * Renders one child of an animated transition. It remembers a PlaybackState made by the factory,
 * works out which exit value applies, tracks whether this child is the transition's target, and
 * passes all of it with the item content to s7.y_2.a. The PlaybackState and target modifier live
 * across passes, while the exit value and the spec lambda are rebuilt only when their inputs
 * change.
 */
package app.playback2;

import d0.y2_2;

import q.h1_2;

public final class PlaybackTransitionContent extends j7.j_2 implements i7.e_2 {
    public final h1_2 transitionState;
    public final Object targetState;
    public final i7.c_2 contentFactory;
    public final TransitionHost stateHolder;
    public final n0.u_2 cacheStore;
    public final i7.g_2 content;

    public PlaybackTransitionContent(h1_2 transition, Object target, i7.c_2 factory, TransitionHost host, n0.u_2 store,
                                     i7.g_2 itemContent) {
        this.transitionState = transition;
        this.targetState = target;
        this.contentFactory = factory;
        this.stateHolder = host;
        this.cacheStore = store;
        this.content = itemContent;
        super(2);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        d0.r_2 skipComposer;
        // The whole body is skipped when the masked flags equal 2 and z reports true.
        if ((((Number) obj2).intValue() & 11) == 2 && (skipComposer = (d0.r_2) composer).z()) {
            skipComposer.M();
        } else {
            d0.r_2 composer2 = (d0.r_2) composer;
            composer2.R(-492369756);
            Object rememberedState = composer2.I();
            a.a_2 empty = d0.l_2.l;
            TransitionHost host = this.stateHolder;
            i7.c_2 factory = this.contentFactory;
            // The factory is called with the host only while the slot is empty, so later passes
            // reuse one PlaybackState.
            if (rememberedState == empty) {
                rememberedState = (PlaybackState) factory.invoke(host);
                composer2.b0(rememberedState);
            }
            composer2.s(false);
            PlaybackState playbackState = (PlaybackState) rememberedState;
            h1_2 transition = this.transitionState;
            Object currentState = transition.c().c();
            Object target = this.targetState;
            // Boxed so f can compare it with the previous pass and trigger a new exit value when
            // this child gains or loses current status.
            Boolean isCurrent = k6.g_2.k(currentState, target);
            composer2.R(1157296644);
            boolean changed = composer2.f(isCurrent);
            Object rememberedExit = composer2.I();
            if (changed || rememberedExit == empty) {
                // A current child gets ApiError.NONE; otherwise the factory is called again and
                // the exitState of that fresh PlaybackState is used, not the remembered one.
                rememberedExit = k6.g_2.k(transition.c().c(), target) ? ApiError.NONE : ((PlaybackState) factory.invoke(host)).exitState;
                composer2.b0(rememberedExit);
            }
            composer2.s(false);
            ApiError apiError = (ApiError) rememberedExit;
            composer2.R(-492369756);
            Object rememberedModifier = composer2.I();
            y2_2 targetValue = transition.c;
            if (rememberedModifier == empty) {
                // isTarget is seeded here once and overwritten on every pass that is not skipped,
                // so the modifier follows the latest target value.
                boolean isTarget = k6.g_2.k(target, targetValue.getValue());
                TargetStateModifier newModifier = new TargetStateModifier();
                rememberedModifier = newModifier;
                newModifier.isTarget = isTarget;
                composer2.b0(rememberedModifier);
            }
            composer2.s(false);
            TargetStateModifier targetModifier = (TargetStateModifier) rememberedModifier;
            ConnectivityResult enterState = playbackState.enterState;
            // The mode 0 measuring function lets StatePlacement place the child using the
            // remembered PlaybackState.
            p0.p_2 baseModifier = androidx.compose.ui.layout.a_2.f(p0.m_2.b, new PlaybackPanelFunction(0, playbackState));
            targetModifier.isTarget = k6.g_2.k(target, targetValue.getValue());
            p0.p_2 modifier = baseModifier.a(targetModifier);
            h1_2 transition2 = this.transitionState;
            n.w_2 keyFunction = new n.w_2(1, target);
            composer2.R(664245165);
            boolean exitChanged = composer2.f(apiError);
            Object rememberedSpec = composer2.I();
            // MultiModeLambda variant 0 is rebuilt only when the exit value changes or the slot is
            // empty, so an unchanged exit keeps the same lambda instance.
            if (exitChanged || rememberedSpec == empty) {
                rememberedSpec = new MultiModeLambda(0, apiError);
                composer2.b0(rememberedSpec);
            }
            i7.e_2 contentSpec = (i7.e_2) rememberedSpec;
            composer2.s(false);
            // The item content is wrapped by e6.s_2.w under a fixed key and receives the host,
            // target, cache store and content.
            s7.y_2.a(transition2, keyFunction, modifier, enterState, apiError, contentSpec,
                    e6.s_2.w(composer2, -616195562, new TransitionItemContent(this.stateHolder, this.targetState, this.cacheStore, this.content, 0)),
                    composer2, 12582912, 64);
        }
        return w6.l_2.a;
    }
}
