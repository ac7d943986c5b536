/*
 * Sends each analytics packet over HTTP for the Matomo dispatcher, using a client built from the
 * app's own API builder. A packet with no post data becomes a GET, one with post data becomes a
 * JSON POST. Either is executed synchronously, and the response status decides the boolean handed
 * back.
 */
package on.racing.com.horseboss.matomo;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import on.racing.com.horseboss.apiservice.ApiService;
import on.racing.com.horseboss.log.CrashlyticsLog;

import org.matomo.sdk.dispatcher.Packet;
import org.matomo.sdk.dispatcher.PacketSender;

public class CustomMatomoSender implements PacketSender {

    @Override
    public boolean send(Packet packet) {


        // Held outside the try so the finally block can close it whether the call returned or
        // threw.
        ResponseBody responseBody = null;
        try {
            final Request request;

            if (packet.getPostData() == null) {
                request = new Request.Builder().url(packet.getTargetURL()).build();
            } else {
                final RequestBody body = RequestBody.create(packet.getPostData().toString(), MediaType.parse("application/json; charset=utf-8"));
                request = new Request.Builder().url(packet.getTargetURL()).post(body).build();
            }

            // Blocks the calling thread until the response arrives, and builds a new client from
            // the builder on every send.
            final Response response = ApiService.Factory.getBuilder().build().newCall(request).execute();
            responseBody = response.body();

            // Status codes outside 200–299 give false.
            return response.isSuccessful();
        } catch (Exception e) {
            CrashlyticsLog.Companion.recordException(e);
        } finally {
            if (responseBody != null) {
                try {
                    responseBody.close();
                } catch (Exception e) {
                    CrashlyticsLog.Companion.recordException(e);
                }
            }
        }
        // Reached only after an exception, which is recorded and counted as not sent.
        return false;
    }

    /**
     * Gzip and timeout settings are accepted and ignored; the built client's own configuration
     * applies instead.
     */
    @Override
    public void setGzipData(boolean useGzip) {
    }

    @Override
    public void setTimeout(long timeout) {
    }
}
