/*
 * Turns a media URI into a Media3 MediaSource, choosing DASH, SmoothStreaming, HLS or progressive
 * playback by file extension. buildMediaSource asks ExoplayerUtil for the content type and gives
 * the caller's data source factory to the chosen source. DASH and SmoothStreaming also get a
 * second factory for their manifests, which is built here without a bandwidth meter. Every factory
 * built here stacks a DefaultDataSource on an OkHttp HTTP factory whose client comes from
 * ApiService.builder. The bandwidth meter is cached lazily in a companion field that all callers
 * share.
 */
package on.racing.com.horseboss.exoplayerWrapper

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.media3.common.C.CONTENT_TYPE_DASH
import androidx.media3.common.C.CONTENT_TYPE_HLS
import androidx.media3.common.C.CONTENT_TYPE_OTHER
import androidx.media3.common.C.CONTENT_TYPE_SS
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.extractor.DefaultExtractorsFactory
import on.racing.com.horseboss.apiservice.ApiService

class ExoplayerHelper {
    companion object {
        /**
         * Null until the first getBandwidthMeter call stores a value, which later calls then
         * reuse.
         */
        private var bandwidthMeter: DefaultBandwidthMeter? = null

        fun buildMediaSource(
            context: Context,
            uri: Uri,
            mediaDataSourceFactory: DataSource.Factory,
            overrideExtension: String?
        ): MediaSource {
            // The override extension takes precedence over the URI's last path segment
            val fileName = if (!TextUtils.isEmpty(overrideExtension)) ".$overrideExtension" else uri.lastPathSegment
            // The !! throws when there is no override and the URI has no last path segment. For
            // example, override "m3u8" becomes ".m3u8", which maps to HLS.
            val type: Int = ExoplayerUtil.inferContentType(fileName!!)
            val mediaItem  = MediaItem.fromUri(uri)
            return when (type) {
                CONTENT_TYPE_DASH -> DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                    buildDataSourceFactory(context, false)
                ).createMediaSource(mediaItem)
                CONTENT_TYPE_SS -> SsMediaSource.Factory(
                    DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                    buildDataSourceFactory(context, false)
                ).createMediaSource(mediaItem)
                CONTENT_TYPE_HLS -> HlsMediaSource.Factory(mediaDataSourceFactory)
                    .createMediaSource(mediaItem)
                CONTENT_TYPE_OTHER -> ProgressiveMediaSource.Factory(
                    mediaDataSourceFactory, DefaultExtractorsFactory()
                ).createMediaSource(mediaItem)
                else -> {
                    throw IllegalStateException("Unsupported type: $type")
                }
            }
        }

        fun buildDataSourceFactory(
            context: Context,
            useBandwidthMeter: Boolean
        ): DataSource.Factory {
            // A null meter means neither the HTTP factory nor the outer factory gets a transfer
            // listener.
            return buildDataSourceFactory(
                context,
                if (useBandwidthMeter) getBandwidthMeter(context) else null
            )
        }

        fun getBandwidthMeter(context: Context): DefaultBandwidthMeter? {
            if (bandwidthMeter == null) {
                // The library's shared singleton, so every caller in the process measures against
                // the same meter.
                bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
            }
            return bandwidthMeter
        }

        fun buildDataSourceFactory(
            context: Context, bandwidthMeter: DefaultBandwidthMeter?
        ): DataSource.Factory {
            val factory = DefaultDataSource.Factory(
                context, buildHttpDataSourceFactory(context, bandwidthMeter)
            )
            // The meter is attached here and also on the inner HTTP factory, so transfers through
            // either layer report to it.
            return factory.setTransferListener(bandwidthMeter)
        }

        fun buildHttpDataSourceFactory(
            context: Context, bandwidthMeter: DefaultBandwidthMeter?
        ): HttpDataSource.Factory {
            // A new client is built from the shared ApiService builder on each call, so it carries
            // that builder's configuration.
            val okHttpClient = ApiService.builder.build()
            val httpFactory1 = OkHttpDataSource.Factory(okHttpClient)
                .setTransferListener(bandwidthMeter)
                .setUserAgent(Util.getUserAgent(context, "Exoplayer"))
            return httpFactory1
        }


    }
}
