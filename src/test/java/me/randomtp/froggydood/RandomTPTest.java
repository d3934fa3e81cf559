/*
 * Runs the plug-in through StubServer and checks its printed output or saved config. Each test
 * writes config.yml, then feeds console lines that join players with permissions and run rtp as
 * them. Random results are matched against every value they can take.
 */
package me.randomtp.froggydood;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.plugin.java.StubServer;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class RandomTPTest
{
    /**
     * Must equal the path StubServer builds from the plug-in name, or the plug-in reads another
     * file.
     */
    static final Path CONFIG = Path.of("plugins/RandomTP/config.yml");

    // Runs the server from this config.yml; returns its output without colours.
    static String run(String config, InputStream... lines) throws Exception
    {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The streams are read in turn, so a custom stream placed between two of them runs its
        // code at that point of the input.
        System.setIn(new SequenceInputStream(Collections.enumeration(List.of(lines))));
        System.setOut(new PrintStream(out));
        StubServer.main(new String[] {"target/classes"});
        System.setOut(stdout);
        return out.toString().replaceAll("\u00a7.", "");
    }

    static InputStream lines(String text) { return new ByteArrayInputStream(text.getBytes()); }

    @Test
    public void enableFillsConfigWithDefaultsAndKeepsItsValues() throws Exception
    {
        run("max-distance: 10");
        // The three keys not written here come from the defaults in the bundled config.yml.
        assertEquals(Map.of("default-cooldown", 60, "vip-cooldown", 30, "max-distance", 10, "min-distance", 200),
            new Yaml().load(Files.readString(CONFIG)));
    }

    @Test
    public void rtpTeleportsByHalfTheDistancesOnEachAxis() throws Exception
    {
        // min-distance = max-distance: each axis moves by half of it, to ground at y 64.
        String out = run("min-distance: 1000", lines("join a randomtp.rtp randomtp.override\nas a rtp\n".repeat(20)));
        // From a start of 0.5 on x and z, a move of 500 either way gives 500.5 or -499.5.
        assertTrue(out, out.matches("(a teleported to (500.5|-499.5) 65.0 (500.5|-499.5)\n\\[a\\] Teleported you 1000 blocks away\n)+"));
    }

    @Test
    public void cooldownIsDefaultOrVipAndOverrideNeverWaits() throws Exception
    {
        String out = run("", lines("join a randomtp.rtp\njoin v randomtp.rtp randomtp.vip\njoin o randomtp.rtp randomtp.override\n"
            + "as a rtp\nas a rtp\nas v rtp\nas v rtp\nas o rtp\nas o rtp"));
        // The values 59 and 29 allow for the clock passing a second between a player's two calls.
        assertTrue(out, out.matches("(?s).*a\\] You have to wait (60|59) seconds.*v\\] You have to wait (30|29) .*o tel.*o tel.*"));
    }

    @Test
    public void liquidLandingIsTriedAgainThreeTimesAtMost() throws Exception
    {
        // Water west of x 0: one landing in eight is still wet after three tries.
        String input = "water -999 -999 -1 999\n";
        for(int i = 0; i < 100; i++)
            input += "join p" + i + " randomtp.rtp\nas p" + i + " rtp\n";
        String out = run("", lines(input));
        int wet = out.split("teleported to -").length - 1;
        // About 12 of the 100 players are expected to land wet, and the range of 1 to 30 leaves
        // room for chance.
        assertTrue(out, wet >= 1 && wet <= 30);
    }

    @Test
    public void reloadReadsTheEditedConfigOnlyWithPermission() throws Exception
    {
        // Its first read rewrites the config to a zero cooldown and then ends the stream. So the
        // edit lands after a's first rtp and before the reloads.
        InputStream edit = new InputStream()
        {
            public int read() throws IOException
            {
                Files.writeString(CONFIG, "default-cooldown: 0");
                return -1;
            }
        };
        String out = run("", lines("join a randomtp.rtp randomtp.reload\njoin b randomtp.rtp\nas a rtp\n"), edit,
            lines("as b rtp reload\nas a rtp reload\nas a rtp"));
        // The last line shows a's second rtp teleporting at once, which only the zero cooldown
        // read by the reload allows.
        assertTrue(out, out.matches("(?s)a teleported.*\n\\[b\\] You don't have permission to use this command\na teleported.*"));
    }

    @Test
    public void refusesConsoleMissingPermissionAndOtherArguments() throws Exception
    {
        // The console's rtp is answered by a refusal and then the usage line, which StubServer
        // prints when onCommand returns false.
        assertEquals("You have to be a player to use this command\n/rtp [reload]\n"
            + "[n] You do not have permission to use this command\n[a] You have used too many arguments\n",
            run("", lines("join n\njoin a randomtp.rtp\nrtp\nas n rtp\nas a rtp home")));
    }
}
