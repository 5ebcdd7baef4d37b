/*
 * Drives the plugin through the stub server's main with captured console output, then checks the
 * usage and limit replies, the ten-step countdown and its duration, the zero case and a config
 * that disables the plugin.
 */
package lv.syvalio.timer;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.junit.Test;

public class TimerTest {
	private static String run(String... commands) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// An autoflushing UTF-8 stream keeps the section-sign colour codes intact, so they compare
		// exactly.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(commands);
		return out.toString("UTF-8");
	}

	@Test(timeout = 60000)
	public void countsDownAndRefuses() throws Exception {
		File config = new File("plugins/Timer/config.yml");
		// Removes any leftover config, such as the disabled one written below, so the default
		// config is copied in again.
		config.delete();
		String expected = "[Timer] Enable is succesfully!\n" + RED + "Right usage /timer [time]\n" + RED
				+ "Right usage /timer [time]\n" + GREEN + "Time limit in config is: 60\nCountDown Online!\n" + RED
				+ "There is one Running Timer!\n";
		for (int i = 10; i > 0; i--) {
			expected += "[player] " + RED + "Time: " + GREEN + i + "\n";
		}
		long start = System.currentTimeMillis();
		assertEquals(expected + "[player] " + RED + "Time End! Go Go Go!\n[Timer] The plugin is Disabled Correctly!\n",
				run("timer", "timer x", "timer 61", "timer 11", "timer 3"));
		// The ten countdown messages must take at least ten seconds of real time.
		assertTrue(System.currentTimeMillis() - start >= 10000);
		assertTrue(run("timer 0").contains(GREEN + "0\n[player] " + RED + "Time is Negative Number!"));
		Files.write(config.toPath(), "enabled: false".getBytes("UTF-8"));
		assertTrue(run("timer 5").contains("Timer is not enabled in Config !"));
		config.delete();
	}
}
