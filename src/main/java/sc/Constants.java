// The catalogue's database path under the name DramaRecordDaoImpl gives it.
package sc;

public final class Constants {
    public static final String BASE_URL = config.ConfigKeys.API_VERSION;
}
