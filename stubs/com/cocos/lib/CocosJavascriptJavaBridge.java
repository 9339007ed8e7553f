// Stand-in for the game engine's script bridge: prints each script and keeps it.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.List;

public class CocosJavascriptJavaBridge {
	public static final List<String> scripts = new ArrayList<>();

	/**
	 * Evaluates nothing, unlike the engine's bridge.
	 */
	public static void evalString(String script) {
		System.out.println("evalString " + script);
		scripts.add(script);
	}
}
