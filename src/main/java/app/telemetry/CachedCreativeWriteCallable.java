package app.telemetry;

import com.mitefen.tvplayer.data.local.entity.CachedCreativeEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one cached creative in its own transaction. Kind 0 updates the row, 1 and 2 insert it
 * and any other kind deletes it.
 */
public final class CachedCreativeWriteCallable implements Callable<Object> {
    public final CacheDaoImpl dao;
    public final CachedCreativeEntity entity;
    public final int kind;

    public CachedCreativeWriteCallable(CacheDaoImpl dao, CachedCreativeEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object call() {
        this.dao.db.beginTransaction();
        try {
            switch (this.kind) {
                case 0:
                    this.dao.updateAdapter.handle(this.entity);
                    break;
                case 1:
                case 2:
                    this.dao.cacheCreativeAdapter.insert(this.entity);
                    break;
                default:
                    this.dao.deletionAdapter.handle(this.entity);
            }
            this.dao.db.setTransactionSuccessful();
        } finally {
            this.dao.db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
