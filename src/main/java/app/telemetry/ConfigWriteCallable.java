/*
 * Inserts or updates a whole DeviceConfigEntity for ConfigDaoImpl. The adapter call is wrapped in
 * a transaction on the DAO's database, and the method returns Unit.
 */
package app.telemetry;

import androidx.room.RoomDatabase;

import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ConfigWriteCallable implements Callable {
    public final ConfigDaoImpl dao;
    public final DeviceConfigEntity entity;
    /**
     * ConfigDaoImpl passes 0 from insertConfig and 1 from updateConfig.
     */
    public final int kind;

    public ConfigWriteCallable(final ConfigDaoImpl dao, final DeviceConfigEntity entity, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * The transaction begins before the adapter call and is marked successful only after the call
     * returns. An exception from insert or handle therefore leaves it unmarked, and endTransaction
     * rolls the write back.
     */
    public final Unit writeConfig() {
        final ConfigDaoImpl configDaoImpl = this.dao;
        final DeviceConfigEntity deviceConfigEntity = this.entity;
        switch (this.kind) {
            case 0: {
                // Kind 0 inserts, any other kind updates
                final RoomDatabase db = configDaoImpl.db;
                db.beginTransaction();
                try {
                    configDaoImpl.configInsertAdapter.insert(deviceConfigEntity);
                    db.setTransactionSuccessful();
                }
                finally {
                    db.endTransaction();
                }
                // Without this break the insert would fall through into the update path and write
                // the entity twice.
                break;
            }
            default: {
                final RoomDatabase db = configDaoImpl.db;
                db.beginTransaction();
                try {
                    configDaoImpl.configUpdateAdapter.handle(deviceConfigEntity);
                    db.setTransactionSuccessful();
                }
                finally {
                    db.endTransaction();
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() {
        // Both kinds call writeConfig and return Unit.
        switch (this.kind) {
            case 0: {
                this.writeConfig();
                return Unit.INSTANCE;
            }
            default: {
                this.writeConfig();
                return Unit.INSTANCE;
            }
        }
    }
}
