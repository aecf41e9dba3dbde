package unnamed;

import java.util.TimerTask;

/**
 * The match screen's tick: counts its timers and repaints it.
 */
class TickTask extends TimerTask {
	private CricketGameCanvas canvas;

	TickTask(CricketGameCanvas canvas)
	{
		this.canvas = canvas;
	}

	public void run()
	{
		canvas.onTick();
		canvas.requestRepaint();
	}
}
