/*
 * Computes cooldown seconds remaining from a millisecond start timestamp.
 */
package me.randomtp.froggydood;

public class Utils
{
    public static Long getSecondsLeft(long prevTime, int timeAdd)
    {
        // Example: start 5000 ms, 10 s cooldown, now 8000 ms gives 7.
        return prevTime/1000L + timeAdd - System.currentTimeMillis()/1000;
    }
}
