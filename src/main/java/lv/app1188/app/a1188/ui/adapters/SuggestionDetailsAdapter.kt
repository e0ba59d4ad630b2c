/*
 * Shows the details of one advice item and its related suggestions as one mixed RecyclerView list.
 * getListOfTypes builds typeList once, with one ContentTypes entry per row, in a fixed order:
 * header image, HTML description, videos, info pages, then the related title and the related
 * items. getItemViewType reads that list, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder uses indexOfItem to turn an adapter position into an index in the right source
 * list. The description is rendered in a WebView whose height grows through a JavaScript bridge,
 * and clicks are passed to OnItemClickListener.
 */
package lv.app1188.app.a1188.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import lv.app1188.app.a1188.AdvicesQuery
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.fragment.AdviceDetails
import lv.app1188.app.a1188.fragment.AdviceExtended
import lv.app1188.app.a1188.type.AdviceVideoSourceEnum
import lv.app1188.app.a1188.ui.activities.SuggestionDetailsActivity
import lv.app1188.app.a1188.utils.DateUtil
import lv.app1188.app.a1188.utils.ImageUtils
import lv.app1188.app.a1188.utils.custom.animation.AnimationHelpers

/**
 * Either data source may be null. With a null mAdviceExtended only related rows appear, and with
 * no related suggestions only the advice rows appear. YouTube rows cast mContext to
 * SuggestionDetailsActivity, so that context must be that activity whenever a video has the
 * YOUTUBE source.
 */
class SuggestionDetailsAdapter(
    private val mAdviceExtended: AdviceExtended?,
    private val mRelatedSuggestions: List<AdvicesQuery.Result>?,
    private val mContext: Context,
    private val mRecyclerView: RecyclerView,
    private val mOnClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once, from the constructor data, when the adapter is created. Nothing in this class
     * rebuilds it, and both getItemCount and indexOfItem read it, so the list must stay in step
     * with mAdviceExtended and mRelatedSuggestions.
     */
    var typeList: ArrayList<ContentTypes> = getListOfTypes()

    @SuppressLint("SimpleDateFormat", "SetJavaScriptEnabled")
    private fun getListOfTypes(): ArrayList<ContentTypes> {
        // Example: an advice with a description, videos [YOUTUBE, other] and one info page, plus
        // two related items, gives [IMAGE, WEB_VIEW, YOUTUBE, WEB_VIDEO, INFO_PAGE, RELATED_TITLE,
        // RELATED_ITEM, RELATED_ITEM].
        val typeList = ArrayList<ContentTypes>()

        if (mAdviceExtended != null) {
            // The header row is added for any non-null advice, even when it has no image.
            typeList.add(ContentTypes.IMAGE_TYPE)
            if (mAdviceExtended.description() != null) typeList.add(ContentTypes.WEB_VIEW_TYPE)

            // Each video adds one row, in the order of all_videos(). The video rows are therefore
            // contiguous, which lets onBindViewHolder recover a video's index by adding the counts
            // of both video types.
            mAdviceExtended.all_videos()?.let {
                it.forEach {video ->
                    if (video.source() == AdviceVideoSourceEnum.YOUTUBE) {
                        typeList.add(ContentTypes.YOUTUBE_TYPE)
                    } else {
                        typeList.add(ContentTypes.WEB_VIDEO_TYPE)
                    }
                }
            }

            mAdviceExtended.infopages()?.let {
                // One row per info page, in list order, so the Nth INFO_PAGE_TYPE row binds
                // infopages()[N].
                it.forEach {
                    typeList.add(ContentTypes.INFO_PAGE_TYPE)
                }
            }
        }

        // The title row is added only when at least one related item exists, so an empty list
        // gives no header.
        if (mRelatedSuggestions != null && !mRelatedSuggestions.isEmpty()) {
            typeList.add(ContentTypes.RELATED_TITLE_TYPE)

            mRelatedSuggestions.forEach {
                typeList.add(ContentTypes.RELATED_ITEM_TYPE)
            }
        }

        return typeList
    }

    /**
     * The viewType is matched against ContentTypes.value, and each type maps to one layout and one
     * holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        var view : View? = null

        val inflater = LayoutInflater.from(parent.context)

        if (viewType == ContentTypes.IMAGE_TYPE.value) {
            view = inflater.inflate(R.layout.item_suggestion_details_image, parent, false)
            viewHolder = ImageViewHolder(view)
        } else if (viewType == ContentTypes.WEB_VIEW_TYPE.value) {
            view = inflater.inflate(R.layout.item_suggestion_details_web_view, parent, false)
            viewHolder = WebViewHolder(view)
        } else if (viewType == ContentTypes.INFO_PAGE_TYPE.value) {
            view = inflater.inflate(R.layout.item_suggestion_details_info_page, parent, false)
            viewHolder = InfoPageViewHolder(view)
        } else if (viewType == ContentTypes.RELATED_TITLE_TYPE.value) {
            view = inflater.inflate(R.layout.item_suggestion_details_title, parent, false)
            viewHolder = RelatedSuggestionTitleViewHolder(view)
        } else if (viewType == ContentTypes.RELATED_ITEM_TYPE.value) {
            view = inflater.inflate(R.layout.item_suggestion_regular, parent, false)
            viewHolder = RelatedSuggestionViewHolder(view)
        } else if (viewType == ContentTypes.YOUTUBE_TYPE.value) {
            view = inflater.inflate(R.layout.item_suggestion_details_youtube, parent, false)
            viewHolder = YouTubeViewHolder(view)
        } else if (viewType == ContentTypes.WEB_VIDEO_TYPE.value) {
            view = inflater.inflate(R.layout.item_suggestion_details_webvideo_view, parent, false)
            viewHolder = WebVideoViewHolder(view)
        }

        view?.let {
            // The animation is attached only when a view is inflated, so a recycled view that is
            // rebound gets no new call here.
            AnimationHelpers.addAnimation(mRecyclerView, it, 85, 15)
        }

        return viewHolder ?: super.createViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // The enum's int value is the view type, so the values in ContentTypes must stay distinct.
        return typeList[position].value
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ImageViewHolder) {
            holder.suggestionTitleTextView.text = mAdviceExtended?.title()
            // The publish date is parsed with one DateUtil format and shown in another. When
            // parsing gives null, the date text is left unchanged.
            val parseDate = DateUtil.getParseDateFormat().parse(mAdviceExtended?.publicate_date())
            if (parseDate != null) holder.suggestionDateTextView.text = DateUtil.getFullDateFormat().format(parseDate)

            val image = mAdviceExtended?.extendedImage()?.medium()
            image?.let {
                mContext.let { c ->
                    ImageUtils.displayImageFromUrl(
                        c,"https:$it", holder.suggestionImageView, c.getDrawable(
                            R.drawable.suggestion_placeholder_large), null)
                }
            }
        } else if(holder is WebViewHolder) {
            mAdviceExtended?.description()?.let {
                setupWebViewWithDynamicHeight(holder.suggestionWebView, it)
            }
        } else if(holder is WebVideoViewHolder) {
            if (mAdviceExtended?.all_videos() != null) {
                // The index counts rows of both video types before this position. With [IMAGE,
                // WEB_VIEW, YOUTUBE, WEB_VIDEO], position 3 gives 1 + 0 = 1, which is the second
                // entry of all_videos().
                val video = mAdviceExtended.all_videos()!!.get(indexOfItem(position, ContentTypes.WEB_VIDEO_TYPE) + indexOfItem(position, ContentTypes.YOUTUBE_TYPE))

                // JavaScript and DOM storage are switched on for the video page. The
                // WebChromeClient is set below it.
                holder.suggestionWebVideoView.settings.javaScriptEnabled = true
                holder.suggestionWebVideoView.settings.useWideViewPort = false
                holder.suggestionWebVideoView.settings.domStorageEnabled = true
                holder.suggestionWebVideoView.settings.saveFormData = true
                holder.suggestionWebVideoView.settings.loadWithOverviewMode = true

                holder.suggestionWebVideoView.webChromeClient = WebChromeClient()

                Log.i("VIDEO", "Video: " + video.url())
                video.url()?.let {
                    holder.suggestionWebVideoView.loadUrl(it)
                }
            }
        } else if (holder is InfoPageViewHolder) {
            // With [IMAGE, INFO_PAGE, INFO_PAGE], position 2 counts one earlier info page, so it
            // binds infopages()[1].
            val infoPageItem = mAdviceExtended?.infopages()!!.get(indexOfItem(position, ContentTypes.INFO_PAGE_TYPE))
            holder.infoPageCompanyTextView.text = infoPageItem.name()
            holder.infoPageAddressTextView.text = infoPageItem.address()?.full()

            // The listener captures infoPageItem for this binding. A later rebind replaces the
            // listener, so a click always reports the row's current item.
            holder.itemView.setOnClickListener { _ ->
                mOnClickListener.onInfoPageItemClicked(infoPageItem)
            }
        } else if(holder is RelatedSuggestionViewHolder) {
            // With [IMAGE, RELATED_TITLE, RELATED_ITEM, RELATED_ITEM], position 3 counts one
            // earlier related item, so it binds mRelatedSuggestions[1].
            val suggestionItem = mRelatedSuggestions!!.get(indexOfItem(position, ContentTypes.RELATED_ITEM_TYPE))
            holder.relatedSuggestionTitleTextView.text = suggestionItem.fragments().adviceDetails().title()

            if (suggestionItem.fragments().adviceDetails().tags() != null && !suggestionItem.fragments().adviceDetails().tags()!!.isEmpty()) {
                // Only the first tag is shown. For a null or empty tag list, the text is cleared.
                holder.relatedSuggestionTagsTextView.text = suggestionItem.fragments().adviceDetails().tags()!!.get(
                    0
                ).title()
            } else {
                holder.relatedSuggestionTagsTextView.text = ""
            }

            val image = suggestionItem.fragments().adviceDetails().image()?.medium()
            image?.let {
                mContext.let { c ->
                    ImageUtils.displayRoundCornerImageFromUrl(
                        c, "https:$it", holder.relatedSuggestionImageView, c.getDrawable(
                            R.drawable.suggestion_placeholder_regular), null)
                }
            } ?: run {
                // Any pending Glide load on this recycled ImageView is cleared before the
                // placeholder is set, so an image requested for an earlier item does not arrive
                // later and replace it.
                Glide.with(mContext).clear(holder.relatedSuggestionImageView)
                holder.relatedSuggestionImageView.setImageDrawable(mContext.getDrawable(R.drawable.suggestion_placeholder_regular))
            }

            holder.itemView.setOnClickListener { _ ->
                mOnClickListener.onAdviceItemClicked(suggestionItem.fragments().adviceDetails())
            }
        } else if(holder is YouTubeViewHolder) {
            // The index is the same sum as in the web video branch: the video rows of both kinds
            // before this position.
            val video = mAdviceExtended?.all_videos()!!.get(indexOfItem(position, ContentTypes.YOUTUBE_TYPE) + indexOfItem(position, ContentTypes.WEB_VIDEO_TYPE))
            (mContext as SuggestionDetailsActivity).lifecycle.addObserver(holder.youtubePlayer)
            // Runs at once on a ready player, else once it is ready, so a rebound holder cues the
            // video it is bound to now.
            holder.youtubePlayer.getYouTubePlayerWhenReady(object: YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    // The video is only cued, starting at 0 seconds, so nothing plays until the
                    // user starts it.
                    youTubePlayer.cueVideo(video.code()!!, 0F)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        // One adapter row per typeList entry.
        return typeList.size
    }

    /**
     * Header row: the main image, the title and the formatted publish date.
     */
    inner class ImageViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val suggestionImageView: ImageView = view.findViewById(R.id.mainImageView)
        val suggestionTitleTextView: TextView = view.findViewById(R.id.suggestionTitleTextView)
        val suggestionDateTextView: TextView = view.findViewById(R.id.suggestionDateTextView)
    }

    inner class WebViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val suggestionWebView: WebView = view.findViewById(R.id.suggestionWebView)
    }

    inner class WebVideoViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val suggestionWebVideoView: WebView = view.findViewById(R.id.suggestionWebVideoView)
    }

    inner class InfoPageViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val infoPageCompanyTextView: TextView = view.findViewById(R.id.infoPageCompanyTextView)
        val infoPageAddressTextView: TextView = view.findViewById(R.id.infoPageAddressTextView)
    }

    /**
     * Static header above the related items. It has nothing to bind.
     */
    inner class RelatedSuggestionTitleViewHolder(view: View): RecyclerView.ViewHolder(view)

    inner class RelatedSuggestionViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val relatedSuggestionImageView: ImageView = view.findViewById(R.id.suggestionImage)
        val relatedSuggestionTitleTextView: TextView = view.findViewById(R.id.suggestionTitle)
        val relatedSuggestionTagsTextView: TextView = view.findViewById(R.id.suggestionTags)
    }

    inner class YouTubeViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val youtubePlayer: YouTubePlayerView = view.findViewById(R.id.youtube_player_view)
    }

    /**
     * The values are the RecyclerView view types that getItemViewType returns and
     * onCreateViewHolder switches on.
     */
    enum class ContentTypes(val value: Int) {
        IMAGE_TYPE(1),
        WEB_VIEW_TYPE(2),
        INFO_PAGE_TYPE(3),
        RELATED_TITLE_TYPE(4),
        RELATED_ITEM_TYPE(5),
        YOUTUBE_TYPE(6),
        WEB_VIDEO_TYPE(7)
    }

    // Counts the items of the given type that come before the position
    private fun indexOfItem(position: Int, type: ContentTypes): Int {
        // The loop stops on reaching position, so the row itself is not counted. Example: for
        // [IMAGE, INFO_PAGE, INFO_PAGE, RELATED_ITEM] with position 2 and INFO_PAGE_TYPE, it
        // returns 1.
        var index = 0
        for (i in 0 until typeList.size) {
            if (i == position) break
            if (typeList[i] == type) index++
        }
        return index
    }

    /**
     * Wraps the HTML description in a page, loads it, and grows the WebView to the page height. It
     * does this through a JavaScript bridge that the injected script calls whenever the measured
     * height increases.
     */
    private fun setupWebViewWithDynamicHeight(webView: WebView, content: String) {
        val density = mContext.resources.displayMetrics.density

        class WebViewResizer {
            @JavascriptInterface
            fun resize(height: Int) {
                // Methods called through the JavaScript bridge run off the main thread, so the
                // layout change is posted to the main looper, where views may be changed.
                Handler(Looper.getMainLooper()).post {
                    val params = webView.layoutParams
                    // The page reports CSS pixels. These are scaled by screen density to get view
                    // pixels, so a height of 500 at density 2.75 becomes 1375.
                    val newHeight = (height * density).toInt()
                    // The height is only ever raised, so the row never shrinks, even if a later
                    // report is smaller.
                    if (newHeight > params.height) {
                        params.height = newHeight
                        webView.layoutParams = params
                    }
                }
            }
        }

        // The name "AndroidResizer" must match the object the injected script calls.
        webView.addJavascriptInterface(WebViewResizer(), "AndroidResizer")

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // With a transparent background, the row behind the page shows through.
        webView.setBackgroundColor(Color.TRANSPARENT)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Open external links in system browser
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    mContext.startActivity(intent)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            // After each page load, the height script is injected. It reports on every DOM
            // mutation, when a frame posts an embed-resize message, and at the listed delays.
            // Because of lastHeight, it calls resize only when the height has grown.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Dynamic height measurement script with embed-resize listener
                val js = """
                    (function() {
                        var lastHeight = 0;

                        function updateHeight() {
                            var height = Math.max(
                                document.body.scrollHeight,
                                document.body.offsetHeight,
                                document.documentElement.scrollHeight,
                                document.documentElement.offsetHeight
                            );
                            if (height > lastHeight) {
                                lastHeight = height;
                                AndroidResizer.resize(height);
                            }
                        }

                        // Listen for embed resize messages from iframes
                        window.addEventListener('message', function(e) {
                            if (e.data && e.data.command === 'embed-resize' && e.data.node && e.data.height) {
                                // Find the iframe by ID and set its height
                                var iframe = document.getElementById(e.data.node);
                                if (iframe) {
                                    iframe.style.height = e.data.height + 'px';
                                }
                                setTimeout(updateHeight, 100);
                                setTimeout(updateHeight, 500);
                            }
                        });

                        // MutationObserver to detect when Instagram/Twitter embeds render
                        var observer = new MutationObserver(function(mutations) {
                            setTimeout(updateHeight, 100);
                        });
                        observer.observe(document.body, {
                            childList: true,
                            subtree: true,
                            attributes: true,
                            characterData: true
                        });

                        // Fast initial checks, then exponential backoff for slow embeds
                        // Quick: 100ms, 300ms, 500ms, 800ms, 1s, 1.5s
                        // Then exponential: 2s, 4s, 8s, 16s
                        var delays = [100, 300, 500, 800, 1000, 1500, 2000, 4000, 8000, 16000];
                        delays.forEach(function(delay) {
                            setTimeout(updateHeight, delay);
                        });

                        // Immediate check
                        updateHeight();
                    })();
                """.trimIndent()
                view?.evaluateJavascript(js, null)
            }
        }

        // The description is placed into the body unchanged. The inline styles cap frame widths at
        // the page width and give frames a minimum height.
        val html = """
            <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <link rel="stylesheet" type="text/css" href="style.css" />
                <style>
                    body { margin: 0; padding: 0; }
                    a { color: #1565C0; text-decoration: none; }
                    a:visited { color: #1565C0; }
                    iframe { max-width: 100%; min-height: 200px; }
                    .instagram-media { min-width: 100% !important; max-width: 100% !important; width: 100% !important; }
                    .twitter-tweet { max-width: 100% !important; }
                </style>
            </head>
            <body>${content}</body>
            </html>
        """.trimIndent()

        // The base URL resolves relative references in the content, such as style.css and relative
        // links, against that host.
        webView.loadDataWithBaseURL("https://www.listings.example/", html, "text/html", "UTF-8", null)
    }

    /**
     * Implemented by the host so it can respond to taps on related items and info pages. Each call
     * passes the data object the tapped row was bound to.
     */
    interface OnItemClickListener {
        fun onAdviceItemClicked(item: AdviceDetails)
        fun onInfoPageItemClicked(item: AdviceExtended.Infopage)
    }
}
