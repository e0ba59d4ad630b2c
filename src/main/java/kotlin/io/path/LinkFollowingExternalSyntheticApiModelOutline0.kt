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
    fun createPerformancePoint(i: Int, i2: Int, i3: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint {
        // Arguments pass through unchanged as width, height and frame rate, in that order.
        return MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3)
    }

    @JvmStatic
    fun createFileSystemException(str: String): FileSystemException {
        // The string is stored as the exception's file, not as a reason.
        return FileSystemException(str)
    }

    @JvmStatic
    fun noOp() {}

    @JvmStatic
    fun setKeyboardNavigationCluster(appBarLayout: AppBarLayout, z: Boolean) {
        // True marks the app bar as a keyboard navigation cluster; false clears it.
        appBarLayout.setKeyboardNavigationCluster(z)
    }

    @JvmStatic
    fun noOp1() {}

    @JvmStatic
    fun noOp2() {}

    @JvmStatic
    fun noOp3() {}
}
