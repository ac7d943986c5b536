/*
 * Draws the riding practice menu over a stretched background: a toolbar with a back arrow and
 * translated title, a logo, and a centered scrolling column of image buttons, one per list entry.
 * The screen keeps no state of its own; every tap goes to the caller through onClickBtn or
 * onClickBackBtn. The preview at the end fills the list with every entry of the enum.
 */
package on.racing.com.horseboss.ui.compose.present.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.ui.compose.present.component.BaseToolBar
import on.racing.com.horseboss.ui.compose.present.model.RidingPracticeDetailBtn
import on.racing.com.horseboss.utilities.CusTranslateViewUtil

@Composable
fun RidingPracticeScreen(
    modifier: Modifier = Modifier,
    ridingPracticeBtnList: List<RidingPracticeDetailBtn>,
    onClickBtn: (RidingPracticeDetailBtn) -> Unit,
    onClickBackBtn: () -> Unit) {
    // The title resource is run through App.instance.autoTranslate on each recomposition, not
    // once.
    val sectionName = App.instance.autoTranslate(
        stringResource(R.string.section_name_riding_practice_data))
    var context = LocalContext.current
    // A new util is built from the current context on each recomposition; it is used only to
    // resolve each button's drawable below.
    val util = CusTranslateViewUtil(context)
    Box(modifier = modifier
        .paint(
            painterResource(R.drawable.bg_main), contentScale = ContentScale.FillBounds
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseToolBar(modifier = Modifier.fillMaxWidth(),
                startContent = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.btn_back),
                        contentDescription = "back button", Modifier.clickable(
                            interactionSource = null,
                            indication = null
                        ) {
                            onClickBackBtn()
                        }
                    )
                }

            }, title = sectionName, false)

            // The logo takes half the width at a 460:255 ratio, so a 360dp wide screen gives a
            // logo 180dp wide and about 100dp tall.
            Image(
                painterResource(R.drawable.logo_1), "", contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(0.5f)
                    .aspectRatio(460f / 255f),
            )

            // weight(1f) gives this box all the height left under the toolbar and logo, so a short
            // list sits centered in it and a long one scrolls.
            Box(modifier = Modifier.weight(1f)) {
                LazyColumn(modifier = Modifier.align(Alignment.Center)) {
                    // Buttons show in list order, one lazy item each; an empty list leaves the
                    // area blank.
                    ridingPracticeBtnList.forEach { ridingPracticeDetailBtn ->
                        item {
                            // Each button resolves its drawable through the util and fills the
                            // width at 72:29, so 360dp wide gives 145dp tall.
                            Image(
                                painterResource(
                                    util.convertToScResourceIfNeeded(ridingPracticeDetailBtn.resId)
                                ), "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(72f / 29f)
                                    .clickable(
                                        interactionSource = null,
                                        indication = null
                                    ) {
                                        // The tapped entry itself is handed back, so the caller
                                        // decides where it leads.
                                        onClickBtn(ridingPracticeDetailBtn)
                                    },
                            )
                        }
                    }

                }

            }

        }

    }
}

@PreviewLightDark
@Composable
fun RidingPracticeDetailPreview() {
    // All enum entries and no-op callbacks let the preview show the full list in light and dark
    // modes.
    RidingPracticeScreen(modifier = Modifier.fillMaxSize(),
        ridingPracticeBtnList = RidingPracticeDetailBtn.entries, onClickBtn = {},
        onClickBackBtn = {})
}
