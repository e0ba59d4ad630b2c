/*
 * Wraps the item_suggestion_details_youtube layout, whose root is a YouTubePlayerView from the
 * android-youtube-player library. The inflate overloads inflate the layout and call bind, which
 * rejects a null root and casts it. The player is reachable both through getRoot and through the
 * youtubePlayerView field.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import lv.app1188.app.a1188.R;

public final class ItemSuggestionDetailsYoutubeBinding implements ViewBinding {
  @NonNull
  private final YouTubePlayerView rootView;

  /**
   * The same object as rootView, because bind passes the single cast root for both arguments.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ItemSuggestionDetailsYoutubeBinding(@NonNull YouTubePlayerView rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public YouTubePlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionDetailsYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionDetailsYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggestion_details_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionDetailsYoutubeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    YouTubePlayerView youtubePlayerView = (YouTubePlayerView) rootView;

    return new ItemSuggestionDetailsYoutubeBinding((YouTubePlayerView) rootView, youtubePlayerView);
  }
}
