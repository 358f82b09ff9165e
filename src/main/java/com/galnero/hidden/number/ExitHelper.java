/*
 * Calls to handleBack return at once with no effect, so they may be made any number of times.
 */
package com.galnero.hidden.number;

/**
 * First step of leaving a screen with Back, run by MainActivity and AboutActivity while they are
 * still alive, before they finish. It has no step of its own yet; one added here runs there.
 */
public final class ExitHelper {

    public static void handleBack() {
    }
}
