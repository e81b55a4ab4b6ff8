package configcache;

import configstore.ConfigContainer;
import tasks.Task;
import tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's config cache (Firebase is not served here): one config
 * container, kept in memory.
 */
public final class ConfigCache {
    private ConfigContainer container;

    /** The container, or null when none was put. */
    public synchronized Task<ConfigContainer> b() {
        return Tasks.forResult(container);
    }

    public synchronized void put(ConfigContainer container) {
        this.container = container;
    }
}
