// Stand-in for Forge's NetworkDirection: which side a message goes to.
package net.minecraftforge.network;

public enum NetworkDirection {
    /**
     * Only PLAY_TO_SERVER exists here; Forge's enum also has PLAY_TO_CLIENT and the login
     * directions.
     */
    PLAY_TO_SERVER
}
