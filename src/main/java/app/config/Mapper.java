package app.config;

import app.tasks.Task;
import app.tasks.TaskMapper;
import app.tasks.Tasks;

/** Ends an activation: true once the fetched values are stored as the activated ones. */
public final class Mapper implements TaskMapper {
    public final ConfigSource source;

    public Mapper(ConfigSource source) {
        this.source = source;
    }

    @Override
    public Object map(Task task) {
        return Tasks.forResult(task.isSuccessful());
    }
}
