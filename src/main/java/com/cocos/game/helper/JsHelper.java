/*
 * Turns a function name and its arguments into one call expression. The expression is handed to
 * the engine's script bridge as a task for the game thread.
 */
package com.cocos.game.helper;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import org.json.JSONObject;

/**
 * Calls a global function of the game's scripts.
 */
public class JsHelper {

	/**
	 * Evaluates name(arg,...) on the game thread. Numbers and booleans are written as they are,
	 * every other value as a quoted JS string.
	 */
	public static void JavaCallJs(String name, Object... args) {
		StringBuilder script = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			if (i > 0) {
				script.append(',');
			}
			Object arg = args[i];
			if (arg instanceof Number || arg instanceof Boolean) {
				script.append(arg);
			} else {
				// Anything else becomes a JSON-quoted string with quotes and backslashes escaped,
				// and a null argument becomes the string "null". For example,
				// JavaCallJs("onUnderAgeCanPay", 0, "gems", 600) gives
				// onUnderAgeCanPay(0,"gems",600).
				script.append(JSONObject.quote(String.valueOf(arg)));
			}
		}
		// The script is finished before the Runnable is made, so the task captures a complete,
		// final string.
		final String js = script.append(')').toString();
		CocosHelper.runOnGameThread(new Runnable() {
			@Override
			public void run() {
				CocosJavascriptJavaBridge.evalString(js);
			}
		});
	}
}
