/*
 * Implements the episode DAO over Room for the episode_record table. The constructor builds one
 * insert, one delete and one update adapter around the same database, and the write methods reuse
 * them. Blocking writes wrap an adapter call in an explicit transaction on the caller's thread.
 * Suspending reads and writes hand a Callable to CoroutinesRoom.execute, and historyList returns a
 * Flow that re-queries whenever the table changes. The progress, watched and unlock helpers change
 * the passed record in memory first and then persist the whole record through update, so the
 * caller's object holds the new values even if the write fails.
 */
package coins;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braletor.movie.room.FlickerDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EpisodeRecordDaoImpl implements EpisodeDao {
    /**
     * Typed as RoomDatabase, and also read by the callables in this package to run their queries.
     */
    public final RoomDatabase database;
    public final EpisodeDeleteAdapter deleteAdapter;
    public final EpisodeInsertAdapter insertAdapter;
    /**
     * The three adapters are created once, in the constructor, and reused across calls.
     */
    public final EpisodeRecordUpdateAdapter updateAdapter;

    public EpisodeRecordDaoImpl(FlickerDatabase flickerDatabase) {
        this.database = flickerDatabase;
        this.insertAdapter = new EpisodeInsertAdapter(flickerDatabase);
        this.deleteAdapter = new EpisodeDeleteAdapter(flickerDatabase);
        this.updateAdapter = new EpisodeRecordUpdateAdapter(flickerDatabase);
    }

    @Override
    public final void delete(EpisodeRecord episodeRecord) {
        // This Room check throws when it is called from a coroutine context inherited from a
        // suspending transaction that this thread is not running.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the record's id and runs the DELETE. An id that matches no row deletes
            // nothing and raises no error.
            this.deleteAdapter.handle(episodeRecord);
            this.database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful never ran, for example because handle threw,
            // endTransaction rolls the delete back.
            this.database.endTransaction();
        }
    }

    @Override
    public final Object getByDramaId(String dramaId, Continuation<? super List<EpisodeRecord>> continuation) {
        // Taken from Room's query pool and released in the callable's finally block, so this
        // callable can run only once.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from episode_record where drama_id = ?", 1);
        // A null dramaId binds NULL, and drama_id = NULL is never true in SQL, so the result is an
        // empty list.
        if (dramaId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, dramaId);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<EpisodeRecord>>() {
            @Override
            public final ArrayList call() throws Exception {
                Cursor cursor = DBUtil.query(EpisodeRecordDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int dramaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drama_id");
                    int serialNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serial_no");
                    int dramaNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drama_name");
                    int dramaCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drama_cover");
                    int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
                    int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_url");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int coinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
                    int playedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "played");
                    int unlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlock");
                    int playTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "play_ts");
                    int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like_count");
                    int likeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like");
                    // Uses the same mapping as the other readers: NULL text stays null, 1/0 flags
                    // become booleans, and no matching rows gives an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        EpisodeRecord episodeRecord = new EpisodeRecord();
                        episodeRecord.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        episodeRecord.setDramaId(cursor.isNull(dramaIdIndex) ? null : cursor.getString(dramaIdIndex));
                        episodeRecord.setSerialNo(cursor.getInt(serialNoIndex));
                        episodeRecord.setDramaName(cursor.isNull(dramaNameIndex) ? null : cursor.getString(dramaNameIndex));
                        episodeRecord.setDramaCover(cursor.isNull(dramaCoverIndex) ? null : cursor.getString(dramaCoverIndex));
                        episodeRecord.setCoverUrl(cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex));
                        episodeRecord.setVideoUrl(cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex));
                        episodeRecord.setDuration(cursor.getLong(durationIndex));
                        episodeRecord.setCoin(cursor.getInt(coinIndex));
                        episodeRecord.setPlayed(cursor.getLong(playedIndex));
                        episodeRecord.setUnlock(cursor.getInt(unlockIndex) != 0);
                        episodeRecord.setPlayTs(cursor.getLong(playTsIndex));
                        episodeRecord.setLikeCount(cursor.getInt(likeCountIndex));
                        episodeRecord.setLike(cursor.getInt(likeIndex) != 0);
                        arrayList.add(episodeRecord);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getByIds(List<String> list, Continuation<? super List<EpisodeRecord>> continuation) {
        StringBuilder sb = new StringBuilder("select * from episode_record where id in(");
        int size = list.size();
        // One placeholder per id.
        for (int i = 0; i < size; i++) {
            sb.append("?");
            // The last placeholder gets no comma, so three ids produce in(?,?,?).
            if (i < size - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        // The argument count equals the number of placeholders, so each bound index from 1 to size
        // is valid.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), size + 0);
        int index = 1;
        // Binding follows list order, so the id at position 0 goes to placeholder 1. A null id
        // binds NULL and matches no row, and a duplicated id still returns its row only once.
        for (String id : list) {
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, id);
            }
            index++;
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<EpisodeRecord>>() {
            @Override
            public final ArrayList call() throws Exception {
                Cursor cursor = DBUtil.query(EpisodeRecordDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int dramaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drama_id");
                    int serialNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serial_no");
                    int dramaNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drama_name");
                    int dramaCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drama_cover");
                    int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
                    int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_url");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int coinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
                    int playedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "played");
                    int unlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlock");
                    int playTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "play_ts");
                    int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like_count");
                    int likeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like");
                    // There is no ORDER BY, so rows come back in whatever order SQLite returns,
                    // not in the order of the ids list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        EpisodeRecord episodeRecord = new EpisodeRecord();
                        episodeRecord.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        episodeRecord.setDramaId(cursor.isNull(dramaIdIndex) ? null : cursor.getString(dramaIdIndex));
                        episodeRecord.setSerialNo(cursor.getInt(serialNoIndex));
                        episodeRecord.setDramaName(cursor.isNull(dramaNameIndex) ? null : cursor.getString(dramaNameIndex));
                        episodeRecord.setDramaCover(cursor.isNull(dramaCoverIndex) ? null : cursor.getString(dramaCoverIndex));
                        episodeRecord.setCoverUrl(cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex));
                        episodeRecord.setVideoUrl(cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex));
                        episodeRecord.setDuration(cursor.getLong(durationIndex));
                        episodeRecord.setCoin(cursor.getInt(coinIndex));
                        episodeRecord.setPlayed(cursor.getLong(playedIndex));
                        episodeRecord.setUnlock(cursor.getInt(unlockIndex) != 0);
                        episodeRecord.setPlayTs(cursor.getLong(playTsIndex));
                        episodeRecord.setLikeCount(cursor.getInt(likeCountIndex));
                        episodeRecord.setLike(cursor.getInt(likeIndex) != 0);
                        arrayList.add(episodeRecord);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final void insertAll(List<EpisodeRecord> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All records go through one transaction, so either every row is written or, if one
            // insert throws, none are.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertOrReplaceAll(List<EpisodeRecord> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final Object loadAll(Continuation<? super List<EpisodeRecord>> continuation) {
        // Each call takes a new pooled query and builds a new callable, because
        // EpisodeLoadAllCallable releases its query after one run. The whole table is returned,
        // with no ordering.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new EpisodeLoadAllCallable(this, RoomSQLiteQuery.acquire("select * from episode_record", 0)), continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow historyList() {
        // Room watches episode_record and re-runs the callable on every change. The filter play_ts
        // > 0 keeps only records that have a play time, newest first, so records at 500 and 900
        // come out as 900 then 500.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"episode_record"}, new EpisodeObserveHistoryCallable(this, RoomSQLiteQuery.acquire("select * from episode_record where play_ts > 0 order by play_ts desc", 0)));
    }

    @Override
    public final Object syncList(List list, Continuation continuation) {
        // Passing true runs EpisodeInsertTask inside a Room transaction.
        return CoroutinesRoom.execute(this.database, true, new EpisodeInsertTask(this, list), continuation);
    }

    @Override
    public final Object markWatched(EpisodeRecord episodeRecord, Continuation<? super Unit> continuation) {
        // A null record is skipped: nothing is written and Unit is returned.
        if (episodeRecord != null) {
            // Setting played to the duration marks the episode as fully watched, so a duration of
            // 1200 gives played 1200.
            episodeRecord.setPlayed(episodeRecord.getDuration());
            // Current wall-clock milliseconds, which moves the record to the front of historyList
            // unless another record has a later play_ts.
            episodeRecord.setPlayTs(System.currentTimeMillis());
            Object result = update(episodeRecord, continuation);
            // When update suspends, the suspension marker must be returned unchanged so that the
            // caller is resumed later. Otherwise the write has finished and Unit is returned.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object saveEpisodes(List<EpisodeRecord> list, Continuation<? super Unit> continuation) {
        // withTransaction runs EpisodeMergeLambda as one suspending transaction, so its writes
        // commit together or not at all.
        return RoomDatabaseKt.withTransaction(this.database, new EpisodeMergeLambda(this, list), continuation);
    }

    @Override
    public final Object updateProgress(EpisodeRecord episodeRecord, long progress, Continuation<? super Unit> continuation) {
        if (episodeRecord != null) {
            // The given progress is stored as it is, with no check against duration: for progress
            // 300 and duration 1200, the record holds played 300.
            episodeRecord.setPlayed(progress);
            episodeRecord.setPlayTs(System.currentTimeMillis());
            Object result = update(episodeRecord, continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object unlockEpisode(EpisodeRecord episodeRecord, Continuation<? super Unit> continuation) {
        // Unlike the other helpers, a null record is still passed on to update, not skipped.
        if (episodeRecord != null) {
            episodeRecord.setUnlock(true);
        }
        Object result = update(episodeRecord, continuation);
        // Same suspension handling as markWatched: the marker is passed through, and a completed
        // write becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object markUnlocked(final List<String> list, Continuation<? super Unit> continuation) {
        // Passing true runs the callable inside a Room transaction. The SQL text is built inside
        // call, from the size of the list at that moment.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                StringBuilder sb = new StringBuilder();
                sb.append("update episode_record set unlock = 1 where id in(");
                int size = list.size();
                // One placeholder per id.
                for (int i = 0; i < size; i++) {
                    sb.append("?");
                    // For two ids, the text becomes update episode_record set unlock = 1 where id
                    // in(?,?).
                    if (i < size - 1) {
                        sb.append(",");
                    }
                }
                sb.append(")");
                String sql = sb.toString();
                EpisodeRecordDaoImpl episodeRecordDaoImpl = EpisodeRecordDaoImpl.this;
                RoomDatabase database = episodeRecordDaoImpl.database;
                // These Room checks throw when run on the main thread, or from a context inherited
                // from a suspending transaction that this thread is not running.
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                // The statement is compiled anew on every call because its text depends on how
                // many ids are given.
                SupportSQLiteStatement statement = database.getOpenHelper().getWritableDatabase().compileStatement(sql);
                int index = 1;
                for (Object id : list) {
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, (String) id);
                    }
                    index++;
                }
                database.beginTransaction();
                try {
                    // Sets unlock to 1 on each matching row. Ids that are not in the table, and
                    // null ids, change nothing.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object setLike(EpisodeRecord episodeRecord, boolean like, Continuation<? super Unit> continuation) {
        // Delegates to the interface's default like implementation, with this DAO as the receiver.
        return EpisodeDao.DefaultImpls.like(this, episodeRecord, like, continuation);
    }

    @Override
    public final Object update(final EpisodeRecord episodeRecord, Continuation<? super Unit> continuation) {
        // Passing true makes Room run the callable inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                EpisodeRecordDaoImpl episodeRecordDaoImpl = EpisodeRecordDaoImpl.this;
                RoomDatabase database = episodeRecordDaoImpl.database;
                database.beginTransaction();
                try {
                    // Writes the whole record by id through the update adapter.
                    episodeRecordDaoImpl.updateAdapter.handle(episodeRecord);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If handle throws before setTransactionSuccessful, endTransaction rolls the
                    // update back.
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
