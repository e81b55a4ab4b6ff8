package com.braletor.movie.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import coins.EpisodeDao;
import coins.DramaDao;

/** The app's Room database of dramas and episodes; FlickerDatabase_Impl is what Room would generate for it. */
public abstract class FlickerDatabase extends RoomDatabase {
    /**
     * Null until open runs; each call to open builds a new instance.
     */
    public static FlickerDatabase instance;

    /** Opens the database file; the Application calls this at start. */
    public static FlickerDatabase open(Context context) {
        // Room opens the file on first access, not when build returns.
        instance = Room.databaseBuilder(context, FlickerDatabase.class, "flicker.db").build();
        return instance;
    }

    public static FlickerDatabase getDatabase() {
        return instance;
    }

    public abstract DramaDao dramaDao();

    public abstract EpisodeDao episodeDao();
}
