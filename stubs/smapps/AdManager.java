/*
 * Stand-in for the smapps ad service (the real service is not rebuilt here): it shows no banners and
 * no full ads and uses no network. Banners take no height and paintFullAd answers that no ad is shown,
 * so the game moves on at once.
 */
package smapps;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class AdManager {
	public static int resultCode;

	public static AdManager getInstance(MIDlet midlet, int width, int height, AdListener listener,
			CommandListener commandListener, boolean rfwp)
	{
		return new AdManager();
	}

	public int getTopHeight() { return 0; }

	public int getBottomHeight() { return 0; }

	public void setBannerActive(boolean active) {}

	public void setFullAdActive(boolean active) {}

	public void paintBanners(Graphics g, int x, int y) {}

	public boolean paintFullAd(Graphics g) { return false; }

	public void setSelection(boolean up, boolean down) {}

	public void keyPressed(int keyCode) {}

	public void pointerPressed(int x, int y) {}
}
