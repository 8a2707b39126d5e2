// Stand-in for Forge's net.minecraftforge.client.event.InputEvent: the client's input events.
package net.minecraftforge.client.event;

public class InputEvent {
    /** Posted after a key binding has been pressed or released. */
    public static class KeyInputEvent extends InputEvent {
    }
}
