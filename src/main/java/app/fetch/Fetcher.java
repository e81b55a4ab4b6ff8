package app.fetch;

/** A fetcher whose listeners are told the diagnostics of each fetch. */
public interface Fetcher {

    interface Listener {
        /**
         * Called once for every fetch, so one listener may receive many Diagnostics over its life.
         */
        void onDiagnostics(Diagnostics diagnostics);
    }
}
