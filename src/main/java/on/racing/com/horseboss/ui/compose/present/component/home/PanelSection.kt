/*
 * Builds a home-screen panel pager from a stream of racing messages. PanelSection collects the
 * messages and the app language, maps them into a list of PanelType pages, and owns one PagerState
 * that it shares with PanelPagerSection. PanelPagerSection lays the pager and a row of page dots
 * over a framed background. PanelPager draws an image, video or message item for each page. The
 * pager's padding is worked out from the screen width by two scaling helpers and then clamped to
 * zero or more.
 */
package on.racing.com.horseboss.ui.compose.present.component.home

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.island.RacingMessage
import on.racing.com.horseboss.ui.compose.present.model.home.PanelType
import on.racing.com.horseboss.ui.compose.present.model.home.mapper.toPanelTypeList
import on.racing.com.horseboss.utilities.AppLanguageUtil
import on.racing.com.horseboss.utilities.CusTranslateViewUtil
import kotlin.ranges.coerceAtLeast

@Composable
fun PanelSection(
    msgListStateFlow: StateFlow<RacingMessage>,
    onClickPagerItem: (type: PanelType, indicator: Int) -> Unit = { _, _ -> }
) {
    // Each new RacingMessage emitted by the StateFlow recomposes the section and rebuilds
    // panelTypeList.
    val racingMsgList by msgListStateFlow.collectAsStateWithLifecycle()
    // Read so the titles are mapped again when the app language changes, as home's other views follow it.
    val appLanguageState by AppLanguageUtil.appLanguageGlobalState.collectAsStateWithLifecycle()

    // 初始化panel type
    val panelTypeList = key(appLanguageState) { racingMsgList.toPanelTypeList() }
    // The page count is passed as a lambda, so the pager reads the current list size instead of a
    // number fixed when the state was first remembered.
    val pagerState = rememberPagerState { panelTypeList.size }

    // The effect restarts for each new message object and reads the size of horseCalcList at that
    // point. For example, 3 entries against a pageCount of 5 sends the pager back to page 0. A
    // count of 0, or one at or above the page count, leaves the current page as it is.
    LaunchedEffect(racingMsgList) {
        snapshotFlow { racingMsgList.horseCalcList.size }
            .distinctUntilChanged()
            .collect { count ->
                if (count > 0 && count < pagerState.pageCount) {
                    // scrollToPage jumps straight to the page with no animation.
                    pagerState.scrollToPage(0)
                }
            }
    }

    Box(Modifier.fillMaxSize()) {
        // The 1.6237113 width-to-height ratio is the same factor getHorizontalMargin uses to turn
        // the frame's height into its width, so the margins scale with this box.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .aspectRatio(ratio = 1.6237113f)
        ) {
            PagerBackground(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(R.drawable.bg_push_frame)
            )

            // The padding insets the pager inside the frame image, with a larger top inset (35)
            // than bottom (15). Clicks are reported together with the page that is current at the
            // moment of the click.
            PanelPagerSection(
                list = panelTypeList,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = getHorizontalMargin(15).toNonNegativeValue().dp,
                        top = getBlueVerticalMargin(35).toNonNegativeValue().dp,
                        end = getHorizontalMargin(15).toNonNegativeValue().dp,
                        bottom = getBlueVerticalMargin(15).toNonNegativeValue().dp
                    ),
                onClickPagerItem = { type -> onClickPagerItem(type, pagerState.currentPage) },
                pagerState = pagerState,
            )
        }
    }
}

@Composable
private fun PanelPagerSection(
    list: List<PanelType?>,
    modifier: Modifier = Modifier,
    onClickPagerItem: (type: PanelType) -> Unit,
    pagerState: PagerState,
) {
    // There is one dot per list entry, null entries included.
    val size = list.size

    Box(
        modifier = modifier,
    ) {
        PanelPager(
            modifier = Modifier.fillMaxSize(),
            pagerState = pagerState,
            dataList = list,
            onClickPagerItem = onClickPagerItem
        )

        Row(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each slot animates on whether its index is not the current page. Other pages show an
            // outlined white ring, while the current page's slot stays empty. Changing page scales
            // and fades both the old slot and the new one.
            repeat(size) { index ->
                AnimatedContent(
                    targetState = pagerState.currentPage != index,
                    modifier = Modifier.size(size = 8.5.dp),
                    transitionSpec = {
                        scaleIn() + fadeIn() togetherWith scaleOut() + fadeOut()
                    },
                ) { isOtherPage ->
                    if (isOtherPage) {
                        CircularIndicator(
                            modifier = Modifier.fillMaxSize(),
                            color = Color.White,
                            filled = false,
                        )
                    }
                }
            }
        }
    }
}


/**
 * @param modifier [Modifier]
 * @param pagerState pager scroll state
 * @param dataList 賽事訊息列表
 */
@Composable
private fun PanelPager(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    dataList: List<PanelType?>,
    onClickPagerItem: (type: PanelType) -> Unit,
) {
    // The image host is read on every composition, and the !! throws if the config or any nested
    // setting along the chain is null.
    val configImageDomain = BasicConfigIns.config?.remoteSetting?.cdnHost?.pushImageHost!!

    Box(modifier = modifier) {
        // The page index goes straight into dataList, so the pager's count has to match the list
        // size. A null entry matches no branch and leaves its page blank.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            when (val type = dataList[page]) {
                is PanelType.Image -> {
                    // Keying on horseCalcId ties the item's remembered state to the entry rather
                    // than to its page position.
                    key(type.horseCalcId) {
                        PanelImageItem(
                            data = type,
                            onItemClicked = { onClickPagerItem(type) },
                            modifier = Modifier.fillMaxSize(),
                            configImageDomain = configImageDomain
                        )
                    }
                }
                is PanelType.Video -> {
                    key(type.horseCalcId) {
                        // Only the video item receives the pager state and its own page index.
                        PanelVideoItem(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black),
                            data = type,
                            onItemClicked = { onClickPagerItem(type) },
                            pagerState = pagerState,
                            currentIndex = page
                        )
                    }
                }
                is PanelType.Messages -> {
                    key(type.horseCalcId) {
                        // The click callback is passed through unchanged, so the message item
                        // decides which PanelType to report.
                        PanelMessageItem(
                            data = type,
                            modifier = Modifier.fillMaxSize(),
                            onItemClicked = onClickPagerItem
                        )
                    }
                }
            }
        }
    }
}


/**
 * The radius is half the smaller side, so the circle fits inside a non-square box. A stroke ring
 * uses strokeWidth, or 5 px when it is null.
 */
@Composable
internal fun CircularIndicator(modifier: Modifier = Modifier, color: Color, filled: Boolean, strokeWidth: Float? = null) {
    Canvas(modifier = modifier) {
        val center = Offset(x = size.width / 2, y = size.height / 2)
        drawCircle(
            color = color,
            radius = size.minDimension / 2,
            center = center,
            style = if (filled) Fill else Stroke(width = strokeWidth ?: 5f)
        )
    }
}

/**
 * ContentScale.Fit keeps the frame's own proportions within the given bounds.
 */
@Composable
private fun PagerBackground(modifier: Modifier = Modifier, painter: Painter) {
    Image(
        painter = painter,
        contentDescription = "pager background image",
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun PlaceHolder(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    context: Context
) {
    // The resource id first goes through CusTranslateViewUtil.convertToScResourceIfNeeded, and the
    // id it returns is the one drawn.
    Image(
        painter = painterResource(
            CusTranslateViewUtil(context).convertToScResourceIfNeeded(
                resId
            )
        ),
        contentDescription = "placeholder",
        modifier = modifier
    )
}

/**
 * The pixel height is screenWidth × 0.6 × 0.61587304, and targetHeight is taken as a share of 388.
 * For a 1000 px wide screen this gives about 369.5 px, so a target of 35 gives about 33.3 px,
 * which is then converted to dp.
 */
private fun getBlueVerticalMargin(targetHeight: Int): Float {
    val realHeight = App.get().getScreenWidth() * 0.6 * 0.61587304f
    val margin365 = realHeight * (targetHeight / 388f)

    return App.get().convertPixelsToDp(margin365.toFloat())
}

private fun getHorizontalMargin(targetWidth: Int): Float {
    // Because 0.61587304 × 1.6237113 is close to 1, realWidth comes out at about 0.6 × screen
    // width. For a 1000 px screen that is 600 px, so a target of 15 out of 630 gives about 14.3 px
    // before the dp conversion.
    val realWidth = App.get().getScreenWidth() * 0.6 * 0.61587304f * 1.6237113f
    val margin350 = realWidth * (targetWidth / 630f)

    return App.get().convertPixelsToDp(margin350.toFloat())
}

/**
 * Modifier.padding rejects negative dp, so any negative margin is raised to 0.
 */
private fun Float.toNonNegativeValue(): Float {
    return this.coerceAtLeast(0f)
}
