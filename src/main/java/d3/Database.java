package d3;

/** Room's RoomDatabase under another invented name. */
public abstract class Database extends storage.Database {
}
