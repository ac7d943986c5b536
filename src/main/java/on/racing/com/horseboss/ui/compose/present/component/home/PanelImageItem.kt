/*
 * Shows an image panel item. When the item has no image path, it draws a placeholder and marks the
 * item as errored. Otherwise it hosts an Android ImageView inside Compose and passes a built URL
 * to GlideUtil to load into that view. Taps on the hosted view call onItemClicked with no visual
 * indication.
 */
package on.racing.com.horseboss.ui.compose.present.component.home

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import on.racing.com.horseboss.R
import on.racing.com.horseboss.ui.compose.present.model.home.PanelType
import on.racing.com.horseboss.utilities.GlideUtil

@Suppress("ktlint:standard:function-naming")
@Composable
fun PanelImageItem(
    data: PanelType.Image,
    onItemClicked: () -> Unit,
    modifier: Modifier = Modifier,
    configImageDomain: String,
) {
    val colorResId = R.drawable.bg_push_default

    // Plain concatenation adds no separators, so a domain "d/" and a path "p.png" give
    // "d/message/hkp.png".
    val imageUrl = configImageDomain + "message/hk" + data.imageUrl

    if (data.imageUrl.isEmpty()) {
        PlaceHolder(modifier = modifier, resId = colorResId, context = LocalContext.current)
        // This assignment runs during composition, so it repeats on every recomposition while the
        // path stays empty.
        data.isError = true
    } else {
        AndroidView(factory = { context ->
            ImageView(context).apply {
                GlideUtil().loadImageAsBitmap(context, imageUrl, this)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
                // CENTER leaves the loaded bitmap unscaled, so a large image is cropped and a
                // small one is padded.
                scaleType = ImageView.ScaleType.CENTER
            }
        }, modifier = Modifier.Companion.fillMaxSize().clickable(interactionSource = null, indication = null) {
            onItemClicked()
        })
    }
}
