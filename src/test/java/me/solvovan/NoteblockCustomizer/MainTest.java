/*
 * Drives the plug-in through StandInServer, whose type method returns one log of messages,
 * armor-stand calls and dispatched commands, and compares it with expected text.
 */
package me.solvovan.NoteblockCustomizer;

import static org.junit.Assert.*;

import org.junit.Test;

import standin.StandInServer;

public class MainTest {

    @Test
    public void setsTheNoteBlockInSight() throws Exception {
        // Yaw 90 looks along -x, past the wire and the repeater, to the note block at -5 65 0.
        assertEquals("ArmorStand.setVisible false\nArmorStand.setGravity false\nArmorStand.setCustomName NoteblockBuilderExecutor\n"
                + "> execute at @e[name=NoteblockBuilderExecutor] run setblock -5 65 0 note_block[note=12]\nArmorStand.remove\n",
                new StandInServer(90, 0).type("/note F# 2"));
    }

    @Test
    public void answersHelpAndMistakes() throws Exception {
        // At yaw -90 the player faces away from every set block, and the line without a slash
        // comes from the console.
        assertEquals("§6§lNoteblockBuilder Help\n§6Example: §e/note F#\n§6For an in depth explanation, go to: <LINK>\n§cYou are not looking at a note block!\n"
                + "[Console] This cannot be used by console!\n§c/note <note/help> [<octave (1 or 2)>]\n§c/note <note/help> [<octave (1 or 2)>]\n",
                new StandInServer(-90, 0).type("/note help", "/note F#", "note F#", "/note", "/note H"));
    }

    @Test
    public void mapsNotesToPitches() throws Exception {
        assertEquals(" note_block[note=12]", Main.getNoteCommand("GB", 1, null));
        assertEquals(" note_block[note=24]", Main.getNoteCommand("F#", 3, null));
        assertTrue(new StandInServer(90, 0).type("/note C x", "/note G 3")
                .startsWith("§c/note <note/help> [<octave (1 or 2)>]\n§cThat note is not in the note block's range!\n"));
    }

    @Test
    public void completesNotesAndOctaves() throws Exception {
        // A trailing tab asks for completions, and "/note C " leaves an empty last word, which
        // both octaves match.
        assertEquals("[Gb, G, G#]\n[1, 2]\n", new StandInServer(90, 0).type("/note g\t", "/note C \t"));
    }
}
