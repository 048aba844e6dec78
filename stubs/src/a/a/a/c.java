// Stand-in for the event bus the app calls under its shrunk name a.a.a.c (an EventBus-style bus).
// Not the real library. The app only registers and unregisters screens (a() is the shared bus,
// a(Object) registers, b(Object) unregisters) and posts no events, so the stand-in keeps the
// registered subscribers and nothing more.
package a.a.a;

import java.util.ArrayList;

public class c {

	private static final c defaultBus = new c();

	private final ArrayList<Object> subscribers = new ArrayList<Object>();

	public static c a() {
		return defaultBus;
	}

	public synchronized void a(Object subscriber) {
		if (!subscribers.contains(subscriber)) {
			subscribers.add(subscriber);
		}
	}

	public synchronized void b(Object subscriber) {
		subscribers.remove(subscriber);
	}
}
