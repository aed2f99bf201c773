// Stand-in for Forge's Event, not its code: what the event bus posts.
package net.minecraftforge.eventbus.api;

public class Event {
}
