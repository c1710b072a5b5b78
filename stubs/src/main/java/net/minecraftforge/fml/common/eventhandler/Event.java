// Stand-in for Forge 1.8.9's Event: the base of every event, with cancelling.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled = false;

    /** Forge's transformer adds this to @Cancelable events; here the cancelable classes declare it. */
    public boolean isCancelable() {
        return false;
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
