// Stand-in for GalleryFinal's ImageLoader (cn.finalteam.galleryfinal), not served by the registry:
// the type of the loader the app hands to CoreConfig (the app calls none of its members).
package cn.finalteam.galleryfinal;

public interface ImageLoader {
}
