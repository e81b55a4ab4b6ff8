// The catalogue's database path under the name DramaCardLayout gives it.
package config;

public final class Constants {
    public static final String ROOT_PATH = ConfigKeys.API_VERSION;
}
