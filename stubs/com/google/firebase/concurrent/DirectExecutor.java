package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase's direct executor (Firebase is not served here): runs each command at once,
 * on the calling thread.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
