package interop;

import java.util.concurrent.atomic.AtomicReference;

import connector.Connector;

/** Stand-in for a Firebase interop holder (Firebase is not served here): the analytics connector once available. */
public final class ConnectorHolder {
    public final AtomicReference<Connector> connector = new AtomicReference<>();
}
