/*
 * Draws the body of one of three admin overlay cards, chosen by kind: 0 the current creative, 1
 * network diagnostics, and any other value the pending event queue. apply is the Function3 entry
 * point and forwards the column scope, composer and change flags to Content. Each branch may skip
 * when the flags and the composer allow it. Otherwise it opens a column node with spaced,
 * start-aligned children, writes a bold title and then one text line per value, read from the
 * AdminOverlayUiState in the shared holder. Missing objects or values appear as N/A.
 */
package admin.overlay;

import androidx.lifecycle.u0_2;

import composable.ComposableLambda;

import app.model.CreativeInfo;
import app.model.NetworkDiagnostics;

import fonts.FontWeights;

import format.LogFormat;

import layouts.Arrangements;
import layouts.ColumnContentScope;
import layouts.ColumnPolicies;
import layouts.SpacedArrangement;
import layouts.VerticalArrangement;

import material.TextComposables;

import measure.MeasurePolicy;

import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeOps;

import runtime.Content;
import runtime.GroupComposer;
import runtime.LocalMap;
import runtime.MutableValueState;
import runtime.NodeApplier;
import runtime.SkippableUpdater;
import runtime.ValueState;

import support.KotlinSupport;

import text.StringFormat;

import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier;

import updates.NodeUpdater;

import lambdas.ComposeErrors;
import lambdas.Lambda;
import kotlin.jvm.functions.Function3;

/**
 * Card contents of the admin overlay: current creative, network diagnostics and event queue.
 */
public final class DiagnosticsCards extends Lambda implements Function3 {
    /**
     * Selects the card that is drawn; it is fixed at construction, so one instance always draws
     * the same card.
     */
    public final int kind;
    /**
     * Holder of the current AdminOverlayUiState; every branch casts its value to that type, so it
     * must hold one.
     */
    public final ValueState state;

    /**
     * super(3) gives the lambda an arity of three, matching the three arguments of apply.
     */
    public DiagnosticsCards(MutableValueState uiState, int kind) {
        super(3);
        this.kind = kind;
        this.state = uiState;
    }

    /**
     * Runs one card body for the current kind. The shared locals are defaults for all branches:
     * start alignment, the empty modifier, the N/A fallback used for duration and bandwidth, and
     * the null time used for the sync line when diagnostics are missing.
     */
    public final void Content(ColumnContentScope scope, Content content, int changed) {
        KotlinSupport.checkNotNullParameter(scope, "$this$Card");
        HorizontalAlignment start = Alignments.start;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        String valueText = "N/A";
        Long noSync = null;
        switch (this.kind) {
            case 0:
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 81) == 16) {
                    GroupComposer composer = (GroupComposer) content;
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                Modifier padded = androidx.compose.foundation.layout.a_2.g(modifier, 16);
                VerticalArrangement top = Arrangements.top;
                // A spacing of 6 between children; together with start alignment it builds the
                // column measure policy created next.
                SpacedArrangement spacing = new SpacedArrangement(6);
                GroupComposer composer = (GroupComposer) content;
                // Opens the first of three replaceable groups. Together with startReusableNode,
                // these must be closed by the four endGroup calls at the end of this branch, in
                // reverse order, or the composer's group structure breaks.
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy policy = ColumnPolicies.measurePolicy(spacing, start, composer);
                composer.startReplaceableGroup(-1323940314);
                // The key hash and the local map are captured before the node is created, so the
                // node receives the values for this position in the composition.
                int keyHash = composer.compoundKeyHash;
                LocalMap localMap = composer.currentLocalMap();
                UiNode.companion.getClass();
                NodeFactory factory = UiNodeOps.create;
                ComposableLambda skippableContent = androidx.compose.ui.layout.a_2.h(padded);
                // A node can only be emitted through a NodeApplier; any other applier ends the
                // branch with an exception before a node is started.
                if (!(composer.applier instanceof NodeApplier)) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // On first composition a new node is made from the factory; on later passes the
                // existing node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // The measure policy and the local map go through NodeUpdater on each pass, while
                // the key hash is written only when inserting or when the remembered value differs
                // from the current hash.
                NodeUpdater.set(composer, policy, UiNodeOps.setMeasurePolicy);
                NodeUpdater.set(composer, localMap, UiNodeOps.setLocalMap);
                NodeSetter keyHashSetter = UiNodeOps.setKeyHash;
                if (composer.inserting || !KotlinSupport.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    StringFormat.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                }
                skippableContent.invoke(new SkippableUpdater(composer), composer, 0);
                composer.startReplaceableGroup(2058660585);
                TextComposables.text("Current Creative", null, 0, 0, null, FontWeights.bold, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 196614, 0, 131038);
                // Read once here and reused for all five lines, so the card shows a single,
                // consistent creative.
                CreativeInfo creative = ((AdminOverlayUiState) this.state.getValue()).creativeInfo;
                String id;
                // Each text field falls back to N/A when either the creative or that field is
                // null. For example, a creative with an id and a null name shows its id and Name:
                // N/A.
                if (creative == null || (id = creative.id) == null) {
                    id = "N/A";
                }
                TextComposables.text("ID: " + id, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 0, 0, 131070);
                String name;
                if (creative == null || (name = creative.name) == null) {
                    name = "N/A";
                }
                TextComposables.text("Name: " + name, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 0, 0, 131070);
                String campaign;
                if (creative == null || (campaign = creative.campaign) == null) {
                    campaign = "N/A";
                }
                TextComposables.text("Campaign: " + campaign, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 0, 0, 131070);
                String type;
                if (creative == null || (type = creative.type) == null) {
                    type = "N/A";
                }
                TextComposables.text("Type: " + type, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 0, 0, 131070);
                // Duration is shown in whole seconds: intValue truncates, so 30.9 becomes 30s.
                // Without a duration, the shared default gives Duration: N/A.
                if (creative != null) {
                    Number duration = creative.duration;
                    if (duration != null) {
                        String durationText = duration.intValue() + "s";
                        if (durationText != null) {
                            valueText = durationText;
                        }
                    }
                }
                TextComposables.text("Duration: " + valueText, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 0, 0, 131070);
                // Closes the groups in reverse order: the inner replaceable group, then the
                // reusable node, then the two outer groups.
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
                composer.endGroup(false);
                return;
            case 1:
                // Same skip test as the creative card. Flags of 16 or 48 mask to 16 and may skip
                // if the composer is skipping, while 17 masks to 17 and always composes.
                if ((changed & 81) == 16) {
                    GroupComposer composer2 = (GroupComposer) content;
                    if (composer2.isSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                }
                Modifier padded2 = androidx.compose.foundation.layout.a_2.g(modifier, 16);
                VerticalArrangement top2 = Arrangements.top;
                SpacedArrangement spacing2 = new SpacedArrangement(6);
                GroupComposer composer2 = (GroupComposer) content;
                composer2.startReplaceableGroup(-483455358);
                MeasurePolicy policy2 = ColumnPolicies.measurePolicy(spacing2, start, composer2);
                composer2.startReplaceableGroup(-1323940314);
                int keyHash2 = composer2.compoundKeyHash;
                LocalMap localMap2 = composer2.currentLocalMap();
                UiNode.companion.getClass();
                NodeFactory factory2 = UiNodeOps.create;
                ComposableLambda skippableContent2 = androidx.compose.ui.layout.a_2.h(padded2);
                if (!(composer2.applier instanceof NodeApplier)) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.createNode(factory2);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer2, policy2, UiNodeOps.setMeasurePolicy);
                NodeUpdater.set(composer2, localMap2, UiNodeOps.setLocalMap);
                NodeSetter keyHashSetter2 = UiNodeOps.setKeyHash;
                if (composer2.inserting || !KotlinSupport.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash2))) {
                    StringFormat.updateKeyHash(keyHash2, composer2, keyHash2, keyHashSetter2);
                }
                skippableContent2.invoke(new SkippableUpdater(composer2), composer2, 0);
                composer2.startReplaceableGroup(2058660585);
                TextComposables.text("Network Diagnostics", null, 0, 0, null, FontWeights.bold, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 196614, 0, 131038);
                // Latency is shown in whole milliseconds, so 120 becomes 120ms; missing
                // diagnostics or a missing latency give N/A.
                NetworkDiagnostics diagnostics = ((AdminOverlayUiState) this.state.getValue()).networkDiagnostics;
                Number latency;
                String latencyText;
                if (diagnostics == null || (latency = diagnostics.latencyMs) == null || (latencyText = latency.longValue() + "ms") == null) {
                    latencyText = "N/A";
                }
                TextComposables.text("API Latency: " + latencyText, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 0, 0, 131070);
                // Each diagnostics line reads the state holder again rather than reusing the value
                // read above.
                NetworkDiagnostics diagnostics2 = ((AdminOverlayUiState) this.state.getValue()).networkDiagnostics;
                if (diagnostics2 != null) {
                    Number bandwidth = diagnostics2.bandwidth;
                    if (bandwidth != null) {
                        // Bandwidth is taken as a long, passed to u0_2.l, and joined with the /s
                        // suffix by LogFormat.concat. When diagnostics or bandwidth are missing,
                        // the shared default gives Bandwidth Estimate: N/A.
                        String bandwidthText = LogFormat.concat(u0_2.l(bandwidth.longValue()), "/s");
                        if (bandwidthText != null) {
                            valueText = bandwidthText;
                        }
                    }
                }
                TextComposables.text("Bandwidth Estimate: " + valueText, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 0, 0, 131070);
                NetworkDiagnostics diagnostics3 = ((AdminOverlayUiState) this.state.getValue()).networkDiagnostics;
                // Passes the last sync time, or null when there are no diagnostics, to u0_2.m and
                // prefixes the result. This line has no N/A fallback of its own here.
                String syncText = "Last Successful Sync: " + u0_2.m(diagnostics3 != null ? diagnostics3.lastSuccessfulSync : noSync);
                TextComposables.text(syncText, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 0, 0, 131070);
                composer2.endGroup(false);
                composer2.endGroup(true);
                composer2.endGroup(false);
                composer2.endGroup(false);
                return;
            default:
                if ((changed & 81) == 16) {
                    GroupComposer composer3 = (GroupComposer) content;
                    if (composer3.isSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                }
                Modifier padded3 = androidx.compose.foundation.layout.a_2.g(modifier, 16);
                VerticalArrangement top3 = Arrangements.top;
                SpacedArrangement spacing3 = new SpacedArrangement(6);
                GroupComposer composer3 = (GroupComposer) content;
                // Builds the same column node as the other branches; only the title and value
                // lines below differ.
                composer3.startReplaceableGroup(-483455358);
                MeasurePolicy policy3 = ColumnPolicies.measurePolicy(spacing3, start, composer3);
                composer3.startReplaceableGroup(-1323940314);
                int keyHash3 = composer3.compoundKeyHash;
                LocalMap localMap3 = composer3.currentLocalMap();
                UiNode.companion.getClass();
                NodeFactory factory3 = UiNodeOps.create;
                ComposableLambda skippableContent3 = androidx.compose.ui.layout.a_2.h(padded3);
                if (!(composer3.applier instanceof NodeApplier)) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composer3.startReusableNode();
                if (composer3.inserting) {
                    composer3.createNode(factory3);
                } else {
                    composer3.useNode();
                }
                NodeUpdater.set(composer3, policy3, UiNodeOps.setMeasurePolicy);
                NodeUpdater.set(composer3, localMap3, UiNodeOps.setLocalMap);
                NodeSetter keyHashSetter3 = UiNodeOps.setKeyHash;
                if (composer3.inserting || !KotlinSupport.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash3))) {
                    StringFormat.updateKeyHash(keyHash3, composer3, keyHash3, keyHashSetter3);
                }
                skippableContent3.invoke(new SkippableUpdater(composer3), composer3, 0);
                composer3.startReplaceableGroup(2058660585);
                TextComposables.text("Event Queue", null, 0, 0, null, FontWeights.bold, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 196614, 0, 131038);
                // The event queue card has one value line: the pending count from a fresh state
                // read, joined to its label by StringFormat.concatNumber.
                TextComposables.text(StringFormat.concatNumber("Pending Events: ", ((AdminOverlayUiState) this.state.getValue()).pendingEventCount), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 0, 0, 131070);
                composer3.endGroup(false);
                composer3.endGroup(true);
                composer3.endGroup(false);
                composer3.endGroup(false);
                return;
        }
    }

    /**
     * Unboxes the third argument as the change flags and forwards all three arguments to Content,
     * whose own switch picks the card. Every branch here does the same and returns the Unit
     * instance.
     */
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        base.Unit unit = base.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Content((ColumnContentScope) obj, (Content) obj2, ((Number) obj3).intValue());
                return unit;
            case 1:
                Content((ColumnContentScope) obj, (Content) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                Content((ColumnContentScope) obj, (Content) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }
}
