// Stand-in for the server and its scheduler: runs each argument as a console command, then ticks.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	static final Bukkit server = new Bukkit();
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private long tick;
	private int lastId;

	public Player[] getOnlinePlayers() {
		// Always returns one player who prints to standard output, unlike a real server, which
		// returns the players actually online.
		return new Player[] {message -> System.out.println("[player] " + message)};
	}

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getScheduler() {
		return this;
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long[] next = {tick + delay};
		tasks.put(++lastId, () -> {
			if (tick == next[0]) {
				next[0] += period;
				task.run();
			}
		});
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.init(new File("plugins", yml.getProperty("name")));
		plugin.onEnable();
		for (String line : args) {
			String[] words = line.split(" ");
			plugin.onCommand(System.out::println, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		while (!server.tasks.isEmpty()) {
			new ArrayList<>(server.tasks.values()).forEach(Runnable::run);
			server.tick++;
			Thread.sleep(50);
		}
		plugin.onDisable();
	}
}
