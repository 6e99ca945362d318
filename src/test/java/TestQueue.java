import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class TestQueue {
	@Test
	public void programHandsThreeThenFour() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		String text = "";
		try {
			QueueTest.main(new String[0]);
			long end = System.currentTimeMillis() + 10000;
			while (text.lines().count() < 4 && System.currentTimeMillis() < end) {
				Thread.sleep(100);
				text = buf.toString();
			}
		} 
		finally {
			System.setOut(out);
		}
		for (String line : new String[] { "Thread 2 puts 3", "Thread 1 reads 3", "Thread 1 puts 4", "Thread 2 reads 4" }) {
			assertTrue(text, text.lines().anyMatch(line::equals));
		}
	}
	@Test(timeout = 10000)
	public void putWaitsWhileFullAndKeepsOrderAcrossWrap() throws Exception {
		Queue<Integer> q = new Queue<Integer>();
		for (int i = 0; i < 10; i++) {
			q.put(i);
		}
		Thread putter = new Thread(() -> q.put(10));
		putter.start();
		Thread.sleep(300);
		assertTrue(putter.isAlive());
		assertEquals(0, (int) q.get());
		putter.join();
		for (int i = 1; i <= 10; i++) {
			assertEquals(i, (int) q.get());
		}
	}
	@Test(timeout = 10000)
	public void getWaitsWhileEmptyThroughInterrupt() throws Exception {
		Queue<String> q = new Queue<String>();
		String[] got = new String[1];
		Thread getter = new Thread(() -> got[0] = q.get());
		getter.start();
		Thread.sleep(300);
		getter.interrupt();
		Thread.sleep(300);
		assertTrue(getter.isAlive());
		q.put("a");
		getter.join();
		assertEquals("a", got[0]);
	}
}
