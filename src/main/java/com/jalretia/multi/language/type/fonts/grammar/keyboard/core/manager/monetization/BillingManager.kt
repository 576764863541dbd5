/*
 * Wraps Google Play Billing for a remove-ads product sold as a lifetime in-app item or as a
 * monthly or yearly subscription. Every public call goes through ensureClient, which builds one
 * BillingClient on first use, connects it, and runs the given block only after setup reports OK.
 * The price loaders store formatted prices in SharedPrefs. The purchase methods query product
 * details and then launch the billing flow on the host activity. Finished purchases come back
 * through the shared listener, which marks the user premium, reports revenue to GameAnalytics and
 * acknowledges them. refreshEntitlement rebuilds premium status from owned purchases, and
 * endConnection drops the client so the next call reconnects.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.gameanalytics.sdk.GameAnalytics
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs

/**
 * Billing manager for handling in-app purchases.
 */
class BillingManager(private val appContext: Context) {

    /**
     * Built lazily, so constructing the manager does not touch preferences until a callback first
     * needs them.
     */
    private val prefs: SharedPrefs by lazy { SharedPrefs(appContext) }

    /**
     * Null until the first ensureClient call and again after endConnection; every query and flow
     * in this class goes through this one instance.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set by ensureClient only once the client is ready. launchSubs launches solely on this
     * activity, so a subscription flow needs it set first.
     */
    private var hostActivity: Activity? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Only flows started by this client report here. Cancelled or failed results, or a null list,
     * change nothing, so the premium flag keeps its old value.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { br, purchases ->
        if (br.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * When setup fails, onReady is dropped and the caller gets no callback or error. A ready
     * client runs the block at once. An existing client that is not ready is reconnected, so each
     * later call retries after a failed setup.
     */
    private fun ensureClient(activity: Activity? = null, onReady: () -> Unit) {
        if (billingClient?.isReady == true) {
            if (activity != null) hostActivity = activity
            onReady.invoke()
            return
        }
        if (billingClient == null) {
            // Lets one-time purchases arrive in the PENDING state; handlePurchase ignores them
            // until they reach PURCHASED.
            val pendingParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()

            billingClient = BillingClient.newBuilder(appContext)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(pendingParams)
                .build()
        }
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(br: BillingResult) {
                if (br.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (activity != null) hostActivity = activity
                    onReady.invoke()
                }
            }

            // Nothing reconnects here. isReady turns false, so the next ensureClient call starts
            // the connection again.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Premium is granted before acknowledgement finishes, and only for PURCHASED; a PENDING
     * purchase grants nothing yet. Already acknowledged purchases are still tracked but not
     * acknowledged again.
     */
    private fun handlePurchase(p: Purchase) {
        if (p.purchaseState == Purchase.PurchaseState.PURCHASED) {
            prefs.setPremiumUser(true)
            trackPurchase(p)
            if (!p.isAcknowledged) acknowledgePurchase(p.purchaseToken)
        }
    }

    private fun acknowledgePurchase(token: String) {
        val ack = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(token)
            .build()
        // OK and ITEM_ALREADY_OWNED both confirm premium. Any other code leaves the flag that
        // handlePurchase already set to true.
        billingClient?.acknowledgePurchase(ack) { br ->
            when (br.responseCode) {
                BillingClient.BillingResponseCode.OK ->
                    prefs.setPremiumUser(true)
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                    prefs.setPremiumUser(true)
                else -> {}
            }
        }
    }

    /**
     * Stores the lifetime price wrapped for display; for example, a formatted price of "$4.99" is
     * saved as "($4.99/Lifetime)". On an error code, an empty list or a missing one-time offer,
     * nothing is saved and the old value stays.
     */
    fun loadLifetimePrice() {
        ensureClient {
            val lifetimeId = appContext.getString(R.string.remove_ads_product_id_lifetime)
            val lifetime = QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(lifetimeId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            ).build()
            billingClient?.queryProductDetailsAsync(lifetime) { billingResult, productDetailsResult ->
                val list = productDetailsResult.productDetailsList

                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
                if (list.isEmpty()) return@queryProductDetailsAsync
                val lifetimeProduct = list.firstOrNull()

                lifetimeProduct?.oneTimePurchaseOfferDetails?.formattedPrice?.let {
                    prefs.setLifeTimePrice("($it/Lifetime)")
                }
            }
        }
    }

    /**
     * Both subscriptions are fetched in one query, and the results are matched by product id, so
     * their order in the list does not matter. A product missing from the result leaves its stored
     * price unchanged.
     */
    fun loadMonthlyAndYearlyPrices() {
        ensureClient {
            val monthlyId = appContext.getString(R.string.remove_ads_product_id_monthly)
            val yearlyId = appContext.getString(R.string.remove_ads_product_id_yearly)
            val subsParams = QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(monthlyId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(yearlyId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            ).build()

            billingClient?.queryProductDetailsAsync(subsParams) { billingResult, productDetailsResult ->
                val list = productDetailsResult.productDetailsList

                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
                if (list.isEmpty()) return@queryProductDetailsAsync
                val byId = list.associateBy { it.productId }

                // For example, a first-phase price of "$1.99" is stored as "$1.99/" followed by
                // the R.string.month text.
                byId[monthlyId]?.firstPhasePrice()?.let { it ->
                    prefs.setMonthlyPrice("$it/${appContext.getString(R.string.month)}")
                }
                byId[yearlyId]?.firstPhasePrice()?.let { it ->
                    prefs.setYearlyPrice("$it/${appContext.getString(R.string.year)}")
                }
            }
        }
    }

    /**
     * The product is queried again on every purchase instead of reusing the price loaders'
     * results. isReady is checked a second time because the connection can drop between the query
     * and its callback. If hostActivity was never set, the activity passed here is used.
     */
    fun purchaseLifetime(activity: Activity) {
        ensureClient(activity) {
            val lifetimeId = appContext.getString(R.string.remove_ads_product_id_lifetime)
            val lifetime = QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(lifetimeId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            ).build()
            billingClient?.queryProductDetailsAsync(lifetime) { billingResult, productDetailsResult ->
                val list = productDetailsResult.productDetailsList

                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
                if (list.isEmpty()) return@queryProductDetailsAsync

                val lifetimeProduct = list.firstOrNull()
                lifetimeProduct ?: return@queryProductDetailsAsync

                val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(lifetimeProduct)
                    .build()

                val flow = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(detailsParams))
                    .build()

                if (billingClient?.isReady == true) {
                    billingClient?.launchBillingFlow(hostActivity ?: activity, flow)
                }
            }
        }
    }

    /**
     * ensureClient stores the activity in hostActivity before the block runs, and launchSubs
     * depends on that.
     */
    fun purchaseMonthly(activity: Activity) {
        ensureClient(activity) {
            val monthlyId = appContext.getString(R.string.remove_ads_product_id_monthly)
            // Launch with first offer
            launchSubs(monthlyId)
        }
    }

    fun purchaseYearly(activity: Activity) {
        ensureClient(activity) {
            val yearlyId = appContext.getString(R.string.remove_ads_product_id_yearly)
            // Launch with first offer
            launchSubs(yearlyId)
        }
    }

    /**
     * Always uses the first subscription offer, and the flow cannot start without its offer token.
     * If hostActivity is null when the details arrive, the launch is skipped without any signal.
     */
    private fun launchSubs(productId: String) {
        val subsParams = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        ).build()
        billingClient?.queryProductDetailsAsync(subsParams) { billingResult, productDetailsResult ->
            val list = productDetailsResult.productDetailsList

            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            if (list.isEmpty()) return@queryProductDetailsAsync

            val productDetails = list.firstOrNull()

            val offerToken = productDetails?.subscriptionOfferDetails?.firstOrNull()?.offerToken
            offerToken ?: return@queryProductDetailsAsync

            val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails!!)
                .setOfferToken(offerToken!!)
                .build()

            val flow = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(detailsParams))
                .build()

            if (billingClient?.isReady == true) {
                billingClient?.launchBillingFlow(hostActivity ?: return@queryProductDetailsAsync, flow)
            }
        }
    }

    /**
     * The two queries are nested so the SUBS result can be combined with the INAPP one, and the
     * flag is written only after both return. Any returned purchase counts, whatever its product
     * or state. For example, no INAPP purchases and one subscription gives true, while two empty
     * lists give false and clear an earlier premium flag.
     */
    fun refreshEntitlement() {
        ensureClient {
            // Check INAPP lifetime purchases
            billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { _, inapp ->
                var premiumFound = inapp.isNotEmpty()

                // Check SUBS purchases (monthly/yearly)
                billingClient?.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                ) { _, subs ->
                    premiumFound = premiumFound || subs.isNotEmpty()
                    prefs.setPremiumUser(premiumFound)
                }
            }
        }
    }

    /**
     * Takes the first pricing phase of the first offer in the order the library returns them. It
     * is null for a product with no subscription offers, such as the lifetime item.
     */
    private fun ProductDetails.firstPhasePrice(): String? =
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice

    /**
     * The type is inferred from the id: the lifetime id means INAPP and any other id is treated as
     * SUBS. Each product gets its own details query, which supplies the price in micros and the
     * currency.
     */
    private fun trackPurchase(purchase: Purchase) {
        for (productId in purchase.products) {
            val isLifetime =
                productId == appContext.getString(R.string.remove_ads_product_id_lifetime)
            val productType =
                if (isLifetime) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(productType)
                            .build()
                    )
                )
                .build()

            billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productDetailsList = productDetailsResult.productDetailsList
                    val productDetails = productDetailsList.firstOrNull() ?: return@queryProductDetailsAsync

                    // These defaults remain only when no offer details are found; priceMicros then
                    // stays 0 and no event is sent.
                    var currencyCode = "USD"
                    var priceMicros = 0L
                    var itemType = "purchase"

                    if (productType == BillingClient.ProductType.SUBS) {
                        val details = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                        if (details != null) {
                            priceMicros = details.priceAmountMicros
                            currencyCode = details.priceCurrencyCode
                            itemType = "subscription"
                        }
                    } else {
                        val details = productDetails.oneTimePurchaseOfferDetails
                        if (details != null) {
                            priceMicros = details.priceAmountMicros
                            currencyCode = details.priceCurrencyCode
                            itemType = "in_app"
                        }
                    }

                    if (priceMicros > 0L) {
                        // Micros become cents by integer division. For example, 1,990,000 micros /
                        // 10,000 = 199 cents, and any fraction of a cent is truncated. The log
                        // divides by 1,000,000 to show 1.99.
                        val amountCents = (priceMicros / 10000).toInt()
                        GameAnalytics.addBusinessEvent(
                            currencyCode,
                            amountCents,
                            itemType,
                            productId,
                            purchase.purchaseToken
                        )
                        Log.d("BillingManager", "Subscription GA Event Sent: ${priceMicros / 1000000.0} $currencyCode")
                    }
                }
            }
        }
    }
    /**
     * After this, the next public call builds a new client and reconnects. hostActivity is cleared
     * so a finished activity is not kept.
     */
    fun endConnection() {
        billingClient?.endConnection()
        billingClient = null
        hostActivity = null
    }
}
