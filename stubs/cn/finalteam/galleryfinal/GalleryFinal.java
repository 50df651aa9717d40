// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), not served by the registry: holds the
// configuration the app sets at start (the app opens no gallery through it).
package cn.finalteam.galleryfinal;

public final class GalleryFinal {

    private static CoreConfig coreConfig;

    private GalleryFinal() {
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }
}
