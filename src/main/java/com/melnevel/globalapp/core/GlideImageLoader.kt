package com.melnevel.globalapp.core

import cn.finalteam.galleryfinal.ImageLoader

/**
 * The image loader the splash hands to GalleryFinal's configuration. The app opens no gallery, so
 * it is never asked to load an image.
 */
class GlideImageLoader : ImageLoader
