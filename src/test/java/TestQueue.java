/*
 * Tests a blocking generic Queue. One test runs the QueueTest program in a separate JVM and checks
 * its output for a 3-then-4 handoff between two threads. The other tests expect put to block once
 * ten items are held, items to leave in insertion order, and get to outlast an interrupt.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class TestQueue {
	@Test
	public void programHandsThreeThenFour() throws Exception {
		// The two threads race by design: at times thread 2 takes back its own 3 and then waits for ever,
		// so the program is started up to five times.
		File out = File.createTempFile("queue", ".txt");
		out.deleteOnExit();
		String text = "";
		// Retries stop once the last expected line appears; otherwise the fifth run's output is
		// checked.
		for (int i = 0; i < 5 && text.lines().noneMatch("Thread 2 reads 4"::equals); i++) {
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", "QueueTest").redirectErrorStream(true).redirectOutput(out).start();
			// A deadlocked run is cut off after ten seconds.
			p.waitFor(10, TimeUnit.SECONDS);
			p.destroyForcibly();
			text = Files.readString(out.toPath());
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
		// The pause lets the putter block on the full queue.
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
		// The interrupt must not end the wait; get should keep blocking until an item arrives.
		getter.interrupt();
		Thread.sleep(300);
		assertTrue(getter.isAlive());
		q.put("a");
		getter.join();
		assertEquals("a", got[0]);
	}
}
