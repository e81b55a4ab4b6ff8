package appcore;

/** Stand-in for FirebaseApp (Firebase is not served here): a named app with its application id. */
public final class AppInstance {
    private final String name;
    private final String applicationId;

    public AppInstance(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    /** The key under which this app's data is kept. */
    public String getPersistenceKey() {
        return name + "+" + applicationId;
    }
}
