// Stand-in for the server API: a plugin's base.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Properties;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.*;

public abstract class JavaPlugin {
	private final Logger logger = new Logger(getClass().getSimpleName(), null) {
		@Override
		public void log(LogRecord record) {
			System.out.println("[" + getName() + "] " + record.getMessage());
		}
	};
	private File config;

	public void init(File folder) {
		config = new File(folder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Logger getLogger() {
		return logger;
	}

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public void saveDefaultConfig() {
		if (!config.exists()) {
			config.getParentFile().mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, config.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Rereads the file on every call and gives an empty Config when it cannot be read, unlike
	 * Bukkit, which keeps the loaded configuration until reloadConfig.
	 */
	public Config getConfig() {
		Config values = new Config();
		try (InputStream in = new FileInputStream(config)) {
			values.load(in);
		} catch (IOException e) {
		}
		return values;
	}

	public static class Config extends Properties {
		public boolean getBoolean(String key) {
			return Boolean.parseBoolean(getProperty(key));
		}

		public int getInt(String key) {
			return Integer.parseInt(getProperty(key, "0"));
		}
	}
}
