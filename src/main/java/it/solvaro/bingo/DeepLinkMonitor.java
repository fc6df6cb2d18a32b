package it.solvaro.bingo;

public class DeepLinkMonitor {

    private static DeepLinkMonitor ins;

    private DeepLinkMonitor() {
    }

    /**
     * Lazy and unsynchronized; its instance serves only as a shared lock object.
     */
    public static DeepLinkMonitor getInstance() {
        if (ins == null) {
            ins = new DeepLinkMonitor();
        }
        return ins;
    }
}
