/*
 * Works out which push topic ARNs to subscribe to and unsubscribe from by comparing the ARNs
 * stored in the local subscription database with those derived from the current settings. Settings
 * become key names, each key is looked up in a JSON map from key to ARN, and the two ARN lists are
 * compared case-insensitively in both directions. A forced subscribe first deletes every stored
 * row. getKeyByTopicArn does the reverse lookup, from ARN to key.
 */
package on.racing.com.horseboss.amazon.util

import android.content.Context

import on.racing.com.horseboss.amazon.AWSSettingMap
import on.racing.com.horseboss.amazon.SubcriptionDBHelper
import on.racing.com.horseboss.amazon.Subscription
import on.racing.com.horseboss.amazon.SubscriptionPair
import on.racing.com.horseboss.log.CrashlyticsLog

import org.json.JSONObject

class AWSTopicArnMappingHelperKt {
    companion object {

        @JvmStatic
        fun getKeyByTopicArn(topicArn: String?, jsonMap: () -> (JSONObject)?): String? {
            // The supplier is called on each use; a null map gives null, and when no value
            // matches, find also gives null. The first matching key in iteration order wins.
            val json = jsonMap() ?: return null
            return json.keys().asSequence().find {
                json.optString(it).equals(topicArn, ignoreCase = true)
            }
        }

        @JvmStatic
        fun getSubscriptionPair(context: Context?,
                                map: AWSSettingMap?,
                                isForcedSubscribe: Boolean,
                                jsonMap: () -> (JSONObject)?): SubscriptionPair {
            try {
                val pairSubscribe = arrayListOf<String>()
                val pairUnSubscribe = arrayListOf<String>()

                val dbHelper = SubcriptionDBHelper(context)

                val currentSubscriptions = dbHelper.getFullList()

                // Deleting the rows and clearing the in-memory list leaves currentTopicArns empty,
                // so every new ARN goes into pairSubscribe and none into pairUnSubscribe.
                if (isForcedSubscribe) {
                    removeCurrentSubscription(dbHelper, currentSubscriptions)
                    currentSubscriptions.clear()
                }

                val currentTopicArns = currentSubscriptions.map { it.topicArn }

                val newSubscriptions =  map?.let { mapToSubscriptionKeyList(it) } ?: mutableListOf()
                // jsonMap() runs once per key, and mapNotNull drops a key only when the supplier
                // returns null.
                val newTopic = newSubscriptions.mapNotNull { jsonMap()?.optString(it) }
                for (e in newTopic) {
                    if (!hasContain(currentTopicArns, e)) {
                        pairSubscribe.add(e)
                    }
                }

                val currentSubscriptionList = currentSubscriptions.map { it.topicArn }
                for (e in currentSubscriptionList) {
                    if (!hasContain(newTopic, e)) {
                        pairUnSubscribe.add(e)
                    }
                }
                return SubscriptionPair(pairSubscribe, pairUnSubscribe)
            } catch (e: Exception) {
                CrashlyticsLog.recordException(e)
                // Any failure, including a database error, is logged and gives an empty pair, so
                // callers change no subscriptions.
                return SubscriptionPair(arrayListOf(), arrayListOf())
            }
        }

        private fun mapToSubscriptionKeyList(map: AWSSettingMap): MutableList<String> {
            val subscriptionList = mutableListOf<String>()
            if (map._verHk) {
                // Example: is_verCN true and _mute false give the key hr_sc_sound; with _verHk
                // false the list is empty, so every stored ARN is unsubscribed.
                subscriptionList.add((if (map.is_verCN) "hr_sc" else "hr") + (if (map._mute) "_nosound" else "_sound"))
            }
            return subscriptionList
        }

        private fun removeCurrentSubscription(dbHelper: SubcriptionDBHelper, currentSubscription: MutableList<Subscription?>?) {
            currentSubscription?.map {
                dbHelper.removeByTopicArn(Subscription(it?.topicArn, null))
            }
        }

        private fun hasContain(list: List<String?>?, value: String?): Boolean {
            return list?.filterNotNull()?.find { it.equals(value, ignoreCase = true) } != null
        }
    }
}
