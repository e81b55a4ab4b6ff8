package com.google.firebase.concurrent;

/**
 * Stand-in for Firebase's scheduled command step (Firebase is not served here): runs the command,
 * then completes the completer with its outcome.
 */
public final class CompletingRunnable implements Runnable {
    private final Runnable command;
    private final DelegatingScheduledFuture.Completer completer;

    public CompletingRunnable(Runnable command, DelegatingScheduledFuture.Completer completer) {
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
