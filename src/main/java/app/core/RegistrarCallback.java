/*
 * Acts as a listener event and a component factory, with kind choosing the behaviour. As a
 * listener every kind only null-checks the receiver. As a factory, kind 0 delegates to
 * AbtRegistrar, kind 1 returns the shared blocking executor, and any other kind delegates to
 * FirebaseInstallationsRegistrar.
 */
package app.core;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import androidx.media3.common.util.ListenerSet;

public final class RegistrarCallback implements ListenerSet.Event, ComponentFactory {
    public final int kind;

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                // the listener is only null-checked here
                ((Receiver) obj).getClass();
                break;
            case 1:
                ((Receiver) obj).getClass();
                break;
            default:
                ((Receiver) obj).getClass();
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                return AbtRegistrar.createComponent(container);
            case 1:
                return ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            default:
                return FirebaseInstallationsRegistrar.createComponent(container);
        }
    }

    public RegistrarCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The event time and flag are dropped and only kind is kept, so for a given kind this form and
     * the single-argument form act the same.
     */
    public RegistrarCallback(Receiver.EventTime key, boolean flag, int kind) {
        this.kind = kind;
    }
}
