package ondevice;

/** Facebook's on-device processing manager; its install ping is guarded under this class. */
public final class OnDeviceManager {
}
