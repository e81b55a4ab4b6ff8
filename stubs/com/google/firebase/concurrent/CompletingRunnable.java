package runners;

import executors.ScheduledTask;

/**
 * Stand-in for Firebase's scheduled command step (Firebase is not served here): runs the command,
 * then completes the completer with its outcome.
 */
public final class IndexedRunnable implements Runnable {
    private final Runnable command;
    private final ScheduledTask.Completer completer;

    public IndexedRunnable(Runnable command, int kind, ScheduledTask.Completer completer) {
        this.command = command;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            command.run();
            completer.set(null);
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
