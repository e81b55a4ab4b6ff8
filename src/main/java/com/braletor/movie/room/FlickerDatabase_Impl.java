/*
 * Builds the SQLite side of the Room database. The open helper creates or drops the drama_record
 * and episode_record tables at schema version 1, and the invalidation tracker watches both tables.
 * Each DAO is a single instance made with this database and returned on every call. Room calls
 * createOpenHelper and createInvalidationTracker while it sets the database up, and onOpen then
 * hands the opened database to the tracker.
 */
package com.braletor.movie.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import coins.DramaRecordDaoImpl;
import coins.EpisodeDao;
import coins.EpisodeRecordDaoImpl;
import coins.DramaDao;

/**
 * What Room's annotation processor would generate for FlickerDatabase (it is not run here): the
 * two tables as the entity adapters write them, the invalidation tracker and the DAOs.
 */
public final class FlickerDatabase_Impl extends FlickerDatabase {
    /**
     * Both DAOs are built with this database when the object is constructed, so dramaDao() and
     * episodeDao() always return the same instances.
     */
    private final DramaRecordDaoImpl dramaDao = new DramaRecordDaoImpl(this);
    private final EpisodeRecordDaoImpl episodeDao = new EpisodeRecordDaoImpl(this);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every drama_record column is NOT NULL, while episode_record allows null in its
                // text columns other than id. This is why EpisodeDiffCallback compares those
                // fields with Objects.equals.
                db.execSQL("CREATE TABLE IF NOT EXISTS `drama_record` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `cover_url` TEXT NOT NULL, `banner_url` TEXT NOT NULL, `free_episodes` INTEGER NOT NULL, `now_episodes` INTEGER NOT NULL, `total_episodes` INTEGER NOT NULL, `star_count` INTEGER NOT NULL, `played` INTEGER NOT NULL, `star` INTEGER NOT NULL, `star_ts` INTEGER NOT NULL, `auto_unlock` INTEGER NOT NULL, `unlock_ts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `episode_record` (`id` TEXT NOT NULL, `drama_id` TEXT, `serial_no` INTEGER NOT NULL, `drama_name` TEXT, `drama_cover` TEXT, `cover_url` TEXT, `video_url` TEXT, `duration` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `played` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `play_ts` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS keeps this from failing when a table is already gone.
                db.execSQL("DROP TABLE IF EXISTS `drama_record`");
                db.execSQL("DROP TABLE IF EXISTS `episode_record`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database in mDatabase, then starts the invalidation tracker on
                // it so that observers of the two tables hear of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "flicker-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "drama_record", "episode_record");
    }

    @Override
    public void clearAllTables() {
        // Empties both tables but keeps them and their schema; this opens the writable database if
        // it is not open yet.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `drama_record`");
        db.execSQL("DELETE FROM `episode_record`");
    }

    @Override
    public DramaDao dramaDao() {
        return dramaDao;
    }

    @Override
    public EpisodeDao episodeDao() {
        return episodeDao;
    }
}
