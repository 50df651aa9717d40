/*
 * Shows one picture full size. newInstance stores the URL or path in the arguments bundle, and
 * onCreate reads it back into imgUrl. onViewCreated then gives it to Coil's shared image loader,
 * which fills photoView asynchronously. Values starting with "http" go to Coil as a string, and
 * anything else is wrapped in a File as a local path. The binding is inflated lazily on first
 * access, so onCreateView and onViewCreated use the same view tree.
 */
package com.melnevel.globalapp.common.preview_picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.Coil
import coil.request.ImageRequest
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentPreviewPictureBinding
import java.io.File

class PreviewPictureFragment : Fragment() {
    private val binding by lazy {
        FragmentPreviewPictureBinding.inflate(layoutInflater)
    }

    private var imgUrl: String? = null

    companion object {
        private const val IMG_URL = "img_url"

        /**
         * The value is passed through arguments instead of a constructor so that a fragment the
         * system recreates still gets the same imgUrl.
         */
        fun newInstance(imgUrl: String) = PreviewPictureFragment().apply {
            arguments = Bundle().apply {
                putString(IMG_URL, imgUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取传入的值
        imgUrl = arguments?.getString(IMG_URL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtils.d("imgUrl = $imgUrl")
        // A missing argument leaves photoView empty and starts no request. The prefix check is
        // case-sensitive, so a value like "/storage/pic.jpg" becomes File("/storage/pic.jpg") in
        // the second branch.
        imgUrl?.let { img_Url ->
            if (img_Url.startsWith("http")) {
                val imageView: ImageView = binding.photoView
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(img_Url).target(imageView).build()
                )
            } else {
                val imageView: ImageView = binding.photoView
                val imgfile = File(img_Url)
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(imgfile).target(imageView).build()
                )
            }
        }
    }

}
