/*
 * Command-line tool that reads an engine location from pluto.properties in the working directory
 * and asks an engine client to create a service consumer for the WSDL URL given as the first
 * argument. The constructor loads the configuration and sets the setup flag; main checks the
 * arguments, then the flag, and only then calls run, which prints the consumer URL or the error
 * message.
 */
package org.meltaro.pluto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.meltaro.common.SocketProjectException;
import org.meltaro.engineclient.EngineClientFactory;
import org.meltaro.engineclient.IEngineClient;

public class Pluto {
    private String engineUrl;           // URL  ->  Http protocol to where the engine is located
    private boolean setupOK = true;     // program initialization indicator

    private static final String CF_NAME = "org.meltaro.rose";


    private Pluto() {

        File configFile = new File("pluto.properties");
        Properties config = new Properties();
        try (FileInputStream in = new FileInputStream(configFile)) {
            config.load(in);
        }
        catch (IOException ex) {
            setupOK = false;
        }

        engineUrl           = config.getProperty("org.meltaro.pluto.engine-location");

        // Replaces the value set in the catch block, but a failed load leaves config empty, so
        // engineUrl is null and the flag still ends false.
        setupOK = engineUrl != null;
    }


    public static void main(String[] args) {
        Pluto pluto = new Pluto();

        // Arguments are checked before the setup flag, so usage is printed even when setup failed;
        // only the first argument is used.
        if(args.length == 0 || args[0].length() == 0) {
            //check for command line arguments
            pluto.printUsage();
            return;
        }

        if(!pluto.isSetupOk()) {
            // check for successful program initialization
            System.out.println("ERROR: Setup failed.");
            return;
        }

        pluto.run(args[0]);
    }



    boolean isSetupOk() {
        return setupOK;
    }

    private void printUsage() {
        printHeader();

        System.out.println("   Usage (UNIX | LINUX): ./pluto.sh [wsdl-url]");
        System.out.println("   Usage (MS-DOS): pluto [wsdl-url]");
        System.out.println();
    }


    private void printHeader() {
        System.out.println("**************************************************");
        System.out.println("** Socket-Pluto 1.0-Beta-1                      **");
        System.out.println("**************************************************");
    }


    private void run(String wsdlUrl) {
        System.out.print("Processing request. Please wait... ");
        String scUrl;
        try {
            IEngineClient engineClient = EngineClientFactory.newEngineClient();
            engineClient.setEngineLocation(engineUrl);
            engineClient.setConsumerFactoryName(CF_NAME);
            engineClient.setWsdl(wsdlUrl);

            // The progress text above has no newline, so the catch block prints one before the
            // error message.
            scUrl = engineClient.createServiceConsumer();

        } catch (SocketProjectException ex) {
            System.out.println();
            System.out.println("ERROR: " + ex.getMessage());
            return;
        }

        System.out.println(" FINISHED.");
        System.out.println("Service Consumer URL: " + scUrl);
    }
}
