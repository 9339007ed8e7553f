/*
 * Lazily creates one shared PlatformSdkTaptap and re-registers its configs on every getInstance
 * call.
 */
package platform;

public abstract class PlatformSdkHolder {
    private static PlatformSdk instance = null;

    public static PlatformSdk getInstance() {
        if (instance == null)
            instance = new PlatformSdkTaptap();
        instance.registerConfigs();
        return instance;
    }
}
