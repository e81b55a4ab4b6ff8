package ondevice;

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import java.util.List;

/** Facebook's RemoteServiceWrapper as the install ping calls it. */
public final class ServiceWrapper {
    public static final ServiceWrapper INSTANCE = new ServiceWrapper();

    public enum EventType { MOBILE_APP_INSTALL }

    /** Sends the install event of the application to the Facebook app's service, where it runs. */
    public void sendEvents(EventType type, String applicationId, List events) {
        RemoteServiceWrapper.sendInstallEvent(applicationId);
    }
}
