/*
 * Accessors for a flag that records whether a master chest notification has been sent.
 */
package com.dalvanix.spawn;

public interface MasterChestNotifier {
    boolean masterChest$hasNotified();
    void masterChest$setNotified(boolean notified);
}
