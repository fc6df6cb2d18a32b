package it.solvaro.bingo;

public class DeepLinkMonitor {

    private static DeepLinkMonitor ins;

    private DeepLinkMonitor() {
    }

    /**
     * Lazy and synchronized, so every thread gets the same instance; it serves only as a shared lock object.
     */
    public static synchronized DeepLinkMonitor getInstance() {
        if (ins == null) {
            ins = new DeepLinkMonitor();
        }
        return ins;
    }
}
