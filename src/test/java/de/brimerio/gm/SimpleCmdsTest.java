package de.brimerio.gm;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import de.brimerio.gm.listener.spycommandListener;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class SimpleCmdsTest {

	@Test
	void enablingGivesEveryDeclaredCommandItsExecutorAndRegistersTheListener() throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.load();
		Map<String, Map<String, ?>> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : yml.get("commands").keySet()) {
			assertNotNull(plugin.getCommand((String) name).getExecutor(), (String) name);
		}
		assertInstanceOf(spycommandListener.class, server.getPluginManager().listeners.get(0));
	}
}
