package com.telririo.svip.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.telririo.svip.MainGame;

/**
 * Opens the game in a 960x540 window. The game server is taken from the system properties
 * svip.host and svip.port, or from the arguments host [port].
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        if (args.length > 0)
            System.setProperty("svip.host", args[0]);
        if (args.length > 1)
            System.setProperty("svip.port", args[1]);
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("SVIP");
        config.setWindowedMode(960, 540);
        new Lwjgl3Application(new MainGame(new DesktopBridge()), config);
    }
}
