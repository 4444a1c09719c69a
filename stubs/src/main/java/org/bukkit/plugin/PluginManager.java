// Stand-in for the Bukkit server API: the loaded plug-ins and the handlers of their listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<SimpleEntry<Listener, Method>>();

	public void addPlugin(String name, Plugin plugin) {
		plugins.put(name, plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (SimpleEntry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				// Handlers run in registration order and their exceptions propagate; Bukkit orders
				// them by priority and logs exceptions instead.
				handler.getValue().invoke(handler.getKey(), event);
			}
		}
	}

}
