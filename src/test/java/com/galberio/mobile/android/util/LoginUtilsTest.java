package com.galberio.mobile.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginUtilsTest {

	private final Context context = ApplicationProvider.getApplicationContext();
	private final List<String> seen = new ArrayList<String>();
	private HttpServer server;
	private String gateway;

	/**
	 * A Login service on this machine: one account, pat with the password s3cret. The right
	 * password gets code 0 and a session token, any other code 10 (try again).
	 */
	@Before
	public void startLoginService() throws Exception {
		UsernameToken.resetValues();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			seen.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("SOAPAction"));
			String user = field(body, "Username");
			boolean signedIn = "pat".equals(user) && "s3cret".equals(field(body, "Password"));
			String login = signedIn
					? "<login:ResponseCode><login:Code>0</login:Code><login:Description>Success</login:Description></login:ResponseCode>"
							+ "<login:AuthenticationToken>session-" + user + "</login:AuthenticationToken>"
					: "<login:ResponseCode><login:Code>10</login:Code><login:Description>Try again</login:Description></login:ResponseCode>";
			byte[] answer = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
					+ " xmlns:common=\"http://www.galberio.com/XMLSchema/XOLTWS/Common/v1.0\""
					+ " xmlns:login=\"" + LoginUtils.LOGIN_SCHEMA + "\"><soapenv:Body><login:LoginSubmitPasswordResponse>"
					+ "<common:Response><common:ResponseStatus><common:Code>1</common:Code>"
					+ "<common:Description>Success</common:Description></common:ResponseStatus></common:Response>"
					+ "<login:LoginResponse>" + login + "</login:LoginResponse>"
					+ "</login:LoginSubmitPasswordResponse></soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		});
		server.start();
		gateway = "http://127.0.0.1:" + server.getAddress().getPort() + "/rest/";
	}

	@After
	public void stopLoginService() {
		server.stop(0);
		UsernameToken.resetValues();
	}

	private static String field(String body, String name) {
		Matcher m = Pattern.compile("<v1:" + name + ">(.*?)</v1:" + name + ">").matcher(body);
		return m.find() ? m.group(1) : "";
	}

	@Test
	public void signInWithTheRightPasswordKeepsTheSessionToken() {
		LoginResponseObject result = LoginUtils.logIn(gateway, "pat", "s3cret", false, context);

		assertEquals("/rest/Login " + LoginUtils.LOGIN_SCHEMA, seen.get(0));
		assertEquals(LoginUtils.CODE_SUCCESS, result.getResponseCode());
		assertTrue(LoginUtils.isLoginSuccessful(result.getResponseCode()));
		assertEquals("session-pat", UsernameToken.getSessionToken());
		assertEquals("pat", UsernameToken.getUserName());
	}

	@Test
	public void aWrongPasswordOrASilentServiceForgetsTheCredentials() {
		LoginResponseObject result = LoginUtils.logIn(gateway, "pat", "wrong", false, context);

		assertEquals(LoginUtils.CODE_TRY_AGAIN, result.getResponseCode());
		assertEquals("", UsernameToken.getUserName());
		assertEquals("", UsernameToken.getSessionToken());

		server.stop(0);
		assertNull(LoginUtils.logIn(gateway, "pat", "s3cret", false, context));
		assertEquals("", UsernameToken.getUserName());
	}
}
