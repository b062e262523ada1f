/*
 * Runs the channel adapter factory through one game session in a single Robolectric test and
 * prints what each step gives back. It builds a resumed Activity and takes the basic, logo and pay
 * adapters from SFChannelAdapter. It then drives init, resume, pause, one pay per fee id, exit and
 * destroy, in that order. Each pay's listener result and the Intent it started are printed
 * straight after the call, so the output lines group under their fee id.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.belsanex.cn.ganga.offline.qihoo_easy.stub.ConfigData;
import com.belsanex.cn.ganga.offline.qihoo_easy.stub.ConfigManager;
import com.belsanex.cn.ganga.offline.qihoo_easy.stub.SFChannelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the pay framework's part (which can't be had) under Robolectric, with the fee
 * ids of -Dfeeids, and prints what each step returned.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() {
		// Sends android.util.Log output to the console, so lines the adapters log during the run
		// appear among the printed results.
		ShadowLog.stream = System.out;
		// setup() carries the Activity through create, start and resume, so the adapters get a
		// resumed Context from which to start the pay screen.
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		SFChannelAdapter factory = new SFChannelAdapter();
		System.out.println("type: " + factory.getType());

		SFBasicAdapterBase basic = factory.createBasicAdapter(game, "qihoo");
		basic.onInit(game);
		basic.onResume(game);
		basic.onPause(game);
		ConfigData config = ConfigManager.getConfig();
		// The last value printed is true when the factory hands back the same basic adapter on a
		// second call, which the tests require.
		System.out.println("music enabled: " + basic.isMusicEnabled(game) + ", orientation: "
				+ config.orientation + ", pay points: " + config.payPoints.size()
				+ ", same basic adapter twice: " + (basic == factory.createBasicAdapter(game, "qihoo")));
		System.out.println("logo view: " + factory.createLogoAdapter(game, "qihoo").getAnimationView(game, false, null));

		SFPayAdapter pay = factory.createPayAdapter(game, "qihoo");
		// The fee ids come from -Dfeeids and default to "1,2,3"; entries are not trimmed. An empty
		// value splits into one empty id, so one pay still runs.
		for (String feeid : System.getProperty("feeids", "1,2,3").split(",")) {
			System.out.println("pay " + feeid);
			pay.pay(game, feeid, new SFIPayResultListener() {
				public void onSuccess(String message) { System.out.println("  onSuccess: " + message); }
				public void onCanceled(String message) { System.out.println("  onCanceled: " + message); }
				public void onFailed(String message) { System.out.println("  onFailed: " + message); }
			});
			// Takes the next Intent the Activity started and removes it from the queue, so each
			// pass sees only its own; it is null when the pay ended before any screen was started,
			// as with an unknown fee id.
			Intent started = shadowOf(game).getNextStartedActivity();
			System.out.println("  intent: " + (started == null ? "none" : "productId "
					+ started.getStringExtra("productId") + ", screen_orientation "
					+ started.getBooleanExtra("screen_orientation", false) + ", cpDefine "
					+ started.getStringExtra("cpDefine")));
		}

		// The lambda receives the exit flag the adapter passes; the tests expect true.
		basic.onExit(game, exit -> System.out.println("exit: " + exit));
		basic.onDestroy(game);
		System.out.println("destroyed");
	}
}
