/**
 * Bounded circular buffer of ten slots shared between threads: put waits on the monitor while full
 * and get waits while empty. After each change, all waiters are woken to recheck. Interrupts are
 * ignored.
 */
public class Queue<T> {
	private int SIZE = 10;
	private final T[] elems;
	private int numElems = 0;
	private int toPut = 0;
	private int toGet = 0;
	@SuppressWarnings("unchecked")
	public Queue() {
		elems = (T[]) new Object[SIZE];
	}
	public synchronized void put(T o) {
		while (numElems >= SIZE) {
			try {
				wait(); 
			} 
			catch (InterruptedException e) { }
		}
		elems[toPut] = o;
		toPut = (toPut + 1) % SIZE;
		++numElems;
		notifyAll();
	} 
	public synchronized T get() {
		while (numElems == 0) {
			try {
				wait();
			} 
			catch (InterruptedException e) { }
		}
		T o = elems[toGet];
		toGet = (toGet + 1) % SIZE;
		--numElems;
		notifyAll();
		return o;
	}
}
