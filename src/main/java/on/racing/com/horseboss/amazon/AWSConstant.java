/*
 * Holds two fixed names: a server-time JSON address and a topic mapping file name.
 */
package on.racing.com.horseboss.amazon;

public class AWSConstant {

    public static final String JSON_SERVERTIME = "http://server.example/js/serverTimeJson.js";

    public static final String TOPIC_MAP_FILENAME = "hr_arn_mapping.js";
}
