// Stand-in harness: starts the API server stand-in before the tests (and the README's start run), and
// points the app at it through the martin.api.url setting.
package stub.server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StubServerRunListener extends RunListener {
    private StubServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        server = StubServer.start();
        System.setProperty("martin.api.url", server.baseUrl());
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        server.stop();
    }
}
