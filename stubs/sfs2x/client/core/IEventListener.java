package sfs2x.client.core;

/**
 * Stand-in for the SmartFox client's IEventListener: receives the events it was added for.
 */
public interface IEventListener {

    void dispatch(BaseEvent event);
}
