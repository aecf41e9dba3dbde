package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import com.sensiblemobiles.CircketFever2014.RecordStorage;

public class RulesTest {
	@Test
	public void recordStorageReadsEmptyForMissingKeyAndWhatWasWritten() throws Exception
	{
		Emulator.start();
		assertEquals("", RecordStorage.read("missing"));
		RecordStorage.write("key", "first");
		RecordStorage.write("key", "second");
		assertEquals("second", RecordStorage.read("key"));
	}

	@Test
	public void randomIncludesMinAndExcludesMax()
	{
		boolean[] seen = new boolean[4];
		for (int i = 0; i < 400; i++)
		{
			seen[GameUtil.random(0, 4)] = true;
		}
		assertTrue(seen[0] && seen[3]);
	}
}
