package com.qb.jidian.console;

import com.qb.jidian.server.ApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The start command: the app under Robolectric, as the manifest joins it (YidianApplication, then
 * the launcher activity), against the API server stand-in (started here unless one already listens
 * on its port), driven from standard input one command a line, printing the screen after each:
 * tap X, type X TEXT, back, screen, pick FILE, grant, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class Console {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Console.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon thread behind
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        try (Socket probe = new Socket()) {
            probe.connect(new InetSocketAddress("127.0.0.1", ApiServer.PORT), 500);
            System.out.println("[console] an API server already listens on port " + ApiServer.PORT);
        } catch (IOException none) {
            ApiServer.restart();
        }
        Phone phone = new Phone();
        phone.launch();
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "":
                    case "screen":
                        break;
                    case "quit":
                        return;
                    case "tap":
                        phone.tap(line.trim().substring(4));
                        break;
                    case "type":
                        phone.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "pick":
                        phone.pick(new File(words[1]));
                        break;
                    case "grant":
                        phone.grant();
                        break;
                    default:
                        System.out.println("commands: tap X, type X TEXT, back, screen, pick FILE, grant, quit");
                        continue;
                }
            } catch (Exception e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(phone.screen());
            if (phone.top() == null) return;
        }
    }
}
