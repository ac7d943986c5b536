/*
 * Shows one photo full-size with a caption, using values passed in the fragment's arguments.
 * "photo" holds the photo's JSON, which Gson turns into a Photo, while "domain" and "currentPos"
 * are plain strings. The caption is the photo caption followed by the position text, and the image
 * URL is the domain plus the photo's original path, loaded through GlideUtil. A PhotoViewAttacher
 * is attached to the image view for zoom and pan, and the binding is cleared when the view is
 * destroyed.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.gson.Gson

import on.racing.com.horseboss.databinding.ContentBigThumbnailFramgnetBinding
import on.racing.com.horseboss.gson.Photo
import on.racing.com.horseboss.utilities.GlideUtil

import uk.co.senab.photoview.PhotoViewAttacher

class ContentBigThumbnailFragment : Fragment() {
    private var _binding: ContentBigThumbnailFramgnetBinding? = null
    private val binding get() = _binding!!
    lateinit var attacher: PhotoViewAttacher
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ContentBigThumbnailFramgnetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the three arguments is cast to a non-null String, so a missing or non-string
        // value throws here.
        val photoJson = arguments?.get("photo") as String
        val photo = Gson().fromJson(photoJson, Photo::class.java)
        val domain = arguments?.get("domain") as String
        val currentPos = arguments?.get("currentPos") as String
        attacher = PhotoViewAttacher(binding.contentBigThumbnail)
        // No separator is added, e.g. caption "Start" and currentPos " 2/5" give "Start 2/5".
        binding.caption.text = photo.caption+currentPos
        loadImage(domain, photo.original)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun loadImage(domain: String, path: String) {
        // Plain concatenation, so the slash between host and path must already be in domain or
        // path.
        val photoPath = domain + path
        // requireContext throws if the fragment is no longer attached when this runs.
        GlideUtil().loadImageAsBitmap(requireContext(), photoPath, binding.contentBigThumbnail)
    }
}
