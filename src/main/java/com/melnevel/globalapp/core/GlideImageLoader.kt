package com.melnevel.globalapp.core

import cn.finalteam.galleryfinal.ImageLoader

/** The image loader the app hands to the gallery picker's configuration (pictures load with Glide). */
class GlideImageLoader : ImageLoader
