package on.racing.stub;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (stubs/start): launches the app as a person would, performs the steps given in the
 * system property {@code host.steps} (separated by {@code ;}) and after each step writes a screenshot
 * and a text dump under target/host/. Steps: {@code tap:ID}, {@code text:WORDS}, {@code type:ID=TEXT},
 * {@code back}, {@code wait:MS}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostRunner {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(Integer.getInteger("stub.port", StubServer.DEFAULT_PORT));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void run() throws Exception {
        File out = new File(System.getProperty("host.out", "target/host"));
        out.mkdirs();
        Host host = new Host().launch();
        record(host, out, 0, "launch");
        String steps = System.getProperty("host.steps", "").trim();
        int n = 1;
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            step = step.trim();
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("tap:")) host.tapId(arg);
            else if (step.startsWith("text:")) host.tapText(arg);
            else if (step.startsWith("type:")) host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (step.equals("back")) host.back();
            else if (step.startsWith("wait:")) host.waitFor(Long.parseLong(arg));
            else throw new IllegalArgumentException("unknown step " + step);
            record(host, out, n++, step.replaceAll("[^A-Za-z0-9_]+", "_"));
        }
    }

    private static void record(Host host, File out, int n, String name) throws Exception {
        String base = String.format("%02d-%s", n, name);
        host.screenshot(new File(out, base + ".png"));
        String dump = host.dump();
        Files.write(new File(out, base + ".txt").toPath(), dump.getBytes(StandardCharsets.UTF_8));
        System.out.println("== " + base + "\n" + dump);
    }
}
