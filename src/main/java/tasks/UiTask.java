package tasks;

/** The debug screen's failed or lost billing connection (its one caller): reported as actions.UiFallbackTask reports. */
public final class UiTask extends actions.UiFallbackTask {
    public UiTask(int kind) {
        super(kind);
    }
}
