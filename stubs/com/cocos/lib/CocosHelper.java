// Stand-in for the game engine's helper (a host that is not rebuilt here).
package com.cocos.lib;

public class CocosHelper {
	/** There is no separate game thread here: the task runs at once on the caller's thread. */
	public static void runOnGameThread(Runnable task) {
		task.run();
	}
}
