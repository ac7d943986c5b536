/*
 * Registers this device as a push endpoint with a remote server and keeps the device's topic
 * subscriptions in step with it. createOrResetDeviceEndpointIfNeeded returns the endpoint cached
 * in AWSLocalStorage under "clientEndpoint" and posts a createEndpoint request only when none is
 * cached. subscribe calls it first, then posts a subscription request. Both requests are built by
 * the createJSON_ methods and sent through postCall, which returns the parsed JSON reply or null
 * on any failure. After a success, SubcriptionDBHelper mirrors the change: unsubscribed topic ARNs
 * are deleted first, then subscribed ones are inserted with a null subscription ARN.
 */
package on.racing.com.horseboss.amazon;

import android.content.Context;
import android.os.NetworkOnMainThreadException;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.data.config.BasicConfigIns;
import on.racing.com.horseboss.log.CLog;
import on.racing.com.horseboss.utilities.DeviceUuidFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AWSServerAPI {
    private Context _context;
    private AWSLocalStorage _awsStorage;
    private String _gcmToken ;
    /**
     * Built once from the remote config's AWS host plus the awsServlet string resource; both
     * actions post to this same URL.
     */
    private final String _postUrl;

    private static final String VALUE_PLATFORM = "android";
    private ApiLog _apiLog;

    public AWSServerAPI(Context context, String gcmToken)
    {
        // Holding the application context instead of the caller's context keeps this object from
        // pinning an Activity.
        _context = context.getApplicationContext();
        // requireNonNull throws NullPointerException when the config is not loaded yet, so
        // construction fails before any request is made.
        _postUrl = Objects.requireNonNull(BasicConfigIns.INSTANCE.getConfig()).getRemoteSetting().getCdnHost().getAwsServerHost() +_context.getString(R.string.awsServlet);
        _awsStorage = new AWSLocalStorage((_context));
        _apiLog = new ApiLog(_context);
        _gcmToken = gcmToken;
    }

    /**
     * Returns the endpoint ARN, or null when registration fails. A null argument sends a
     * registration with no subscribe or unsubscribe lists and leaves the local table unchanged.
     */
    public String createOrResetDeviceEndpointIfNeeded(SubscriptionPair defSubsciptionPairIfNeeded) {
        String enpointArn = _awsStorage.getString("clientEndpoint", "");
        // The empty-string default makes a missing key take the network branch.
        if (enpointArn == null || enpointArn.isEmpty()) {
            Log.d("aws", "get endpoint from api post");
            JSONObject jsonReq = createJSON_deviceEndpoint(defSubsciptionPairIfNeeded);
            JSONObject jsonResp = postCall(_postUrl, jsonReq);
            if (jsonResp != null) {
                String status = jsonResp.optString("status");
                String reason = jsonResp.optString("reason");
                // A reply without "status" gives an empty string from optString, so it counts as a
                // failure.
                if (status.equalsIgnoreCase("success")) {
                    enpointArn = jsonResp.optString("endpoint");
                    // Caching means later calls skip the network. If "endpoint" is absent, an
                    // empty string is cached and still counts as missing on the next call.
                    _awsStorage.putString("clientEndpoint", enpointArn);

                    // Removals run before insertions, so a topic ARN that appears in both lists
                    // ends up stored.
                    if (defSubsciptionPairIfNeeded != null) {
                        SubcriptionDBHelper dbHelper = new SubcriptionDBHelper(_context);
                        for (int i = 0; i < defSubsciptionPairIfNeeded.get_unsubscriptionList().size(); i++) {
                            dbHelper.removeByTopicArn(new Subscription(defSubsciptionPairIfNeeded.get_unsubscriptionList().get(i), null));
                        }

                        for (int i = 0; i < defSubsciptionPairIfNeeded.get_subscriptionList().size(); i++) {
                            dbHelper.insert_update(new Subscription(defSubsciptionPairIfNeeded.get_subscriptionList().get(i), null));
                        }
                    }
                } else {
                    enpointArn = null;
                    //case1: create endpoint Processing
                    if (reason.equalsIgnoreCase("Create Endpoint Processing")) {
                        // Raising awsRegSeq changes the "seq" that createJSON_deviceEndpoint sends
                        // next time. For example, a stored 0 becomes 1, and the retry carries "1".
                        int regSeq = _awsStorage.getInt("awsRegSeq", 0);
                        regSeq++;
                        _awsStorage.putInt("awsRegSeq", regSeq);
                    }
                }
            } else {
                enpointArn = null;
            }
        } else {
            Log.d("aws", "get endpoint from local");
        }
        Log.d("aws", "AWSServerAPI, endpoint: " + enpointArn);
        return enpointArn;
    }

    /**
     * Returns true only when an endpoint exists or can be created and the server reports success.
     * The local table changes only in that case.
     */
    public boolean subscribe(SubscriptionPair subsciptionPair)
    {
        // Null is passed so that a fresh registration made here carries no lists; this
        // subscription request sends them instead.
        String ep = createOrResetDeviceEndpointIfNeeded(null);
        if (ep == null || ep.isEmpty())
            return false;

        JSONObject jsonReq = createJSON_subscribe(subsciptionPair);
        JSONObject jsonResp = postCall(_postUrl, jsonReq);

        if (jsonResp != null) {
            String status = jsonResp.optString("status");
            String reason = jsonResp.optString("reason");
            if (status.equalsIgnoreCase("success")) {
                Log.d("aws", "subscribe, success");
                SubcriptionDBHelper dbHelper = new SubcriptionDBHelper(_context);
                for (int i = 0; i < subsciptionPair.get_unsubscriptionList().size(); i++) {
                    dbHelper.removeByTopicArn(new Subscription(subsciptionPair.get_unsubscriptionList().get(i), null));
                }

                for (int i = 0; i < subsciptionPair.get_subscriptionList().size(); i++) {
                    dbHelper.insert_update(new Subscription(subsciptionPair.get_subscriptionList().get(i), null));
                }

                return true;
            } else {
                Log.e("aws", "subscribe, fail reason: " + reason);
            }
        }

        return false;
    }

    /**
     * Posts with 60-second connect and read timeouts. Returns null when the status is not 200, on
     * I/O errors, or when the reply is not JSON. On the main thread, the platform's network
     * exception is caught by the generic handler like any other error and also ends in null.
     */
    private JSONObject postCall(String httpURL,JSONObject jobj) throws NetworkOnMainThreadException {
        Log.d("aws", "postCall, running...");
        StringBuilder reSponse = null;
        URL url;
        HttpURLConnection httpconnection = null;
        try
        {
            url = new URL(httpURL);
            httpconnection  = (HttpURLConnection) url.openConnection();
            httpconnection.setReadTimeout(1000 * 60);
            httpconnection.setConnectTimeout(1000 * 60);
            httpconnection.setRequestMethod("POST");
            httpconnection.setUseCaches(false);
            httpconnection.setDoInput(true);
            httpconnection.setDoOutput(true);
            // The plain JSON is logged before encoding, so the log shows readable requests.
            apiLog("out", jobj.toString());
            OutputStream os = httpconnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

            // request body is a single form field holding the base64-encoded JSON
            writer.write("content=" + base64_enc(jobj.toString()));

            writer.flush();
            // The writer is closed before the status is read, which finishes the request body.
            writer.close();
            httpconnection.connect();

            int responseCode = httpconnection.getResponseCode();
            // Any other status leaves reSponse null, and the second block turns that into a null
            // return.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(httpconnection.getInputStream()));
                reSponse = new StringBuilder();
                String responseLine;
                // readLine drops line breaks, so a multi-line reply is joined into one string,
                // which still parses as JSON.
                while ((responseLine = reader.readLine()) != null) {
                    reSponse.append(responseLine);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            apiLog("err", e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            apiLog("err", e.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Disconnects whether or not an exception occurred.
        if(httpconnection!=null) httpconnection.disconnect();

        try {
            // When reSponse is null this throws NullPointerException, which the generic catch
            // swallows.
            String info = reSponse.toString();
            apiLog("in", info);
            CLog.INSTANCE.d("aws", "api response: " + info);
            return new JSONObject(info);
        } catch (JSONException e) {
            e.printStackTrace();
            apiLog("err", e.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String base64_enc(String rawData)
    {
        return new Calc().base64_enc(rawData);
    }

    /**
     * Builds {"action":"createEndpoint","payload":{...}} with platform, package name, token,
     * device UUID and seq. Subscribe entries are one-key objects mapping the mapping key to the
     * topic ARN; unsubscribe entries are the bare keys. Returns null on any exception.
     */
    private JSONObject createJSON_deviceEndpoint(SubscriptionPair subsciptionPair) {
        JSONObject retVal = null;

        try{
            JSONObject jsonAPI = new JSONObject();
            JSONObject jsonPayload = new JSONObject();

            jsonPayload.put("platform", VALUE_PLATFORM);
            jsonPayload.put("bundleID", _context.getPackageName());
            jsonPayload.put("gcmToken", _gcmToken);

            jsonPayload.put("uuid", new DeviceUuidFactory(_context).getDeviceUuid().toString());
            int regSeq = _awsStorage.getInt("awsRegSeq", 0);
            // seq is sent as a string, for example "2", not as a number.
            jsonPayload.put("seq", Integer.toString(regSeq));

            if (subsciptionPair != null) {
                ArrayList<String> subscribeList = subsciptionPair.get_subscriptionList();
                ArrayList<String> unsubscribeList = subsciptionPair.get_unsubscriptionList();
                JSONArray jsonSubscribeItems = new JSONArray();
                for (int i = 0; i < subscribeList.size(); i++) {
                    String key = AWSTopicArnMapping.getInstance().getkey_byTopicArn(_context, subscribeList.get(i));
                    JSONObject jsonPair = new JSONObject();
                    jsonPair.put(key,  subscribeList.get(i));
                    jsonSubscribeItems.put(jsonPair);
                }

                JSONArray jsonUnsubscribeItems = new JSONArray();
                for (int i = 0; i < unsubscribeList.size(); i++) {
                    jsonUnsubscribeItems.put(AWSTopicArnMapping.getInstance().getkey_byTopicArn(_context, unsubscribeList.get(i)));
                }

                jsonPayload.put("subscribe", jsonSubscribeItems);
                jsonPayload.put("unsubscribe", jsonUnsubscribeItems);
            }

            jsonAPI.put("action", "createEndpoint");
            jsonAPI.put("payload", jsonPayload);

            CLog.INSTANCE.d("aws", "request json: " + jsonAPI);

            retVal = jsonAPI;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Same shape as createJSON_deviceEndpoint, but with action "subscription", no token or seq,
     * and both lists always present. A null pair or null list ends in a null return.
     */
    private JSONObject createJSON_subscribe(SubscriptionPair subsciptionPair) {
        JSONObject retVal = null;

        try{
            JSONObject jsonAPI = new JSONObject();
            JSONObject jsonPayload = new JSONObject();

            jsonPayload.put("platform", VALUE_PLATFORM);
            jsonPayload.put("bundleID", _context.getPackageName());
            jsonPayload.put("uuid", new DeviceUuidFactory(_context).getDeviceUuid().toString());

            ArrayList<String> subscribeList = subsciptionPair.get_subscriptionList();
            ArrayList<String> unsubscribeList = subsciptionPair.get_unsubscriptionList();

            JSONArray jsonSubscribeItems = new JSONArray();
            for (int i = 0; i < subscribeList.size(); i++) {
                String key = AWSTopicArnMapping.getInstance().getkey_byTopicArn(_context, subscribeList.get(i));
                JSONObject jsonPair = new JSONObject();
                jsonPair.put(key,  subscribeList.get(i));
                jsonSubscribeItems.put(jsonPair);
            }

            JSONArray jsonUnsubscribeItems = new JSONArray();
            for (int i = 0; i < unsubscribeList.size(); i++) {
                jsonUnsubscribeItems.put(AWSTopicArnMapping.getInstance().getkey_byTopicArn(_context, unsubscribeList.get(i)));
            }

            jsonPayload.put("subscribe", jsonSubscribeItems);
            jsonPayload.put("unsubscribe", jsonUnsubscribeItems);

            jsonAPI.put("action", "subscription");
            jsonAPI.put("payload", jsonPayload);

            CLog.INSTANCE.d("aws", "request json: " + jsonAPI);

            retVal = jsonAPI;
        } catch (JSONException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Synchronized so that concurrent calls on this instance write one log line at a time,
     * formatted as yyyyMMddHHmmss:flag:data. A failure while logging is swallowed.
     */
    private synchronized void apiLog(String flag, String data){
        try {
            SimpleDateFormat formater = new SimpleDateFormat("yyyyMMddHHmmss");
            String time = formater.format(new Date());
            _apiLog.writeData(time+":"+flag+":"+data);
        }catch(Exception e){e.printStackTrace();}
    }
}
