// Stand-in for the server API.
package org.bukkit.command;

public interface Command {
	String getName();
}
