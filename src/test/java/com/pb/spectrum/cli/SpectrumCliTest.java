/*
 * Drives the Spectrum CLI end to end. A PlatformServer is started from stubs/platform.properties,
 * Spring Shell's Bootstrap builds the application context, and commands run through its
 * JLineShellComponent. Results are read from each command's return value, while error messages and
 * the echoed command lines are read from a log file that the setup moves into a temporary folder.
 * The server, context, shell and log are static and shared by all tests, so a connection or
 * resource connection left by one test is still there for the next.
 */
package com.pb.spectrum.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pb.spectrum.api.cli.ASCIITableGenerator;
import com.pb.spectrum.api.cli.CliContext;
import com.pb.spectrum.api.cli.CliException;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionException;
import com.pb.spectrum.cli.resource.ResourceConnectionCli;
import com.pb.spectrum.cli.resteasy.RESTEasyRESTConnection;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDefinition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.LogManager;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.ApplicationContext;
import org.springframework.shell.Bootstrap;
import org.springframework.shell.core.JLineShellComponent;

import standin.PlatformServer;

/** The CLI shell's jobs, through the context Spring Shell builds from the plugin XML, against the stand-in. */
public class SpectrumCliTest {

	/**
	 * This is a class rule, so the folder lives as long as the static command log that points into
	 * it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static PlatformServer server;
	private static File commandLog;
	private static ApplicationContext context;
	private static JLineShellComponent shell;

	@BeforeClass
	public static void start() throws Exception {
		// logging.properties is read from the working directory, and only the ScriptFileHandler
		// pattern is changed, so every other logging setting stays as configured.
		Properties logging = new Properties();
		try (InputStream in = new FileInputStream("logging.properties")) {
			logging.load(in);
		}
		commandLog = new File(folder.getRoot(), "spectrum-cli.log");
		logging.setProperty("com.pb.spectrum.cli.ScriptFileHandler.pattern", commandLog.getPath());
		ByteArrayOutputStream config = new ByteArrayOutputStream();
		logging.store(config, null);
		// The edited properties are written to bytes and fed back through
		// readConfiguration(InputStream). This happens before the server and shell start, so what
		// they log goes through the new settings.
		LogManager.getLogManager().readConfiguration(new ByteArrayInputStream(config.toByteArray()));

		// Port 0 is passed in, and the tests always ask getPort() for the port to connect to.
		server = new PlatformServer(0, PlatformServer.load("stubs/platform.properties"));
		server.start();
		context = new Bootstrap(new String[0]).getApplicationContext();
		shell = context.getBean("shell", JLineShellComponent.class);
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	private static String run(String line) {
		// A command that fails returns null here, and the tests check for that null, while the
		// failure text goes to the log.
		return (String) shell.executeCommand(line).getResult();
	}

	private static String connect() {
		// Logs in as admin/admin, the login the server accepts in these tests.
		return run("connect --h localhost:" + server.getPort() + " --u admin --p admin");
	}

	private static String log() throws Exception {
		// Reads the whole log on each call. The log grows over the class, so a contains check may
		// match a line written by an earlier test.
		return new String(Files.readAllBytes(commandLog.toPath()), StandardCharsets.UTF_8);
	}

	private static Map<String, String> options(String... pairs) {
		// LinkedHashMap keeps the pairs in the order given, which the tests rely on when they read
		// options by index. Arguments must come in name, value pairs; an odd count runs past the
		// end of the array.
		Map<String, String> options = new LinkedHashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			options.put(pairs[i], pairs[i + 1]);
		}
		return options;
	}

	@Test
	public void shellIsTheSpectrumShellAndHelpListsItsCommands() throws Exception {
		// The bean registered as shell is the project's SpectrumShell.
		assertTrue(shell instanceof SpectrumShell);
		// The command listing from help is checked in the log, not in the returned result.
		run("help");
		assertTrue(log().contains("* connect - Connect to server"));
		assertTrue(log().contains("* close - Close connection to server"));
	}

	@Test
	public void connectAndCloseLogTheCommandsWithThePasswordMasked() throws Exception {
		assertEquals("Connected to server: localhost:" + server.getPort(), connect());
		assertEquals("Closed connection to server", run("close"));
		// This password has extra spaces before it and characters that are special in regular
		// expressions. The login fails, and the whole value is still masked.
		assertNull(run("connect  --h localhost:" + server.getPort() + " --u admin --p   a.b*c$d(e"));
		assertNull(run("connect --h localhost:" + server.getPort() + " --u admin --password longpw"));
		assertTrue(log().contains("Invalid username or password"));
		// Each password is logged as eight asterisks whatever its length, for both --p and
		// --password. The rest of the line is kept as typed, double space included.
		assertTrue(log().contains("connect --h localhost:" + server.getPort() + " --u admin --p ********"));
		assertTrue(log().contains("connect  --h localhost:" + server.getPort() + " --u admin --p ********"));
		assertFalse(log().contains("--p admin"));
		assertFalse(log().contains("a.b*c$d(e"));
		assertTrue(log().contains("--u admin --password ********"));
		assertFalse(log().contains("longpw"));
	}

	@Test
	public void connectToAPortWhereNothingListensFindsNoServer() throws Exception {
		// Nothing listens on port 1, so connect returns null and logs that no server was found.
		assertNull(run("connect --h localhost:1 --u admin --p admin"));
		assertTrue(log().contains("Unable to find server: localhost:1"));
	}

	@Test
	public void resourceConnectionsAreAddedReadUpdatedListedTestedAndDeleted() throws Exception {
		connect();
		ResourceConnectionCli cli = context.getBean(ResourceConnectionCli.class);
		// The types come back as exactly this list, in this order.
		assertEquals(Arrays.asList("CLOUD", "FTP", "HDFS", "SECURE FTP"), cli.getTypes());
		// Options are passed as an ordered map, so index 1 below is port because it was added
		// second.
		cli.add("files one", "FTP", options("host", "ftp.example.com", "port", "21"));
		cli.add("files two", "FTP", options("host", "other.example.com"));
		ResourceConnectionDefinition one = cli.get("files one", "FTP");
		assertEquals("pb.fileservers.ftp.name", one.getResourceConnectionType().getName());
		assertEquals("port", one.getOptions().get(1).getName());
		assertEquals("21", one.getOptions().get(1).getValue());

		// update replaces the options rather than merging them, so only host is left.
		cli.update("files one", "FTP", options("host", "new.example.com"));
		assertEquals(1, cli.get("files one", "FTP").getOptions().size());
		assertEquals("new.example.com", cli.get("files one", "FTP").getOptions().get(0).getValue());
		// get with only a type lists every connection of that type: files one and files two.
		assertEquals(2, cli.get("FTP").size());
		// With a connection to the server open, test reports success for the stored connection.
		assertTrue(cli.test("files one", "FTP"));

		cli.delete("files one", "FTP");
		// After delete, get by name returns null rather than throwing.
		assertNull(cli.get("files one", "FTP"));
		assertEquals(1, cli.get("FTP").size());
		run("close");
		// After close, test with the given options returns false.
		assertFalse(cli.test("files two", "FTP", options("host", "other.example.com")));
	}

	@Test
	public void tableGeneratorRendersJsonObjectsAndTitledLists() throws Exception {
		ASCIITableGenerator generator = new ASCIITableGenerator();
		generator.addHeader("Name", "name");
		generator.addHeader("Port", "port");
		// Column order follows the headers, not the key order inside each JSON object. Each column
		// is as wide as its longest cell, header included: "ftp one" is seven characters and
		// "Port" is four.
		JSONArray rows = new JSONArray("[{\"name\":\"ftp one\",\"port\":21},{\"port\":2121,\"name\":\"b\"}]");
		assertEquals("+---------+------+\n"
				+ "| Name    | Port |\n"
				+ "+---------+------+\n"
				+ "| ftp one | 21   |\n"
				+ "| b       | 2121 |\n"
				+ "+---------+------+\n", generator.generateTable(rows));
		// The list form takes a title, which is shown upper-cased as the only header.
		assertEquals("+-------+\n| TYPES |\n+-------+\n| FTP   |\n+-------+\n",
				generator.generateTable("types", Collections.singletonList("FTP")));
	}

	@Test
	public void contextSplitsHostAndPortAndRefusesAHostWithoutPort() throws Exception {
		// Collects each URL the overridden login receives, so the test sees what CliContext built
		// without any server.
		final StringBuilder urls = new StringBuilder();
		CliContext cliContext = new CliContext();
		cliContext.setConnection(new RESTEasyRESTConnection() {
			@Override
			public void login(URL url, String username, String password) {
				urls.append(url).append(' ');
			}
		});
		// With true, host and port become an https URL, and the context keeps the host and the
		// port apart.
		cliContext.login("server.example.com:8443", "admin", "pw", true);
		assertEquals("server.example.com", cliContext.getHostname());
		assertEquals(8443, cliContext.getPort());
		try {
			cliContext.login("server.example.com", "admin", "pw", false);
			fail();
		} catch (CliException e) {
			assertTrue(e.getCause() instanceof MalformedURLException);
		}
		assertEquals("https://server.example.com:8443 http://server.example.com ", urls.toString());
		// After the failure the host is an empty string and secured is false.
		assertEquals("", cliContext.getHostname());
		assertFalse(cliContext.isSecured());
	}

	@Test
	public void typeAliasesIgnoreCaseAndUnknownTypesAreRefused() throws Exception {
		connect();
		ResourceConnectionCli cli = context.getBean(ResourceConnectionCli.class);
		// The type is matched ignoring case, so "secure ftp", "Secure Ftp" and "SECURE FTP" all
		// name the same type.
		cli.add("secure", "secure ftp", options("host", "sftp.example.com"));
		assertEquals("Secure FTP", cli.get("secure", "Secure Ftp").getResourceConnectionType().getName());
		// The sum is 1: only the connection added above counts, with none of type HDFS.
		assertEquals(1, cli.get("hdfs").size() + cli.get("SECURE FTP").size());
		try {
			// sftp is not accepted as a type, and the error repeats the text as given.
			cli.get("secure", "sftp");
			fail();
		} catch (ResourceConnectionException e) {
			assertEquals("Invalid connection type sftp", e.getMessage());
		}
	}
}
