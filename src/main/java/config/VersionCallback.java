// MainViewModel's success listener for the app/androidVersion read: once it has come back, the catalogue task runs.
package config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VersionCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    private final Function0<Unit> task;

    public VersionCallback(Function0<Unit> task) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.task = task;
    }

    @Override
    public Unit invoke(Object snapshot) {
        // The snapshot is ignored, and the task's Unit is passed back.
        return task.invoke();
    }
}
