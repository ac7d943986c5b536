/*
 * Keeps an append-only text log in the app's files directory. Each writeData call opens the file
 * in append mode, writes the text as UTF-8 plus a newline, and closes it again.
 */
package on.racing.com.horseboss.amazon;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Appends one line per call to ApiLog.txt in the app's files directory.
 */
public class ApiLog {
    private static final String FILE_NAME = "ApiLog.txt";
    private final File _file;

    public ApiLog(Context context) {
        _file = new File(context.getFilesDir(), FILE_NAME);
    }

    public void writeData(String data) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(_file, true), StandardCharsets.UTF_8)) {
            writer.write(data);
            writer.write("\n");
        } catch (IOException e) {
            // Write errors are only printed, so the caller is not told that a line was lost.
            e.printStackTrace();
        }
    }
}
