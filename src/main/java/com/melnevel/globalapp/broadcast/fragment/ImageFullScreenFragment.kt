/*
 * Shows one image file from the device full screen, taking its path from the arguments that
 * newInstance sets. Because the path is kept in the arguments Bundle, the framework hands it back
 * when it recreates the fragment, so the screen needs no other state. Layout inflation always
 * happens, and the image is loaded only when a path is present.
 */
package com.melnevel.globalapp.broadcast.fragment

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import java.io.File

class ImageFullScreenFragment : Fragment() {

    companion object {
        const val TAG = "ImageFullScreenFragment"
        private const val IMAGE_PATH_ARG = "IMAGE_PATH_ARG"

        fun newInstance(imagePath: String): ImageFullScreenFragment {
            val fragment = ImageFullScreenFragment()
            val args = Bundle()
            args.putString(IMAGE_PATH_ARG, imagePath)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_image_full_screed, container, false)

        // Without a path argument, the layout is returned with no image set.
        val imagePath = arguments?.getString(IMAGE_PATH_ARG)
        imagePath?.let {
            Log.e(TAG, "imagePath = $imagePath")
            val imageView: ImageView = rootView.findViewById(R.id.full_image)
            // The path is read as a file on the device and given to the ImageView as a file Uri.
            imageView.setImageURI(Uri.fromFile(File(it)))
        }

        return rootView
    }
}
