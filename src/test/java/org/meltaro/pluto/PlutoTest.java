/*
 * Runs Pluto's main with captured output: once for the usage text, then against a locally started
 * engine, for a consumer URL and then an error.
 */
package org.meltaro.pluto;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class PlutoTest {
    private String runPluto(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped so main's printing lands in a buffer, then restored for later
        // tests.
        System.setOut(new PrintStream(printed));
        Pluto.main(args);
        System.setOut(out);
        return printed.toString();
    }

    @Test
    public void printsUsageWithoutArgument() {
        assertTrue(runPluto().contains("Usage (UNIX | LINUX): ./pluto.sh [wsdl-url]"));
    }

    @Test
    public void printsConsumerUrlFromEngine() throws Exception {
        Process engine = new ProcessBuilder("java", "stubs/Engine.java").start();
        // Blocks until the engine prints its startup line, so its port is listening before Pluto
        // connects.
        engine.getInputStream().read();
        Path wsdl = Files.writeString(Files.createTempFile("pluto", ".wsdl"), "<service name=\"Weather\"/>");
        assertTrue(runPluto(wsdl.toUri().toString()).contains("Service Consumer URL: http://localhost:8080/org.meltaro.rose/Weather"));
        Files.delete(wsdl);
        // With the WSDL deleted, the engine cannot read it and answers 400, so Pluto must report
        // an error.
        assertTrue(runPluto(wsdl.toUri().toString()).contains("ERROR: "));
        engine.destroy();
    }
}
