package d3;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Room's EntityInsertionAdapter (kind 1) and EntityDeletionOrUpdateAdapter (kind 0), merged by R8
 * under one name; hands each call on to the real adapter of that kind.
 */
public abstract class UpdateAdapter {
    private EntityInsertionAdapter<Object> insertion;
    private EntityDeletionOrUpdateAdapter<Object> deletionOrUpdate;

    public UpdateAdapter(RoomDatabase database, int kind) {
        if (kind == 1) {
            insertion = new EntityInsertionAdapter<Object>(database) {
                @Override
                protected String createQuery() {
                    return UpdateAdapter.this.createQuery();
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, Object entity) {
                    UpdateAdapter.this.bind(statement, entity);
                }
            };
        } else {
            deletionOrUpdate = new EntityDeletionOrUpdateAdapter<Object>(database) {
                @Override
                protected String createQuery() {
                    return UpdateAdapter.this.createQuery();
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, Object entity) {
                    UpdateAdapter.this.bind(statement, entity);
                }
            };
        }
    }

    public abstract String createQuery();

    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    public final void insertAll(List<?> entities) {
        insertion.insert(entities);
    }

    public final void insert(List<?> entities) {
        insertAll(entities);
    }

    public final void g(List<?> entities) {
        insertAll(entities);
    }

    public final int handle(Object entity) {
        return deletionOrUpdate.handle(entity);
    }

    public final int e(Object entity) {
        return handle(entity);
    }

    public final int handleMultiple(List<?> entities) {
        return deletionOrUpdate.handleMultiple(entities);
    }
}
