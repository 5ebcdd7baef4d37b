/*
 * Runs a one-at-a-time countdown for the /timer command. It schedules a repeating main-thread task
 * that messages every online player once the count is at or below 10. The command handler and the
 * task share the running flag, the count and the stored task id, which the task uses to cancel
 * itself.
 */
package lv.syvalio.timer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Timer extends JavaPlugin {
	/**
	 * Set before scheduling and cleared only when the task cancels itself, so a second /timer is
	 * refused meanwhile.
	 */
	public boolean running = false;
	public int count;
	public int countdown;

	@Override
	public void onEnable() {
		this.getLogger().info("Enable is succesfully!");
		// Writes the bundled config only if none exists, so the enabled and maxtimeset keys read
		// below have values.
		saveDefaultConfig();
	}

	@Override
	public void onDisable() {
		this.getLogger().info("The plugin is Disabled Correctly!");
	}

	@Override
	public boolean
			onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("timer")) {
			if (running) {

				sender.sendMessage(ChatColor.RED + "There is one Running Timer!");

			} else if (args.length > 0 && args[0].matches("-?\\d{1,9}")) {

				// The regex allows an optional minus and at most nine digits, so parseInt cannot
				// overflow; negative values are accepted.
				if (getConfig().getBoolean("enabled")) {

					int settime = Integer.parseInt(args[0]);

					if (settime > getConfig().getInt("maxtimeset")) {
						sender.sendMessage(ChatColor.GREEN + "Time limit in config is: "
											   + getConfig().getInt("maxtimeset"));
					} else {
						count = settime;

						sender.sendMessage("CountDown Online!");

						running = true;

						// Delay 0 runs the first tick at once, and period 20 ticks is one second
						// at normal server speed.
						countdown = this.getServer().getScheduler().scheduleSyncRepeatingTask(
								this, new Runnable() {
									@Override
									public void run() {
										Player[] onlinePlayers = getServer().getOnlinePlayers();
										for (Player target : onlinePlayers) {
											if (count <= 10) {
												target.sendMessage(
														ChatColor.RED + "Time: "
																		 + ChatColor.GREEN
														+ count);
											}
										}
										// one tick per second, independent of the player count
										count--;
										// With 3, the runs show 3, 2 and 1, and the third run
										// reaches 0 and ends.
										if (count == 0) {
											running = false;
											Bukkit.getServer().getScheduler().cancelTask(
													countdown);
											for (Player target : onlinePlayers) {
												target.sendMessage(
														ChatColor.RED + "Time End! Go Go Go!");
											}
										}
										// A start of 0 shows Time: 0, drops to -1 and ends here.
										if (count <= -1) {
											running = false;
											Bukkit.getServer().getScheduler().cancelTask(
													countdown);
											for (Player target : onlinePlayers) {
												target.sendMessage(
														ChatColor.RED + "Time is Negative Number!");
											}
										}
									}
								}, 0L, 20L);
					}
				} else {
					sender.sendMessage(ChatColor.RED + "Timer is not enabled in Config !");
				}
			} else {
				sender.sendMessage(ChatColor.RED + "Right usage /timer [time]");
			}
			// Returning true marks the command handled, so Bukkit shows no usage text.
			return true;
		}
		return false;
	}
}
