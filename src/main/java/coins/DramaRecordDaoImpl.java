/*
 * Reads and writes drama_record rows through one RoomDatabase and three statement adapters that
 * the constructor builds from it: insert replaces on conflict, while update and delete match by
 * id. Reads either return a one-shot result from a suspending call or a Flow that reruns its query
 * whenever Room invalidates drama_record. Every read finds each column index by name once, then
 * copies values row by row, turning integer flags into booleans by comparing with zero. setStar
 * changes only the passed object and a Firebase Realtime Database counter, never the local table.
 */
package coins;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.braletor.movie.room.FlickerDatabase;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import config.ConfigKeys;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the drama_record table. Blocking methods open their own transactions, and
 * suspending ones go through CoroutinesRoom or withTransaction with a continuation.
 */
public final class DramaRecordDaoImpl implements DramaDao {
    /**
     * All three adapters share the database field and compile their statements from their own
     * createQuery.
     */
    public final DramaRecordDeleteAdapter deleteAdapter;
    public final RoomDatabase database;
    public final DramaRecordInsertAdapter insertAdapter;
    public final DramaRecordUpdateAdapter updateAdapter;

    @Override
    public final Flow autoUnlockDramas() {
        // The query is acquired once and reused for every emission of the flow; DramaRecordQuery
        // releases it only in finalize, not after each run.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from drama_record where auto_unlock = 1 order by unlock_ts desc", 0);
        // false means each run is not wrapped in a transaction; the table list tells Room which
        // invalidations trigger a rerun.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"drama_record"}, new DramaRecordQuery(this, query));
    }

    @Override
    public final void updateAll(List<DramaRecord> list) {
        // Room throws here when the call comes from inside a suspending withTransaction block,
        // where blocking begin and end must not be mixed in.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs one UPDATE per element, keyed by id; an element whose id has no row changes
            // nothing and raises no error.
            this.updateAdapter.handleMultiple(list);
            // If handleMultiple throws, this line is skipped and endTransaction rolls back the
            // updates already made in the batch.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(List<DramaRecord> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // INSERT OR REPLACE swaps out a whole row that has the same key, local columns
            // included. For example, a stored row with star 1 becomes star 0 when a fresh
            // DramaRecord with that id is inserted.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object syncList(List list, Continuation continuation) {
        // true runs InsertAllCallable inside a transaction, and the callable also begins its own,
        // so the insert is nested one level.
        return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, list), continuation);
    }

    @Override
    public final Object saveDramas(ArrayList dramas, Continuation continuation) {
        // All DAO writes made by DramaMergeLambda inside withTransaction commit or roll back
        // together.
        return RoomDatabaseKt.withTransaction(this.database, new DramaMergeLambda(this, dramas), continuation);
    }

    @Override
    public final Object updateDrama(final DramaRecord dramaRecord, Continuation<? super Unit> continuation) {
        // The update runs inside its own nested begin/end transaction, and CoroutinesRoom.execute
        // also wraps it in a transaction.
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                DramaRecordDaoImpl dao = DramaRecordDaoImpl.this;
                dao.database.beginTransaction();
                try {
                    dao.updateAdapter.handle(dramaRecord);
                    dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    dao.database.endTransaction();
                }
            }
        };
        // true wraps the callable in a transaction, so the update and its inner begin and end
        // nest.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Flow observeDrama(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from drama_record where id = ?", 1);
        // A null id binds SQL NULL, and "id = NULL" is never true, so the query then finds no row.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // Uses the same reuse-and-rerun scheme as autoUnlockDramas, but with a different mapping
        // callable.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"drama_record"}, new SingleDramaQuery(this, query));
    }

    @Override
    public final Flow starredDramas() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from drama_record where star = 1 order by star_ts desc", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"drama_record"}, new DramaListQuery(this, query));
    }

    @Override
    public final Unit setStar(DramaRecord dramaRecord, boolean star) {
        if (dramaRecord != null) {
            dramaRecord.setStar(star);
            // Worked example: starCount 10 with star true gives 11 locally and +1 remotely, and
            // with star false gives 9 and -1.
            int change = 1;
            if (!star) {
                change = -1;
            }
            dramaRecord.setStarCount(dramaRecord.getStarCount() + change);
            // ServerValue.increment has the server add the delta to its current starCount, so
            // concurrent clients do not overwrite one another. The local table is not written
            // here; the new values reach it only if the record is saved later.
            FirebaseDatabase.getInstance().getReference(ConfigKeys.API_VERSION + "/dramas").child(dramaRecord.getId()).updateChildren(MapsKt.mapOf(new Pair("starCount", ServerValue.increment(change))));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void delete(DramaRecord dramaRecord) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Deletes by id alone, so only getId of the passed record matters.
            this.deleteAdapter.handle(dramaRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object findDrama(String id, Continuation<? super DramaRecord> continuation) {
        // Unlike the flows, this query runs once, so the callable releases it in its finally
        // block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from drama_record where id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(DramaRecordDaoImpl.this.database, query, false, null);
                DramaRecord result;
                try {
                    // getColumnIndexOrThrow throws when a named column is missing; the indexes are
                    // looked up once, so the SELECT * column order does not matter.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
                    int bannerUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_url");
                    int freeEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "free_episodes");
                    int nowEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "now_episodes");
                    int totalEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_episodes");
                    int starCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star_count");
                    int playedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "played");
                    int starIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star");
                    int starTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star_ts");
                    int autoUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_unlock");
                    int unlockTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlock_ts");
                    // The result stays null when no row matches. Only the first row is read, even
                    // if more than one matches.
                    result = null;
                    if (cursor.moveToFirst()) {
                        DramaRecord dramaRecord = new DramaRecord();
                        dramaRecord.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        dramaRecord.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        dramaRecord.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                        dramaRecord.setCoverUrl(cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex));
                        dramaRecord.setBannerUrl(cursor.isNull(bannerUrlIndex) ? null : cursor.getString(bannerUrlIndex));
                        dramaRecord.setEpisodesFree(cursor.getInt(freeEpisodesIndex));
                        dramaRecord.setEpisodesNow(cursor.getInt(nowEpisodesIndex));
                        dramaRecord.setEpisodesTotal(cursor.getInt(totalEpisodesIndex));
                        dramaRecord.setStarCount(cursor.getInt(starCountIndex));
                        dramaRecord.setPlayed(cursor.getInt(playedIndex));
                        // Any non-zero stored value reads as true.
                        dramaRecord.setStar(cursor.getInt(starIndex) != 0);
                        dramaRecord.setStarTs(cursor.getLong(starTsIndex));
                        dramaRecord.setAutoUnlock(cursor.getInt(autoUnlockIndex) != 0);
                        dramaRecord.setUnlockTs(cursor.getLong(unlockTsIndex));
                        result = dramaRecord;
                    }
                } finally {
                    // Closing and releasing happen even when a column lookup or a setter throws.
                    cursor.close();
                    query.release();
                }
                return result;
            }
        };
        // false: the read runs outside a transaction.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<DramaRecord>> continuation) {
        // The query has no ORDER BY, so the list follows whatever order SQLite returns.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from drama_record", 0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(DramaRecordDaoImpl.this.database, query, false, null);
                ArrayList arrayList;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
                    int bannerUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_url");
                    int freeEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "free_episodes");
                    int nowEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "now_episodes");
                    int totalEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_episodes");
                    int starCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star_count");
                    int playedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "played");
                    int starIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star");
                    int starTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star_ts");
                    int autoUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_unlock");
                    int unlockTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlock_ts");
                    // The capacity is set to the row count; an empty table yields an empty list,
                    // never null.
                    arrayList = new ArrayList(cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row exactly
                    // once.
                    while (cursor.moveToNext()) {
                        DramaRecord dramaRecord = new DramaRecord();
                        dramaRecord.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        dramaRecord.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        dramaRecord.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                        dramaRecord.setCoverUrl(cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex));
                        dramaRecord.setBannerUrl(cursor.isNull(bannerUrlIndex) ? null : cursor.getString(bannerUrlIndex));
                        dramaRecord.setEpisodesFree(cursor.getInt(freeEpisodesIndex));
                        dramaRecord.setEpisodesNow(cursor.getInt(nowEpisodesIndex));
                        dramaRecord.setEpisodesTotal(cursor.getInt(totalEpisodesIndex));
                        dramaRecord.setStarCount(cursor.getInt(starCountIndex));
                        dramaRecord.setPlayed(cursor.getInt(playedIndex));
                        dramaRecord.setStar(cursor.getInt(starIndex) != 0);
                        dramaRecord.setStarTs(cursor.getLong(starTsIndex));
                        dramaRecord.setAutoUnlock(cursor.getInt(autoUnlockIndex) != 0);
                        dramaRecord.setUnlockTs(cursor.getLong(unlockTsIndex));
                        arrayList.add(dramaRecord);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return arrayList;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * The adapters are built once here and reused for every call.
     */
    public DramaRecordDaoImpl(FlickerDatabase flickerDatabase) {
        this.database = flickerDatabase;
        this.insertAdapter = new DramaRecordInsertAdapter(flickerDatabase);
        this.deleteAdapter = new DramaRecordDeleteAdapter(flickerDatabase);
        this.updateAdapter = new DramaRecordUpdateAdapter(flickerDatabase);
    }
}
