/*
 * Bootstraps a Bukkit plugin: on enable it registers an event listener, adds default message
 * formats to the plugin configuration and saves them, then binds command names to executor
 * objects. The configuration is kept in a static field once enable has run. It also offers a
 * reflective lookup of a player's network latency and a logger gated by a debug flag.
 */
package com.ij;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Static so it can be read without a plugin reference; it is null until onEnable assigns it.
     */
    public static FileConfiguration config;
    /**
     * Starts true, so the one-argument log prints every message unless this is switched off.
     */
    public boolean debug = true;
    
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new BCUtilsPlayerListener(), this);
        //register listener class
        
        config = this.getConfig();
        config.addDefault("Admin BCNotify", "&8[&eBCUtils&8] &9[Your message here]");
        config.addDefault("BCMsg Usage", "&8[&eBCUtils&8] &bUsage: &e/message (player) (message) &b- Sends a player a message.");
        config.addDefault("BCReply Usage", "&8[&eBCUtils&8] &bUsage: &e/reply (message) &b- Sends a reply to the player you last messaged.");
        config.addDefault("Offline Message", "&cPlayer is offline or non-existent!");
        config.addDefault("Reply null message", "&cCurrently nobody in which you can reply to.");
        config.addDefault("BCMsg Sender Format", "&a[&6me &a» &f%TARGET&a] %MESSAGE");
        config.addDefault("BCMsg Receiver Format", "&a[&f%SENDER &a» &6me&a] %MESSAGE");
        config.addDefault("BCMsg Staff Sender Format", "&a[&6me &a» &f%TARGET&a] %MESSAGE");
        config.addDefault("BCMsg Staff Receiver Format", "&a[&8[&6Staff&8] &f%SENDER &a» &6me&a] %MESSAGE");
        config.addDefault("BCReply Sender Format", "&a[&6me &a» &f%LAST&a] %MESSAGE");
        config.addDefault("BCReply Receiver Format", "&a[&8&f%SENDER &a» &6me&a] %MESSAGE");
        config.addDefault("BCReply Staff Sender Format", "&a[&6me &a» &f%LAST&a] %MESSAGE");
        config.addDefault("BCReply Staff Receiver Format", "&a[&8[&6Staff&8] &f%SENDER &a» &6me&a] %MESSAGE");
        // Copying defaults makes saveConfig write any missing keys to the config file while
        // keeping values already set there.
        config.options().copyDefaults(true);
        saveConfig();
        getLogger().info("BCUtils loaded successfully! Version 2.0");
        
        //command executor register
        this.getCommand("abroadcast").setExecutor(new Abroadcast());
        // Each command name must be declared in the plugin description, since getCommand returns
        // null for unknown names.
        this.getCommand("amsg").setExecutor(new Amsg());
        this.getCommand("bcmsg").setExecutor(new BCMsg());
        // bcreply gets its own BCMsg instance, separate from the one handling bcmsg.
        this.getCommand("bcreply").setExecutor(new BCMsg());
        this.getCommand("bcping").setExecutor(new BCPing());
        this.getCommand("bcutils").setExecutor(new BCUtils());
    }
    
    public void onDisable() {
        getLogger().info("BCUtils unloaded successfully! Version 2.0");
    }
    
    public static int getPing(Player player) {
        final String packageName = Bukkit.getServer().getClass().getPackage().getName();
        // Takes the last dotted segment of the server implementation's package, which names the
        // versioned CraftBukkit package built into the class name below.
        final String version = packageName.substring(packageName.lastIndexOf(".") + 1, packageName.length());
 
        try {
            final Class<?> craftPlayerClass = Class.forName("org.bukkit.craftbukkit." + version + ".entity.CraftPlayer");
 
            final Object craftPlayer = craftPlayerClass.cast(player);
            final Method getHandle = craftPlayer.getClass().getMethod("getHandle");
            final Object entityPlayer = getHandle.invoke(craftPlayer);
            // getDeclaredField looks only at fields declared on the handle's own runtime class,
            // not on its superclasses.
            final Field ping = entityPlayer.getClass().getDeclaredField("ping");
 
            return ping.getInt(entityPlayer);
        }
        catch(final Exception e) {
            e.printStackTrace();
        }
        // Reached after any reflective failure, so a result of 0 can mean either no latency or a
        // failed lookup.
        return 0;
    }
    
    public void log(String message) {
        this.log(message, false);
    }

    /**
     * A message prints when bypassdebug is true or debug is on; otherwise it is dropped.
     */
    public void log(String message, boolean bypassdebug) {
        if(bypassdebug || debug){
            this.getLogger().info(message);
        }
    }
}
