package personalization;

import configstore.ConfigContainer;

/** Stand-in for Remote Config's parameter listener (Firebase is not served here): told each value read. */
public interface ParameterListener {
    void accept(String key, ConfigContainer config);
}
