/*
 * Immutable playlist value holding its id, tenant, screen, status, version, item list and a
 * validity bound, with equality and hashing over every field including the item list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Playlist {
    public final String id;
    /**
     * Declared as List while the constructor takes an ArrayList; the list object is stored as
     * passed, so later changes by the caller show through and change equals and hashCode.
     */
    public final List items;
    public final String screenId;
    public final String status;
    public final String tenantId;
    public final int validUntil;
    public final int version;

    public Playlist(String id, String tenantId, String screenId, String status, int version, ArrayList items, int validUntil) {
        // Only the four strings are null-checked; version and validUntil are primitives.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(tenantId, "tenantId");
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.tenantId = tenantId;
        this.screenId = screenId;
        this.status = status;
        this.version = version;
        this.items = items;
        this.validUntil = validUntil;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Playlist)) {
            return false;
        }
        Playlist playlist = (Playlist) obj;
        // Item lists compare with List.equals, element by element in order, so the same items in
        // another order make two playlists unequal.
        if (!Intrinsics.areEqual(this.id, playlist.id) || !Intrinsics.areEqual(this.tenantId, playlist.tenantId) || !Intrinsics.areEqual(this.screenId, playlist.screenId) || !Intrinsics.areEqual(this.status, playlist.status) || this.version != playlist.version || !Intrinsics.areEqual(this.items, playlist.items) || this.validUntil != playlist.validUntil) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals, adding version and validUntil directly as ints along
        // with the list's order-sensitive hash.
        return (((((((((((this.id.hashCode() * 31) + this.tenantId.hashCode()) * 31) + this.screenId.hashCode()) * 31) + this.status.hashCode()) * 31) + this.version) * 31) + this.items.hashCode()) * 31) + this.validUntil;
    }

    @Override
    public String toString() {
        return "Playlist(id=" + this.id + ", tenantId=" + this.tenantId + ", screenId=" + this.screenId + ", status=" + this.status + ", version=" + this.version + ", items=" + this.items + ", validUntil=" + this.validUntil + ')';
    }
}
