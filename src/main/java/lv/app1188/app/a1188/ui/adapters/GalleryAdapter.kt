package lv.app1188.app.a1188.ui.adapters

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.CatalogImage
import lv.app1188.app.a1188.ui.activities.ImageViewActivity
import lv.app1188.app.a1188.utils.ImageUtils

/**
 * The company profile's photo grid. Image URLs have no scheme, so "https:" is prepended. A tap
 * opens the full-size photos in ImageViewActivity at the tapped one.
 */
class GalleryAdapter(private val context: Context, private val images: List<CatalogImage>) :
    RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gallery_item, parent, false))

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ImageUtils.displayImageFromUrl(context, "https:" + images[position].medium, holder.image, null, null)
        holder.itemView.setOnClickListener { view ->
            // The adapter holds the application context, so the activity comes from the view.
            var host: Context = view.context
            while (host !is Activity && host is ContextWrapper) host = host.baseContext
            ImageViewActivity.newInstance(host as Activity, ArrayList(images.map { it.large }), holder.bindingAdapterPosition)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.gallery_img)
    }
}
