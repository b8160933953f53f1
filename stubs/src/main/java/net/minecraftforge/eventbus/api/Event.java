// Stand-in for Forge's Event (the mod's host): cancel flag and the bus phase of the listener that runs.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;
    private EventPriority phase;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Any event can be canceled here; Forge throws unless the event is cancelable.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public EventPriority getPhase() {
        return phase;
    }

    public void setPhase(EventPriority phase) {
        this.phase = phase;
    }
}
