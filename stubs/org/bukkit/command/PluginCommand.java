// Stand-in for Bukkit's PluginCommand: a command that plugin.yml declares, run by the executor its plugin sets.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String label) {
        super(label);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, false prints no usage message.
        return executor.onCommand(sender, this, label, args);
    }
}
