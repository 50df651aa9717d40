// Stand-in for GalleryFinal's CoreConfig (cn.finalteam.galleryfinal), not served by the registry.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {

    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;
    private final FunctionConfig functionConfig;

    /**
     * The settings are only stored, with no getter; GalleryFinal's screens read their loader,
     * theme and settings from the CoreConfig given to init.
     */
    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        themeConfig = builder.themeConfig;
        functionConfig = builder.functionConfig;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
