package storage;

import androidx.room.RoomDatabase;

/** Room's RoomDatabase under an invented name (the DAOs call its own members). */
public abstract class Database extends RoomDatabase {
}
