// Stand-in for Fabric API's Event: keeps its listeners for the host to call.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

/** The listeners registered on one event, in registration order. */
public final class Event<T> {
  private final List<T> listeners = new ArrayList<>();

  public void register(T listener) {
    listeners.add(listener);
  }

  /** What the host calls, each in turn, when the event fires. */
  public List<T> listeners() {
    return listeners;
  }
}
