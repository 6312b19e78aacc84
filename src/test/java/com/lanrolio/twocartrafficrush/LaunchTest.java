/*
 * Launches through Host and checks what Loading leaves behind and what MainActivity first shows.
 * Loading must measure a 320 by 470 screen, fill every public static Bitmap in Images, load five
 * sounds and finish. MainActivity then draws the home page, loops its music and requests both ads.
 */
package com.lanrolio.twocartrafficrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 1 and 2: Loading loads everything and hands on to MainActivity, which shows the home page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	@Test
	public void loadingStartsTheGameOnItsHomePage() throws Exception {
		Host host = new Host();
		assertEquals(320, Loading.screenW);
		assertEquals(470, Loading.screenH);
		// Each Bitmap field is named in its own failure message.
		for (Field f : Images.class.getFields())
			if (Modifier.isStatic(f.getModifiers()) && f.getType() == Bitmap.class)
				assertNotNull(f.getName(), f.get(null));
		assertEquals(5, ((Map<?, ?>) Host.field(Sound.class, null, "mSoundPoolMap")).size());
		assertTrue(host.loading.isFinishing());

		assertTrue(Game_play.ishomepage);
		host.frame();
		assertEquals(0xFF2E9E4F, host.pixel(0.5, 0.45)); // play
		assertEquals(0xFF14213D, host.pixel(0.5, 0.1)); // home background
		assertEquals(0xFF7B3FA0, host.pixel(0.15, 0.77)); // more apps
		assertTrue(MainActivity.mPlayer.isPlaying());
		assertTrue(MainActivity.mPlayer.isLooping());
		// A kept request shows that loadAd was called on both the banner and the interstitial.
		assertNotNull(Host.field(AdView.class, host.main.findViewById(R.id.adView), "request"));
		Object interstitial = Host.field(MainActivity.class, null, "interstitial");
		assertNotNull(Host.field(interstitial.getClass(), interstitial, "request"));
	}
}
