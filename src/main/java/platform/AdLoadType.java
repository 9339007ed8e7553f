/*
 * Ad loading states: idle, background preload, or load then play immediately.
 */
package platform;

public enum AdLoadType {
	NONE, PRELOAD, PLAY_AFTER_LOAD,
}
