/*
 * Hands out process-wide ids 1, 2, 3 and so on, safely across threads; the count starts again from
 * zero when the process restarts.
 */
package it.solvaro.bingo;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationIdGenerator {
    private static final AtomicInteger counter = new AtomicInteger(0);

    static public int getID() {
        return counter.incrementAndGet();
    }
}
