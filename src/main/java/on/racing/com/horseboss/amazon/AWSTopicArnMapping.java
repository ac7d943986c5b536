/*
 * Lazily created singleton that loads the asset "hr_arn_mapping.js" as a JSONObject and passes it,
 * through the get_jsonMap method reference, to Kotlin helpers. Those helpers build subscription
 * pairs and look up a mapping key from a topic ARN. The parsed map is cached after the first
 * successful parse, so the asset is read at most once per process while parsing succeeds.
 */
package on.racing.com.horseboss.amazon;

import android.content.Context;

import javax.annotation.Nullable;

import on.racing.com.horseboss.amazon.util.AWSTopicArnMappingHelperKt;
import on.racing.com.horseboss.core.App;

import org.json.JSONException;
import org.json.JSONObject;

public class AWSTopicArnMapping {
    private static AWSTopicArnMapping _ins;
    private JSONObject _jsonMap = null;


    private AWSTopicArnMapping() {
    }

    public static AWSTopicArnMapping getInstance() {
        if (_ins == null)
            _ins = new AWSTopicArnMapping();

        return _ins;
    }

    public SubscriptionPair getSubscriptionPair(
            @Nullable Context context,
            @Nullable AWSSettingMap awsSettingMap,
            boolean isForcedSubscribe
    ) {
        return AWSTopicArnMappingHelperKt.getSubscriptionPair(
                context,
                awsSettingMap,
                isForcedSubscribe,
                this::get_jsonMap
        );
    }

    public String getkey_byTopicArn(Context c, @Nullable String topicArn) {
        return AWSTopicArnMappingHelperKt.getKeyByTopicArn(
                topicArn,
                this::get_jsonMap
        );
    }

    /**
     * A parse failure returns null without caching anything, so the next call reads and parses the
     * asset again.
     */
    private JSONObject get_jsonMap() {
        if (_jsonMap != null)
            return _jsonMap;

        String jsonString = App.get().getStringFromAssets("hr_arn_mapping.js");
        try {
            _jsonMap = new JSONObject(jsonString);
            return _jsonMap;
        } catch (JSONException e) {
        }

        return null;
    }
}
