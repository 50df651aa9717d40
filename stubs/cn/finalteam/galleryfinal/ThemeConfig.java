// Stand-in for GalleryFinal's ThemeConfig (cn.finalteam.galleryfinal), not served by the registry.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    private final int titleBarBgColor;
    private final int titleBarIconColor;
    private final int fabNormalColor;
    private final int fabPressedColor;
    private final int checkNormalColor;
    private final int checkSelectedColor;
    private final int cropControlColor;
    private final int iconCamera;

    /**
     * The values are only stored, with no getter, whereas GalleryFinal's screens read these
     * colours and the camera icon to draw themselves.
     */
    private ThemeConfig(Builder builder) {
        titleBarBgColor = builder.titleBarBgColor;
        titleBarIconColor = builder.titleBarIconColor;
        fabNormalColor = builder.fabNormalColor;
        fabPressedColor = builder.fabPressedColor;
        checkNormalColor = builder.checkNormalColor;
        checkSelectedColor = builder.checkSelectedColor;
        cropControlColor = builder.cropControlColor;
        iconCamera = builder.iconCamera;
    }

    public static class Builder {
        /**
         * Colours left unset stay 0, fully transparent, whereas GalleryFinal's builder starts from
         * its default theme colours.
         */
        private int titleBarBgColor;
        private int titleBarIconColor;
        private int fabNormalColor;
        private int fabPressedColor;
        private int checkNormalColor;
        private int checkSelectedColor;
        private int cropControlColor;
        private int iconCamera;

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public Builder setTitleBarIconColor(int color) {
            titleBarIconColor = color;
            return this;
        }

        public Builder setFabNornalColor(int color) {
            fabNormalColor = color;
            return this;
        }

        public Builder setFabPressedColor(int color) {
            fabPressedColor = color;
            return this;
        }

        public Builder setCheckNornalColor(int color) {
            checkNormalColor = color;
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            checkSelectedColor = color;
            return this;
        }

        public Builder setCropControlColor(int color) {
            cropControlColor = color;
            return this;
        }

        public Builder setIconCamera(int drawableRes) {
            iconCamera = drawableRes;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
