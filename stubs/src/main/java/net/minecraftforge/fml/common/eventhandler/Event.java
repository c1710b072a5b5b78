// Stand-in for Forge 1.8.9's Event: the base of every event, with cancelling.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled = false;

    /** Forge's transformer answers this from the @Cancelable marker on the event's own class. */
    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new IllegalArgumentException("Attempted to cancel a uncancelable event");
        }
        canceled = cancel;
    }
}
