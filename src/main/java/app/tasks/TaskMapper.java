package app.tasks;

/** Maps a finished task to the next one (Play services' Continuation). */
public interface TaskMapper {
    Object map(Task task);
}
