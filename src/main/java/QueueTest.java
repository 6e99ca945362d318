/**
 * Two threads share one queue, and thread 2 puts 3. If thread 1 takes it, thread 1 sleeps three
 * seconds and puts 4, which thread 2 then reads. If thread 2 reads its own 3 first, thread 1 stays
 * blocked in get.
 */
public class QueueTest {
     private static Queue<Integer> q = new Queue<Integer>();
     public static void main(String[] ss) {
           new Thread() {
                public void run() {
                     Object o = q.get();
                     System.out.println("Thread 1 reads " + o);
                     try {
                          sleep(3000);
                     }
                     catch (InterruptedException e) { }
                     q.put(new Integer(4));
                     System.out.println("Thread 1 puts 4");
                }
           }.start();
           new Thread() {
                public void run() {
                     q.put(new Integer(3));
                     System.out.println("Thread 2 puts 3");
                     Object o = q.get();
                     System.out.println("Thread 2 reads " + o);
                }
           }.start();
     }
}
