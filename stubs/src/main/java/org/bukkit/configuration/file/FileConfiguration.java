// Stand-in for the Bukkit server API: a plug-in's settings, with defaults, read from and written to YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public String getString(String path) {
		// Keys are flat here; Bukkit splits a path at dots into nested sections.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void load(File file) throws IOException {
		// A missing file loads nothing in this stub, whereas Bukkit's load(File) throws
		// FileNotFoundException.
		if (file.exists()) {
			try (InputStream in = Files.newInputStream(file.toPath())) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null) {
					values.putAll(loaded);
				}
			}
		}
	}

	public void save(File file) throws IOException {
		if (copyDefaults) {
			for (Map.Entry<String, Object> entry : defaults.entrySet()) {
				values.putIfAbsent(entry.getKey(), entry.getValue());
			}
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, out);
		}
	}

}
