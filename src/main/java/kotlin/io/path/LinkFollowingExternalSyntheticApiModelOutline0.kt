/*
 * Static helpers that each build or configure one platform object: an audio track builder, a codec
 * performance point, a file system exception, or an app bar's keyboard navigation cluster flag.
 * They hold no state, and the four no-op methods have empty bodies.
 */
package kotlin.io.path

import android.media.AudioTrack
import android.media.MediaCodecInfo
import com.google.android.material.appbar.AppBarLayout
import java.nio.file.FileSystemException

object LinkFollowingExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun createAudioTrackBuilder(): AudioTrack.Builder {
        return AudioTrack.Builder()
    }

    @JvmStatic
    fun createPerformancePoint(width: Int, height: Int, frameRate: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint {
        // Width, height and frame rate go unchanged, in that order, to the platform constructor.
        return MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)
    }

    @JvmStatic
    fun createFileSystemException(file: String): FileSystemException {
        return FileSystemException(file)
    }

    @JvmStatic
    fun noOp() {}

    @JvmStatic
    fun setKeyboardNavigationCluster(appBarLayout: AppBarLayout, isCluster: Boolean) {
        // True marks the app bar as a keyboard navigation cluster; false clears it.
        appBarLayout.setKeyboardNavigationCluster(isCluster)
    }

    @JvmStatic
    fun noOp1() {}

    @JvmStatic
    fun noOp2() {}

    @JvmStatic
    fun noOp3() {}
}
