/*
 * Unit tests for the Qihoo channel adapters under Robolectric: the factory's cached adapters, the
 * config read from the sf_qihoo_offline_easy.data asset, the lifecycle hooks, and the pay flow
 * from fee id to Intent, listener call and logged record. JUnit builds a new instance for each
 * test, so each test gets a fresh Activity and an empty list of listener calls. ConfigManager
 * keeps its config in a static field, which the @Before method clears. Pay results are observed
 * through the recording listener, the Activity's started-intent queue, the framework's paying flag
 * and the "ganga" log tag.
 */
package com.belsanex.cn.ganga.offline.qihoo_easy.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belsanex.cn.ganga.offline.basic.IPR;
import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.qihoopay.insdk.activity.ContainerActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SFChannelAdapterTest {

	private final SFChannelAdapter factory = new SFChannelAdapter();
	private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Listener calls in arrival order, each as its kind and message, so a test can compare the
	 * whole sequence in one assertion.
	 */
	private final List<String> calls = new ArrayList<String>();
	private final SFIPayResultListener listener = new SFIPayResultListener() {
		public void onSuccess(String message) { calls.add("success " + message); }
		public void onCanceled(String message) { calls.add("canceled " + message); }
		public void onFailed(String message) { calls.add("failed " + message); }
	};

	/**
	 * Empties ConfigManager's private static config by reflection before each test, so a config
	 * cached by one test, or the null left by the missing-file case, cannot leak into the next; it
	 * throws if the field is renamed.
	 */
	@Before
	public void clearConfigCache() throws Exception {
		Field config = ConfigManager.class.getDeclaredField("config");
		config.setAccessible(true);
		config.set(null, null);
	}

	@Test
	public void factoryHandsOutOneAdapterOfEachKind() {
		assertNotNull(factory.createBasicAdapter(game, "c"));
		assertSame(factory.createBasicAdapter(game, "c"), factory.createBasicAdapter(game, "c"));
		assertNotNull(factory.createPayAdapter(game, "c"));
		assertSame(factory.createPayAdapter(game, "c"), factory.createPayAdapter(game, "c"));
		assertNotNull(factory.createLogoAdapter(game, "c"));
		assertSame(factory.createLogoAdapter(game, "c"), factory.createLogoAdapter(game, "c"));
		assertEquals(1, factory.getType());
	}

	@Test
	public void configHoldsTheShippedPayPoints() {
		// Calls loadConfig rather than getConfig, so the asset is read directly. The expected
		// string pins every field of the three pay points, and the third point's empty product id
		// leaves nothing after its last colon.
		ConfigData config = ConfigManager.loadConfig();
		assertEquals(0, config.orientation);
		StringBuilder points = new StringBuilder();
		for (PayPoint point : config.payPoints) {
			points.append(point.pointId + ":" + point.rate + ":" + point.price + ":" + point.productId + " ");
		}
		assertEquals("1:1:200:id_1 2:2:300:id_2 3:1:100: ", points.toString());
	}

	@Test
	public void initLoadsConfigAndLifecycleRuns() throws Exception {
		SFBasicAdapterBase basic = factory.createBasicAdapter(game, "c");
		basic.onInit(game);
		assertNotNull(ConfigManager.getConfig());
		basic.onResume(game);
		basic.onPause(game);
		basic.onDestroy(game);
		assertTrue(basic.isMusicEnabled(game));

		// Without its data file, init still runs.
		File data = new File(ConfigManager.class.getResource("/assets/sf_qihoo_offline_easy.data").toURI());
		File away = new File(data.getPath() + ".away");
		// Clears the cache again, so the second onInit must read the asset, which is now gone,
		// instead of reusing the config loaded above.
		clearConfigCache();
		assertTrue(data.renameTo(away));
		try {
			basic.onInit(game);
			assertNull(ConfigManager.getConfig());
		} finally {
			// Renames the asset back even when an assertion fails, so later tests still find it.
			away.renameTo(data);
		}
	}

	@Test
	public void exitTellsTheGameToExit() {
		// A one-element array, so the lambda can write the flag the test then reads.
		boolean[] exit = {false};
		factory.createBasicAdapter(game, "c").onExit(game, flag -> exit[0] = flag);
		assertTrue(exit[0]);
	}

	@Test
	public void logoShowsNoAnimation() {
		assertNull(factory.createLogoAdapter(game, "c").getAnimationView(game, false, null));
	}

	@Test
	public void payStartsTheSdkAndReportsTheResult() {
		// Pay point 2 maps to product id_2. Matrix.invokeActivity starts the Intent and answers
		// error code 1, so the listener hears exactly one onFailed.
		factory.createPayAdapter(game, "c").pay(game, "2", listener);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("id_2", intent.getStringExtra("productId"));
		// The orientation extra is true although the config's orientation is 0; the test pins this
		// value as it is.
		assertTrue(intent.getBooleanExtra("screen_orientation", false));
		// Only the suffix of cpDefine is pinned.
		assertTrue(intent.getStringExtra("cpDefine").endsWith("000"));
		assertEquals(1, calls.size());
		assertTrue(calls.get(0).startsWith("failed "));

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ganga");
		// The last "ganga" log entry holds the pay record as hex after an "add:" prefix; it is
		// turned back into bytes for IPR to read.
		byte[] record = HexFormat.of().parseHex(logs.get(logs.size() - 1).msg.substring("add:".length()));
		IPR ipr = new IPR(record);
		// The reads must follow the record's layout field by field. The second field must equal
		// the count of bytes after the first eight, and the fifth must be 2. A string with a
		// 2-byte length is then skipped, and the value after it must be 600.
		ipr.readU32();
		assertEquals(record.length - 8, ipr.readU32());
		ipr.readU32();
		ipr.readU32();
		assertEquals(2, ipr.readU32());
		ipr.readU32();
		ipr.readUTF8AsStringWithLength(2);
		assertEquals(600, ipr.readU32());
	}

	@Test
	public void payResultCodesReachTheListenerAndClearTheFlag() {
		QihooPayAdapter pay = (QihooPayAdapter) factory.createPayAdapter(game, "c");
		pay.pay(game, "1", listener);
		// Drops the failure from the pay call itself, so only the callback's results below are
		// recorded.
		calls.clear();
		PayResultCallback callback = new PayResultCallback(pay);
		// Codes 0, -1 and 1 must reach onSuccess, onCanceled and onFailed, with error_msg as the
		// message. The paying flag is raised through sp before each call, so the assertion shows
		// the callback lowers it.
		for (int code : new int[]{0, -1, 1}) {
			SFUtilsInterface.sp(true);
			callback.onFinished("{\"error_code\":" + code + ",\"error_msg\":\"m" + code + "\"}");
			assertFalse(SFUtilsInterface.paying);
		}
		// Code 2 and text that is not JSON reach no listener method, as the final list of three
		// calls shows.
		callback.onFinished("{\"error_code\":2,\"error_msg\":\"m2\"}");
		callback.onFinished("not json");
		assertEquals(List.of("success m0", "canceled m-1", "failed m1"), calls);
	}

	@Test
	public void payErrorPaths() {
		QihooPayAdapter pay = (QihooPayAdapter) factory.createPayAdapter(game, "c");
		pay.pay(game, "3", listener);
		// Pay point 3 has an empty product id in the config, yet its Intent carries id_1.
		assertEquals("id_1", shadowOf(game).getNextStartedActivity().getStringExtra("productId"));
		calls.clear();
		// A fee id that is not a number fails with the NumberFormatException message, and one with
		// no pay point fails with "DONT FIND PAY POINT"; both leave the paying flag false.
		for (String feeid : new String[]{"x", "99"}) {
			SFUtilsInterface.sp(true);
			pay.pay(game, feeid, listener);
			assertFalse(SFUtilsInterface.paying);
		}
		assertEquals(List.of("failed For input string: \"x\"", "failed DONT FIND PAY POINT"), calls);
		// Neither bad fee id starts an Intent; the queue was already emptied by the read above.
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
