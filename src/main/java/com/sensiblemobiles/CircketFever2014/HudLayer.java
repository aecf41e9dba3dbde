/*
 * Draws multi-line text clipped to a rectangle, which the two position setters define. paint saves
 * the caller's clip and restores it afterwards.
 */
package com.sensiblemobiles.CircketFever2014;

import javax.microedition.lcdui.Graphics;

/**
 * A text box: paints the content's lines inside its bounds in the current colour.
 */
public class HudLayer {
	private int left, top, right, bottom;
	private String content = "";

	public void setTopLeftPosition(int x, int y)
	{
		left = x;
		top = y;
	}

	public void setBottomRightPosition(int x, int y)
	{
		right = x;
		bottom = y;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void paint(Graphics g)
	{
		int clipX = g.getClipX(), clipY = g.getClipY(), clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
		g.setClip(left, top, right - left, bottom - top);
		int y = top;
		// The loop runs while start is at most the length, so empty content still draws one empty
		// line. Each line moves y down one font height. For "a\nb", "a" is drawn at top and "b" at
		// top+h, then start becomes 4 and the loop ends.
		for (int start = 0; start <= content.length(); y += g.getFont().getHeight())
		{
			int end = content.indexOf('\n', start);
			if (end < 0) {
				end = content.length();
			}
			g.drawString(content.substring(start, end), left, y, Graphics.TOP | Graphics.LEFT);
			start = end + 1;
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}
}
