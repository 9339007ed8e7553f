/*
 * Keys for string values held in the PlatformSdk config map.
 */
package platform;

public enum ConfigKey {
	WX_APP_ID,
}
