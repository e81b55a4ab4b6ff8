package app.movie.ui;

/** The WebView APK's settings, with the algorithmic darkening that webkit 1.4.0's boundary interface lacks. */
public interface WebSettingsBoundaryInterface extends org.chromium.support_lib_boundary.WebSettingsBoundaryInterface {
    /**
     * Takes true to let the WebView darken light pages under a dark theme.
     */
    void setAlgorithmicDarkeningAllowed(boolean allow);
}
