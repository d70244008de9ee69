// Stand-in for the maker's library.
package mcjty.lib.fabric.eventbus;

import java.util.function.Consumer;

public interface IEventBus {
    <E> void addListener(Class<E> type, Consumer<E> listener);

    void post(Object event);
}
