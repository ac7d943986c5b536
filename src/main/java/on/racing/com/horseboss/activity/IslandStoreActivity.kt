/*
 * Runs an in-app coin store. After a token refresh it loads the user's coin balance and a server
 * product list, then connects to Google Play Billing, fetches Play details for the same product
 * ids, copies their prices into the server list and shows it horizontally. A tap launches the Play
 * purchase flow, and onPurchasesUpdated sends finished purchases to the server for verification.
 * When the server answers "0" or "4" the purchase is consumed, the balance reloads and a dialog
 * reports the outcome. The verify button runs the same server check over every purchased in-app
 * item that Play returns.
 */
package on.racing.com.horseboss.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.core.GlideApp
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.config.HorsecalcImageMappingIns
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.databinding.ActivityIslandStoreBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.island.ProductList
import on.racing.com.horseboss.gson.island.UserInfo
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.adapter.StoreListAdapter
import on.racing.com.horseboss.ui.dialog.StoreMessageDialog
import on.racing.com.horseboss.utilities.AppLanguageUtil
import on.racing.com.horseboss.utilities.AppLanguageUtil.Companion.appendSuffixByAppLanguage
import on.racing.com.horseboss.utilities.CusTranslateViewUtil
import on.racing.com.horseboss.utilities.RacingAudioManager

class IslandStoreActivity : AppCompatActivity(), ToolbarManager, BillingClientStateListener,
    PurchasesUpdatedListener {

    private lateinit var binding: ActivityIslandStoreBinding
    /**
     * Resolved lazily, so findViewById only runs on first access, after setContentView in
     * onCreate.
     */
    override val toolbar: Toolbar        // used by ToolbarManager for initializing
            by lazy {
                findViewById(R.id.toolbar)
            }
    /**
     * Blocks a second launchBillingFlow while one is open; only onPurchasesUpdated resets it.
     */
    private var isBillingClientShown = false
    /**
     * Set in onDestroy so onBillingServiceDisconnected stops scheduling reconnects.
     */
    private var isClosing = false
    /**
     * Product tapped in buyAction. Outside the verify button, verifyPurchases only verifies
     * purchases of this id, sendGaLog skips logging while it is null, and a successful consume
     * clears it.
     */
    private var selectedProductId: String? = null
    private var storeListAdapter: StoreListAdapter? = null

    /**
     * Server products in display order; updateList later writes the Play price into each entry.
     */
    private var productList = arrayListOf<ProductList>()
    private val productIdList = arrayListOf<String>()
    private val googleProductDetailsList = arrayListOf<ProductDetails>()
    /**
     * Built once, on first read in queryProductDetails, so it holds whatever ids productIdList has
     * at that moment; later changes to productIdList are not queried.
     */
    private val googleQueryProductList: List<QueryProductDetailsParams.Product> by lazy {
        createQueryProductList(productIdList)
    }
    private lateinit var billingClient: BillingClient
    private val apiManager = IslandApiManager.create()
    private lateinit var tokenHolder: TokenHolder          // 管理 token
    private var userInfo: UserInfo? = null
    private var isFetchingToken = false                    // 避免有多次更新 Token 的需求，未刷新完成就又被呼叫刷新
    private var messageDialog: StoreMessageDialog? = null

    companion object {
        const val TAG = "IslandStoreActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIslandStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val appContext = this
        // This activity is the purchases listener, so purchase results reach onPurchasesUpdated.
        // The connection is not started here but only from getProductList's complete callback.
        billingClient =
            BillingClient.newBuilder(appContext)
                .setListener(this)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .build()

        val title = getString(R.string.section_name_store)
        initToolbar(title)
        initBackBtn(R.drawable.btn_store_close) { onBackPressed() }
        tokenHolder = TokenHolder(PreferenceManager.getDefaultSharedPreferences(App.instance))
        // Restores earlier purchases. It asks Play for owned INAPP purchases and verifies all of
        // them with isViaVerifyBtn true; the Play callback is moved to the UI thread before
        // touching views.
        binding.btnVerify.setOnClickListener {
            refreshTokenIfNeeded {
                val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
                billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchaseList: List<Purchase> ->
                    CLog.d(TAG, "queryPurchasesAsync billingResult -> $billingResult")
                    runOnUiThread {
                        verifyPurchases(purchaseList, true)
                    }
                }
            }
        }
        // Initial load; both requests run only after the token check succeeds.
        refreshTokenIfNeeded {
            getUserInfo()
            getProductList()
        }
        loadBanner(appContext)

        // 屏蔽 "Add Coins" 按钮
        binding.containerCoins.btnAddcoins.visibility = View.GONE
    }

    /**
     * isClosing is set before endConnection so a disconnect callback caused by closing does not
     * schedule a reconnect.
     */
    override fun onDestroy() {
        isClosing = true
        billingClient.endConnection()
        apiManager.dispose()
        super.onDestroy()
    }

    /**
     * Clears both lists, then asks the server for products. The complete callback starts the
     * billing connection. next sorts the received list in place: higher recommended first, then
     * higher bestSelling, then lower sortOrder. For example, two recommended items tied on
     * bestSelling with sortOrder 2 and 1 come out as 1, 2. After a token refresh the whole request
     * is repeated.
     */
    private fun getProductList() {
        productList.clear()
        productIdList.clear()
        apiManager.getProductList(
            this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            packageName,
            tokenHolder.refreshToken,
            complete = { connectToPlayBillingService() },
            next = {
                productList = it
                it.sortWith(
                    compareByDescending<ProductList> { it.recommended }
                        .thenByDescending { it.bestSelling }
                        .thenBy { it.sortOrder }
                )
                productList.forEach { list ->
                    productIdList.add(list.productId)
                }
            },
            error = { CLog.d(TAG, "getProductList error: ${it.message}") },
            refreshTokenSuccess = { getProductList() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * A null or empty list shows the no-restore dialog. Each purchase is keyed by its first
     * product id, or "" if it has none. Only PURCHASED purchases are sent, so pending ones are
     * skipped, and outside the verify button only the selected product is sent. After a token
     * refresh the whole list is checked again with the same flag.
     */
    private fun verifyPurchases(
        purchasedList: List<Purchase>?,
        isViaVerifyBtn: Boolean = false       // 判断是否为点击 verify 取回之前购买记录的按钮
    ) {
        if (purchasedList != null) {
            if (purchasedList.isEmpty()) {
                showMessageDialog(false, getString(R.string.store_no_restore_purchases), "0")
            }
            purchasedList.forEach { purchase ->
                val productId = if (purchase.products.isNotEmpty()) {
                    purchase.products[0]
                } else {
                    ""
                }
                val shouldVerify =
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED && (isViaVerifyBtn || selectedProductId == productId)
                if (shouldVerify) {
                    apiManager.verifyPaymentResultWithURL(
                        this,
                        "Bearer ${tokenHolder.accessToken}",
                        tokenHolder.appId,
                        packageName,
                        productId,
                        purchase.orderId ?: "",
                        purchase.purchaseToken,
                        purchase.purchaseTime.toString(),
                        "",
                        getVersionName(),
                        complete = { getUserInfo() },
                        next = { baseResponse ->
                            if (baseResponse.code == "0" || baseResponse.code == "4") {           // 0: server 發放 coins 成功、4: server 認證購買完成
                                // consumeProduct runs on the main dispatcher.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    consumeProduct(purchase, isViaVerifyBtn)
                                }
                            }
                        },
                        error = { CLog.d(TAG, "restorePurchases error: ${it.message}") },
                        refreshTokenSuccess = { verifyPurchases(purchasedList, isViaVerifyBtn) },
                        refreshTokenError = { forceLogout() }
                    )
                }
            }
        } else {
            showMessageDialog(false, getString(R.string.store_no_restore_purchases), "0")
        }
    }

    /**
     * Version name sent with each verification; a failed lookup or a null versionName both give
     * "".
     */
    private fun getVersionName(): String {
        var versionName: String?
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            versionName = ""
        }
        return versionName ?: ""
    }

    /**
     * 每次向 Server 驗證商品成功後，呼叫 consumeProduct() 讓商品能被再次購買
     */
    fun consumeProduct(
        item: Purchase,
        isViaVerifyBtn: Boolean = false
    ) {
        // Consuming by purchase token lets the same product be bought again. The result is handled
        // on the UI thread, and any code other than OK shows nothing.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(item.purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams) { billingResult: BillingResult, _: String ->
            CLog.d(TAG, "consumeAsync billingResult -> $billingResult")
            runOnUiThread {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    RacingAudioManager.getInstance()
                        .playSoundEffect(RacingAudioManager.SoundAudioType.SF_COINS)
                    // A restore shows one generic message. A new purchase shows the coins of the
                    // first productList entry whose id matches the purchase.
                    if (isViaVerifyBtn) {
                        showMessageDialog(true, getString(R.string.store_success_restore_purchases), "0")
                    } else {
                        // Logged before selectedProductId is cleared below, since sendGaLog
                        // returns early when it is null.
                        sendGaLog(GAUrchinKeyString.UserAction.purchaseSuccess)
                        val productId = if (item.products.isNotEmpty()) {
                            item.products[0]
                        } else {
                            ""
                        }
                        val message = getString(R.string.store_success_purchases)
                        val list = productList.filter {
                            it.productId == productId
                        }
                        showMessageDialog(true, message, list[0].coins)
                        selectedProductId = null
                    }
                }
            }
        }
    }

    /**
     * The details list is emptied whatever the result, so a failed query leaves it empty. On OK
     * the details are stored, their prices are copied into productList, and the adapter is
     * attached and given productList. storeListAdapter must already exist, which holds because
     * only configStoreList reaches this method, via updateProductList, after creating it.
     */
    private fun queryProductDetails() {
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(googleQueryProductList)

        billingClient.queryProductDetailsAsync(
            params.build(),
        ) { billingResult: BillingResult, productDetailsList: MutableList<ProductDetails> ->
            CLog.d(TAG, "queryProductDetailsAsync billingResult -> $billingResult")
            runOnUiThread {
                googleProductDetailsList.clear()
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    googleProductDetailsList.addAll(productDetailsList.toList())
                    this.updateList(googleProductDetailsList.toList())
                    binding.rvStoreSnap.adapter = storeListAdapter
                    storeListAdapter!!.updateList(productList)
                }
            }
        }
    }

    /**
     * Builds one INAPP query entry per id, in order; an empty id list gives an empty list.
     */
    private fun createQueryProductList(productIdList: ArrayList<String>): List<QueryProductDetailsParams.Product> {
        val list = arrayListOf<QueryProductDetailsParams.Product>()
        if (productIdList.size > 0) {
            for (index in 0 until productIdList.size) {
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productIdList[index])
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()

                list.add(product)
            }
        }

        return list
    }

    /**
     * Shows the coin balance with grouping in the default locale, e.g. "1234567" becomes
     * "1,234,567" with a comma separator. An empty coins string shows "0". After a token refresh
     * the request is repeated.
     */
    private fun getUserInfo() {
        apiManager.getUserInfo(
            this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            complete = {},
            next = {
                CLog.d(TAG, "getUserInfo next: $it")
                val priceTxt = if (it.coins.isNotEmpty()) {
                    DecimalFormat("#,###").format(it.coins.toDouble())
                } else {
                    "0"
                }
                binding.containerCoins.txtCoins.text = priceTxt
                userInfo = it
            },
            error = { CLog.d(TAG, "getUserInfo error: $it") },
            refreshTokenSuccess = { getUserInfo() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Sets up the horizontal list and its adapter; each tap refreshes the token first, then starts
     * a purchase.
     */
    private fun configStoreList() {
        val appContext = this
        val layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvStoreSnap.layoutManager = layoutManager
        storeListAdapter = StoreListAdapter(appContext)
        storeListAdapter!!.setOnItemClickListener(object : StoreListAdapter.OnItemClickListener {
            override fun onClick(
                view: View,
                data: ProductList
            ) {
                refreshTokenIfNeeded { buyAction(data) }
            }
        })

        updateProductList()
    }

    /**
     * selectedProductId is set even if no Play details match, and in that case no flow is
     * launched. A destroyed activity also aborts the flow.
     */
    private fun buyAction(data: ProductList) {
        selectedProductId = data.productId
        sendGaLog(GAUrchinKeyString.UserAction.clickProduct)
        val productDetails = googleProductDetailsList.find {
            it.productId == data.productId
        }
        if (productDetails != null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // Activity 已銷毀時不發起購買流程
            if (App.instance.checkContextIsDestroyed(this)) {
                return
            }

            // Only one billing flow can be open at a time.
            if (!isBillingClientShown) {
                isBillingClientShown = true
                billingClient.launchBillingFlow(this, billingFlowParams)
            }
        }
    }

    private fun updateProductList() {
        queryProductDetails()
    }

    /**
     * Finds each Play product in productList by id and stores its formatted one-time price, or ""
     * if it has no one-time offer. Entries without Play details keep their current price.
     */
    private fun updateList(updateTools: List<ProductDetails>) {
        updateTools.forEach {
            val result = productList.find { item ->
                item.productId == it.productId
            }
            if (result != null) {
                val formattedPrice = it.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                result.productPrice = formattedPrice
            }
        }
    }

    /**
     * Builds the banner URL only when both the CDN host and the language-suffixed path exist.
     * Otherwise Glide gets a null model and keeps the placeholder, which is converted by
     * convertToScResourceIfNeeded.
     */
    private fun loadBanner(appContext: Context) {
        // 從後台設定動態獲取廣告圖片
        val host =
            BasicConfigIns.config?.remoteSetting?.cdnHost?.shopAdHost
        val path =
            HorsecalcImageMappingIns.config?.getShopPromotePath()?.let { it.appendSuffixByAppLanguage() }
        val url = if (host != null && path != null) host + path else null
        val poloResource = CusTranslateViewUtil(appContext).convertToScResourceIfNeeded(R.drawable.shop_ad)
        val imgBanner: ImageView = this.findViewById(R.id.img_banner)
        GlideApp.with(this)
            .asBitmap()
            .placeholder(poloResource)
            .load(url)
            .into(imgBanner)
    }

    /**
     * BillingClientStateListener callbacks for this connection arrive in onBillingSetupFinished
     * and onBillingServiceDisconnected.
     */
    private fun connectToPlayBillingService() {
        billingClient.startConnection(this)
    }

    /**
     * The list is built only while no details are stored. A reconnect after a successful query
     * therefore does not rebuild it, but a reconnect after a failed query (list cleared) does.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        CLog.d(TAG, "onBillingSetupFinished billingResult -> $billingResult")
        runOnUiThread {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (googleProductDetailsList.isEmpty()) {
                    configStoreList()
                }
            }
        }
    }

    /**
     * Retries the connection on the main looper after 2000 ms, unless the activity is closing.
     */
    override fun onBillingServiceDisconnected() {
        if (!isClosing) {
            Handler(Looper.getMainLooper()).postDelayed({
                connectToPlayBillingService()
            }, 2000)
        }
    }

    /**
     * The launch guard is reset for every response code, including a cancelled flow. OK goes to
     * verification and ITEM_ALREADY_OWNED shows a failure dialog; other codes show nothing.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>?
    ) {
        CLog.d(TAG, "onPurchasesUpdated billingResult -> $billingResult")
        isBillingClientShown = false
        runOnUiThread {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    verifyPurchases(purchaseList)
                }
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    showMessageDialog(false, getString(R.string.store_fail_please_check), "0")
                }
            }
        }
    }

    /**
     * Dismisses any visible dialog first, so at most one is on screen. The new dialog is always
     * built but only shown while the activity is alive.
     */
    private fun showMessageDialog(isSuccess: Boolean, message: String, coins: String) {
        messageDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        messageDialog = StoreMessageDialog(this, isSuccess, message, coins)

        // Activity 結束或已銷毀時不顯示 dialog
        if (!isFinishing && !isDestroyed) {
            messageDialog?.show()
        }
    }

    /**
     * Looks up the GA and Urchin templates for the action and replaces the product-id placeholders
     * with selectedProductId. It sends nothing when there is no selected id or no map entry.
     */
    private fun sendGaLog(userAction: String) {
        val info: Pair<GAData, UrchinData>? = GAUrchinKeyString.coinsMap[userAction]
        val productId = this.selectedProductId ?: return
        if (info != null) {
            val action = GAData(info.first)
            val urchin = UrchinData(info.second)
            action.label = action.label.replace("<product id>", productId)
            urchin.tag = urchin.tag.replace("[product_id]", productId)
            urchin.title = urchin.title.replace("[product_id]", productId)
            GAHandler.gaLogAndUrchinOnlyEvent(this, action, urchin)
        }
    }

    /**
     * While a refresh is in progress, further calls are dropped rather than queued; for example, a
     * product tap during the initial refresh launches nothing. The flag is reset only after
     * onSuccess runs; the error path logs out and leaves it set.
     */
    private fun refreshTokenIfNeeded(onSuccess: () -> Unit) {
        if (!isFetchingToken) {
            isFetchingToken = true
            App.instance.refreshTokenIfNeeded(
                this,
                refreshTokenSuccess = {
                        onSuccess()
                        isFetchingToken = false
                    },
                refreshTokenError = { forceLogout() }
            )
        }
    }

    /**
     * Clears the stored tokens, opens the login screen with SINGLE_TOP and finishes this activity.
     */
    private fun forceLogout() {
        // 清除原本儲存的 Token
        tokenHolder.clear()

        // 重新導回到登入畫面
        val intent = Intent(this@IslandStoreActivity, IslandLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }
}
