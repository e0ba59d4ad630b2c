/*
 * Shows a list of image URLs as a swipeable, zoomable gallery. Callers start it through
 * newInstance, which puts the list in a nested Bundle and the start position in the intent.
 * onCreate unpacks both, hands the list to ImagePagerAdapter and moves the pager to that position.
 * The adapter builds one PhotoView per page, loads its image with Glide, and removes the view when
 * the pager destroys the page.
 */
package lv.app1188.app.a1188.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.utils.CustomViewPager
import lv.app1188.app.a1188.utils.extensions.setActionBar

class ImageViewActivity : AppCompatActivity() {

    internal lateinit var cViewPager: CustomViewPager
    internal lateinit var imageList: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imageview)
        val args = intent.getBundleExtra(GALLERY_IMAGE_LIST)
        // The list is one level down: the extra is a Bundle stored under GALLERY_IMAGE_LIST, and
        // the list is a Serializable inside it under the same key. This matches what newInstance
        // writes.
        imageList = args?.getSerializable(GALLERY_IMAGE_LIST) as ArrayList<String>

        // With no index extra, the gallery opens on the first image.
        val selectedIndex = intent.getIntExtra(GALLERY_SELECTED_INDEX, 0)
        cViewPager = findViewById(R.id.cviewpager)
        cViewPager.adapter = ImagePagerAdapter(imageList)
        cViewPager.currentItem = selectedIndex

        setActionBar(baseContext.getString(R.string.catalog_photos),true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection

        when (item.itemId) {


            // The toolbar's up arrow closes the gallery and returns to the caller.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    inner class ImagePagerAdapter(var imageList: ArrayList<String>?) : PagerAdapter() {

        override fun getCount(): Int {
            return imageList?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val imageView = PhotoView(container.context)
            Glide.with(applicationContext).load("https:" + imageList!!.get(position)).thumbnail(0.2f).into(imageView)
            imageView.maximumScale = 5f
            imageView.mediumScale = 3f
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The returned view is also the page key, which is why isViewFromObject compares by
            // identity and destroyItem casts the key back to a View.
            return imageView
        }



        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    companion object {
        private const val TAG = "ImageViewActivity"
        private const val GALLERY_IMAGE_LIST = "lv.1188.route.GALLERY_IMAGE_LIST"
        private const val GALLERY_SELECTED_INDEX = "lv.1188.route.GALLERY_SELECTED_INDEX"

        fun newInstance(activity: Activity, imageList: ArrayList<String>, position: Int) {
            val intent = Intent(activity, ImageViewActivity::class.java)
            val args = Bundle()
            args.putSerializable(GALLERY_IMAGE_LIST, imageList)
            intent.putExtra(GALLERY_IMAGE_LIST, args)
            intent.putExtra(GALLERY_SELECTED_INDEX, position)
            activity.startActivity(intent)
        }
    }
}
